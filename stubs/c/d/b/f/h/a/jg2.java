// Stand-in for old obfuscated Google Mobile Ads jg2 (ad-loader builder task): a(...) creates the loader builder zg2 for its unit id.
package c.d.b.f.h.a;

import android.content.Context;

public class jg2 {
    private final String adUnitId;

    public jg2(bg2 client, Context context, String adUnitId, qa adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public zg2 a(Context context, boolean remote) {
        return new zg2(adUnitId);
    }
}
