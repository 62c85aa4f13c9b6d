/*
 * Holds the main tab list, taken from a ConfigStore cache of serialized TabSettings or fetched
 * from the server, and announces updates with MainTabsUpdatedEvent. Construction runs checkStatus,
 * which reads the cache and decides whether to request. Each response is cached, and checkStatus
 * runs again when no login token exists.
 */
package com.tellalor.sing.app.hall.service

import android.text.TextUtils
import event.EventBus
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.CoreValue
import com.dalvenix.core.connect.service.ConnectApi
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.serviceapi.hall.basicmgr.IJMMainTabManager
import com.tellalor.sing.util.ConfigStore
import events.MainTabsUpdatedEvent
import app.service.ServiceLocator
import app.log.Logger
import app.proto.EmptyRequest
import app.proto.MainTab
import app.proto.TabSettings
import app.net.request.PHomeTabRequest

class JKMainTabManager : IJMMainTabManager {

    companion object {
        private val TAG = "MainTabManager"
        private val KEY_CONFIG = "mm_dynamic_main_tab"
    }

    private var mainTabs: Array<MainTab>? = null

    init {
        checkStatus()
    }

    fun checkStatus() {
        readFromFile()
        // With cached tabs, a request is attempted only while the long link is connected; without
        // them, only when no login token exists. reqMainTabs itself returns at once whenever tabs
        // are already held.
        if (mainTabs != null) {
            if (!checkLongLogin()) {
                return
            }else{
                reqMainTabs()
            }
        } else {
            if (checkShortLogin()) {
                return
            }else{
                reqMainTabs()
            }
        }
    }

     private fun readFromFile() {
        val mainTabBytes = ConfigStore.getDefault(CoreValue.application).getBytes(KEY_CONFIG)
        // Missing or empty bytes leave mainTabs as it was. Malformed bytes make mergeFrom throw,
        // which propagates out through checkStatus and the constructor.
        if(mainTabBytes == null || mainTabBytes.size == 0){
            Logger.info(TAG, "queryDyConfig mainTabBytes null")
            return
        }
        val array = MessageNano.mergeFrom(TabSettings(), mainTabBytes)
        array?.let {
            this.mainTabs = it.tabList
        }
    }

    override fun reqMainTabs() {
        if (mainTabs != null) {
            return
        }
        Logger.info(TAG,"reqMainTabs run!")
        val request = EmptyRequest()
        object : PHomeTabRequest.GetMainTabRequest(request) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info(TAG,"reqMainTabs onError")
                // With a token, listeners are notified even though mainTabs may still be null.
                if (checkShortLogin()) {
                    EventBus.post(MainTabsUpdatedEvent())
                }
            }

            override fun onResponse(response: TabSettings, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG,"reqMainTabs success")
                mainTabs = response.tabList
                /// 写入文件
                writeToFile(response)

                if (checkShortLogin()) {
                    EventBus.post(MainTabsUpdatedEvent())
                } else {
                    // Without a token, checkStatus re-reads the file just written and finds tabs.
                    // reqMainTabs then returns early, so this does not loop.
                    checkStatus()
                }
            }
        }.execute()
    }

    private fun writeToFile(settings: TabSettings) {
        ConfigStore.getDefault(CoreValue.application).putBytes(KEY_CONFIG, MessageNano.toByteArray(settings))
    }

    private fun checkLongLogin(): Boolean {
        return ServiceLocator.getService(ConnectApi::class.java).isLongLinkConnected
    }

    fun checkShortLogin(): Boolean {
        val token = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getToken()
        // A missing session gives a null token, which TextUtils.isEmpty treats as empty, so the
        // result is false.
        if (TextUtils.isEmpty(token)) {
            return false
        } else {
            return true
        }
    }

    /**
     * Null until the cache or a response supplies tabs.
     */
    override fun getMainTabs(): Array<MainTab>? {
        return mainTabs
    }
}
