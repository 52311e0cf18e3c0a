// Stand-in for Google Play services internal q_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.internal.location;

public class q_2 {
    public <R> R h(Object p0, Object p1) throws android.os.RemoteException { return null; }
    public <R> R i(Object p0, Object p1) throws android.os.RemoteException { return null; }
}
