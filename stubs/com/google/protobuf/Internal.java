// Stand-in for protobuf internal Internal: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package com.google.protobuf;

public class Internal {
    public interface EnumVerifier {
        boolean isInRange(int number);
    }
}
