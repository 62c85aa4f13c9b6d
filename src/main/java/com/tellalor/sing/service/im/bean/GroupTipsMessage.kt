/*
 * Builds the text for group membership tips and stores it in extInfo with priority 120003, so the
 * row shows no avatar or bubble. Only elements of type 9 are converted. Text is chosen by
 * tipsType: 1 names the first listed member as joined, 3 names the operator as having left, and 4
 * names the first listed member as kicked out.
 */
package com.tellalor.sing.service.im.bean

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo
import com.tellalor.sdk.im.interfaces.beans.IMGroupTipsElem
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.dravivo.common.R

import app.init.AppEnv
import app.log.Logger

class GroupTipsMessage(): JMTMessage() {

    override fun save() {
    }

    /**
     * Messages created this way are flagged as tip messages; the no-argument constructor leaves
     * message and the flag unset.
     */
    constructor(msg: IMMessage) : this() {
        message = msg
        isTipMsg = true
    }

    /**
     * Fallback order is nickname, nameCard, friendRemark, then userID, skipping null or empty
     * values. For example, an empty nickname with nameCard "A" gives "A".
     */
    private fun getDisplayName(memberInfo: IMGroupMemberInfo?): String? {
        var displayName: String? = null
        if (memberInfo == null) return null
        if (!TextUtils.isEmpty(memberInfo.nickname)) {
            displayName = memberInfo.nickname
        } else if (!TextUtils.isEmpty(memberInfo.nameCard)) {
            displayName = memberInfo.nameCard
        } else if (!TextUtils.isEmpty(memberInfo.friendRemark)) {
            displayName = memberInfo.friendRemark
        } else {
            displayName = memberInfo.userID
        }
        return displayName
    }

    private fun getGroupTipsMessage(element: IMGroupTipsElem): String {
        var newMemberStr = ""
        var message = ""
        val type = element.tipsType

        val size = element.memberInfoList.size
        Logger.debug(_TAG, "memberInfoSize=$size")
        if (size > 0) {
            // Only the member at index 0 is read; later members never reach the text.
            for ((index, memberInfo) in element.memberInfoList.withIndex()) {
                if (index == 0) {
                    newMemberStr = memberInfo.nickname
                    // Unlike getDisplayName, an empty nickname is kept here; only a null one falls
                    // back to userID, then to "".
                    if (newMemberStr == null) newMemberStr = memberInfo.userID
                    if (newMemberStr == null) newMemberStr = ""
                }
            }
        }

        val operator = element.operatorInfo
        var optDisplayName: String? = getDisplayName(operator)
        if (optDisplayName == null) optDisplayName = ""
        // Any tipsType other than 1, 3 or 4 returns "", which is then stored as extInfo.
        when (type) {
            1 -> message = AppEnv.getFormattedString(R.string.PeopleJoinGroupChat, newMemberStr)
            3 -> message = AppEnv.getFormattedString(R.string.PeopleLeftGroupChat, optDisplayName)
            4 -> message = AppEnv.getFormattedString(R.string.Someone_Been_KickedOutGroup, newMemberStr)
        }
        return message
    }

    override fun showMessage(viewHolder: JMChatAdapterViewHolder, context: Context?) {
        clearView(viewHolder)

        val element = message.element
        // Other element types skip the conversion, keeping any earlier priority and extInfo.
        if (element.type == 9) {
            val elem = element as IMGroupTipsElem
            message.priority = 120003
            var groupTipsMessage = getGroupTipsMessage(elem)
            message.extInfo = groupTipsMessage
        }
        viewHolder.leftNickNameTV?.visibility = View.GONE
        viewHolder.leftMessage?.visibility = View.GONE
        viewHolder.leftAvatar?.visibility = View.GONE
        showStatus(viewHolder)
    }

    override fun getSummary(): String {
        return ""
    }

    companion object {
        const val _TAG = "GroupTipsMessage"
    }
}
