/*
 * Joins fields of a fly-screen bean into one comma-separated string of nine values in a fixed
 * order.
 */
package com.tellalor.sing.util;

import android.text.TextUtils;

import com.tellalor.sing.app.common.data.JMFlyScreenBean;

public class FlyScreenFormatter {
	public static String buildShareString(JMFlyScreenBean imFlyScreenBean) {
		String icon = imFlyScreenBean.getIcon();
		String hurl = imFlyScreenBean.getReceive_icon();
		// Empty icons get placeholder words so their positions stay filled; the other fields go in
		// unchanged, so a null shows as "null" and a comma inside a value shifts the fields after
		// it.
		if (TextUtils.isEmpty(icon)) {
			icon = "icon";
		}
		if (TextUtils.isEmpty(hurl)) {
			hurl = "Receive_icon";
		}
		return imFlyScreenBean.getToId()
				+ ","
				+ imFlyScreenBean.getReceiveId()
				+ ","
				+ imFlyScreenBean.getFromName()
				+ ","
				+ imFlyScreenBean.getToName()
				+ ","
				+ imFlyScreenBean.getSceneId()
				+ ","
				+ imFlyScreenBean.getRoomCornet()
				+ ","
				+ icon
				+ ","
				+ hurl+","+imFlyScreenBean.getSenderIconUrl();

	}
}
