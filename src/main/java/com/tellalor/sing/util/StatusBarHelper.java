/*
 * Sets status bar colors through StatusBarUtils, preparing the bar before applying a color
 * resolved from application resources.
 */
package com.tellalor.sing.util;

import android.app.Activity;

import com.renvovia.app.BaseApplication;
import com.dravivo.common.R;

public class StatusBarHelper {
	public static void setTransparentStatusBar(Activity activity) {
		StatusBarUtils.prepareStatusBar(activity);
		StatusBarUtils.applyStatusBarColor(activity, BaseApplication.getApplication().getResources().getColor(R.color.transparent));
	}

	/**
	 * Uses the dark-bar pair of StatusBarUtils calls, unlike the other two methods.
	 */
	public static void setBlackStatusBar(Activity activity) {
		StatusBarUtils.prepareDarkStatusBar(activity);
		StatusBarUtils.applyDarkStatusBarColor(
				activity,
				BaseApplication.getApplication().getResources().getColor(R.color.black45unalpha)
		);
	}

	/**
	 * color is a color resource id, not an ARGB value; it is resolved through getColor before use.
	 */
	public static void setStatusBarColor(Activity activity, int color) {
		StatusBarUtils.prepareStatusBar(activity);
		int resColor = BaseApplication.getApplication().getResources().getColor(color);
		StatusBarUtils.applyStatusBarColor(activity, resColor);
	}
}
