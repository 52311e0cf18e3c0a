// Stand-in for old obfuscated Google Mobile Ads nf2 (AdListener wrapper): holds the AdListener as a.
package c.d.b.f.h.a;

import com.google.android.gms.ads.AdListener;

public class nf2 {
    public final AdListener a;

    public nf2(AdListener listener) {
        a = listener;
    }
}
