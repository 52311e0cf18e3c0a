// Stand-in for gRPC internal m1_t_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package io.grpc.internal;

public class m1_t_2 {
    public <R> R j(Object p0, Object p1) { return null; }
}
