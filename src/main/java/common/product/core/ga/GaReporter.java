/*
 * Builds a bundle holding the integer code and, when extra is non-null, its string form, then
 * sends it under "ga_report"; for example, code 3 with extra 5 gives code=3 and extra="5".
 */
package common.product.core.ga;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports a numbered app event ("ga_report" with its code) to analytics.
 */
public final class GaReporter {
    private GaReporter() {
    }

    public static void report(Object extra, Context context, int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        if (extra != null) {
            bundle.putString("extra", String.valueOf(extra));
        }
        FirebaseAnalytics.getInstance(context).a(bundle, "ga_report");
    }
}
