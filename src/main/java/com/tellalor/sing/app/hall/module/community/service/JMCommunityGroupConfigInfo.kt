/*
 * Holds group configuration values that are set one at a time through setters and read back
 * through the interface getters. Every field starts at zero, empty or false until it is set.
 * isExpired measures an invite's age in seconds against the stored invalid time.
 */
package com.tellalor.sing.app.hall.module.community.service

import com.tellalor.sing.app.hall.module.community.bean.IJMCommunityGroupConfigInfo
import java.util.Calendar

class JMCommunityGroupConfigInfo : IJMCommunityGroupConfigInfo {

    private var mCharmLevel: Int = 0

    private var mCondition: Int = 0

    /**
     * Seconds an invite stays valid; while this is 0, any invite older than the current second
     * counts as expired.
     */
    private var mInviteInvalidTime: Long = 0

    private var mMaxActivityGroupNum: Int = 0

    private var mMaxGroupMemberNum: Int = 0

    private var mWealthLevel: Int = 0

    private var mCreateMsg: String = ""

    private var mIsShowCreatGroupButton : Boolean = false

    fun setCharmLeveLimit(charmLevel: Int) {
        this.mCharmLevel = charmLevel
    }

    fun setCondition(condition: Int) {
        this.mCondition = condition
    }

    fun setInviteInvalidTime(timeInSeconds: Long) {
        this.mInviteInvalidTime = timeInSeconds
    }

    fun setMaxActivityGroupNum(num: Int) {
        this.mMaxActivityGroupNum = num
    }

    fun setMaxGroupMemberNum(num: Int) {
        this.mMaxGroupMemberNum = num
    }

    fun setWealthLevelLimit(wealthLevel: Int) {
        this.mWealthLevel = wealthLevel
    }

    fun setCreateMsg(createMsg: String) {
        this.mCreateMsg = createMsg
    }

    fun setShowCreatGroupButton(isShowButton: Boolean) {
        this.mIsShowCreatGroupButton = isShowButton
    }


    override fun getCharmLeveLimit(): Int {
        return mCharmLevel
    }

    override fun getCondition(): Int {
        return mCondition
    }

    override fun getInviteInvalidTime(): Long {
        return mInviteInvalidTime
    }

    override fun getMaxActivityGroupNum(): Int {
        return mMaxActivityGroupNum
    }

    override fun getMaxGroupMemberNum(): Int {
        return mMaxGroupMemberNum
    }

    override fun getWealthLevelLimit(): Int {
        return mWealthLevel
    }

    override fun getCreateMsg(): String {
        return mCreateMsg
    }

    override fun isShowCreatGroupButton() : Boolean {
        return mIsShowCreatGroupButton
    }

    /**
     * Converts the current time to whole seconds, and an invite counts as expired only when the
     * elapsed time strictly exceeds the limit. For example, with a limit of 3600 and startTS 1000,
     * a time of 4600 gives 3600, which is not expired, and 4601 gives 3601, which is expired.
     */
    override fun isExpired(startTS: Long): Boolean {
        return Calendar.getInstance().timeInMillis / 1000 - startTS > getInviteInvalidTime()
    }
}
