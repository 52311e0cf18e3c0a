// Stand-in for gRPC internal c: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package io.grpc;

public class c {
    public static Object b;
}
