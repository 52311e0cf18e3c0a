/*
 * Executor whose execute puts tasks on a shared blocking queue and starts a new WorkerThread on
 * each call while fewer than maxPoolSize workers exist. Workers pull from that queue and end after
 * the keep-alive passes with nothing to do. Each submit wraps the work in a task object linked to
 * a TaskFuture. The workers list doubles as a lock and monitor: workers remove themselves under it
 * and call notifyAll when the last one leaves, which is what awaitTermination waits for.
 */
package com.cyroza.engine.threadpool;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPool implements ExecutorService {

	/**
	 * Uses an unbounded queue, so execute never blocks or rejects because the queue is full.
	 */
	public ThreadPool(int maxThreads, String threadNamePrefix) {
		this(maxThreads, new LinkedBlockingQueue(), threadNamePrefix);
	}

	/**
	 * Returns false as soon as one wait runs its full length while workers still remain.
	 */
	public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
		synchronized (workers) {
			long oldtime;
			long timeoutMillis;
			// Each wake-up waits the full timeout again until no worker is left.
			do {
				if (workers.isEmpty()) {
					return true;
				}
				oldtime = System.currentTimeMillis();
				timeoutMillis = unit.toMillis(timeout);
				workers.wait(timeoutMillis);
			} while (System.currentTimeMillis() - oldtime < timeoutMillis);
		}
		return false;
	}

	/**
	 * After shutdown, tasks are dropped silently here, unlike submit, which throws. The task is
	 * queued before the size check, and a thread is started per call while under the limit even if
	 * idle workers exist; with maxPoolSize 4, each of the first four calls starts one.
	 */
	public final void execute(Runnable task) {
		if (shutdownFlag) {
			return;
		}
		workQueue.add(task);
		synchronized(workers) {
			if (workers.size() < maxPoolSize) {
				WorkerThread thread;
				if (threadNamePrefix != null) {
					// Names run prefix-0, prefix-1, and so on; the counter is never reset, even
					// after workers exit.
					thread = new WorkerThread(this, threadNamePrefix + "-" + threadNumber.getAndIncrement());
				} else {
					thread = new WorkerThread(this);
				}
				workers.add(thread);
				thread.start();
			}
		}
	}

	public final List invokeAll(Collection tasks) {
		throw new UnsupportedOperationException();
	}

	public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) {
		throw new UnsupportedOperationException();
	}

	public final Object invokeAny(Collection tasks) {
		throw new UnsupportedOperationException();
	}

	public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) {
		throw new UnsupportedOperationException();
	}

	public final boolean isShutdown() {
		return shutdownFlag;
	}

	public final boolean isTerminated() {
		return shutdownFlag && workers.isEmpty();
	}

	/**
	 * Discards queued tasks and interrupts every worker; each worker then exits its loop on the
	 * flag once its current task returns.
	 */
	public final void shutdown() {
		shutdownFlag = true;
		workQueue.clear();
		synchronized (workers) {
			Iterator iter = workers.iterator();
			while (iter.hasNext()) {
				((Thread) iter.next()).interrupt();
			}
		}
	}

	/**
	 * The returned list holds the queued wrappers created by submit, not the caller's original
	 * objects.
	 */
	public final List shutdownNow() {
		shutdownFlag = true;
		LinkedList tasks = new LinkedList();
		workQueue.drainTo(tasks);
		workQueue.clear();
		synchronized (workers) {
			Iterator iter = workers.iterator();
			while (iter.hasNext()) {
				((Thread) iter.next()).interrupt();
			}
		}
		return tasks;
	}

	public final Future submit(Callable task) {
		if (shutdownFlag) {
			throw new RejectedExecutionException("This executive service is shut down already.");
		}
		TaskFuture future = new TaskFuture(this);
		CallableTask task2 = new CallableTask(this, task, future);
		TaskFuture.setTask(future, task2);
		execute(task2);
		return future;
	}

	public final Future submit(Runnable task, Object result) {
		if (shutdownFlag) {
			throw new RejectedExecutionException("This executive service is shut down already.");
		}
		TaskFuture future = new TaskFuture(this);
		RunnableResultTask task2 = new RunnableResultTask(this, task, future, result);
		TaskFuture.setTask(future, task2);
		execute(task2);
		return future;
	}

	public final Future submit(Runnable task) {
		if (shutdownFlag) {
			throw new RejectedExecutionException("This executive service is shut down already.");
		}
		TaskFuture future = new TaskFuture(this);
		RunnableTask task2 = new RunnableTask(this, task, future);
		TaskFuture.setTask(future, task2);
		execute(task2);
		return future;
	}

	/**
	 * keepAliveTime is fixed at 600000 ms, which is ten minutes of idle polling before a worker
	 * ends.
	 */
	private ThreadPool(int maxPoolSize, BlockingQueue workQueue, String threadNamePrefix) {
		workers = new LinkedList();
		threadNumber = new AtomicInteger(0);
		this.maxPoolSize = maxPoolSize;
		this.workQueue = workQueue;
		keepAliveTime = 600000L;
		this.threadNamePrefix = threadNamePrefix;
	}

	/**
	 * Matches by identity against each worker's current wrapper. With interrupt false, or when no
	 * worker is running the task, it only succeeds if the task is still queued.
	 */
	public final boolean removeTask(Runnable task, boolean interrupt) {
		if (interrupt) {
			synchronized(workers) {
				Iterator iter = workers.iterator();
				while (iter.hasNext()) {
					WorkerThread w = (WorkerThread) iter.next();
					if (WorkerThread.getCurrentTask(w) == task) {
						w.interrupt();
						return true;
					}
				}
			}
		}
		return workQueue.remove(task);
	}

    /**
     * Volatile so workers see shutdown in their loop without taking a lock.
     */
    private volatile boolean shutdownFlag;
    private final List workers;
    private final AtomicInteger threadNumber;
    private final int maxPoolSize;
    private final BlockingQueue workQueue;
    private final long keepAliveTime;
    private final String threadNamePrefix;

    public static long getKeepAliveTime(ThreadPool pool) {
    	return pool.keepAliveTime;
	}

    public static List getWorkers(ThreadPool pool) {
    	return pool.workers;
	}

    public static boolean getShutdownFlag(ThreadPool pool) {
    	return pool.shutdownFlag;
	}

    public static BlockingQueue getWorkQueue(ThreadPool pool) {
    	return pool.workQueue;
	}



}
