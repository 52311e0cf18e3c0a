// Stand-in for gRPC internal j: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package io.grpc;

public class j {
}
