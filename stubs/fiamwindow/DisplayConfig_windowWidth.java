// Stand-in for library glue internal DisplayConfig_windowWidth: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamwindow;

public class DisplayConfig_windowWidth {
    public <R> R intValue() { return null; }
}
