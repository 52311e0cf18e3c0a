// Stand-in for gRPC internal n0_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package io.grpc;

public class n0_2 {
    public static io.grpc.j c_3;
}
