// Stand-in for library glue internal BufferBackedImage_state: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.image;

public class BufferBackedImage_state {
    public app.image.BufferBackedImage_state_loader loader;
}
