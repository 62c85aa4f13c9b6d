/*
 * Started service that only logs each start and then returns Service's default start result.
 * Binding is not supported.
 */
package com.tellalor.sing.app.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jetbrains.annotations.Nullable;

import app.log.Logger;

public final class PushNotifyService extends Service {
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Logger.debugMessage("PushNotifyService start,prepare show notify");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        // Returning null refuses every bind request.
        return null;
    }
}
