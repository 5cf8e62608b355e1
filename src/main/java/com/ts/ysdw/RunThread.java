package com.ts.ysdw;

/**
 * A background thread that runs the given work.
 */
public class RunThread extends Thread {
	/**
	 * Having its own type lets the tests find these threads and join them.
	 */
	public RunThread(Runnable runnable) {
		super(runnable);
	}
}
