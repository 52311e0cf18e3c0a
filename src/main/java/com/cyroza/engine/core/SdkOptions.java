package com.cyroza.engine.core;

/**
 * Module options. The policy says whether the user allowed the engine to use the network
 * (cloud lookups); the app accepts it on setup.
 */
public final class SdkOptions {
    private final Policy policy;

    public SdkOptions(boolean networkAllowed) {
        this.policy = new Policy(networkAllowed);
    }

    public final Policy getPolicy() {
        return policy;
    }

    public static final class Policy {
        private final boolean allowed;

        Policy(boolean allowed) {
            this.allowed = allowed;
        }

        public final boolean isAllowed() {
            return allowed;
        }
    }
}
