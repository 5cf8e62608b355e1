// Stand-in for the outside analytics and update service: it records and sends nothing.
package com.mobclick.android;

import android.content.Context;

public class MobclickAgent {
	public static void setDebugMode(boolean debug) {
	}

	public static void setSessionContinueMillis(long millis) {
	}

	public static void onError(Context context) {
	}

	public static void setAutoLocation(boolean auto) {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	/**
	 * Empty here, so no update check is made and no update prompt is ever shown, unlike the real
	 * agent, which asks its server for a newer version.
	 */
	public static void update(Context context, long interval) {
	}

	public static void setDefaultReportPolicy(Context context, int policy) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
