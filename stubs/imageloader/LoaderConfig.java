// Stand-in for Universal Image Loader's ImageLoaderConfiguration: copies the builder's values.
package imageloader;

import android.content.Context;

import com.nostra13.universalimageloader.core.c;

import java.util.concurrent.Executor;

public final class LoaderConfig {
    public final Context context;
    public final Executor taskExecutor;
    public final Executor cachedTaskExecutor;
    public final Object memoryCache;
    public final Object diskCache;
    public final Object downloader;
    public final Object decoder;
    public final Object displayOptions;

    /**
     * Keeps just these eight values; the library's configuration also holds thread and size
     * settings.
     */
    public LoaderConfig(c builder) {
        this.context = builder.a;
        this.taskExecutor = builder.b;
        this.cachedTaskExecutor = builder.c;
        this.memoryCache = builder.d;
        this.diskCache = builder.e;
        this.downloader = builder.g;
        this.decoder = builder.h;
        this.displayOptions = builder.i;
    }
}
