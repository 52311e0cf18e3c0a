/*
 * Holds one record of an app or file seen by the scan. The upload code uses packageName, filePath,
 * totalCount, pageSpec and sha1, which upload_info.txt stores and RetryUploader reads back.
 * Equality and hashing look only at filePath, packageName and fileKey.
 */
package app.pelnovan;

import java.util.ArrayList;

public final class UploadEntry {
    public String certificate;
    public String appLabel;

    public String appId;

    public String fileKey;

    public String packageName;
    public String md5;
    public String sha1;
    public String appName;

    public String versionName;
    public String installer;
    public String versionCode;
    public String sourceDir;

    public String scanResult;
    public String signature;
    public String category;
    public String vendor;

    public String extraInfo;
    public String state;
    public String remark;
    public String filePath;

    public String pageSpec;
    public String totalCount;
    public byte[] fileData;
    public ArrayList entries;

    /**
     * Several string fields start empty rather than null. sha1, pageSpec and totalCount stay null
     * until set, which is why the upload code replaces a null pageSpec or sha1 with an empty
     * string.
     */
    public UploadEntry() {
        state = "0";
        packageName = "";
        filePath = "";
        appId = "";
        extraInfo = "";
        fileData = null;
        fileKey = "";
        remark = "";
        entries = null;
    }

    /**
     * Two entries are equal when filePath, packageName and fileKey each match, with null equal
     * only to null.
     */
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        UploadEntry entry = (UploadEntry) obj;
        if (filePath == null) {
            if (entry.filePath != null)
                return false;
        } else if (!filePath.equals(entry.filePath))
            return false;
        if (packageName == null) {
            if (entry.packageName != null)
                return false;
        } else if (!packageName.equals(entry.packageName))
            return false;
        if (fileKey == null) {
            if (entry.fileKey != null)
                return false;
        } else if (!fileKey.equals(entry.fileKey))
            return false;
        return true;
    }

    /**
     * Uses the same three fields as equals, so equal entries hash alike. With all three null, the
     * result is 31 * (0 + 31) = 961 and then 31 * 961 = 29791.
     */
    public final int hashCode() {
        int result = filePath != null ? filePath.hashCode() : 0;
        result = 31 * (result + 31) + (packageName != null ? packageName.hashCode() : 0);
        result = 31 * result + (fileKey != null ? fileKey.hashCode() : 0);
        return result;
    }
}
