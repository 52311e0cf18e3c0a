/*
 * Pulls tasks from the pool's shared queue and runs them one at a time. It stops when shutdown is
 * set or a keep-alive poll returns nothing. Every exit path removes the worker from the pool's
 * list.
 */
package com.cyroza.engine.threadpool;

import com.cyroza.engine.support.Logger2;

import java.util.concurrent.TimeUnit;

final class WorkerThread extends Thread {

	public final void run() {
		try {
		while (!ThreadPool.getShutdownFlag(pool)) {
			try {
				// Clears any interrupt left over from cancelling the previous task, so it does not
				// abort the next poll.
				interrupted();
				if (ThreadPool.getKeepAliveTime(pool) > 0L) {
					currentTask = (Runnable) ThreadPool.getWorkQueue(pool).poll(ThreadPool.getKeepAliveTime(pool), TimeUnit.MILLISECONDS);
				} else {
					currentTask = (Runnable) ThreadPool.getWorkQueue(pool).poll();
				}
				if (currentTask != null) {
					currentTask.run();
					currentTask = null;
				} else {
					// A null poll means the keep-alive ran out idle; the thread ends and a later
					// execute starts a fresh one.
					break;
				}
			} catch (InterruptedException e) {
			    // An interrupt during poll, such as from shutdown, is logged and the loop
			    // re-checks the flag.
			    Logger2.log("Util","RecyclableThread meats: ", e);
			}
		}
		} finally {
		synchronized (ThreadPool.getWorkers(pool)) {
			ThreadPool.getWorkers(pool).remove(this);
			if (ThreadPool.getWorkers(pool).isEmpty()) {
				ThreadPool.getWorkers(pool).notifyAll();
			}
		}
		}
	}

	public WorkerThread(ThreadPool pool) {
		this.pool = pool;
	}

	public WorkerThread(ThreadPool pool, String threadName) {
		super(threadName);
		this.pool = pool;
	}

	public static Runnable getCurrentTask(WorkerThread thread) {
		return thread.currentTask;
	}

	final ThreadPool pool;
	/**
	 * Volatile because removeTask reads it from other threads to find and interrupt the running
	 * task.
	 */
	private volatile Runnable currentTask;

}
