/*
 * Thread whose run behaviour is chosen by a mode fixed at construction. Mode 1 returns at once.
 * Mode 3 runs the runnable at lowered priority. Mode 4 idles at the lowest priority until
 * interrupted. Any other mode, which only the three-argument constructor can set, runs normally.
 */
package app.prefs;

import android.os.Process;

public final class PriorityThread extends Thread {
    /**
     * Mode 1 has no runnable, and run returns without doing anything.
     */
    public PriorityThread() {
        super();
        this.priority = 1;
    }

    public PriorityThread(Runnable runnable, String name, int kind) {
        super(runnable, name);
        this.priority = kind;
    }

    /**
     * Mode 3: the runnable runs after the thread's priority is lowered.
     */
    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.priority = 3;
    }

    /**
     * Mode 4: no runnable, and the thread only parks until it is interrupted.
     */
    public PriorityThread(ThreadGroup group, String name) {
        super(group, name);
        this.priority = 4;
    }

    private void doNothing() {
    }

    public final int priority;

    @Override
    public void run() {
        switch (priority) {
            default:
                super.run();
                break;
            case 4: {
                // Android thread priorities are Linux nice values, where higher means lower
                // priority; 19 is the lowest.
                Process.setThreadPriority(19);
                // wait requires holding this object's monitor. The loop re-enters wait after any
                // notify or spurious wakeup, so only an interrupt ends it.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                        // an interrupt ends the wait and the thread
                    }
                }
                break;
            }
            case 3: {
                // Nice value 9 sits just above Android's background priority of 10.
                Process.setThreadPriority(9);
                super.run();
                break;
            }
            case 1: {
                break;
            }
        }
    }
}
