// Stand-in for library glue internal DisplayConfig: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package fiamwindow;

public class DisplayConfig {
    public boolean animate;
    public java.lang.Integer windowFlags;
    public java.lang.Integer windowGravity;
    public java.lang.Integer windowHeight;
    public java.lang.Integer windowWidth;
}
