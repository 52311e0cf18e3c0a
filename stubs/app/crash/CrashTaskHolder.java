// Stand-in for library glue internal CrashTaskHolder: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.crash;

public class CrashTaskHolder {
    public Object controller;
}
