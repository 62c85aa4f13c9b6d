/*
 * Treats the activity whose simple class name equals JMImConstant.ROOM_CONTROLLER_NAME specially:
 * its back press is posted as an event instead of being handled directly, and only it gets the
 * dialog background.
 */
package com.tellalor.sing.util;

import android.app.Activity;
import android.view.View;

import app.im.payload.ImPayloads;
import com.tellalor.sing.service.im.bean.JMImConstant;
import com.dravivo.common.R;

import event.EventBus;

public class ActivityBackHelper {
	public static void handleBackPress(Activity activity) {
		// 房间页面的返回通过事件交给房间处理
		if (activity.getClass().getSimpleName().equals(JMImConstant.ROOM_CONTROLLER_NAME)) {
			EventBus.post(new ImPayloads.EmptyPayloadR());
		} else {
			activity.onBackPressed();
		}
	}

	public static void applyRoomBackground(Activity activity, View view) {
		if (activity.getClass().getSimpleName().equals(JMImConstant.ROOM_CONTROLLER_NAME)) {
			view.setBackgroundResource(R.drawable.im_dialog_bg);
		}
	}
}
