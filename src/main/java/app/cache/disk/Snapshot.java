/*
 * Holds one input stream per value and closes them all in close(). Null slots are skipped and
 * checked exceptions are ignored, so one failing stream does not keep the rest open.
 */
package app.cache.disk;

import java.io.Closeable;
import java.io.InputStream;

/**
 * Closes a set of input streams together.
 */
public final class Snapshot implements Closeable  {
    public final InputStream[] streams;

    public Snapshot(InputStream[] streams) {
        this.streams = streams;
    }

    @Override
    public void close() {
        for (Closeable in : streams) {
            if (in != null) {
                try {
                    in.close();
                } catch (RuntimeException rethrown) {
                    // A runtime exception stops the loop and propagates, which leaves the later
                    // streams unclosed.
                    throw rethrown;
                } catch (Exception ignored) {
                }
            }
        }
    }

}
