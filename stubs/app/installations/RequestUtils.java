// Stand-in for library glue internal RequestUtils: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.installations;

public class RequestUtils {
    public static app.installations.RequestUtils instance;
    public RequestUtils(Object p0) {}
    public RequestUtils() {}
}
