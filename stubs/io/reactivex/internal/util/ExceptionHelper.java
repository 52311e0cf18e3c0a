// Stand-in for RxJava internal ExceptionHelper: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package io.reactivex.internal.util;

public class ExceptionHelper {
    public static java.lang.RuntimeException wrapOrThrow(Object p0) { return null; }
}
