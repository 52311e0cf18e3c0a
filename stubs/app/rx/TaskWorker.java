// Stand-in for library glue internal TaskWorker: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.rx;

public class TaskWorker {
    public void dispose() { }
    public boolean isDisposed() { return false; }
    public io.reactivex.disposables.Disposable schedule(java.lang.Runnable p0, long p1, java.util.concurrent.TimeUnit p2) { return null; }
}
