// Stand-in for library glue internal DisplayConfig: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package fiamwindow;

public class DisplayConfig {
    public boolean animate;
    public java.lang.Integer windowFlags;
    public java.lang.Integer windowGravity;
    public java.lang.Integer windowHeight;
    public java.lang.Integer windowWidth;
}
