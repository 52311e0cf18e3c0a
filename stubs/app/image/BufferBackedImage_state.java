// Stand-in for library glue internal BufferBackedImage_state: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.image;

public class BufferBackedImage_state {
    public app.image.BufferBackedImage_state_loader loader;
}
