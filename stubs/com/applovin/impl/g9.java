// Stand-in (shape only) for the R8-merged library task com.applovin.impl.g9 that ComponentHub hands to an event scheduler's executor: holds its arguments; running it sends nothing (no network).
package com.applovin.impl;

public class g9 implements Runnable {
    public final Object scheduler;
    public final Object transport;
    public final Object callback;
    public final Object event;
    public final int kind;

    public g9(Object scheduler, Object transport, Object callback, Object event, int kind) {
        this.scheduler = scheduler;
        this.transport = transport;
        this.callback = callback;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
