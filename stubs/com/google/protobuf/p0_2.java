// Stand-in for protobuf internal p0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.protobuf;

public interface p0_2 {
    default boolean isInRange(int p0) throws java.lang.Exception { return false; }
}
