package com.ts.ysdw;

import com.base.baseutil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches text from http urls; a zip (a ".data" file) comes back as the text it holds.
 */
public class httputility {
	static httputility _instance = null;
	/**
	 * In milliseconds, the unit HttpURLConnection takes.
	 */
	int mConnectTimeout = mainActivity.LOADTIMEOUT;
	int mReadTimeout = mainActivity.LOADTIMEOUT;

	public static httputility Instance() {
		if (_instance == null) {
			_instance = new httputility();
		}
		return _instance;
	}

	/**
	 * Reads LOADTIMEOUT again, so a changed value reaches the shared instance.
	 */
	public void initPara() {
		mConnectTimeout = mainActivity.LOADTIMEOUT;
		mReadTimeout = mainActivity.LOADTIMEOUT;
	}

	/**
	 * Returns null when the fetch fails.
	 */
	public String getHttpRes(String strUrl, boolean bIsZip) {
		try {
			return _getHttpRes(strUrl, bIsZip, "", false);
		} catch (IOException e) {
			utility.Log("", "getHttpRes " + strUrl + " " + e);
			return null;
		}
	}

	/**
	 * An empty charset means UTF-8. Returns null for an answer other than 2xx, and then tells the
	 * user when bShowError is set.
	 */
	public String _getHttpRes(String strUrl, boolean bIsZip, String strCharset, boolean bShowError) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(strUrl).openConnection();
		conn.setConnectTimeout(mConnectTimeout);
		conn.setReadTimeout(mReadTimeout);
		try {
			// Integer division groups codes by hundreds: 200 to 299 pass, while 304 or 404 return
			// null.
			if (conn.getResponseCode() / 100 != 2) {
				utility.Log("", "_getHttpRes " + strUrl + " " + conn.getResponseCode());
				if (bShowError) {
					mainActivity.ShowMessage("网络连接失败");
				}
				return null;
			}
			InputStream is = conn.getInputStream();
			if (bIsZip) {
				// Only the first zip entry comes back as text; a body with no entry gives null.
				return baseutil.getStrFromZip(is);
			}
			return new String(InputStreamToByte(is), strCharset.length() > 0 ? strCharset : "utf-8");
		} finally {
			// Runs on every path, including the early null return and a thrown read error.
			conn.disconnect();
		}
	}

	public static byte[] InputStreamToByte(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buff = new byte[4096];
		int nLen;
		// Stops when read returns -1 at the end of the stream; the stream is left open.
		while ((nLen = is.read(buff)) > 0) {
			out.write(buff, 0, nLen);
		}
		return out.toByteArray();
	}
}
