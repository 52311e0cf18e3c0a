// Stand-in for library glue internal ModuleProvider: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.module;

public class ModuleProvider {
    public ModuleProvider(Object p0, Object p1) {}
    public ModuleProvider() {}
}
