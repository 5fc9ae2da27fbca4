/*
 * Holds a shared fixed-size worker pool and a Handler bound to the main looper, plus a helper that
 * runs work on the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
	public static final int processorCount = Runtime.getRuntime().availableProcessors();
	/**
	 * This gives at least five threads. For example, 4 cores give 5 threads and 8 cores give 8.
	 */
	public static final int poolSize = Math.max(processorCount, 5);
	/**
	 * Core and maximum sizes are equal, so the pool never grows past poolSize. Once 128 tasks are
	 * queued, the default policy rejects any further task with an exception.
	 */
	public static ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128));
	public static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Run on mainThread
	 *
	 */
	public static void runOnMainThread(Runnable runnable) {
		// On the main thread the runnable runs synchronously before this returns. From any other
		// thread it is posted and runs later.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}

}
