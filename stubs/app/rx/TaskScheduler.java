// Stand-in for library glue internal TaskScheduler: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.rx;

public class TaskScheduler {
    public app.rx.TaskWorker createWorker() { return null; }
    public io.reactivex.disposables.Disposable scheduleDirect(java.lang.Runnable p0, long p1, java.util.concurrent.TimeUnit p2) { return null; }
}
