package kotlinx.serialization.json.internal;

import android.accounts.OperationCanceledException;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import app.pelnovan.CloudReporter;
import app.pelnovan.UploadEntry;
import app.power.AppUtils;

import com.cyroza.engine.digest.Md5Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;

/**
 * Builds the cloud report that CloudReporter posts: the device values, then one group of keys per
 * app (app.N.package, label, version_code, version_name, date, size, md5, sha1, virus, services).
 * The body is the java.util.Properties text, the same form as the reply. Building the group also
 * fills the entry's md5, sha1 and totalCount (the file size), which a later upload of the file
 * sends.
 */
public final class CloudReportBuilder {
    public final CloudReporter reporter;
    public final ContentValues values;
    public final ArrayList entries;
    public final Context context;

    public CloudReportBuilder(CloudReporter reporter, ContentValues values, ArrayList entries, Context context) {
        this.reporter = reporter;
        this.values = values;
        this.entries = entries;
        this.context = context;
    }

    /**
     * Throws OperationCanceledException when the reporter stops while the report is built.
     */
    public final byte[] build() throws OperationCanceledException, IOException {
        Properties report = new Properties();
        for (Map.Entry<String, Object> value : values.valueSet()) {
            report.setProperty(value.getKey(), String.valueOf(value.getValue()));
        }
        int count = entries == null ? 0 : entries.size();
        report.setProperty("count", String.valueOf(count));
        for (int i = 0; i < count; i++) {
            if (!reporter.running) {
                throw new OperationCanceledException();
            }
            UploadEntry entry = (UploadEntry) entries.get(i);
            entry.md5 = Md5Util.fileMd5Stream(entry.filePath);
            entry.sha1 = AppUtils.sha1OfFile(entry.filePath);
            entry.totalCount = String.valueOf(new File(entry.filePath).length());
            String key = "app." + i + ".";
            report.setProperty(key + "package", entry.packageName);
            report.setProperty(key + "label", String.valueOf(entry.appId));
            report.setProperty(key + "version_code", String.valueOf(entry.scanResult));
            report.setProperty(key + "version_name", String.valueOf(entry.appName));
            report.setProperty(key + "date", String.valueOf(entry.extraInfo));
            report.setProperty(key + "size", entry.totalCount);
            report.setProperty(key + "md5", String.valueOf(entry.md5));
            report.setProperty(key + "sha1", entry.sha1);
            report.setProperty(key + "virus", entry.fileKey);
            report.setProperty(key + "services", entry.entries == null ? "" : TextUtils.join(",", entry.entries));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        report.store(out, null);
        return out.toByteArray();
    }
}
