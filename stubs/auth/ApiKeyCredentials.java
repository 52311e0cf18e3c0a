// Stand-in for library glue internal ApiKeyCredentials: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package auth;

public class ApiKeyCredentials {
    public static Object credential;
}
