/*
 * Broadcast receiver that logs each received action and asks NetworkModule to refresh its network
 * state, whatever the action is.
 */
package com.dalvenix.core.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.log.Logger;

import app.module.NetworkModule;

public class NetworkReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debugFormatted("NetworkReceiver", "received broadcast: %s", intent.getAction());
		NetworkModule.refreshNetworkState();
	}
}
