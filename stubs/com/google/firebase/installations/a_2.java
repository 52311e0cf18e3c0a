// Stand-in for Firebase internal a_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.installations;

public class a_2 {
    public <R> R d() { return null; }
    public <R> R e() { return null; }
}
