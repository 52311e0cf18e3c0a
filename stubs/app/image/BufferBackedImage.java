// Stand-in for library glue internal BufferBackedImage: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.image;

public class BufferBackedImage {
    public static app.image.BufferBackedImage_state state;
}
