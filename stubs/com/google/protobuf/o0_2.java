// Stand-in for protobuf internal o0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.protobuf;

public interface o0_2 {
}
