/*
 * Passes the binder, string and int unchanged to a_2 and adds the RemoteManager type.
 */
package location;

import android.os.IBinder;

public final class RemoteManagerProxy extends com.google.android.gms.internal.common.a_2 implements RemoteManager {
    public RemoteManagerProxy(IBinder iBinder, String s, int i) {
        super(iBinder, s, i);
    }
}
