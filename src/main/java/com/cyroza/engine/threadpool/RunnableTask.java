package com.cyroza.engine.threadpool;

final class RunnableTask implements Runnable {
	/**
	 * Completes the future with null on success. An exception leaves the future incomplete.
	 */
	public final void run() {
		try {
			runnable.run();
			TaskFuture.setResult(future, null);
		} catch (Exception e) {
			e.printStackTrace();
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
