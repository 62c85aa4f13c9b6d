/*
 * Reads device and network facts used for identification and reporting: SIM country, Wi-Fi MAC
 * address, whether the active network is a VPN, and a model string. Device and packet ids are
 * passed through to other helpers. The SIM and MAC lookups catch their own failures and return a
 * placeholder ("NoSim" or "") instead of throwing. The VPN check takes the application from
 * BaseApplication rather than a Context parameter.
 */
package com.tellalor.sing.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.analytics.AnalyticsHelper;

import app.log.Logger;

/**
 * 在设备上面取标识相关系信息.
 */
public class DeviceUtils {
    public static final String TAG = "DeviceUtils";

    /**
     * 通过{@link TelephonyManager#getSimCountryIso()} 取得SIM卡所在的国家
     */
    public static String getSimCountryCode(Context context) {
        // Stays "NoSim" when the SIM country is empty or the lookup throws, so callers always get
        // a non-null, non-empty string.
        String countryCode = "NoSim";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String simCountryIso = telephonyManager.getSimCountryIso();
            if (!TextUtils.isEmpty(simCountryIso)) {
                countryCode = simCountryIso;
            }
            Logger.info(TAG, "countryCode=" + countryCode);
        } catch (Exception e) {
            Logger.error(TAG, "WOOHOO---telephonyManager.getSimCountryIso()失败");
        }
        return countryCode;
    }

    /**
     * 取得MAC地址
     *
     * @param context
     *            context
     * @return 注意：如果取得失败将返回""
     */
    public static String getMacAddress(Context context) {
        // Any Throwable from the service lookup, such as a NullPointerException for a missing
        // service, leaves wifi null, and the method then returns "".
        WifiInfo wifi = null;
        try{
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifi = wifiManager.getConnectionInfo();
        }catch (Throwable e){
            String err = e.toString();
            Logger.error(DeviceUtils.class, "getMacAddress failed " + err);
        }

        if (null == wifi) {
            return "";
        }
        // On recent Android releases this call returns a fixed placeholder address rather than the
        // hardware address.
        return wifi.getMacAddress();
    }

    /**
     * 检查 vpn 的链接状态
     */
    public static boolean isVpnConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 23 the capabilities of the active Network are checked for the VPN transport,
        // and older releases fall back to the NetworkInfo type. With no active network, or no
        // capabilities for it, both paths give false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //API >= 23 判断 vpn 网络状态
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
            return false;
        }else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                //API < 23 判断 vpn 网络状态
                return true;
            }
            return false;
        }
    }

    public static String getDeviceModelInfo() {
        // Joins manufacturer, model and Android release with hyphens: maker, phone1 and 13 give
        // "maker-phone1-13".
        return String.format("%s-%s-%s",
                Build.MANUFACTURER,
                Build.MODEL,
                Build.VERSION.RELEASE);
    }

    public static String getDeviceId() {
        // Delegates to AnalyticsHelper.INSTANCE, which decides the id's source and format.
        return AnalyticsHelper.INSTANCE.getDeviceId();
    }

    public static String getPacketId(Context context) {
        return MiYaDeviceUtils.INSTANCE.getPacketId(context);
    }
}
