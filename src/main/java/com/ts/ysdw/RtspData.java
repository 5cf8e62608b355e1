package com.ts.ysdw;

import android.content.Context;

/**
 * The app's store of stream entries, kept in its own database file.
 */
public class RtspData {
	public static final String DB_NAME = "rtspdata.db";
	static RtspData _instance = null;

	public static RtspData Instance() {
		if (_instance == null) {
			_instance = new RtspData();
		}
		return _instance;
	}

	public void DeleteAll(Context ctx) {
		// Deletes the whole rtspdata.db file; nothing fails when there is none.
		ctx.deleteDatabase(DB_NAME);
	}
}
