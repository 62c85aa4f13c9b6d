/*
 * Reports connectivity through ConnectivityManager: whether a connection is up, whether it is
 * Wi-Fi or VPN, a coarse mobile generation label, and whether JVM proxy properties are set.
 * getNetworkTypeName checks these in order, giving "none" when not connected, "wifi" when the
 * active network is Wi-Fi, and otherwise the mobile label.
 */
package com.tellalor.sing.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.log.Logger;

public class NetworkUtils {
	@SuppressLint("MissingPermission")
	public static String getMobileNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the subtype of the active network is examined.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

		if (networkInfo == null) {
			return "unknown";
		}

		// Subtypes are grouped into 2G, 3G and 4G; LTE is the only 4G value, and any subtype not
		// listed falls through to "unknown", the same label as having no active network.
		switch (networkInfo.getSubtype()) {
			//2G  
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
				return "2G";
			//3G  
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				return "3G";
			//4G  
			case TelephonyManager.NETWORK_TYPE_LTE:
				return "4G";
			default:
				return "unknown";
		}
	}

	public static String getNetworkTypeName(Context context) {
		if (!isNetworkConnected(context)) {
			return "none";
		}
		if (isWifiConnected(context)) {
			return "wifi";
		}

		// Reached only when connected and not on Wi-Fi, so the mobile subtype mapping decides the
		// label.
		return getMobileNetworkType(context);
	}

	public static boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager connectivityMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityMgr.getActiveNetworkInfo();
			// Requires an active network that is both available and connected; any other case is
			// logged with its type and state and returns false, as does any exception.
			if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
				return true;
			}
			String logstr = networkInfo != null ? "network type = " + networkInfo.getType() + ", " + (networkInfo.isAvailable() ? "available" : "inavailable") + ", " + (networkInfo.isConnected() ? "" : "not") + " connected" : "no active network";
			Logger.info("network", logstr);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @param context
	 * @return true: has VPN network, otherwise false.
	 */
	public static boolean isWimaxConnected(Context context) {
		try {
			// Queries the network of type TYPE_VPN; the result is true only when it exists and is
			// connected, and false otherwise or on any exception.
			NetworkInfo NetInfo = ((ConnectivityManager) context.getSystemService(
					Context.CONNECTIVITY_SERVICE)).getNetworkInfo(
					ConnectivityManager.TYPE_VPN);
			if (NetInfo != null && NetInfo.isConnected()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @param context or ApplicationContext
	 * @return true: wifi connected, otherwise false.
	 */
	public static boolean isWifiConnected(Context context) {

		// If fetching the service fails, the error is logged and the result is false.
		ConnectivityManager conMan = null;
		try {
			conMan = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		} catch (Exception e) {
			Logger.errorException("NetworkUtil", e);
		}
		if (conMan == null)
			return false;
		NetworkInfo activeNetInfo = conMan.getActiveNetworkInfo();
		return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}


	/**
	 * check if currently online.
	 */
	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isProxyConfigured() {
		// Reads JVM-wide system properties, not Android's per-network proxy settings; both host
		// and port must be non-empty.
		String host = System.getProperty("http.proxyHost");
		String port = System.getProperty("http.proxyPort");
		return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port);
	}
}
