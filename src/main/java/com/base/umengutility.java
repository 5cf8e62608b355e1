package com.base;

import android.app.Activity;

/**
 * Analytics set-up for the main activity. mainActivity.InitUmeng already configures the agent
 * (error reports, updates, online config), so there is nothing more to set up here.
 */
public class umengutility {
	static umengutility _instance = null;

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static umengutility instance() {
		if (_instance == null) {
			_instance = new umengutility();
		}
		return _instance;
	}

	/**
	 * Nothing to do here; see the class comment.
	 */
	public void init(Activity activity) {
	}
}
