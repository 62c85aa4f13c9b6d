/*
 * Keeps one in-memory list of decoration config items plus an MD5 string; setAllDecorateConfigs
 * replaces the whole list and getDecorateConfigById scans it.
 */
package com.tellalor.sing.service.room.roomdecorateconfig

import pb.nano.JmRoomExt

object JMRoomDecorateConfigManager : IJMRoomDecorateConfigManager {
    private val roomDecorateConfigs = ArrayList<JmRoomExt.JmBaseDecorateConfItem>()
    private var configMd5 = ""

    override fun getDecorateConfigById(id: Long): JmRoomExt.JmBaseDecorateConfItem? {
        // Linear scan where the first matching decorateId wins among duplicates, and null means no
        // match.
        roomDecorateConfigs.forEach {
            if (it.decorateId == id) {
                return it
            }
        }
        return null
    }

    override fun setAllDecorateConfigs(baseDecorateConfItem: MutableList<JmRoomExt.JmBaseDecorateConfItem>) {
        roomDecorateConfigs.clear()
        roomDecorateConfigs.addAll(baseDecorateConfItem)
    }

    override fun getConfigMd5(): String {
        return configMd5
    }

    internal fun setConfigMd5(md5: String) {
        configMd5 = md5
    }
}
