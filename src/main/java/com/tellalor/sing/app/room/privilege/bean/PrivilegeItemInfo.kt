/*
 * Builds a display model for one room privilege from a protobuf UserPrivilege. It copies the
 * server fields, then looks up the local privilege config by userPrivilegeConfId to fill in the
 * display resources: nickname colors, mic icon, picture, animation, name and required VIP level.
 * setVipLevel can be called afterwards to take the corner mark from the VIP config for a given
 * level. Both lookups go through the user service's profile manager, and any field without a
 * matching config keeps its previous value.
 */
package com.tellalor.sing.app.room.privilege.bean

import android.graphics.Color
import app.log.Logger
import app.service.ServiceLocator
import com.tellalor.sing.service.user.IJMUserService
import pb.nano.JmCommonExt

class PrivilegeItemInfo(privilegeItem: JmCommonExt.UserPrivilege) {
    var userPrivilegeRelId: Long = 0L //关系id
    var privilegeTypeCode: String? = null //22-炫彩气泡
    var userPrivilegeConfId: Long = 0L //特权配置表ID
    var provideTime: String? = null //开始时间
    var privilegeEndTime: String? = null //结束时间
    var privilegeData: String? = null //特权数据
    var remainSec: Long = 0L //还剩多少秒
    var ifValid: Boolean = false //是否生效
    var privilegePict: String? = null //特权图片，22 类型时为气泡图片
    var privilegeNm: String? = null //特权名称

    var cornerMark: String? = null //角标

    var privilegeAnimation: String? = null //动画

    //炫彩昵称颜色值
    var nameColors: IntArray? = null

    //麦位光圈图标
    var micIcon: String? = null

    //所需vip等级
    var needVipLevel: Int = 0

    // 按 vip 等级从 vip 配置中取角标
    fun setVipLevel(vipLevel: Int) {
        val userBasicMgr =
            ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
        val configs = userBasicMgr?.profileManager?.vipConfig?.conf
        if (configs != null) {
            // The first VIP config whose level equals vipLevel wins; if none matches, or the
            // config is null, cornerMark is left unchanged.
            val conf = configs.firstOrNull { it.level == vipLevel }
            if (conf != null) {
                cornerMark = conf.cornerMark
            }
        }
    }

    /**
     * The property initializers above run before this block, so the values assigned here are not
     * reset to defaults; a field declared below this block would overwrite them.
     */
    init {
        userPrivilegeRelId = privilegeItem.userPrivilegeRelId
        privilegeTypeCode = privilegeItem.privilegeTypeCode
        userPrivilegeConfId = privilegeItem.userPrivilegeConfId
        provideTime = privilegeItem.provideTime
        privilegeEndTime = privilegeItem.privilegeEndTime
        privilegeData = privilegeItem.privilegeData
        remainSec = privilegeItem.remainSec
        ifValid = privilegeItem.ifValid

        //气泡资源、颜色、麦位光效、动画等资源从本地配置中获取
        val userBasicMgr =
            ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
        val privilegeConf = userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf
        if (!privilegeConf.isNullOrEmpty()) {
            val conf =
                privilegeConf.firstOrNull { return@firstOrNull it.userPrivilegeConfId == userPrivilegeConfId }
            if (conf != null) {
                try {
                    // Each color string is trimmed and prefixed with '#', e.g. " FF0000" becomes
                    // "#FF0000" before parsing. A single malformed entry throws, and nameColors
                    // then stays null for the whole list.
                    this.nameColors = conf.nicknameColors
                        .map { Color.parseColor("#${it.trim()}") }
                        .toIntArray()
                } catch (e: Throwable) {
                    Logger.error("PrivilegeItemInfo", "parse color error", e)
                }
                this.micIcon = conf.mic
                this.needVipLevel = conf.vipLevel
                this.privilegeNm = conf.privilegeNm
                // The choice depends on the config's type code, not the item's: code "22" takes
                // bubbleIos as the picture, and every other code takes privilegePict.
                if ("22" == conf.privilegeTypeCode) {
                    this.privilegePict = conf.bubbleIos
                } else {
                    this.privilegePict = conf.privilegePict
                }
                this.privilegeAnimation = conf.privilegeAnimation
            }
        }
    }
}
