// Stand-in for GMS measurement script evaluator (t): evaluating a value gives the value itself.
package com.google.android.gms.internal.measurement;

public class t {
    public n_2 c(Object scope, n_2 value) {
        return value;
    }
}
