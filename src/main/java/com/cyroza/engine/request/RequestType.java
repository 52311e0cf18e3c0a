package com.cyroza.engine.request;

/**
 * Request kinds, as returned by BaseRequest.getType().
 */
public final class RequestType {
    /** A plain GET whose reply is read whole (config files). */
    public static final int FILE = 1;
    /** A GET whose reply body is streamed (downloads). */
    public static final int STRING = 2;
    /** A form POST. */
    public static final int FORM = 3;

    private RequestType() {
    }
}
