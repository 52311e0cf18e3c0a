/*
 * Implements several unrelated interfaces in one class; each instance differs only in the integer
 * code fixed at construction, and only the measurement flag lookup reads it. Bitmap methods
 * allocate and recycle directly, the media methods hand a ByteBuffer to an extractor or retriever,
 * and stack traces above 1024 frames are cut down. Most fused location methods wrap their
 * arguments in a call object and queue it with GoogleApiClient.execute. The two one-shot location
 * queries instead block on a latch until a task listener stores the answer. Apart from the final
 * code there is no shared state, so calls can come in any order.
 */
package app.flags2;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.RemoteException;

import com.bumptech.glide.load.resource.bitmap.e0_2;
import com.bumptech.glide.load.resource.bitmap.f0;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.internal.c0_2;
import com.google.android.gms.internal.location.e;
import com.google.android.gms.internal.location.f;
import com.google.android.gms.internal.location.g;
import com.google.android.gms.internal.location.h_2;
import com.google.android.gms.internal.location.i_2;
import com.google.android.gms.internal.location.j;
import com.google.android.gms.internal.location.q_2;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.l7;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.n6_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.o6_2;
import com.google.android.gms.internal.measurement.p6_2;
import com.google.android.gms.internal.measurement.q6;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z8;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzad;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.s_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import location.LocationUpdateCallback;
import stacktrace.StackTraceTrimmer;
import app.version.EngineCallback;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class FlagProvider implements StackTraceTrimmer, com.bumptech.glide.load.engine.bitmap_recycle.b_2, f0, FusedLocationProviderApi, d_2, s_2 {
    /**
     * Shared instances for codes 9 to 29. Codes 9 and 29 have no case of their own in zza, so they
     * both return the default flag.
     */
    public static final FlagProvider flagCode9 = new FlagProvider(9);
    public static final FlagProvider flagCode10 = new FlagProvider(10);
    public static final FlagProvider flagCode11 = new FlagProvider(11);
    public static final FlagProvider flagCode12 = new FlagProvider(12);
    public static final FlagProvider flagCode13 = new FlagProvider(13);
    public static final FlagProvider flagCode14 = new FlagProvider(14);
    public static final FlagProvider flagCode15 = new FlagProvider(15);
    public static final FlagProvider flagCode16 = new FlagProvider(16);
    public static final FlagProvider flagCode17 = new FlagProvider(17);
    public static final FlagProvider flagCode18 = new FlagProvider(18);
    public static final FlagProvider flagCode19 = new FlagProvider(19);
    public static final FlagProvider flagCode20 = new FlagProvider(20);
    public static final FlagProvider flagCode21 = new FlagProvider(21);
    public static final FlagProvider flagCode22 = new FlagProvider(22);
    public static final FlagProvider flagCode23 = new FlagProvider(23);
    public static final FlagProvider flagCode24 = new FlagProvider(24);
    public static final FlagProvider flagCode25 = new FlagProvider(25);
    public static final FlagProvider flagCode26 = new FlagProvider(26);
    public static final FlagProvider flagCode27 = new FlagProvider(27);
    public static final FlagProvider flagCode28 = new FlagProvider(28);
    public static final FlagProvider flagCode29 = new FlagProvider(29);

    /**
     * Immutable and read only by the switch in zza, so the same instance always returns the same
     * flag.
     */
    public final int code;

    public FlagProvider(int i) {
        this.code = i;
    }

    /**
     * Makes a fresh completion source and attaches a listener built from the holder and selector 4
     * before returning it. The listener fires once whoever receives the source sets a result or an
     * exception.
     */
    public static TaskCompletionSource createTaskSource(final com.google.android.gms.internal.location.c holder) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        taskCompletionSource.getTask().addOnCompleteListener(new com.nostra13.universalimageloader.core.b_2(holder, 4));
        return taskCompletionSource;
    }

    /**
     * Allocates a new bitmap on every call, with no pooling; f below does the same.
     */
    @Override
    public Bitmap a(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void b(Bitmap bitmap) {
        bitmap.recycle();
    }

    // Oversized traces keep only their first and last 512 frames.
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Worked example: a 1500-frame trace keeps indices 0 to 511 and 988 to 1499, and the
        // middle 476 frames are dropped. A trace of exactly 1024 frames is returned as the same
        // array, without copying.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, trimmed, 0, 512);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public String d(String first, String second) {
        return null;
    }

    @Override
    public void e(MediaExtractor mediaExtractor, Object obj) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaExtractor.setDataSource(new e0_2(byteBuffer));
    }

    @Override
    public Bitmap f(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public l_2 flushLocations(GoogleApiClient googleApiClient) {
        return googleApiClient.execute(new e(googleApiClient, 0));
    }

    @Override
    public void g(int level) {}

    @Override
    public Location getLastLocation(GoogleApiClient googleApiClient) {
        c0_2.a("GoogleApiClient parameter is required.", googleApiClient != null);
        q_2 locationClient = (q_2) googleApiClient.getClient(j.j);
        AtomicReference atomicReference = new AtomicReference();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            // Any exception thrown while sending the request returns null before a listener is
            // attached, so the latch is never awaited in that case.
            locationClient.i(new LastLocationRequest(Long.MAX_VALUE, 0, false, null), taskCompletionSource);
        } catch (Exception ex) {
            return null;
        }
        // Attaching the listener after the request was sent is fine, because a Task calls
        // listeners added after completion right away. Selector 1 picks how i_2 stores the
        // Location into the shared reference and releases the latch.
        taskCompletionSource.getTask().addOnCompleteListener(new i_2(atomicReference, countDownLatch, 1));
        // Returns the stored location only when awaitLatch reports the latch reached zero;
        // otherwise returns null even if a result arrives later.
        return com.bumptech.glide.MiscHelpers.awaitLatch(countDownLatch, TimeUnit.SECONDS) ? (Location) atomicReference.get() : null;
    }

    @Override
    public LocationAvailability getLocationAvailability(GoogleApiClient googleApiClient) {
        c0_2.a("GoogleApiClient parameter is required.", googleApiClient != null);
        q_2 locationClient = (q_2) googleApiClient.getClient(j.j);
        AtomicReference atomicReference = new AtomicReference();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        try {
            locationClient.h(new zzad(false, null), taskCompletionSource);
        } catch (RemoteException ex) {
            return null;
        }
        taskCompletionSource.getTask().addOnCompleteListener(new i_2(atomicReference, countDownLatch, 0));
        return com.bumptech.glide.MiscHelpers.awaitLatch(countDownLatch, TimeUnit.SECONDS) ? (LocationAvailability) atomicReference.get() : null;
    }

    @Override
    public void h(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new e0_2(byteBuffer));
    }

    @Override
    public void i() {}

    /**
     * Uses g with selector 1; setMockLocation and the listener overload of removeLocationUpdates
     * use g with selectors 2 and 0, so the selector decides which call g performs.
     */
    public l_2 removeLocationUpdates(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        return googleApiClient.execute(new g(googleApiClient, pendingIntent, 1));
    }

    public l_2 requestLocationUpdates(GoogleApiClient googleApiClient, LocationRequest locationRequest, PendingIntent pendingIntent) {
        // Selector 1 of f takes the PendingIntent; the listener overloads pass a listener holder
        // with selector 0.
        return googleApiClient.execute(new f(googleApiClient, pendingIntent, locationRequest, 1));
    }

    public l_2 setMockLocation(GoogleApiClient googleApiClient, Location location) {
        return googleApiClient.execute(new g(googleApiClient, location, 2));
    }

    public l_2 setMockMode(GoogleApiClient googleApiClient, boolean z) {
        return googleApiClient.execute(new h_2(googleApiClient, z));
    }

    // The instance code selects which measurement flag value is supplied.
    @Override
    public Object zza() {
        // Return types vary by code. Codes 10 to 12 return Boolean, 13, 16, 25, 26 and the default
        // return Integer, 15 and 17 to 22 return Long, 24 returns Double, and 14, 23, 27 and 28
        // return String. Callers must cast to the type that matches the instance.
        switch (this.code) {
            case 10: {
                ((n7_2) (m7_2) l7.b.a.get()).getClass();
                // Boxes with new Boolean, so the result is a fresh object and an identity
                // comparison with Boolean.TRUE fails even when the value is true.
                boolean booleanValue = (Boolean) n7_2.a.b();
                return new Boolean(booleanValue);
            }
            case 11: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((a9_2) (z8) y8_2.b.a.get()).getClass();
                Boolean value = (Boolean) a9_2.a.b();
                // value.getClass() throws NullPointerException when the flag yields null, so a
                // null never escapes from this case or the other checked cases. The String cases
                // return whatever the flag holds, null included.
                value.getClass();
                return value;
            }
            case 12: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((p6_2) (o6_2) n6_2.b.a.get()).getClass();
                Boolean value = (Boolean) p6_2.a.b();
                value.getClass();
                return value;
            }
            case 13: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                // The Long flag is narrowed to int. A value outside the int range wraps; for
                // example, 2147483648 becomes -2147483648. A null flag here throws
                // NullPointerException on unboxing.
                return (int) ((Long) s6_2.q0.b()).longValue();
            }
            case 14: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                return (String) s6_2.M.b();
            }
            case 15: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                Long value = (Long) s6_2.U.b();
                value.getClass();
                return value;
            }
            case 16: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                return (int) ((Long) s6_2.P.b()).longValue();
            }
            case 17: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                Long value = (Long) s6_2.Q.b();
                value.getClass();
                return value;
            }
            case 18: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                Long value = (Long) s6_2.v0.b();
                value.getClass();
                return value;
            }
            case 19: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                Long value = (Long) s6_2.z.b();
                value.getClass();
                return value;
            }
            case 20: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                Long value = (Long) s6_2.g0.b();
                value.getClass();
                return value;
            }
            case 21: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                Long value = (Long) s6_2.p0.b();
                value.getClass();
                return value;
            }
            case 22: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                Long value = (Long) s6_2.G.b();
                value.getClass();
                return value;
            }
            case 23: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                return (String) s6_2.g.b();
            }
            case 24: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((c8_2) a8_2.b.get()).getClass();
                Double value = (Double) c8_2.c.b();
                value.getClass();
                return value;
            }
            case 25: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                return (int) ((Long) s6_2.d.b()).longValue();
            }
            case 26: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                return (int) ((Long) s6_2.x.b()).longValue();
            }
            case 27: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                return (String) s6_2.a0.b();
            }
            case 28: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                return (String) s6_2.k.b();
            }
            default: {
                List flagList = com.google.android.gms.measurement.internal.c0_2.a;
                ((s6_2) q6.b.get()).getClass();
                return (int) ((Long) s6_2.W.b()).longValue();
            }
        }
    }

    public l_2 removeLocationUpdates(GoogleApiClient googleApiClient, LocationUpdateCallback callback) {
        // The callback argument is not passed on; the queued call is e with selector 1, while
        // flushLocations uses selector 0.
        return googleApiClient.execute(new e(googleApiClient, 1));
    }

    public l_2 removeLocationUpdates(GoogleApiClient googleApiClient, LocationListener locationListener) {
        return googleApiClient.execute(new g(googleApiClient, locationListener, 0));
    }

    public l_2 requestLocationUpdates(GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationListener locationListener) {
        // Uses the calling thread's Looper, so the caller must run on a thread that has one;
        // c0_2.j is given the looper with the message "invalid null looper". The listener is
        // wrapped with that looper by createListenerHolder before queueing.
        Looper myLooper = Looper.myLooper();
        c0_2.j(myLooper, "invalid null looper");
        return googleApiClient.execute(new f(googleApiClient, EngineCallback.createListenerHolder(myLooper, locationListener, "LocationListener"), locationRequest, 0));
    }

    public l_2 requestLocationUpdates(GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationUpdateCallback callback, Looper looper) {
        if (looper == null) {
            looper = Looper.myLooper();
            c0_2.j(looper, "invalid null looper");
        }
        EngineCallback.createListenerHolder(looper, null, LocationUpdateCallback.class.getSimpleName());
        throw null;
    }

    public l_2 requestLocationUpdates(GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationListener locationListener, Looper looper) {
        // A null looper falls back to the calling thread's Looper under the same check; a non-null
        // one is used as given. After that it queues exactly as the two-listener overload does.
        if (looper == null) {
            looper = Looper.myLooper();
            c0_2.j(looper, "invalid null looper");
        }
        return googleApiClient.execute(new f(googleApiClient, EngineCallback.createListenerHolder(looper, locationListener, "LocationListener"), locationRequest, 0));
    }
}
