/*
 * An abstract RemoteCallback base that builds its f superclass with null and 0.
 */
package location;

public abstract class RemoteCallbackStub extends com.google.android.gms.internal.common.f implements RemoteCallback {
    public static final int DEFAULT_FLAGS = 0;

    protected RemoteCallbackStub() {
        super(null, 0);
    }
}
