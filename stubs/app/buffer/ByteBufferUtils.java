// Stand-in for library glue internal ByteBufferUtils: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package app.buffer;

public class ByteBufferUtils {
    public static java.util.concurrent.atomic.AtomicReference bufferRef;
}
