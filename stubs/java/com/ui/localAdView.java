// Stand-in for the outside ad service's view: a plain band marked as the ad's place.
package com.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class localAdView extends TextView {
	/**
	 * type, style and bIsTop are ignored here.
	 */
	public localAdView(Context context, int type, int style, boolean bIsTop) {
		super(context);
		setText("广告");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xff555555);
		setMinHeight(48);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void OnPause() {
	}

	public void OnResume() {
	}

	public void onDestroy() {
	}
}
