/*
 * Runs background work on one shared pool of five daemon threads. getInstance creates the single
 * instance lazily under a lock, and tasks submitted while all five threads are busy wait in the
 * pool's queue.
 */
package com.veltevan.datingtreasure.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 后台任务调度：接口请求等在线程池中执行
 */
public class Controller {

	private static Controller mController;
	private final ExecutorService mExecutor;

	private Controller() {
		mExecutor = Executors.newFixedThreadPool(5, new ThreadFactory() {
			private final AtomicInteger count = new AtomicInteger(1);

			@Override
			public Thread newThread(Runnable r) {
				// Names threads controller-1, controller-2 and so on, counting across the pool's
				// lifetime.
				Thread t = new Thread(r, "controller-" + count.getAndIncrement());
				// 不阻止进程退出
				t.setDaemon(true);
				return t;
			}
		});
	}

	public static synchronized Controller getInstance() {
		if (mController == null) {
			mController = new Controller();
		}
		return mController;
	}

	/** 在后台线程执行 */
	public void execute(Runnable task) {
		mExecutor.execute(task);
	}
}
