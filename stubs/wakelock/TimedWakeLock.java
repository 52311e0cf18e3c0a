// Stand-in for library glue internal TimedWakeLock: shape only (the members its callers use); fields hold plain values, methods return null/0/false.
package wakelock;

public class TimedWakeLock {
    public Object count;
    public Object lock;
    public Object tag;
    public <R> R isHeld() { return null; }
    public <R> R release() { return null; }
    public <R> R releaseHolds() { return null; }
}
