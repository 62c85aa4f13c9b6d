/*
 * Listens for four community push types from TransmitService and routes each one: push 204002 asks
 * the group controller to refetch the group-creation limit, 204001 writes a red-dot count into the
 * session and posts an empty payload, 204004 reposts its message on the event bus, and 204003
 * replaces the joined-group list. Callers set the session and group controller before startListen
 * so those handlers have targets. An unset target makes its branch skip silently through the safe
 * calls.
 */
package com.tellalor.sing.app.hall.module.community.push

import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.connect.ProtoPushListener
import com.dalvenix.core.connect.TransmitService
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.bean.IJMCommunitySession
import com.tellalor.sing.app.hall.module.community.ctrl.IJMGroupCtrl
import event.EventBus
import app.log.Logger
import app.im.payload.ImPayloads
import app.proto.CountMessage
import app.proto.GroupIdRequest
import proto.JmApplyJoinNumPush
import proto.PlayerGroupListResPush
import app.service.ServiceLocator

/**
 * 大厅一些推送数据的监听
 */
class CommunityPush {

    /**
     * Receives the 204001 count in communityMsgRedPoint; while this is null the count is dropped,
     * but the empty payload is still posted.
     */
    private var mCommunitySession: IJMCommunitySession? = null
    /**
     * Asked to refetch the creation limit on push 204002; while this is null that push is only
     * logged.
     */
    private var mGroupCtrl: IJMGroupCtrl? = null

    fun setCommunitySession(communitySession: IJMCommunitySession){
        this.mCommunitySession = communitySession
    }

    fun setGroupCtrl(groupCtrl: IJMGroupCtrl) {
        this.mGroupCtrl = groupCtrl
    }

    /**
     * 启动CMD监听
     */
    fun startListen(){
        //至移除，防止重复添加
        TransmitService.getInstance().removePushListener(onCommunityPush)
        //注册CMD监听
        TransmitService.getInstance().addPushListener(onCommunityPush,
            204002,
            GroupIdRequest::class.java)

        TransmitService.getInstance().addPushListener(onCommunityPush,
            204001,
            CountMessage::class.java)

        TransmitService.getInstance().addPushListener(onCommunityPush,
            204004,
            JmApplyJoinNumPush::class.java)
        // 群组信息列表推送
        TransmitService.getInstance().addPushListener(onCommunityPush,
            204003,
            PlayerGroupListResPush::class.java)
    }

    /**
     * Each branch needs both the push type and the message class to match, so a known type that
     * arrives with another payload class does nothing.
     */
    inner class OnCommunityPush : ProtoPushListener {
        override fun onPush(pushType: Int, message: MessageNano, map: Map<String, String>) {
            if (204002 == pushType && message is GroupIdRequest) {
                Logger.info("CommunityPush", "push create group button change")
                mGroupCtrl?.getGroupCreatLimit()
            }else if (204001 == pushType && message is CountMessage){
                Logger.info("CommunityPush", "push MsgRedPoint change")
                // Only the num count is copied; the EmptyPayloadP posted next carries no data of
                // its own.
                mCommunitySession?.communityMsgRedPoint?.value = message.num
                EventBus.post(ImPayloads.EmptyPayloadP())
            }else if(204004 == pushType && message is JmApplyJoinNumPush){
                Logger.info("CommunityPush", "push JmApplyJoinNumPush change")
                EventBus.post(message)
            } else if (204003 == pushType && message is PlayerGroupListResPush) {
                // 群组信息列表推送
                Logger.info("CommunityPush", "push PlayerGroupListResPush change")
                // The list comes from the located service's session, not from mCommunitySession,
                // and is cleared and then refilled, so it holds exactly the pushed items; an empty
                // item array leaves it empty.
                val svr = ServiceLocator.getService<IJMCommunitySvr>(IJMCommunitySvr::class.java)
                val joinedGroups = svr.communitySession.joinedGroups
                joinedGroups.clear()
                joinedGroups.addAll(message.item.toList())
            }
        }

    }

    /**
     * The single listener instance used by all four registrations and by removePushListener in
     * startListen.
     */
    val onCommunityPush : OnCommunityPush = OnCommunityPush()

}
