/*
 * Stands in for MMKV's native store under Robolectric with maps in memory. mmkvWithID gives each
 * id a numeric handle and builds the MMKV object around it. The encode, decode, contains, remove,
 * key and count calls that MMKV's Java methods make then reach the map that handle names. Handles
 * start at 1 and index STORES one below. reset empties both tables between tests, so a handle kept
 * from before it no longer names a store.
 */
package com.tellalor.sing.app;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MMKV's store is native code, which doesn't run on the JVM: here each store (by its id) is a map in
 * memory, reached through the native calls that MMKV's own Java methods make.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Stores in creation order: the store at position i has handle i + 1.
     */
    private static final List<Map<String, Object>> STORES = new ArrayList<>();
    /**
     * Each id gets its handle once, so asking again for the same id, in any mode, reaches the same
     * map.
     */
    private static final Map<String, Long> HANDLES = new HashMap<>();

    @RealObject
    private MMKV realMMKV;

    @Resetter
    public static void reset() {
        STORES.clear();
        HANDLES.clear();
    }

    @Implementation
    protected static String initialize(Context context) {
        String root = context.getFilesDir() + "/mmkv";
        // No directory is made: the path is only recorded in MMKV's static rootDir field and
        // returned.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", root);
        return root;
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        return mmkvWithID(id, MMKV.SINGLE_PROCESS_MODE);
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        Long handle = HANDLES.get(id);
        if (handle == null) {
            STORES.add(new HashMap<>());
            // The handle is the list's size after the add: the first id gets 1, the second 2.
            handle = (long) STORES.size();
            HANDLES.put(id, handle);
        }
        // The MMKV object keeps this handle and passes it back into the native methods below.
        return ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, handle));
    }

    private static Map<String, Object> store(long handle) {
        // Handle 1 reads index 0; a handle of 0 or one past the list's end throws.
        return STORES.get((int) handle - 1);
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        Object value = store(handle).get(key);
        // A value stored with another type, such as an int read by decodeBool, fails when the
        // caller unboxes it.
        return value == null ? defaultValue : (T) value;
    }

    private static boolean put(long handle, String key, Object value) {
        // A null value removes the key, so a later decode gets the caller's default and
        // containsKey is false.
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value);
        }
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    @Implementation
    protected String[] allKeys(long handle, boolean filterExpire) {
        // Entries here never expire, so filterExpire changes nothing.
        return store(handle).keySet().toArray(new String[0]);
    }

    @Implementation
    protected long count(long handle, boolean filterExpire) {
        return store(handle).size();
    }

    @Implementation
    protected void clearAll() {
        // clearAll takes no handle, so the handle is read from the real object's nativeHandle
        // field.
        long handle = ReflectionHelpers.getField(realMMKV, "nativeHandle");
        store(handle).clear();
    }

    @Implementation
    protected void sync(boolean sync) {
    }
}
