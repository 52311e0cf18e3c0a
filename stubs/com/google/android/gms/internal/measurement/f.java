// Stand-in for GMS measurement script control value (f): a value that stops a statement list.
package com.google.android.gms.internal.measurement;

public class f extends n_2 {
}
