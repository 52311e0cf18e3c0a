/*
 * Runs query, insert, bulk insert, update and delete against the app's content provider, each
 * addressed by a path appended to a base URI from ProviderUris. When the path is null or empty,
 * every call returns a sentinel without contacting the resolver. IllegalArgumentException and
 * SQLiteException go through handleProviderError, which logs and swallows database errors and
 * missing-provider errors but rethrows the rest. When an error is swallowed, the caller gets the
 * same sentinel: null for query and insert, -1 for counts.
 */
package com.cyroza.engine.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;
import com.cyroza.engine.provider.ProviderUris;
import com.cyroza.engine.support.Logger2;

public final class ProviderAccessor {
    private final ContentResolver contentResolver;
    private final Uri baseUri;

    public ProviderAccessor(Context context) {
        contentResolver = context.getContentResolver();
        baseUri = ProviderUris.getBaseUri(context);
    }

    // Swallows SQLite errors and missing-provider errors; rethrows anything else
    private static void handleProviderError(RuntimeException ex) {
        // SQLiteException is logged and swallowed whatever its message.
        if (ex instanceof SQLiteException) {
            Logger2.error("catch a SQLiteException", ex);
        } else {
            String message = ex.getMessage();
            // A missing provider is recognised only by a message starting "Unknown URI" or
            // "Unknown URL"; a null or empty message, or any other text, is rethrown to the
            // caller.
            if (TextUtils.isEmpty(message) || (!message.startsWith("Unknown URI") && !message.startsWith("Unknown URL"))) {
                throw ex;
            } else {
                Logger2.error("AVLSDK catch " + ex.getClass().getSimpleName() + ": Failed to find provider\n", ex);
            }
        }
    }

    private Cursor queryInternal(String path, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Uri uri = buildUri(path);
        Cursor cursor = null;
        try {
            // The sixth argument is the CancellationSignal, passed as null so the query can't be
            // cancelled; a returned cursor must be closed by the caller.
            cursor = contentResolver.query(uri, columns, selection, selectionArgs, sortOrder, null);
        } catch (IllegalArgumentException e) {
            handleProviderError(e);
        } catch (SQLiteException e2) {
            handleProviderError(e2);
        }
        return cursor;
    }

    public final int updateByPath(String path, ContentValues values, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        // Builds the URI with ProviderUris.appendUpdatePath instead of appendPath, so the target
        // follows that helper's rules rather than those used by update.
        Uri uri = ProviderUris.appendUpdatePath(baseUri, path);
        // Stays -1 when the call throws and the error is swallowed, so -1 means either an empty
        // path or a failed call.
        int result = -1;
        try {
            result = contentResolver.update(uri, values, selection, selectionArgs);
        } catch (IllegalArgumentException e) {
            handleProviderError(e);
        } catch (SQLiteException e2) {
            handleProviderError(e2);
        }
        return result;
    }

    private Uri buildUri(String path) {
        return ProviderUris.appendPath(baseUri, path);
    }

    public final Cursor query(String path, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        return queryInternal(path, columns, selection, selectionArgs, sortOrder);
    }

    public final int delete(String path, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        Uri uri = buildUri(path);
        int result = -1;
        try {
            result = contentResolver.delete(uri, selection, selectionArgs);
        } catch (IllegalArgumentException e) {
            handleProviderError(e);
        } catch (SQLiteException e2) {
            handleProviderError(e2);
        }
        return result;
    }

    public final int update(String path, ContentValues values, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        Uri uri = buildUri(path);
        int result = -1;
        try {
            result = contentResolver.update(uri, values, selection, selectionArgs);
        } catch (IllegalArgumentException e) {
            handleProviderError(e);
        } catch (SQLiteException e2) {
            handleProviderError(e2);
        }
        return result;
    }

    public final Uri insert(String path, ContentValues values) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Uri uri = buildUri(path);
        // Remains null for an empty path, a provider that returns null, or a swallowed error.
        Uri result = null;
        try {
            result = contentResolver.insert(uri, values);
        } catch (IllegalArgumentException e) {
            handleProviderError(e);
        } catch (SQLiteException e2) {
            handleProviderError(e2);
        }
        return result;
    }

    public final int bulkInsert(String path, ContentValues[] values) {
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        Uri uri = buildUri(path);
        int result = -1;
        try {
            // ContentResolver.bulkInsert returns the number of rows inserted.
            result = contentResolver.bulkInsert(uri, values);
        } catch (IllegalArgumentException e) {
            handleProviderError(e);
        } catch (SQLiteException e2) {
            handleProviderError(e2);
        }
        return result;
    }

}
