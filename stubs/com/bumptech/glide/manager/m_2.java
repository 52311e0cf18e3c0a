// Stand-in for the image loader's downloader under this name (used by CrashApplication's image loader set-up): opens file:// and content:// images through the context; no network.
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class m_2 {
    public final Context context;

    public m_2(Context context) {
        this.context = context;
    }

    public InputStream getStream(String imageUri) throws IOException {
        Uri uri = Uri.parse(imageUri);
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        if ("content".equals(uri.getScheme())) {
            return context.getContentResolver().openInputStream(uri);
        }
        throw new IOException("unsupported image source " + imageUri);
    }
}
