/*
 * Key-value settings backed by MMKV, one store per configuration name, cached by name in a static
 * map. getDefault has to run before any store is built, because it calls MMKV.initialize on its
 * first call. Building a store moves any SharedPreferences file of the same name into MMKV once,
 * and records that in a shared helper store. The getters and setters are synchronized wrappers
 * over MMKV decode and encode.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public static Map<String, ConfigStore> instances = new HashMap<>();
    public static String defaultConfigName = null;
    public MMKV store;

    public static ConfigStore getInstance(Context context, String configName) {
        ConfigStore store = instances.containsKey(configName) ? instances.get(configName) : null;
        if (store == null) {
            store = new ConfigStore(context, configName);
            instances.put(configName, store);
        }
        return store;
    }

    public static synchronized ConfigStore getDefault(Context context) {
        if (defaultConfigName == null) {
            // The name passed on is "<package>.configuration". The constructor appends the suffix
            // again, so the MMKV id and the migrated SharedPreferences file are
            // "<package>.configuration.configuration".
            defaultConfigName = AppUtils.getPackageName(context) + ".configuration";
            MMKV.initialize(context);
        }
        return getInstance(context, defaultConfigName);
    }

    public ConfigStore(Context context, String configName) {
        configName = configName + ".configuration";
        this.store = MMKV.mmkvWithID(configName);
        // The helper store holds one boolean flag per configuration, "config.import.<full name>".
        // Once that flag is set, later constructions skip the import, so the old preferences are
        // copied and cleared only once.
        MMKV helper = MMKV.mmkvWithID("__config.configuration");
        String flag = String.format("config.import.%s", configName);
        if (!helper.decodeBool(flag)) {
            SharedPreferences old = context.getSharedPreferences(configName, Context.MODE_PRIVATE);
            this.store.importFromSharedPreferences(old);
            old.edit().clear().apply();
            helper.encode(flag, true);
        }
    }

    public synchronized int getInt(String key, int defValue) {
        return this.store.decodeInt(key, defValue);
    }

    public synchronized String getString(String key, String defValue) {
        return this.store.decodeString(key, defValue);
    }

    public synchronized byte[] getBytes(String key) {
        return this.store.decodeBytes(key);
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        return this.store.decodeBool(key, defValue);
    }

    public synchronized boolean putBoolean(String key, boolean value) {
        return this.store.encode(key, value);
    }

    public synchronized boolean putInt(String key, int value) {
        return this.store.encode(key, value);
    }

    /**
     * putIntAlt and putStringAlt do exactly the same as putInt and putString.
     */
    public synchronized boolean putIntAlt(String key, int value) {
        return this.store.encode(key, value);
    }

    public synchronized boolean putString(String key, String value) {
        return this.store.encode(key, value);
    }

    public synchronized boolean putStringAlt(String key, String value) {
        return this.store.encode(key, value);
    }

    public synchronized boolean putBytes(String key, byte[] value) {
        return this.store.encode(key, value);
    }

    public void setOnChangeListenner(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (listener != null) {
            this.store.registerOnSharedPreferenceChangeListener(listener);
        }
    }
}
