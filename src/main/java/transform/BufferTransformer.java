/*
 * Turns an image resource into one built from its raw bytes, or passes it through unchanged. With
 * kind 0, as in the shared IDENTITY instance, transform returns its input; any other kind reads
 * the data buffer held by the image's decoder, gets a byte array from it and wraps that array in a
 * new b0_2.
 */
package transform;

import com.bumptech.glide.load.engine.c0_2;
import com.bumptech.glide.load.resource.bitmap.b0_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.buffer.ArraySlice;
import app.buffer.ByteBufferUtils;
import app.image.BufferBackedImage;
import app.options.OptionSet;

public final class BufferTransformer implements Transformer {
  public static final BufferTransformer IDENTITY = new BufferTransformer(0);

  public final int kind;

  public BufferTransformer(int kind) {
    this.kind = kind;
  }

  @Override
  public c0_2 transform(c0_2 input, OptionSet options) {
    switch (kind){
      case 0:
        return input;
      default:
        ByteBuffer data = ((BufferBackedImage) input.get()).state.loader.decoder.data.asReadOnlyBuffer();
        AtomicReference<byte[]> bufferStore = ByteBufferUtils.bufferRef;
        ArraySlice slice;
        if (!data.isReadOnly() && data.hasArray()) {
          slice = new ArraySlice(data.array(), data.arrayOffset(), data.limit());
        } else {
          slice = null;
        }
        byte[] bytes;
        // Use the backing array directly when it covers the whole buffer, otherwise copy.
        if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.array).length) {
          bytes = data.array();
        } else {
          // Copies from a fresh view set to position 0, so the whole buffer up to its limit is
          // copied whatever the source's position is; the cast to Buffer makes the call bind to
          // Buffer.position.
          ByteBuffer copy = data.asReadOnlyBuffer();
          bytes = new byte[copy.limit()];
          ((Buffer) copy).position(0);
          copy.get(bytes);
        }
        return new b0_2(bytes);
    }
  }
}
