// Stand-in for Guava's Futures (shrunk name h0): g is getDone, the value of a finished future, its failure as ExecutionException.
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class h0 {
    @SuppressWarnings("unchecked")
    public static <R> R g(Object p0) throws ExecutionException {
        Future<?> future = (Future<?>) p0;
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return (R) future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
