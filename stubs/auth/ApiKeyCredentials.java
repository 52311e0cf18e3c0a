// Stand-in for library glue internal ApiKeyCredentials: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package auth;

public class ApiKeyCredentials {
    public static Object credential;
}
