// Stand-in for library glue internal ByteBufferUtils: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.buffer;

public class ByteBufferUtils {
    public static java.util.concurrent.atomic.AtomicReference bufferRef;
}
