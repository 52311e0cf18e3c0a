// Stand-in for SafeDK's per-connection tracker: a() marks the tracked connection as closed.
package com.safedk.android.internal;

public class f {
    public boolean closed;

    public void a() {
        closed = true;
    }
}
