/*
 * Runs one of two jobs on its own thread, chosen by the int passed to the constructor. Type 0
 * empties the cache's xp folder when its files are over the size limit. Any other type makes sure
 * the ScanEngine singleton is initialized.
 */
package app.prefs;

import android.content.Context;

import com.jallaren.antivirus.atf.AtfMainService;
import com.jallaren.antivirus.scan.ScanEngine;

import java.io.File;

public final class CacheCleanupTask extends Thread {
    public final int type;
    public final Context context;

    public CacheCleanupTask(Context context, int i) {
        this.type = i;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Empty the "xp" cache folder once it grows past 1 MiB
                File file = new File(this.context.getCacheDir().getAbsolutePath() + "/xp/");
                try {
                    // The test is strictly greater: a folder of exactly 1048576 bytes is kept, and
                    // one of 1048577 bytes is cleared. Any exception from sizing or deleting is
                    // printed and ends the task.
                    if (file.exists() && FileUtils.computeSize(file) > 1048576) {
                        FileUtils.deleteRecursively(file);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                // Every type but 0 needs the context to be an AtfMainService; any other Context
                // fails the cast.
                ScanEngine.getInstance(((AtfMainService) this.context).context.getApplicationContext()).ensureInitialized();
                return;
        }
    }
}
