/*
 * Broadcast receiver that only logs what it receives: first the action, then one line per extra
 * key with its value.
 */
package com.tellalor.sing.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

import app.log.Logger;

public final class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        StringBuilder sb = new StringBuilder();
        sb.append("收到外部广播：");
        Set<String> keys = null;
        // A null intent logs the action as the text "null" and logs no extras.
        sb.append(intent != null ? intent.getAction() : null);
        Logger.debugMessage(sb.toString());
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Keys stay null when the intent has no extras, so the loop below is skipped.
                keys = extras.keySet();
            }
            if (keys != null) {
                for (String key : keys) {
                    Bundle extras2 = intent.getExtras();
                    Logger.debugMessage("广播 extras key:" + key + " value:" + (extras2 != null ? extras2.get(key) : null));
                }
            }
        }
    }
}
