package com.base;

import com.ts.ysdw.videodata;

/**
 * Told when a download finishes.
 */
public interface OnFinishListener {
	/**
	 * Receives the videodata of the download that finished.
	 */
	int OnFinish(videodata v);
}
