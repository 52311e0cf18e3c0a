// Stand-in for library glue internal ServiceModule: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.module;

public class ServiceModule {
}
