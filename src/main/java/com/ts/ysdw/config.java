package com.ts.ysdw;

import android.app.Activity;

import org.w3c.dom.Document;

/**
 * The version notice from the app's server and the storage folder of the chapter readers.
 */
public class config {
	static config _instance = null;

	public static config Instance() {
		if (_instance == null) {
			_instance = new config();
		}
		return _instance;
	}

	/**
	 * Shows the server's message when its version code is above the installed one.
	 */
	public void readVersionXML(Activity ctx) {
		Document doc = utility.readServerXml("version.xml");
		if (doc == null) {
			return;
		}
		try {
			// A missing or non-numeric code tag makes parseInt throw, which is only logged, so
			// nothing is shown.
			if (Integer.parseInt(utility.getTagText(doc, "code")) > mainActivity.sVersionCode) {
				// Shown only for a strictly higher code; an equal code shows nothing.
				mainActivity.ShowMessage(utility.getTagText(doc, "message"));
			}
		} catch (NumberFormatException e) {
			utility.Log("", "readVersionXML " + e);
		}
	}

	public static boolean isLoopFav() {
		return false;
	}

	/**
	 * The app's folder on external storage, found through the activity that utility holds.
	 */
	public static String getSdcardDir() {
		// Needs utility.setActivity first; after utility.OnDestroy, mActivity is null.
		return utility.Instance().mActivity.getExternalFilesDir(null).getPath();
	}
}
