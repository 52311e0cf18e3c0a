// Stand-in for gRPC Channelz (internal.z2_2): the shared instance c.
package io.grpc.internal;

public class z2_2 {
    public static final z2_2 c = new z2_2();
}
