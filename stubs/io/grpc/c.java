// Stand-in for gRPC internal c: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package io.grpc;

public class c {
    public static Object b;
}
