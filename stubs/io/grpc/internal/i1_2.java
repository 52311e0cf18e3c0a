// Stand-in for gRPC internal i1_2: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package io.grpc.internal;

public class i1_2 {
}
