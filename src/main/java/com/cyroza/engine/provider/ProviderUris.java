package com.cyroza.engine.provider;

import android.content.Context;
import android.net.Uri;

/**
 * URIs of the engine's cache provider, "content://<package>.avlsdk.provider/<table>".
 */
public final class ProviderUris {
    private ProviderUris() {
    }

    public static Uri getBaseUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".avlsdk.provider");
    }

    public static Uri appendPath(Uri base, String path) {
        return Uri.withAppendedPath(base, path);
    }

    /** Update URIs carry the "update" segment before the table. */
    public static Uri appendUpdatePath(Uri base, String path) {
        return base.buildUpon().appendPath("update").appendEncodedPath(path).build();
    }
}
