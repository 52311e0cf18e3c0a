// Stand-in for Firebase internal n_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.firebase.components;

public class n_2 {
}
