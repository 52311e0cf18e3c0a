// Stand-in for gRPC internal m1: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package io.grpc.internal;

public class m1 {
    public static io.grpc.internal.m1_t_2 t_2;
}
