package com.dalvenix.core.ui;

import android.content.Context;
import android.widget.Toast;

import com.dalvenix.core.CoreValue;

import app.log.Logger;

import toast.ToastUtil;

public class Prompt {

	public static void showResId(int resId) {
		showText(CoreValue.application, CoreValue.application.getString(resId));
	}

	public static void showDefault(String msg) {
		showText(CoreValue.application, msg);
	}

	public static void showShort(String msg) {
		Logger.infoFormatted("Prompt", "showShort %s", msg);
		Prompt.showMessage(msg);
	}

	/**
	 * The only method that bypasses ToastUtil and shows a long system toast directly.
	 */
	public static void showToast(String msg) {
		Toast.makeText(CoreValue.application, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * The context is ignored; every other path ends in ToastUtil.show.
	 */
	public static void showText(Context context, String msg) {
		ToastUtil.show(msg);
	}

	public static void showMessage(String msg) {
		showText(CoreValue.application, msg);
	}
}
