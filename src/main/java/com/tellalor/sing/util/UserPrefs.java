/*
 * Process-wide settings in the "jm_preference" file, plus per-user sets of blocked video ids.
 * getInstance creates the single object lazily with double-checked locking, so the Context from
 * the first call is the one kept. Writes commit synchronously.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.service.ServiceLocator;

import com.tellalor.sing.service.user.IJMUserService;

import java.util.HashSet;
import java.util.Set;

public class UserPrefs {
    public static volatile UserPrefs instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public UserPrefs(Context context) {
        prefs = context.getSharedPreferences("jm_preference", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs(context);
                }
            }
        }
        return instance;
    }

    public void saveBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public void saveInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, new HashSet<String>());
    }

    public void addBlockedVideo(String tb, String id2) {
        // The key is per signed-in user and per category: user id 42 with tb "feed" gives
        // "BLOCKED_VIDEO_SET42_feed". A user session with user info is needed.
        tb = "BLOCKED_VIDEO_SET" + ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId() + "_" + tb;
        Set<String> set = prefs.getStringSet(tb, new HashSet<String>());
        // Copies before adding, because a set returned by getStringSet must not be modified.
        // Writing a new instance also makes the change persist.
        Set<String> temp = new HashSet<>(set);
        temp.add(id2);
        editor.putStringSet(tb, temp).commit();
    }

    public Set<String> getBlockedVideos(String tb) {
        String key = "BLOCKED_VIDEO_SET" + ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId() + "_" + tb;
        return getStringSet(key);
    }
}
