package upload;

import android.content.Context;

import app.pelnovan.CloudReporter;
import app.pelnovan.UploadEntry;
import app.prefs.ComponentHub;
import app.prefs.PrefsStore;

import com.jallaren.antivirus.util.NQSPFManager$EnumCloudPassage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The cloud scan reply. It is read as java.util.Properties: upload_url is where suspect apps are
 * sent next, suspect lists the package names (comma separated) the server wants, and
 * suspectEntries becomes the sent entries of those packages. A scan_id is kept for the upload's
 * address.
 */
public class UploadTask {
    public final CloudReporter reporter;
    public final Context context;
    public byte[] data;
    public ArrayList entryList;
    public ArrayList suspectEntries;
    public String uploadUrl;
    public io.grpc.a_2 tracker;

    public UploadTask(CloudReporter reporter, byte[] data, Context context, ArrayList entryList) {
        this.reporter = reporter;
        this.data = data;
        this.context = context;
        this.entryList = entryList;
    }

    public void parse() throws IOException, android.accounts.OperationCanceledException {
        Properties reply = new Properties();
        reply.load(new ByteArrayInputStream(data == null ? new byte[0] : data));
        uploadUrl = reply.getProperty("upload_url", "").trim();
        suspectEntries = new ArrayList();
        String scanId = reply.getProperty("scan_id");
        if (scanId != null) {
            ((PrefsStore) ComponentHub.getInstance(context).cloudPassagePrefs).putString(NQSPFManager$EnumCloudPassage.scan_id, scanId.trim());
        }
        String suspect = reply.getProperty("suspect", "");
        if (entryList == null || suspect.trim().isEmpty()) {
            return;
        }
        for (String name : suspect.split(",")) {
            for (Object item : entryList) {
                UploadEntry entry = (UploadEntry) item;
                if (name.trim().equals(entry.packageName) && !suspectEntries.contains(entry)) {
                    suspectEntries.add(entry);
                }
            }
        }
    }
}
