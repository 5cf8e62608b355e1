package com.base;

/**
 * The app's downloader and the listener told when a download finishes. This app starts no
 * download, so there is no worker thread to stop.
 */
public class HttpDownloader {
	/**
	 * The shared instance, made on the first call to Instance() and returned by every later one.
	 */
	static HttpDownloader _instance = null;
	OnFinishListener mFinishListener = null;

	public static HttpDownloader Instance() {
		if (_instance == null) {
			_instance = new HttpDownloader();
		}
		return _instance;
	}

	public void StopThread() {
	}

	/**
	 * The listener is only stored here; passing null clears it.
	 */
	public void setFinishListener(OnFinishListener listener) {
		mFinishListener = listener;
	}
}
