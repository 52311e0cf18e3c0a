package com.cyroza.engine.threadpool;

import java.util.concurrent.Callable;

final class CallableTask implements Runnable {
	/**
	 * An exception from the callable is printed and completes the future, whose get() then throws
	 * it wrapped in an ExecutionException.
	 */
	public final void run() {
		try {
			Object result = callable.call();
			TaskFuture.setResult(future, result);
		} catch (Exception e) {
			e.printStackTrace();
			TaskFuture.setFailure(future, e);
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
