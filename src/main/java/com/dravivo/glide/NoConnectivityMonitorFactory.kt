/*
 * Gives Glide a connectivity monitor whose lifecycle callbacks do nothing, so the listener passed
 * to build is never notified. The companion check reports whether Build.BRAND matches either brand
 * string below and the SDK level is under M.
 */
package com.dravivo.glide

import android.content.Context
import android.os.Build
import com.bumptech.glide.manager.ConnectivityMonitor
import com.bumptech.glide.manager.ConnectivityMonitorFactory

class NoConnectivityMonitorFactory : ConnectivityMonitorFactory {

    override fun build(context: Context, listener: ConnectivityMonitor.ConnectivityListener): ConnectivityMonitor {
        return object : ConnectivityMonitor {
            override fun onStart() {

            }

            override fun onStop() {

            }

            override fun onDestroy() {

            }
        }
    }

    companion object {
        /**
         * 华为（含荣耀）6.0以下返回 true，表示需要禁用网络状态检测
         */
        @JvmStatic
        fun needDisableNetCheck(): Boolean {
            return isHuawei() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
        }

        private fun isHuawei(): Boolean {
            // Lowercasing makes the brand match case-insensitive.
            val brand = Build.BRAND.lowercase();
            return brand.contains("huawei") || brand.contains("honor")
        }
    }

}
