// Stand-in for library glue internal DisplayConfig: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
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
