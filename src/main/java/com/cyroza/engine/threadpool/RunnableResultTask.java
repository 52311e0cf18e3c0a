package com.cyroza.engine.threadpool;

final class RunnableResultTask implements Runnable {
    /**
     * The fixed result is set only after the runnable returns normally. If it throws, the
     * exception is printed and completes the future, whose get() then throws it.
     */
    public final void run() {
    	try {
    		runnable.run();
			TaskFuture.setResult(future, result);
        } catch(Exception e) {
        	e.printStackTrace();
        	TaskFuture.setFailure(future, e);
        }
    }

    public RunnableResultTask(ThreadPool pool, Runnable runnable, TaskFuture future, Object result) {
        this.pool = pool;
        this.runnable = runnable;
        this.future = future;
        this.result = result;
    }

    final ThreadPool pool;
    final Runnable runnable;
    final TaskFuture future;
    final Object result;

}
