package com.cyroza.engine.threadpool;

final class RunnableTask implements Runnable {
	/**
	 * Completes the future with null on success, or with the exception that get() then throws.
	 */
	public final void run() {
		try {
			runnable.run();
			TaskFuture.setResult(future, null);
		} catch (Exception e) {
			e.printStackTrace();
			TaskFuture.setFailure(future, e);
		}
	}

	public RunnableTask(ThreadPool pool, Runnable runnable, TaskFuture future) {
		this.pool = pool;
		this.runnable = runnable;
		this.future = future;
	}

	final ThreadPool pool;
	final Runnable runnable;
	final TaskFuture future;



}
