// Stand-in for protobuf internal p0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.protobuf;

public interface p0_2 {
    default boolean isInRange(int p0) throws java.lang.Exception { return false; }
}
