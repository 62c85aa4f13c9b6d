/*
 * Reacts to system broadcasts delivered to it. A close-system-dialogs broadcast may dismiss the
 * soft keyboard on the top activity.
 */
package com.dalvenix.core.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.log.Logger;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ActivityUtils;

public class HomeKeyEventReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Logged before any branching, so every action, including ones no branch handles, leaves
		// one log line.
		Logger.infoFormatted("HomeKeyEventReceiver", "onReceive:%s", action);
		// The home key and recent-apps reasons get the same handling, and only when ActivityUtils.getTopActivity() returns
		// non-null. Screen events are only logged.
		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			// The system puts its reason in this string extra; a missing reason is null, matches
			// neither branch, and nothing happens.
			String reason = intent.getStringExtra("reason");
			if (TextUtils.equals(reason, "homekey")) {
				// home key处理点
				if (ActivityUtils.getTopActivity() != null) {
					KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
				}
			} else if (TextUtils.equals(reason, "recentapps")) {
				if (ActivityUtils.getTopActivity() != null) {
					KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
				}
			} else if (TextUtils.equals(reason, "recentapps")) {

			}
		} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
			Logger.infoFormatted("HomeKeyEventReceiver", "[test SCREEN] ACTION_SCREEN_ON:%s", action);
		} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			Logger.infoFormatted("HomeKeyEventReceiver", "[test SCREEN] ACTION_SCREEN_OFF:%s", action);
		} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
			Logger.infoFormatted("HomeKeyEventReceiver", "[test SCREEN] ACTION_USER_PRESENT:%s", action);
		}
	}
}
