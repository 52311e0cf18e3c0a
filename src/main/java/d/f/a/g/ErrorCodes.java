/*
 * Boxed Integer constants from 20301 to 20304, one per kind of failure; the class can't be
 * instantiated.
 */
package d.f.a.g;

/**
 * Ad-log codes of failed loads.
 */
public final class ErrorCodes {
    public static final Integer NETWORK_ERROR = 20301;
    public static final Integer INTERNAL_ERROR = 20302;
    public static final Integer NO_FILL = 20303;
    public static final Integer UNKNOWN = 20304;

    private ErrorCodes() {
    }
}
