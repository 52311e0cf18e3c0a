// Stand-in for library glue internal DisplayConfig_windowWidth: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamwindow;

public class DisplayConfig_windowWidth {
    public <R> R intValue() { return null; }
}
