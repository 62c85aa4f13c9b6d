/*
 * Checks connectivity through ConnectivityManager's active network. isNetworkAvailable gives a yes
 * or no. getNetworkType maps the connection to a small code, which refreshNetworkType stores in
 * the static networkType so other code can read it without a system call.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.log.Logger;

public class NetworkUtils2 {
    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager manager = null;
        try {
            manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            Logger.errorException("NetworkUtils", e);
        }
        boolean ret = false;

        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            // True only for an active network that is both available and connected.
            if ((networkInfo != null) && networkInfo.isAvailable() && networkInfo.isConnected()) {
                ret = true;
            }
        }

        return ret;
    }

    public static int getNetworkType(Context context) {
        final ConnectivityManager connManger;
        try {
            connManger = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            Logger.errorException("NetworkUtils", e);
            return 0;
        }
        if (null == connManger) {
            return 0;
        }

        final NetworkInfo info = connManger.getActiveNetworkInfo();
        if (info == null) {
            return 0;
        }
        // Codes: 1 for Wi-Fi, and 3 for a non-Wi-Fi network whose subtype is LTE. Everything else
        // gives 0, including no network, other mobile types and a failed lookup.
        int type = info.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return 1;
        } else {
            if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                return 3;
            }
            return 0;
        }
    }

    public static int networkType;

    /**
     * Re-reads the network type (see getNetworkType) into networkType, as after a connectivity
     * change.
     */
    public static void refreshNetworkType(Context context) {
        networkType = getNetworkType(context);
    }
}
