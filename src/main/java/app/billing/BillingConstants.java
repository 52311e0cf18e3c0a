/*
 * Defines defaultCode as zero in a static block that also constructs an h0 around a y built from
 * v(16).
 */
package app.billing;

import com.android.billingclient.api.h0;
import com.google.android.gms.measurement.internal.v;
import com.google.android.gms.measurement.internal.y;

public abstract class BillingConstants {
    public static final int defaultCode;

    static {
        defaultCode = 0;
        v builder = new v(16);
        new h0(new y(builder));
    }
}
