// Stand-in for library glue internal ScheduledTask: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package app.rx;

public class ScheduledTask implements java.lang.Runnable, io.reactivex.disposables.Disposable {
    public ScheduledTask(Object p0, Object p1) {}
    public ScheduledTask() {}
    public void run() {}
}
