package com.base;

import android.app.Activity;

import com.mobclick.android.MobclickAgent;

/**
 * Analytics set-up for the main activity.
 */
public class umengutility {
	static umengutility _instance = null;

	public static umengutility instance() {
		if (_instance == null) {
			_instance = new umengutility();
		}
		return _instance;
	}

	public void init(Activity activity) {
		MobclickAgent.updateOnlineConfig(activity);
	}
}
