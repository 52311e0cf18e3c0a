// Stand-in for protobuf internal Internal: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package com.google.protobuf;

public class Internal {
    public interface EnumVerifier {
        boolean isInRange(int number);
    }
}
