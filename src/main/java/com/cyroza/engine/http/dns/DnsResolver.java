/*
 * Looks up a URL's host on a separate daemon thread and waits at most timeoutMs for the address. A
 * timeout, an unknown host or an interrupt each becomes an IOException.
 */
package com.cyroza.engine.http.dns;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Resolves a URL's host within a time limit; a timeout or unknown host is an IOException.
 */
public final class DnsResolver {
    private DnsResolver() {
    }

    public static InetAddress resolve(URL url, long timeoutMs) throws IOException {
        final String host = url.getHost();
        FutureTask<InetAddress> task = new FutureTask<>(() -> InetAddress.getByName(host));
        Thread t = new Thread(task, "dns");
        // The thread is a daemon so that a lookup still hanging after the timeout does not keep
        // the process alive. It is not stopped when the wait gives up.
        t.setDaemon(true);
        t.start();
        try {
            return task.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            throw new IOException("dns timeout: " + host);
        } catch (ExecutionException e) {
            throw new UnknownHostException(host);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
            throw new IOException("dns interrupted: " + host);
        }
    }
}
