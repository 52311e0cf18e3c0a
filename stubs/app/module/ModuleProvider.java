// Stand-in for library glue internal ModuleProvider: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.module;

public class ModuleProvider {
    public ModuleProvider(Object p0, Object p1) {}
    public ModuleProvider() {}
}
