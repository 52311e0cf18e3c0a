// Stand-in for library glue internal BufferBackedImage: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.image;

public class BufferBackedImage {
    public static app.image.BufferBackedImage_state state;
}
