// Stand-in for the outside ad service: it loads no ads.
package com.jinbi;

import android.content.Context;
import android.os.Handler;

public class YoumiAd {
	static YoumiAd _instance = null;

	public static YoumiAd instance() {
		if (_instance == null) {
			_instance = new YoumiAd();
		}
		return _instance;
	}

	public void setContext(Context context, Handler handler) {
	}

	/**
	 * Loads no ad here, unlike the real service.
	 */
	public void InitAd(Context context, Handler handler) {
	}
}
