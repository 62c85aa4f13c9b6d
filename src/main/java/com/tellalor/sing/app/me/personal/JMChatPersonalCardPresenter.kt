/*
 * Filters main-thread event bus messages down to the friend chosen by setFriend and passes
 * matching data to the attached view. Player info and zone covers that arrive before setFriend, or
 * for another id, are dropped. The stored friend also supplies getPlayerId.
 */
package com.tellalor.sing.app.me.personal

import app.log.Logger
import app.model2.PlayerInfoRspEvent
import app.model2.ZoneImageCoverEvent
import mvp.BasePresenter
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JMChatPersonalCardPresenter : BasePresenter<IJMChatPersonalCardView>() {

    private var mFriendBean: JMFriendBean? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPlayerInfoRsp(res: PlayerInfoRspEvent) {
        val view = view ?: return
        // All three checks must pass and the id must equal the stored friend's id, which is what
        // lets the non-null assertion below hold.
        if (res.code == 5 && res.userProfile != null && res.playerId > 0L) {
            mFriendBean?.let {
                if (it.id == res.playerId) {
                    view.setUserInfo(res.userProfile!!)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetZoneImageCover(event: ZoneImageCoverEvent) {
        Logger.debug(TAG, "onGetZoneImageCover")
        mFriendBean?.let {
            if (it.id == event.friendId) {
                val list = arrayListOf<JMImageBean>()
                // A null image list still yields an empty list, and that empty list is sent to the
                // view.
                event.imageInfos?.forEach { org ->
                    val bean = JMImageBean(org)
                    // Each image URL is rewritten through getOssCdnUrl before it reaches the view.
                    bean.imageUrl = JMPathData.getOssCdnUrl(bean.imageUrl)
                    list.add(bean)
                }
                // The view is checked only after the list is built, so a detached view simply
                // discards it.
                val view = view ?: return
                view.setZoneCover(list)
            }
        }
    }


    fun setFriend(friendBean: JMFriendBean){
        Logger.debug(TAG,"setFriend--->requestQueryZoneCover")
        this.mFriendBean = friendBean
    }

    companion object {
        const val TAG="ChatPersonalCardPresenter"
    }

    fun getPlayerId() : Long{
        // Returns 0 while no friend has been set.
        return mFriendBean?.id ?: 0L
    }

}
