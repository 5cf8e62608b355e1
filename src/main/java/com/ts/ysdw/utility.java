package com.ts.ysdw;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * App-wide helpers: the log, the default preferences and the config read from the app's server.
 */
public class utility {
	public static int DEBUG_MODE = 0;
	public static boolean sbIsShowTimeOut = true;
	static utility _instance = null;
	/**
	 * Set by the activity and cleared in OnDestroy; config.getSdcardDir reads it.
	 */
	Activity mActivity = null;

	public static utility Instance() {
		if (_instance == null) {
			_instance = new utility();
		}
		return _instance;
	}

	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	public void OnDestroy() {
		mActivity = null;
	}

	public static void Log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public int getIntPreferencesValue(Context ctx, String key, int def) {
		// All values live in the default shared preferences of ctx's package.
		return PreferenceManager.getDefaultSharedPreferences(ctx).getInt(key, def);
	}

	public boolean getBoolPreferencesValue(Context ctx, String key, boolean def) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(key, def);
	}

	public void SaveIntPreference(Context ctx, String key, int value) {
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
		edit.putInt(key, value);
		// commit writes synchronously, so a read right after sees the new value.
		edit.commit();
	}

	public void SaveBoolPreference(Context ctx, String key, boolean value) {
		SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	/**
	 * Fetches and parses an xml file that the app's server serves under name; null when the
	 * fetch or the parse fails.
	 */
	static Document readServerXml(String name) {
		String strXml = httputility.Instance().getHttpRes(mainActivity.s_strServer + "/" + name, false);
		if (strXml == null) {
			return null;
		}
		try {
			// Any exception, from the parser set-up or from parsing, is logged and turned into
			// null.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(strXml.getBytes("utf-8")));
		} catch (Exception e) {
			Log("", "readServerXml " + name + " " + e);
			return null;
		}
	}

	static String getTagText(Document doc, String tag) {
		// Only the first element with the tag counts, and its text is trimmed, e.g. " 96 " reads
		// as "96". A missing tag gives null.
		Node node = doc.getElementsByTagName(tag).item(0);
		return node == null ? null : node.getTextContent().trim();
	}

	/**
	 * Saves the server's refresh interval (hours) under "reflashtime". Returns -1 when the config
	 * can't be read, else 0.
	 */
	public int readConfigXML(Activity ctx) {
		Document doc = readServerXml("config.xml");
		if (doc == null) {
			return -1;
		}
		try {
			// A missing tag passes null to parseInt, which also throws NumberFormatException, so
			// it returns -1.
			SaveIntPreference(ctx, "reflashtime", Integer.parseInt(getTagText(doc, "reflashtime")));
		} catch (NumberFormatException e) {
			return -1;
		}
		return 0;
	}
}
