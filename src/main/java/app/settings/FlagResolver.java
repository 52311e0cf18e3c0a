/*
 * Defines a set of `FlagResolver` instances whose only state is an immutable `code`, and `zza`
 * uses that code to pick which stored flag value to read and return. Codes 10 to 28 each have
 * their own branch, and any other code, including 29 and the 7 set by the two-argument
 * constructor, falls to the default branch. The remaining methods ignore `code` and do single
 * jobs: a factory, a wall-clock reading, a listener hook, pointing media readers at an
 * `AssetFileDescriptor` slice, and passing activity-update requests to a `GoogleApiClient`.
 */
package app.settings;

import android.app.PendingIntent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.engine.b0_2;
import com.bumptech.glide.load.resource.bitmap.f0;
import com.bumptech.glide.manager.g;
import com.bumptech.glide.manager.h_2;
import com.bumptech.glide.manager.l_2;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.c7;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.q6;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.location.ActivityRecognitionApi;
import com.google.android.gms.measurement.internal.c0_2;
import com.google.android.gms.measurement.internal.s_2;

import java.io.IOException;
import java.util.List;

public final class FlagResolver
    implements pool.ObjectFactory,
        time.Clock,
        f0,
        g,
        l_2,
        ActivityRecognitionApi,
        s_2 {
    /**
     * Each constant's code selects one branch of `zza`; code 29, used by the last constant, is
     * served by the default branch.
     */
    public static final FlagResolver BOOLEAN_SETTING_A = new FlagResolver(10);
    public static final FlagResolver BOOLEAN_SETTING_B = new FlagResolver(11);
    public static final FlagResolver STRING_SETTING_A = new FlagResolver(12);
    public static final FlagResolver INT_SETTING_A = new FlagResolver(13);
    public static final FlagResolver STRING_SETTING_B = new FlagResolver(14);
    public static final FlagResolver LONG_SETTING_A = new FlagResolver(15);
    public static final FlagResolver INT_SETTING_B = new FlagResolver(16);
    public static final FlagResolver LONG_SETTING_B = new FlagResolver(17);
    public static final FlagResolver LONG_SETTING_C = new FlagResolver(18);
    public static final FlagResolver LONG_SETTING_D = new FlagResolver(19);
    public static final FlagResolver LONG_SETTING_E = new FlagResolver(20);
    public static final FlagResolver INT_SETTING_C = new FlagResolver(21);
    public static final FlagResolver INT_SETTING_D = new FlagResolver(22);
    public static final FlagResolver STRING_SETTING_C = new FlagResolver(23);
    public static final FlagResolver INT_SETTING_E = new FlagResolver(24);
    public static final FlagResolver INT_SETTING_F = new FlagResolver(25);
    public static final FlagResolver INT_SETTING_G = new FlagResolver(26);
    public static final FlagResolver STRING_SETTING_D = new FlagResolver(27);
    public static final FlagResolver STRING_SETTING_E = new FlagResolver(28);
    public static final FlagResolver LONG_SETTING_F = new FlagResolver(29);
    /**
     * Set once by a constructor and never changed; only `zza` reads it.
     */
    public final int code;

    /**
     * No range check is made, so a code outside 10 to 28 is accepted and later handled by the
     * default branch of `zza`.
     */
    public FlagResolver(int id) {
        this.code = id;
    }

    /**
     * Compares the calling thread's looper with the main one; a thread with no looper gets null
     * from `myLooper`, so the result is false there.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object createHolder() {
      // Returns a new `b0_2` on every call; nothing is cached or shared between calls.
      return new b0_2();
    }

    @Override
    public long now() {
        // Milliseconds since the epoch from the system clock, which can move backwards if the
        // device time is changed.
        return System.currentTimeMillis();
    }

    @Override
    public void c(h_2 listener) {
        // Calls `onStart` at once, on the caller's thread; the listener is not stored anywhere.
        listener.onStart();
    }

    /**
     * Nothing to undo, because `c` keeps no reference to the listener.
     */
    @Override
    public void d(h_2 listener) {
    }

    @Override
    public void e(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // `obj` must be an `AssetFileDescriptor` or the cast throws `ClassCastException`. Passing
        // the start offset and length limits the extractor to that slice of the underlying file,
        // not the whole file.
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void h(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Reads the same descriptor slice as `e`, this time for metadata retrieval; the same cast
        // requirement applies.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public com.google.android.gms.common.api.l_2 removeActivityUpdates(GoogleApiClient client, PendingIntent pendingIntent) {
      // Only wraps the arguments in a request object and returns whatever `client.execute` gives
      // back.
      return client.execute(new com.google.android.gms.internal.location.b_2(client, pendingIntent));
    }

    @Override
    public com.google.android.gms.common.api.l_2 requestActivityUpdates(GoogleApiClient client, long intervalMillis, PendingIntent pendingIntent) {
      // `intervalMillis` is passed on unchanged, so no minimum or clamping is applied here.
      return client.execute(new com.google.android.gms.internal.location.a_2(client, intervalMillis, pendingIntent));
    }

    @Override
    public Object zza() {
        switch (this.code) {
          case 10:
            // Unboxing throws `NullPointerException` if the stored value is null. This branch,
            // unlike the others, does not touch `c0_2.a` first.
            return new Boolean(((Boolean) ((e7_2) c7.b.a.get()).a.b()).booleanValue());
          case 11:
            {
              // Reading c0_2.a makes sure c0_2 is initialized before the flag is read.
              List flagList = c0_2.a;
              return (Boolean) ((f8_2) d8_2.b.get()).c.b();
            }
          case 12:
            {
              List flagList = c0_2.a;
              return (String) ((s6_2) q6.b.get()).l.b();
            }
          case 13:
            {
              List flagList = c0_2.a;
              // The narrowing cast keeps only the low 32 bits, so a stored 4294967297L comes back
              // as 1. The result is then boxed as an `Integer`.
              return (int) ((Long) ((s6_2) q6.b.get()).k0.b()).longValue();
            }
          case 14:
            {
              List flagList = c0_2.a;
              return (String) ((s6_2) q6.b.get()).n.b();
            }
          case 15:
            {
              List flagList = c0_2.a;
              // Returned as the boxed `Long` with no narrowing, unlike the int branches.
              return (Long) ((s6_2) q6.b.get()).A.b();
            }
          case 16:
            {
              List flagList = c0_2.a;
              return (int) ((Long) ((s6_2) q6.b.get()).K.b()).longValue();
            }
          case 17:
            {
              List flagList = c0_2.a;
              return (Long) ((s6_2) q6.b.get()).R.b();
            }
          case 18:
            {
              List flagList = c0_2.a;
              return (Long) ((s6_2) q6.b.get()).f0.b();
            }
          case 19:
            {
              List flagList = c0_2.a;
              return (Long) ((s6_2) q6.b.get()).i.b();
            }
          case 20:
            {
              List flagList = c0_2.a;
              return (Long) ((s6_2) q6.b.get()).F.b();
            }
          case 21:
            {
              List flagList = c0_2.a;
              return (int) ((Long) ((s6_2) q6.b.get()).s0.b()).longValue();
            }
          case 22:
            {
              List flagList = c0_2.a;
              return (int) ((Long) ((s6_2) q6.b.get()).t.b()).longValue();
            }
          case 23:
            {
              List flagList = c0_2.a;
              // Reads from the `a8_2` holder rather than `q6`, so its value comes from a separate
              // source object.
              return (String) ((c8_2) a8_2.b.get()).f.b();
            }
          case 24:
            {
              List flagList = c0_2.a;
              return (int) ((Long) ((c8_2) a8_2.b.get()).d.b()).longValue();
            }
          case 25:
            {
              List flagList = c0_2.a;
              return (int) ((Long) ((s6_2) q6.b.get()).q.b()).longValue();
            }
          case 26:
            {
              List flagList = c0_2.a;
              return (int) ((Long) ((s6_2) q6.b.get()).j0.b()).longValue();
            }
          case 27:
            {
              List flagList = c0_2.a;
              return (String) ((s6_2) q6.b.get()).Y.b();
            }
          case 28:
            {
              List flagList = c0_2.a;
              return (String) ((s6_2) q6.b.get()).w0.b();
            }
          default:
            {
              List flagList = c0_2.a;
              // Serves code 29, and also any code without its own case, such as 7.
              return (Long) ((s6_2) q6.b.get()).Z.b();
            }
        }
    }

    // Both arguments are ignored; this variant always uses code 7.
    public FlagResolver(ui.FragmentHost host, FragmentManager manager) {
        // With code 7, `zza` takes the default branch and returns the same value as
        // `LONG_SETTING_F`.
        this.code = 7;
    }

}
