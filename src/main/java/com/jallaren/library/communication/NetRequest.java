package com.jallaren.library.communication;

/**
 * A request to another app that gives up after BaseCommunication.REQUEST_TIMEOUT: the timeout
 * runnable sets mIsRequestTimeout and then calls onRequestTimeout().
 */
public abstract class NetRequest {
    public volatile boolean mIsRequestTimeout;

    public abstract void onRequestTimeout();
}
