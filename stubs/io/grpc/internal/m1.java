// Stand-in for gRPC internal m1: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package io.grpc.internal;

public class m1 {
    public static io.grpc.internal.m1_t_2 t_2;
}
