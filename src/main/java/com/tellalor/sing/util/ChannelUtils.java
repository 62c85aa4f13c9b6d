/*
 * Resolves the app's distribution channel and keeps it for the process and across launches. The
 * first value found is written to config key KEY_LAST_CHANNEL. Later launches return that stored
 * value even when the package's own channel differs, so a stored channel wins.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.text.TextUtils;

import channel.ApkChannelReader;

import app.log.Logger;

public class ChannelUtils {

    public static String channelCache = "";

    static public String getChannel(Context context) {
        // channelCache answers every call after the first lookup and is never cleared here.
        if (!TextUtils.isEmpty(channelCache)) {
            return channelCache;
        }
        ConfigStore configStore = ConfigStore.getDefault(context);
        String prfChannelId = configStore.getString("KEY_LAST_CHANNEL", "");
        String fileChannelId = DeviceUtils.getPacketId(context);
        if (TextUtils.isEmpty(prfChannelId)) {
            Logger.info("ChannelUtil", "prfChannelId = is empty | fileChannelId = " + fileChannelId);
            // Fallback order on first run: DeviceUtils.getPacketId, then ApkChannelReader, then
            // the literal "official".
            if (TextUtils.isEmpty(fileChannelId)) {
                fileChannelId = ApkChannelReader.readChannel(context);
            }
            channelCache = TextUtils.isEmpty(fileChannelId) ? "official" : fileChannelId;
            configStore.putString("KEY_LAST_CHANNEL", channelCache);
            return channelCache;
        } else {
            if (prfChannelId.equals(fileChannelId)) {
                channelCache = fileChannelId;
                Logger.info("ChannelUtil", "prfChannelId == fileChannelId = " + fileChannelId);
            } else {
                Logger.info("ChannelUtil", "prfChannelId != fileChannelId = " + fileChannelId + " | prfChannelId = " + prfChannelId);
                channelCache = prfChannelId;
            }

            return channelCache;
        }

    }
}
