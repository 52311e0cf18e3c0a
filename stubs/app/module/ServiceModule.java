// Stand-in for library glue internal ServiceModule: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.module;

public class ServiceModule {
}
