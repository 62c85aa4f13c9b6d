/*
 * Parses a config JSON string once, in the constructor, into an app id and a float version.
 */
package com.lansabex.core;

import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger;

/**
 * An offline page package's config.js: its app id and version.
 */
public class Config {
    private static final String TAG = "Config";

    private String appId;
    private float version;

    public Config(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Passing null as the fallback makes a missing appId stay null rather than an empty
            // string.
            appId = object.optString("appId", null);
            version = (float) object.optDouble("version", 0);
        } catch (JSONException e) {
            // For malformed JSON the error is only logged, so appId stays null and version stays
            // 0.
            Logger.error(TAG, "bad config: " + e.getMessage());
        }
    }

    public String getAppId() {
        return appId;
    }

    public float getVersion() {
        return version;
    }
}
