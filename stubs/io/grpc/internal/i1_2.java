// Stand-in for gRPC internal i1_2: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package io.grpc.internal;

public class i1_2 {
}
