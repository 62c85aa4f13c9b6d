/*
 * Wraps one named private SharedPreferences file with reads and writes chosen by type. The runtime
 * type of the default or the value picks the typed accessor. A single Editor, created in the
 * constructor, is reused for every write.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreferenceHelper {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PreferenceHelper(@NonNull Context context, String resName) {
        prefs = context.getSharedPreferences(resName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    @Nullable
    public Object getValue(String key, Object def) {
        // If the key was stored under a different type than def, the typed getter throws
        // ClassCastException.
        if (def instanceof String) {
            return prefs.getString(key, ((String) def));
        } else if (def instanceof Integer) {
            return prefs.getInt(key, (int) def);
        } else if (def instanceof Boolean) {
            return prefs.getBoolean(key, (boolean) def);
        } else if (def instanceof Float) {
            return prefs.getFloat(key, (float) def);
        } else if (def instanceof Long) {
            return prefs.getLong(key, (long) def);
        } else {
            // A null def, or one of an unsupported type, reads a String with null as the default.
            return prefs.getString(key, null);
        }
    }

    public void putValue(String key, Object obj) {
        if (obj instanceof String) {
            editor.putString(key, ((String) obj)).commit();
        } else if (obj instanceof Integer) {
            editor.putInt(key, (Integer) obj).commit();
        } else if (obj instanceof Boolean) {
            editor.putBoolean(key, (Boolean) obj).commit();
        } else if (obj instanceof Float) {
            editor.putFloat(key, (Float) obj).commit();
        } else if (obj instanceof Long) {
            editor.putLong(key, (Long) obj).commit();
        } else {
            // Other types are stored as their toString() text, so they come back only as Strings;
            // obj must be non-null. Each write commits synchronously.
            editor.putString(key, obj.toString()).commit();
        }
    }
}
