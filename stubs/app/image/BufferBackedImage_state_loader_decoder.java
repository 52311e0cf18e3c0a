// Stand-in for library glue internal BufferBackedImage_state_loader_decoder: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.image;

public class BufferBackedImage_state_loader_decoder {
    public app.image.BufferBackedImage_state_loader_decoder_data data;
}
