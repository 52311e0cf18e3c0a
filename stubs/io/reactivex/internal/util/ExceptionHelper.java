// Stand-in for RxJava internal ExceptionHelper: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package io.reactivex.internal.util;

public class ExceptionHelper {
    public static java.lang.RuntimeException wrapOrThrow(Object p0) { return null; }
}
