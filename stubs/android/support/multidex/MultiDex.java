// Stand-in for the support-library MultiDex: on the JVM all classes are on one class path, so install has nothing to add.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
