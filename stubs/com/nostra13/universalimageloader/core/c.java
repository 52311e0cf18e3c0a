// Stand-in for Universal Image Loader's configuration builder: public fields the app fills (context, executors, caches, name generator, downloader, decoder, display options).
package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.google.android.gms.measurement.internal.x_2;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class c {
    /**
     * The default task order.
     */
    public static final QueueProcessingType j = QueueProcessingType.FIFO;

    public Context a;
    public Executor b;
    public Executor c;
    public Object d;
    public Object e;
    public x_2 f;
    public Object g;
    public Object h;
    public Object i;
}
