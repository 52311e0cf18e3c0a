/*
 * Immutable proxy host and port, fixed by the constructor and only read afterwards.
 */
package com.cyroza.engine.request;

/**
 * An HTTP proxy's host and port.
 */
public final class ProxyConfig {
    private final String host;
    private final int port;

    public ProxyConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public final String getHost() {
        return host;
    }

    public final int getPort() {
        return port;
    }
}
