/*
 * Makes named threads in one of three styles fixed by type at construction. Type 0 builds plain
 * threads named AsyncTask #1 onward. Type 1 builds PriorityThreads that lower themselves to
 * background priority and are named ConcurrentTask #1 onward. Type 2 numbers threads from a
 * caller's AtomicLong and builds them with the executors' default factory.
 */
package app.prefs;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This ThreadFactory can be used to name the threads of a pool executor.
 */
public final class NamedThreadFactory implements ThreadFactory {

  public final int type;
  /**
   * Typed as Number so it can hold the AtomicInteger of types 0 and 1 or the AtomicLong of type 2;
   * newThread casts it back by type.
   */
  public final Number counter;

  public NamedThreadFactory(int type) {
    this.type = type;
    switch (type) {
      case 1:
        counter = new AtomicInteger();
        return;
      default:
        // Starts at 1 because type 0 reads it with getAndIncrement, while type 1 starts at 0 and
        // reads with incrementAndGet, so both hand out 1 first.
        counter = new AtomicInteger(1);
        return;
    }
  }

  public NamedThreadFactory(AtomicLong counter) {
    type = 2;
    this.counter = counter;
  }

  @Override
  public Thread newThread(@NonNull Runnable command) {
    switch (type) {
      case 0:
        return new Thread(command, "AsyncTask #" + ((AtomicInteger) counter).getAndIncrement());
      case 1:
        final PriorityThread thread =
                new PriorityThread(new Runnable() {
                  @Override
                  public void run() {
                    // Called inside the wrapper so the priority change applies to the new thread
                    // itself, before the task runs.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                    command.run();
                  }
                }, "ConcurrentTask #" + ((AtomicInteger) counter).incrementAndGet(), 0);
        return thread;
      default:
        final Thread thread1 = Executors.defaultThreadFactory()
                .newThread(new com.google.firebase.crashlytics.internal.common.t(command));
        // The counter value follows the prefix with no separator.
        thread1.setName(
                "awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) counter).getAndIncrement());
        return thread1;
    }
  }
}
