package ad.log;

import app.monitor.PrefStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The ad log file and when it is due for upload: when it grows past maxFileSize or uploadInterval
 * has passed since the last upload. uploading is set while an upload runs.
 */
public final class UploadState {
    public final File logFile;
    public long maxFileSize = 100000L;
    public long uploadInterval = 3600000L;
    public long lastUploadTime;
    public volatile boolean uploading;

    public UploadState(File logFile) {
        this.logFile = logFile;
    }

    public void beginUpload() {
        uploading = true;
    }

    /**
     * Records a log text the server has accepted: it leaves the front of the log file (entries
     * written since stay) and the upload time is stored.
     */
    public void addEntry(String entry) {
        synchronized (this) {
            try {
                byte[] log = Files.readAllBytes(logFile.toPath());
                int sent = Math.min(entry.getBytes(StandardCharsets.UTF_8).length, log.length);
                Files.write(logFile.toPath(), Arrays.copyOfRange(log, sent, log.length));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        PrefStore.get("ad_sdk").putLong(System.currentTimeMillis(), "key_upload_time");
    }
}
