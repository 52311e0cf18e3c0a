// Stand-in for library glue internal CrashTaskHolder: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.crash;

public class CrashTaskHolder {
    public Object controller;
}
