package kotlin.reflect;

import android.content.Context;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import ad.log.AdLogEntry;
import ad.log.LogUploader;
import ad.log.UploadState;
import app.prefs.DispatchRunnable;
import app.prefs.ObjectWrapper;

import com.jallaren.antivirus.CrashApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import prefs.AppStateChecker;

/**
 * App helpers kept under this name: preference reads and writes by key enum (the key's enum picks
 * the file, see AppStateChecker.store), the image cache directory, the ad log, and the readers of
 * the safe-parcel layout (a header int per field: id in the low 16 bits, size in the high 16 bits,
 * or 0xffff there and the size in the next int).
 */
public final class AppHelpers {

    /**
     * Ad-log entries not yet written to the log file.
     */
    public static final ArrayList<AdLogEntry> pendingLog = new ArrayList<>();
    /**
     * Writes and uploads the ad log; made on the first flushLog().
     */
    public static LogUploader logUploader;

    private AppHelpers() {
    }

    /**
     * Reads a boolean preference.
     */
    public static boolean getBoolean(Context context, Object key, boolean defaultValue) {
        return AppStateChecker.store(context, key).getBoolean(key, defaultValue);
    }

    /**
     * Writes a boolean preference.
     */
    public static void putBoolean(Context context, Object key, boolean value) {
        AppStateChecker.store(context, key).putBoolean(key, value);
    }

    /**
     * Reads a long preference (a time in ms); 0 when unset.
     */
    public static long getLong(Context context, Object key) {
        return AppStateChecker.store(context, key).prefs.getLong(key.toString(), 0L);
    }

    /**
     * The cache directory: the external one when preferExternal is set and external storage is
     * mounted, otherwise the app's internal cache directory.
     */
    public static File getCacheDir(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }

    /**
     * Records one ad-log entry; flushLog() writes the recorded entries to the log file.
     */
    public static void addLogEntry(AdLogEntry entry) {
        synchronized (pendingLog) {
            pendingLog.add(entry);
        }
    }

    /**
     * Hands the recorded entries to the ad-log uploader (DispatchRunnable's log-file branch on the
     * shared executor), which appends them to files/ad_log.txt and uploads the log when it is due.
     */
    public static void flushLog() {
        if (CrashApplication.instance == null) {
            return;
        }
        AdLogEntry[] entries;
        synchronized (pendingLog) {
            entries = pendingLog.toArray(new AdLogEntry[0]);
            pendingLog.clear();
        }
        synchronized (AppHelpers.class) {
            if (logUploader == null) {
                File file = new File(CrashApplication.instance.getFilesDir(), "ad_log.txt");
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                LogUploader uploader = new LogUploader(0);
                uploader.state = new UploadState(file);
                uploader.context = CrashApplication.instance;
                logUploader = uploader;
            }
        }
        ObjectWrapper.getInstance().execute(new DispatchRunnable(-1, logUploader, entries));
    }

    /**
     * Size of the field whose header was just read.
     */
    private static int size(int header, Parcel parcel) {
        if ((header & 0xffff0000) != 0xffff0000) {
            return (header >> 16) & 0xffff;
        }
        return parcel.readInt();
    }

    private static void expectSize(int header, Parcel parcel, int expected) {
        int size = size(header, parcel);
        if (size != expected) {
            throw new IllegalStateException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    /**
     * Reads the object header (field id 20293) and returns the position where the object ends.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(header, parcel);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /**
     * Reads an int field.
     */
    public static int readInt(int header, Parcel parcel) {
        expectSize(header, parcel, 4);
        return parcel.readInt();
    }

    /**
     * Reads a boolean field (an int, non-zero is true).
     */
    public static boolean readBoolean(int header, Parcel parcel) {
        expectSize(header, parcel, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Reads a String field; null when its size is 0.
     */
    public static String readString(int header, Parcel parcel) {
        int size = size(header, parcel);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    /**
     * Reads a Parcelable field through its Parcelable.Creator; null when its size is 0.
     */
    public static Object readParcelable(Parcel parcel, int header, Object creator) {
        int size = size(header, parcel);
        int pos = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value = ((Parcelable.Creator<?>) creator).createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    /**
     * Skips a field of an unknown id.
     */
    public static void skipUnknownField(int header, Parcel parcel) {
        int size = size(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Checks that reading stopped exactly at the object's end.
     */
    public static void ensureAtEnd(int end, Parcel parcel) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
