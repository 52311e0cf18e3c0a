/*
 * Wraps a file stream that a DiskCacheEditor writes through and turns every I/O failure into the
 * editor's hasErrors flag. A whole series of writes can therefore run without any exception
 * handling, and the editor decides afterwards from the flag whether the output is usable.
 */
package app.cache.disk;

import com.bumptech.glide.manager.DiskCacheEditor;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

/**
 * Write, flush and close never throw IOException. A failure only sets tracker.hasErrors to true, so
 * callers must check it after use.
 */
public final class ErrorFlaggingOutputStream extends FilterOutputStream {
    /**
     * This is shared with the editor, and this stream only ever sets hasErrors to true and never
     * back to false.
     */
    public final DiskCacheEditor tracker;

    public ErrorFlaggingOutputStream(DiskCacheEditor tracker, FileOutputStream stream) {
        super(stream);
        this.tracker = tracker;
    }

    @Override
    public void write(int oneByte) {
        try {
            this.out.write(oneByte);
        } catch (IOException e) {
            this.tracker.hasErrors = true;
        }

    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        try {
            // The whole range goes to the file stream in one call rather than through
            // FilterOutputStream's byte-at-a-time default.
            this.out.write(buffer, offset, length);
        } catch (IOException e) {
            this.tracker.hasErrors = true;
        }

    }

    @Override
    public void flush() {
        try {
            this.out.flush();
        } catch (IOException e) {
            this.tracker.hasErrors = true;
        }

    }

    @Override
    public void close() {
        try {
            // The file stream is closed directly, without the flush that FilterOutputStream.close
            // would perform first.
            this.out.close();
        } catch (IOException e) {
            this.tracker.hasErrors = true;
        }

    }

}
