package com.cyroza.engine.threadpool;

import java.util.concurrent.Callable;

final class CallableTask implements Runnable {
	/**
	 * An exception from the callable is only printed. The future is then never completed, so get()
	 * without a timeout keeps waiting.
	 */
	public final void run() {
		try {
			Object result = callable.call();
			TaskFuture.setResult(future, result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public CallableTask(ThreadPool pool, Callable callable, TaskFuture future) {
		this.pool = pool;
		this.callable = callable;
		this.future = future;
	}

	final ThreadPool pool;
	final Callable callable;
	final TaskFuture future;
}
