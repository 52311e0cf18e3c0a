package ad.log;

import java.io.File;
import java.util.ArrayList;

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
    public final ArrayList<String> uploaded = new ArrayList<>();

    public UploadState(File logFile) {
        this.logFile = logFile;
    }

    public void beginUpload() {
        uploading = true;
    }

    /**
     * Records a log text the server has accepted.
     */
    public void addEntry(String entry) {
        uploaded.add(entry);
    }
}
