// Stand-in for library glue internal RequestUtils: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.installations;

public class RequestUtils {
    public static app.installations.RequestUtils instance;
    public RequestUtils(Object p0) {}
    public RequestUtils() {}
}
