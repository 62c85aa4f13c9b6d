/*
 * Static helpers for user messages and a single loading dialog. Every text method except showToast
 * ends in ToastUtil.show; showToast uses a long platform Toast on the application context. The
 * loading dialog is attached to the activity on top of CoreApplication's stack and is replaced
 * rather than stacked.
 */
package com.dalvenix.core.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvenix.core.CoreValue;
import com.renvovia.app.CoreApplication;
import com.tellalor.sing.widget.WHLoadingDialog;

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

	public static void showToast(String msg) {
		Toast.makeText(CoreValue.application, msg, Toast.LENGTH_LONG).show();
	}

	public static void showText(Context context, String msg) {
		ToastUtil.show(msg);
	}

	public static void showMessage(String msg) {
		showText(CoreValue.application, msg);
	}

	public static void show(String msg) {
		showDefault(msg);
	}

	public static void showSuccess(String msg) {
		showDefault(msg);
	}

	/**
	 * Holds the one dialog started by showLoading; it is null when none is tracked.
	 */
	private static WHLoadingDialog sLoadingDialog;

	/**
	 * Shows a loading dialog over the current activity until dismissLoading; nothing when no
	 * activity is in front.
	 */
	public static void showLoading() {
		// Dismisses any earlier dialog first, so its reference is not overwritten while it stays
		// on screen.
		dismissLoading();
		Activity activity = CoreApplication.gStack.getCurrentActivity();
		if (activity == null) {
			return;
		}
		sLoadingDialog = new WHLoadingDialog(activity);
		sLoadingDialog.show();
	}

	public static void dismissLoading() {
		// Calling this with no dialog shown does nothing, so repeated calls are harmless.
		if (sLoadingDialog != null) {
			sLoadingDialog.dismiss();
			sLoadingDialog = null;
		}
	}
}
