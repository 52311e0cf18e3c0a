// Stand-in for library glue internal BufferBackedImage_state_loader_decoder_data: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.image;

public class BufferBackedImage_state_loader_decoder_data {
    public <R> R asReadOnlyBuffer() { return null; }
}
