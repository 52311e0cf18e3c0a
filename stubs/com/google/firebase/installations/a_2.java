// Stand-in for Firebase internal a_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.firebase.installations;

public class a_2 {
    public <R> R d() { return null; }
    public <R> R e() { return null; }
}
