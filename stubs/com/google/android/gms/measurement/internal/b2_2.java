// Stand-in for GMS measurement internal b2_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.android.gms.measurement.internal;

public interface b2_2 {
    default void a(long p0, android.os.Bundle p1, java.lang.String p2, java.lang.String p3) throws java.lang.Exception { }
}
