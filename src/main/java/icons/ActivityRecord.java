package icons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import app.cache.disk.DiskLruCache;
import app.cache.disk.Snapshot;

/**
 * Record of one background task, in two roles by kind: the app-icon cache task (kind 27: primary
 * is the PackageManager, secondary the package list; the icons live in the shared disk cache
 * iconCache) and a pending registration that is marked done or failed.
 */
public final class ActivityRecord {
    public static final String CACHE_DIR = "app_icons";
    public static final long CACHE_SIZE = 10L * 1024 * 1024;
    public static DiskLruCache iconCache;
    private static File cacheDir;

    public final int kind;
    public Object primary;
    public Object secondary;
    public boolean done;
    public Throwable failure;

    public ActivityRecord(Context context, int kind) {
        this.kind = kind;
        this.primary = context.getPackageManager();
        openCache(context);
    }

    private static synchronized void openCache(Context context) {
        if (iconCache != null) {
            return;
        }
        cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        try {
            iconCache = DiskLruCache.open(cacheDir, 1, 1, CACHE_SIZE);
        } catch (IOException e) {
            Log.w("ActivityRecord", "icon cache unavailable", e);
        }
    }

    /**
     * The cache key of a package: its name lower-cased with dots as underscores.
     */
    public static String cacheKey(String packageName) {
        return packageName.toLowerCase().replace('.', '_');
    }

    public static Bitmap getCachedIcon(String packageName) {
        if (iconCache == null) {
            return null;
        }
        try {
            Snapshot snapshot = iconCache.get(cacheKey(packageName));
            if (snapshot == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(snapshot.streams[0]);
            } finally {
                snapshot.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Bytes held in the icon cache; 0 when it is not open.
     */
    public static long cacheSize() {
        return iconCache == null ? 0L : iconCache.size();
    }

    /**
     * When the icon cache was last written (its journal's time); 0 when never.
     */
    public static long getLastTime() {
        File journal = cacheDir == null ? null : new File(cacheDir, "journal");
        return journal == null || !journal.exists() ? 0L : journal.lastModified();
    }

    public void markDone() {
        done = true;
    }

    public void onFailure(Throwable t) {
        failure = t;
        Log.w("ActivityRecord", "task failed", t);
    }
}
