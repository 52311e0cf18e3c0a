// Stand-in for library glue internal BufferBackedImage_state_loader: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.image;

public class BufferBackedImage_state_loader {
    public app.image.BufferBackedImage_state_loader_decoder decoder;
}
