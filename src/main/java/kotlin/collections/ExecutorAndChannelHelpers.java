package kotlin.collections;

import com.jallaren.antivirus.CrashApplication;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.power.AppUtils;

/**
 * App helpers: the image loader's task executor and the build's channel id.
 */
public final class ExecutorAndChannelHelpers {
    private ExecutorAndChannelHelpers() {
    }

    /**
     * The image loader's executor: three threads with a shared queue. FIFO and LIFO both take
     * tasks in arrival order here.
     */
    public static Executor createImageLoaderExecutor(QueueProcessingType type) {
        return new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * The channel id of this build; channel "37" uses the mirrored header animation.
     */
    public static String getChannelId() {
        return AppUtils.getChannelId(CrashApplication.instance);
    }
}
