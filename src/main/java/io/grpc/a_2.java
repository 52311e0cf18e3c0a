package io.grpc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.h_2;

import java.util.ArrayList;

import app.billing.PurchaseManager;
import app.pelnovan.UploadEntry;
import app.prefs.ComponentHub;

/**
 * Helper whose role is picked by kind. Kind 7 opens the cloud-result database, kind 8 holds the
 * "CloudPassageLog" preference store in b, and kind 11 waits for the billing client to connect
 * (b is the PurchaseManager) and then runs the queued task.
 */
public final class a_2 implements BillingClientStateListener {
    public final int kind;
    public Object b;
    public final Runnable task;
    private SQLiteDatabase database;

    public a_2(Context context, int kind) {
        this.kind = kind;
        this.task = null;
        if (kind == 8) {
            b = ComponentHub.getInstance(context).queue;
        } else {
            b = new CloudResultHelper(context);
        }
    }

    public a_2(PurchaseManager manager, int kind, Runnable task, boolean unused) {
        this.kind = kind;
        this.b = manager;
        this.task = task;
    }

    @Override
    public void onBillingSetupFinished(h_2 result) {
        PurchaseManager manager = (PurchaseManager) b;
        if (result.a == 0) {
            manager.ready = true;
            if (task != null) {
                task.run();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        ((PurchaseManager) b).ready = false;
    }

    /**
     * The apps of one cloud category ("20" risky, "30" caution) that a cloud report stored.
     */
    public ArrayList getCloudApps(String category) {
        ArrayList list = new ArrayList();
        Cursor cursor = open().query("cloud_app", new String[] {"package_name", "file_path"}, "category = ?",
                new String[] {category}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                UploadEntry entry = new UploadEntry();
                entry.packageName = cursor.getString(0);
                entry.filePath = cursor.getString(1);
                entry.category = category;
                list.add(entry);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private synchronized SQLiteDatabase open() {
        if (database == null) {
            database = ((CloudResultHelper) b).getWritableDatabase();
        }
        return database;
    }

    /**
     * Closes the database (kind 7); the preference store of kind 8 needs no closing.
     */
    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public void release() {
        close();
    }

    /** The cloud-result database: one row per reported app. */
    static final class CloudResultHelper extends SQLiteOpenHelper {
        CloudResultHelper(Context context) {
            super(context, "cloud_result.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE cloud_app (package_name TEXT, file_path TEXT, category TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
