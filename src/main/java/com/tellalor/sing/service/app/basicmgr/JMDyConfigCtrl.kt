/*
 * Holds dynamic configuration responses keyed by group and answers typed lookups against them. At
 * construction it registers for push type 101029, so a pushed GroupInfo leads to queryConfig for
 * that group. Each getter scans the bool, number or string map of the group's response and falls
 * back to false, 0 or "" when the group, key or entry is absent. A response stored in ConfigStore
 * under a fixed key can be read back on an IO coroutine and is added only if its group is not
 * already held.
 */
package com.tellalor.sing.service.app.basicmgr

import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.CoreValue
import com.dalvenix.core.connect.ProtoPushListener
import com.dalvenix.core.connect.TransmitService
import com.tellalor.sing.util.ConfigStore
import app.group.GroupInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.log.Logger
import pb.nano.JmUserExt.JmGetDynConfRes

class JMDyConfigCtrl() : ConfigManager, ProtoPushListener {
    /**
     * One response per group name; its three typed maps are what the getters search.
     */
    private val configMap = HashMap<String, JmGetDynConfRes>()

    init {
        // 动态配置推送
        TransmitService.getInstance().addPushListener(this, 101029, GroupInfo::class.java)
    }

    fun getConfigBool(group: String, key: String?): Boolean {
        val res = configMap[group];
        if (res != null && key != null) {
            // A null key or unknown group skips the scan entirely and yields false.
            for (entry in res.mapBools) {
                if (key == entry.key) {
                    return entry.value
                }
            }
        }
        return false;
    }

    fun getConfigInt(group: String, key: String?): Long {
        val res = configMap[group];
        if (res != null && key != null) {
            for (entry in res.mapNumbers) {
                if (key == entry.key) {
                    return entry.value
                }
            }
        }
        // A missing group or key returns 0, which callers cannot tell apart from a stored zero.
        return 0;
    }

    override fun getConfigStr(group: String, key: String?): String? {
        val res = configMap[group];
        if (res != null && key != null) {
            for (entry in res.mapStrings) {
                if (key == entry.key) {
                    return entry.value
                }
            }
        }
        // An absent string yields "" rather than null, even though the return type allows null.
        return "";
    }

    override fun queryConfig(group: String) {
    }

    override fun onPush(type: Int, message: MessageNano?, extras: MutableMap<String, String>?) {
        // The is-check smart-casts message to GroupInfo so mGroup can be read.
        if (type == 101029 && message != null && message is GroupInfo) {
            Logger.info(TAG, "receive push and queryConfig(" + message.mGroup + ")");
            queryConfig(message.mGroup);
        }
    }

    private fun readFromFile() {
        GlobalScope.launch(Dispatchers.Main) {
            // The ConfigStore read and proto parse run on Dispatchers.IO, off the main thread.
            async(Dispatchers.IO) {
                val configBytes = ConfigStore.getDefault(CoreValue.application).getBytes(KEY_CONFIG)
                if (configBytes != null && !configBytes.isEmpty()) {
                    val jmRes: JmGetDynConfRes? = MessageNano.mergeFrom(JmGetDynConfRes(), configBytes);
                    // A group already in memory is not replaced by the stored copy.
                    if (jmRes != null && configMap[jmRes.group] == null) {
                        configMap.put(jmRes.group, jmRes);
                    }
                } else {
                    Logger.info(TAG, "queryDyConfig configBytes null");
                }
            }
        }
    }

    private fun writeToFile(res: JmGetDynConfRes) {
        // One fixed key holds a single serialized response, so each write replaces whatever group
        // was stored before.
        ConfigStore.getDefault(CoreValue.application).putBytes(KEY_CONFIG, MessageNano.toByteArray(res));
    }

    companion object {
        private const val TAG = "DyConfigCtrl";
        private const val KEY_CONFIG = "mm_dynamic_config"
    }
}
