/*
 * Declares the group operations a controller supplies, from listing, creating and joining groups
 * to leaving, collecting and loading members. Only isShowGroupName and isJoinedGroup return a
 * value; every other method returns Unit, so any fetched data must reach callers some other way.
 */
package com.tellalor.sing.app.hall.module.community.ctrl

import com.tellalor.sing.service.im.bean.JMFriendItem

/**
 * In verifyGroupJoin, applicantId defaults to 0L but the type after it has no default, so a call
 * that omits applicantId must pass type by name; getApplyList names its parameter group_id, which
 * named calls must match.
 */
interface IJMGroupCtrl {
    /**
     * 获取圈子列表
     */

    fun getPlayerGroupList(type: Int, playerId: Long, page: Int)

    /**
     * 获取创建群组的条件
     */
    fun checkCreateGroup()


    fun getGroupInfo(groupId: Long)//获取群组信息

    fun isShowGroupName(): Boolean

    fun inviteJoinGroup(friend: JMFriendItem, friendPosition: Int, invitedId: Long, groupId: Long)//邀请好友加入群聊

    fun leaveGroup(groupId: Long, playerId: Long, type: Int)

    fun getGroupDetailTrends(groupId: Long, fiterClassify: Int, index: Int)

    fun collectGroup(groupId: Long, type: Int)

    /**
     * 是否已加入群聊
     */
    fun isJoinedGroup(groupId: Long): Boolean

    fun applyJoinGroup(groupId: Long, applyMsg: String)

    /**
     * 获取创建群的限制条件
     */
    fun getGroupCreatLimit()
    //创建或者修改群组
    fun creatGroupOrUpdataGroup(photoPath: String, name: String, introduce: String, groupId: Long=0L)

    /**
     * 群验证
     */
    fun verifyGroupJoin(groupId: Long, applicantId: Long=0L, type: Int)

    //直接加入群组
    fun immediateJoinGroup(groupId: Long)

    //获取加群申请列表
    fun getApplyList(group_id:Long,page:Int)

    /**
     * 获取群成员列表
     */
    fun getGroupMemberList(groupId: Long, page: Int)
}
