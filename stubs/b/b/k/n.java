// Stand-in for the obfuscated androidx LayoutInflaterCompat helper b.b.k.n: b(inflater, factory) sets the inflater's Factory2.
package b.b.k;

import android.view.LayoutInflater;

public class n {
    public static void b(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
        inflater.setFactory2(factory);
    }
}
