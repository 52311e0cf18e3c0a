// Stand-in for library glue internal TimedWakeLock: shape only for the merged dispatch cases; members hold plain values and return null/0/false.
package wakelock;

public class TimedWakeLock {
    public Object count;
    public Object lock;
    public Object tag;
    public <R> R isHeld() { return null; }
    public <R> R release() { return null; }
    public <R> R releaseHolds() { return null; }
}
