// Stand-in for GMS measurement script value (n_2): M8 is the undefined value.
package com.google.android.gms.internal.measurement;

public class n_2 {
    public static final n_2 M8 = new n_2();
}
