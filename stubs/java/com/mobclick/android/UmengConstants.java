// Stand-in for the outside analytics and update service's settings.
package com.mobclick.android;

public class UmengConstants {
	public static boolean enableCacheInUpdate = true;
}
