// Stand-in for old obfuscated Google Mobile Ads o2 (native ad image): holds the image drawable as b.
package c.d.b.f.h.a;

import android.graphics.drawable.Drawable;

public class o2 {
    public final Drawable b;

    public o2(Drawable drawable) {
        b = drawable;
    }
}
