/*
 * Stores and reads key-value settings in one MMKV instance, opened by the application's package
 * name in multi-process mode, through static put and get methods. Each call looks the instance up
 * again by that id rather than holding it. Each write goes through a SharedPreferences editor and
 * returns the result of commit(). The plain-name getters and putInt2 only delegate to the numbered
 * methods, so both sets of names read and write the same keys.
 */
package app.display2;

import android.content.SharedPreferences;

import com.renvovia.app.BaseApplication;
import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * sharepfs 代替
 */

public class MmkvPrefs {
    /**
     * Read once, when the class is first initialized, so the application object must already be
     * available before any method here is used.
     */
    public static final String mmkvId = BaseApplication.getApplication().getPackageName();

    /**
     * MMKV.MULTI_PROCESS_MODE 多进程处理
     */
    public static boolean remove(String key) {
        // MULTI_PROCESS_MODE is passed on every lookup so that other processes opening the same id
        // share these values.
        SharedPreferences.Editor editor = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).edit();
        editor.remove(key);
        return editor.commit();
    }

    public static boolean clearAll() {
        // Clears every key stored under this id, not only the keys written through this class.
        SharedPreferences.Editor editor = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).edit();
        editor.clear();
        return editor.commit();
    }

    public static boolean putString(String key, String value) {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
        SharedPreferences.Editor editor = mmkv.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    /**
     * Returns defVal when the key is absent.
     */
    public static String getString3(String key, String defVal) {
        MMKV mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE);
        return mmkv.getString(key, defVal);
    }

    public static boolean putInt(String key, int value) {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static int getInt2(String key, int defVal) {
        return MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).getInt(key, defVal);
    }

    public static boolean putFloat(String key, float value) {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    public static float getFloat2(String key, float defVal) {
        return MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).getFloat(key, defVal);
    }

    public static boolean putLong(String key, long value) {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public static long getLong2(String key, long defVal) {
        return MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).getLong(key, defVal);
    }

    public static boolean putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).edit();
        editor.putStringSet(key, value);
        return editor.commit();
    }

    /**
     * The passed-in set is returned as the default when the key is absent.
     */
    public static Set<String> getStringSet2(String key, Set<String> value) {
        return MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).getStringSet(key, value);
    }

    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean2(String key, boolean defVal) {
        return MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE).getBoolean(key, defVal);
    }

    /**
     * Uses -1 as the default, so a stored -1 cannot be told apart from a missing key.
     */
    public static int getIntDefault(String key) {
        return getInt2(key, -1);
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getStringDefault(String key) {
        return getString3(key, null);
    }


    // Callers also read and write under the plain names.

    public static boolean getBoolean(String key, boolean defVal) {
        return getBoolean2(key, defVal);
    }

    public static int getInt(String key, int defVal) {
        return getInt2(key, defVal);
    }

    public static long getLong(String key, long defVal) {
        return getLong2(key, defVal);
    }

    public static String getString(String key, String defVal) {
        return getString3(key, defVal);
    }

    public static boolean putInt2(String key, int value) {
        return putInt(key, value);
    }
}
