/*
 * Acts as several unrelated callbacks in one class, where the final kind field set at construction
 * decides what zza() returns. The static instances each fix a kind from 10 to 29. For each kind,
 * zza() calls get() on a holder, reads one flag field with b() and converts it to the type that
 * the constant's name prefix shows. accept() makes a synchronous binder call to the app set
 * service, and b() reads the boot-relative clock. e() and h() point media readers at a file
 * descriptor, while a() and d() do nothing.
 */
package app.flags;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.media.session.d_2;

import clock.Clock;

import location.ResultHandler;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;
import com.bumptech.glide.load.resource.bitmap.f0;
import com.bumptech.glide.load.resource.bitmap.n_2;
import com.bumptech.glide.manager.l_2;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.internal.appset.c;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.q6;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.measurement.internal.s_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class FlagSupplier implements Clock, n_2, f0, l_2, p_2, ResultHandler, s_2 {
    public static FlagSupplier cachedFlag;
    public static FlagSupplier pendingFlag;
    /**
     * Each constant's number is its kind. intFlag29 reaches zza() through the default branch.
     */
    public static final FlagSupplier boolFlag10 = new FlagSupplier(10);
    public static final FlagSupplier longFlag11 = new FlagSupplier(11);
    public static final FlagSupplier stringFlag12 = new FlagSupplier(12);
    public static final FlagSupplier intFlag13 = new FlagSupplier(13);
    public static final FlagSupplier stringFlag14 = new FlagSupplier(14);
    public static final FlagSupplier longFlag15 = new FlagSupplier(15);
    public static final FlagSupplier longFlag16 = new FlagSupplier(16);
    public static final FlagSupplier longFlag17 = new FlagSupplier(17);
    public static final FlagSupplier longFlag18 = new FlagSupplier(18);
    public static final FlagSupplier longFlag19 = new FlagSupplier(19);
    public static final FlagSupplier longFlag20 = new FlagSupplier(20);
    public static final FlagSupplier longFlag21 = new FlagSupplier(21);
    public static final FlagSupplier intFlag22 = new FlagSupplier(22);
    public static final FlagSupplier boolFlag23 = new FlagSupplier(23);
    public static final FlagSupplier longFlag24 = new FlagSupplier(24);
    public static final FlagSupplier intFlag25 = new FlagSupplier(25);
    public static final FlagSupplier longFlag26 = new FlagSupplier(26);
    public static final FlagSupplier stringFlag27 = new FlagSupplier(27);
    public static final FlagSupplier stringFlag28 = new FlagSupplier(28);
    public static final FlagSupplier intFlag29 = new FlagSupplier(29);

    // Selects which value zza() supplies.
    public final int kind;

    /**
     * No range check is made, so a kind outside 10 to 28 sends zza() to its default branch, as the
     * 8 from the other constructor does.
     */
    public FlagSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Left empty, so the bitmap and pool passed in are neither changed nor released here.
     */
    @Override
    public final void a(Bitmap bitmap, b_2 pool) {}

    // Sends a request with a callback for the task to the app set service.
    @Override
    public final void accept(Object client, Object completer) {
        try {
            // If client or completer has another type, these casts raise ClassCastException, which
            // the catch below rethrows unchanged.
            c service = (c) ((com.google.android.gms.internal.appset.b_2) client).getService();
            Parcelable request = new zza(null, null);
            d_2 callback = new d_2((TaskCompletionSource) completer);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            // The 1 marks the following Parcelable as present, the usual binder convention for a
            // nullable Parcelable argument.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Flags of 0 make the call synchronous, so reply is filled before transact
                // returns. readException then rethrows any exception the service wrote into it.
                service.a.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked RemoteException, leaves accept unwrapped. The
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long b() {
        // Milliseconds since boot, counting deep sleep. Unlike wall-clock time, it does not jump
        // when the system clock is changed.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final void d() {}

    @Override
    public final void e(MediaExtractor dataSource, Object descriptor) throws IOException {
        // A descriptor that is not a ParcelFileDescriptor raises ClassCastException, and an
        // IOException from the extractor passes through to the caller.
        dataSource.setDataSource(((ParcelFileDescriptor) descriptor).getFileDescriptor());
    }

    @Override
    public final void h(MediaMetadataRetriever source, Object descriptor) {
        // Same cast and failure as e(), applied to a metadata retriever.
        source.setDataSource(((ParcelFileDescriptor) descriptor).getFileDescriptor());
    }

    @Override
    public final Object zza() {
        // In every branch, get() on the holder runs before the flag is read with b().
        switch (this.kind) {
            case 10: {
                w6_2.b.a.get();
                // A null flag value throws NullPointerException on unboxing here, while the Long
                // branches return null as is.
                boolean value = (Boolean) y6_2.b.b();
                return (Boolean) value;
            }
            case 11: {
                q6.b.get();
                Long value = (Long) s6_2.b.b();
                return value;
            }
            case 12: {
                q6.b.get();
                return (String) s6_2.e.b();
            }
            case 13: {
                q6.b.get();
                // Narrowing keeps only the low 32 bits, so 4294967297L becomes 1 and 2147483648L
                // becomes -2147483648. A null value throws on longValue().
                return (int) ((Long) s6_2.o0.b()).longValue();
            }
            case 14: {
                q6.b.get();
                return (String) s6_2.u0.b();
            }
            case 15: {
                q6.b.get();
                Long value = (Long) s6_2.T.b();
                return value;
            }
            case 16: {
                q6.b.get();
                Long value = (Long) s6_2.L.b();
                return value;
            }
            case 17: {
                q6.b.get();
                Long value = (Long) s6_2.S.b();
                return value;
            }
            case 18: {
                q6.b.get();
                Long value = (Long) s6_2.f.b();
                return value;
            }
            case 19: {
                q6.b.get();
                Long value = (Long) s6_2.E.b();
                return value;
            }
            case 20: {
                q6.b.get();
                Long value = (Long) s6_2.V.b();
                return value;
            }
            case 21: {
                q6.b.get();
                Long value = (Long) s6_2.t0.b();
                return value;
            }
            case 22: {
                q6.b.get();
                // Same narrowing as kind 13, so values above Integer.MAX_VALUE wrap.
                return (int) ((Long) s6_2.o.b()).longValue();
            }
            case 23: {
                a8_2.b.get();
                Boolean value = (Boolean) c8_2.a.b();
                return value;
            }
            case 24: {
                a8_2.b.get();
                Long value = (Long) c8_2.b.b();
                return value;
            }
            case 25: {
                q6.b.get();
                return (int) ((Long) s6_2.u.b()).longValue();
            }
            case 26: {
                q6.b.get();
                Long value = (Long) s6_2.e0.b();
                return value;
            }
            case 27: {
                q6.b.get();
                return (String) s6_2.c0.b();
            }
            case 28: {
                q6.b.get();
                return (String) s6_2.D.b();
            }
            // Reached by kind 29, by the 8 set in the other constructor, and by any other kind not
            // listed above.
            default: {
                q6.b.get();
                return (int) ((Long) s6_2.r0.b()).longValue();
            }
        }
    }

    public FlagSupplier(com.google.android.gms.internal.appset.g client) {
        // The client argument is not kept, so the instance behaves like new FlagSupplier(8).
        this(8);
    }

    // Rethrows checked exceptions from the binder call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure, the cast to T performs no check at runtime, so the original Throwable
        // is thrown as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
