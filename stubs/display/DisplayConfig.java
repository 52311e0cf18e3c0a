// Stand-in for library glue internal DisplayConfig: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package display;

public class DisplayConfig {
    public Object animate;
    public Object autoDismiss;
    public Object backgroundEnabled;
    public Object gravity;
    public Object imageHeightWeight;
    public Object imageWidthWeight;
    public Object maxHeightPx;
    public Object maxWidthPx;
    public Object windowFlags;
    public Object windowHeight;
    public Object windowWidth;
}
