/*
 * Future returned by ThreadPool.submit. The task wrapper completes it through setResult or
 * setFailure, and each of these counts down a one-shot latch that both get methods wait on.
 * setTask must link the wrapper before cancel is used, because cancel passes that wrapper to
 * ThreadPool.removeTask. Values written before countDown are visible to a thread returning from
 * await.
 */
package com.cyroza.engine.threadpool;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class TaskFuture implements Future {

	private Runnable task;
	final ThreadPool pool;
	/**
	 * Count of one: the first completion or successful cancel releases it, and later countDowns
	 * have no effect.
	 */
	private final CountDownLatch doneLatch;
	private boolean cancelled;
	private Object result;
	private Exception failure;

	TaskFuture(ThreadPool pool) {
		this.pool = pool;
		doneLatch = new CountDownLatch(1);
	}

	public static void setResult(TaskFuture future, Object result) {
		future.result = result;
		future.doneLatch.countDown();
	}

	public static void setFailure(TaskFuture future, Exception failure) {
		future.failure = failure;
		future.doneLatch.countDown();
	}

	/**
	 * Delegates to the pool and releases the latch after a cancel that succeeds, so get() stops
	 * waiting.
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		// A running task that was interrupted may still finish and call setResult afterwards, but
		// get checks cancelled first and reports the cancellation.
		cancelled = pool.removeTask(task, mayInterruptIfRunning);
		if (cancelled) {
			doneLatch.countDown();
		}
		return cancelled;
	}

	public final Object get() throws InterruptedException, ExecutionException {
		doneLatch.await();
		if (cancelled) {
			throw new CancellationException();
		}
		if (failure != null) {
			throw new ExecutionException(failure);
		}
		return result;
	}

	public final boolean isCancelled() {
		return cancelled;
	}

	public final boolean isDone() {
		// True after a result, a failure or a successful cancel.
		return doneLatch.getCount() == 0L;
	}

    public static void setTask(TaskFuture future, Runnable task) {
    	future.task = task;
	}

	/**
	 * Throws TimeoutException if the timeout passes first.
	 */
	public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
		if (!doneLatch.await(timeout, unit)) {
			throw new TimeoutException();
		}
		if (cancelled) {
			throw new CancellationException();
		}
		if (failure != null) {
			throw new ExecutionException(failure);
		}
		return result;
	}

}
