// Stand-in for gRPC channelz map factory (internal.u4_2): a new concurrent map.
package io.grpc.internal;

import java.util.concurrent.ConcurrentHashMap;

public class u4_2 {
    public static ConcurrentHashMap a() {
        return new ConcurrentHashMap();
    }
}
