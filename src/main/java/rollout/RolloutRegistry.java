/*
 * Abstract base for rollout values; its static initializer registers itself and RolloutAssignment
 * with a ClassMapBuilder under AdSdk.INSTANCE.
 */
package rollout;

import encoding.ClassMapBuilder;

public abstract class RolloutRegistry {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
        ClassMapBuilder builder = new ClassMapBuilder();
        builder.register(RolloutRegistry.class, AdSdk.INSTANCE);
        builder.register(RolloutAssignment.class, AdSdk.INSTANCE);
    }
}
