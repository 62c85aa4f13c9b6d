/*
 * Both access styles open the same preferences file named by PREFS_NAME, so a key written through
 * a Context can be read back through getInstance() and the other way round. Every write goes
 * through apply(), which updates memory at once and persists to disk in the background.
 */
package com.dalsarel.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Set;

/**
 * key-value 轻量存储 (SharedPreferences)
 *<dl>
 *  ├ getInstance().putXxx/getXxx   // 应用级存储, 使用 {@link DKerry#getContext()}
 *  └ putXxx(context, ...)           // 使用调用方给出的 Context
 *</dl>
 * 对象以 JSON 保存
 */
public class SharedData {

	/**
	 * Changing this name points every method at a new, empty file, and values in the old file are
	 * no longer read.
	 */
	public static final String PREFS_NAME = "shared_data";

	private static final Gson GSON = new Gson();

	protected SharedData() {
	}

	public static SharedData getInstance() {
		return DKerry.getInstance();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Resolves the Context on every call, so DKerry.getContext() must return a Context before any
	 * instance getter or setter runs.
	 */
	private SharedPreferences prefs() {
		return prefs(DKerry.getContext());
	}

	// ---- 使用给定 Context ----

	public static int getInt(Context context, String key, int defValue) {
		// Reading a key stored under another type throws ClassCastException rather than returning
		// defValue.
		return prefs(context).getInt(key, defValue);
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	// ---- 应用级存储 ----

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	public int getInt(String key, int defValue) {
		return prefs().getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	public long getLong(String key) {
		return getLong(key, 0L);
	}

	public long getLong(String key, long defValue) {
		return prefs().getLong(key, defValue);
	}

	public void putLong(String key, long value) {
		prefs().edit().putLong(key, value).apply();
	}

	public String getString(String key) {
		// An absent key yields the empty string, not null; use the two-argument form to tell an
		// absent key from an empty value.
		return getString(key, "");
	}

	public String getString(String key, String defValue) {
		return prefs().getString(key, defValue);
	}

	public void putString(String key, String value) {
		prefs().edit().putString(key, value).apply();
	}

	/**
	 * The returned set must not be modified. Copy it, change the copy and pass that to
	 * putStringSet.
	 */
	public Set<String> getStringSet(String key, Set<String> defValue) {
		return prefs().getStringSet(key, defValue);
	}

	public void putStringSet(String key, Set<String> value) {
		prefs().edit().putStringSet(key, value).apply();
	}

	/**
	 * The value is stored as a JSON string, so getString on the same key returns the raw JSON.
	 */
	public void putObject(String key, Object value) {
		prefs().edit().putString(key, GSON.toJson(value)).apply();
	}

	/**
	 * Null when the key is absent.
	 */
	public <T> T getObject(String key, Class<T> clazz) {
		String json = prefs().getString(key, null);
		// fromJson throws JsonSyntaxException when the stored string isn't JSON in clazz's shape,
		// such as a plain value saved with putString.
		return json == null ? null : GSON.fromJson(json, clazz);
	}

	public void remove(String key) {
		prefs().edit().remove(key).apply();
	}

	public void removeAll() {
		// Clears every key in the file, including keys written through the static Context methods.
		prefs().edit().clear().apply();
	}
}
