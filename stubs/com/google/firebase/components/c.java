// Stand-in for Firebase internal c: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.components;

public interface c {
    default java.lang.Object a(java.lang.Class p0) { return null; }
    default provider.ComponentProvider b(com.google.firebase.components.o_2 p0) { return null; }
    default provider.ComponentProvider c(java.lang.Class p0) { return null; }
    default java.util.Set d(com.google.firebase.components.o_2 p0) { return null; }
    default java.lang.Object e(com.google.firebase.components.o_2 p0) { return null; }
    default com.google.firebase.components.n_2 f(com.google.firebase.components.o_2 p0) { return null; }
    default com.google.firebase.components.n_2 g(java.lang.Class p0) { return null; }
}
