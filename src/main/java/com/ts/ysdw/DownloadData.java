package com.ts.ysdw;

import android.content.Context;

/**
 * The app's store of downloads, kept in its own database file. bIsShowError is set once an error
 * message has been shown.
 */
public class DownloadData {
	public static final String DB_NAME = "downloaddata.db";
	/**
	 * Static, so once set it stays set for the rest of the process.
	 */
	public static boolean bIsShowError = false;
	static DownloadData _instance = null;

	public static DownloadData Instance() {
		if (_instance == null) {
			_instance = new DownloadData();
		}
		return _instance;
	}

	public void DeleteAll(Context ctx) {
		// Deletes the whole database file rather than its rows. A missing file is no error.
		ctx.deleteDatabase(DB_NAME);
	}
}
