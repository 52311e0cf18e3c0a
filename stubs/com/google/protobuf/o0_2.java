// Stand-in for protobuf internal o0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.protobuf;

public interface o0_2 {
}
