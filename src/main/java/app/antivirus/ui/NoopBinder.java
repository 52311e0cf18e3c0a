/*
 * An empty Binder subclass that adds nothing and can be returned as a plain IBinder.
 */
package app.antivirus.ui;

import android.os.Binder;

public final class NoopBinder extends Binder {
}
