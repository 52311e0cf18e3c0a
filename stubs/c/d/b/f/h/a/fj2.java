// Stand-in for old obfuscated Google Mobile Ads fj2 (VideoController): wraps the ad's video delegate a, whose k0() tells whether there is video content.
package c.d.b.f.h.a;

import android.os.RemoteException;

public class fj2 {
    public final Video a;

    public fj2(Video video) {
        a = video;
    }

    public interface Video {
        boolean k0() throws RemoteException;
    }
}
