// Stand-in for library glue internal BufferBackedImage_state_loader: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.image;

public class BufferBackedImage_state_loader {
    public app.image.BufferBackedImage_state_loader_decoder decoder;
}
