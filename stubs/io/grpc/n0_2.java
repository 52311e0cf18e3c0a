// Stand-in for gRPC internal n0_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package io.grpc;

public class n0_2 {
    public static io.grpc.j c_3;
}
