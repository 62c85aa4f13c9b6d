/*
 * Resource and manifest lookups. The id-based getters resolve strings, colors and drawables
 * through BaseApplication's application context, or through the given context for the Context
 * overloads. getMetaData reads the app's meta-data entries and accepts values stored either as
 * strings or as integers.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.renvovia.app.BaseApplication;

import app.log.Logger;

public class ResourceUtils {

	/**
	 * getString and getColor are aliases of getAppString and getAppColor.
	 */
	public static String getString(int id) {
		return getAppString(id);
	}

	public static String getAppString(int id) {
		return BaseApplication.getApplication().getString(id);
	}

	public static int getColor(int id) {
		return getAppColor(id);
	}

	public static int getAppColor(int id) {
		return BaseApplication.getApplication().getResources().getColor(id);
	}

	public static Drawable getAppDrawable(int id) {
		return BaseApplication.getApplication().getResources().getDrawable(id);
	}

	public static String getMetaData(Context context, String key) {
		return getMetaData(context, key, "");
	}

	public static String getString2(Context context, int resId) {
		return context.getResources().getString(resId);
	}

	/**
	 * The app's string resource with its format arguments filled in, as String.format does:
	 * "%1$s invited %2$s" with "A", "B" gives "A invited B".
	 */
	public static String getFormattedString(int id, Object... formatArgs) {
		return String.format(getAppString(id), formatArgs);
	}

	public static String getString(Context context, int resId) {
		return getString2(context, resId);
	}

	/**
	 * The app's string resource of that name, or "" when there is none.
	 */
	public static String getString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? "" : context.getString(id);
	}

	public synchronized static String getMetaData(Context context, String key, String defaultValue) {
		ApplicationInfo appInfo;
		try {
			// Both lookup failures fall back to defaultValue instead of throwing.
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return defaultValue;
		} catch (Exception e) {
			return defaultValue;
		}
		Bundle metaData = appInfo.metaData;
		if (metaData == null) {
			return defaultValue;
		}
		try {
			// A non-empty string value wins. A failure here is logged with the key, and the
			// integer lookup is tried instead.
			String result = metaData.getString(key, "");
			if (!EmptyUtils.isEmptyText(result)) {
				return result;
			}
		} catch (Exception e) {
			Logger.warn("ResourceUtils", "ClassCastException Key name = " + key);
		}
		// Android stores a numeric meta-data value as an integer, and this second lookup turns it
		// into text: a value of 1001 yields "1001". A value of 0 counts as missing and returns
		// defaultValue.
		int meta_ChannelId = metaData.getInt(key, 0);
		if (meta_ChannelId != 0) {
			return String.valueOf(meta_ChannelId);
		}
		return defaultValue;
	}
}
