package com.ts.ysdw;

/**
 * A chapter: its province and city (the cache folders), its server url and its local file.
 */
public class TitleInfo {
	public String mStrProvince = "";
	public String mStrCity = "";
	public String mStrUrl = "";
	/**
	 * Starts as null, unlike the other fields, until a local file is known.
	 */
	public String mStrLocalUrl = null;
}
