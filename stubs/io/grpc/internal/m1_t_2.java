// Stand-in for gRPC internal m1_t_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package io.grpc.internal;

public class m1_t_2 {
    public <R> R j(Object p0, Object p1) { return null; }
}
