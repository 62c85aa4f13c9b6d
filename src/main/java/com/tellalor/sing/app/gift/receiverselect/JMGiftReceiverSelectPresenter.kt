/*
 * Keeps the candidate list for the gift receiver picker and the subset of candidates that are
 * selected. Construction fills the candidates from the room's seated players. addPlayer drops
 * duplicate ids and drops the current user unless the view's send type is 4. An EventBus event can
 * pick a single target: it resets the selection to that player, updates isSelected across the
 * candidates and notifies the view. roomOnlineUsers separately builds a fresh list of mic players,
 * all of them preselected.
 */
package com.tellalor.sing.app.gift.receiverselect

import app.log.Logger
import app.player.model.SelectedPlayerHolder
import app.service.ServiceLocator
import mvp.BasePresenter
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMPlayerBean
import com.tellalor.sing.service.room.session.JMRoomOwnerInfo
import com.tellalor.sing.service.user.IJMUserService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt

class JMGiftReceiverSelectPresenter : BasePresenter<IJMGiftReceiverSelectView?>() {
    companion object {
        const val TAG = "JMGiftReceiverSelectPresenter"
    }

    /**
     * These lists are handed out directly by the getters below, so callers share and can change
     * the same instances.
     */
    private var mChairPlayerList: ArrayList<JMPlayerBean> = ArrayList()
    private var mSelectPlayerList: ArrayList<JMPlayerBean> = ArrayList()
    private var mSelectGiftMap: HashMap<Int, JMGiftsBean> = HashMap()
    private var mCurrentClassify = 0

    val selectPlayerList: ArrayList<JMPlayerBean>
        get() = mSelectPlayerList

    val chairPlayerList: ArrayList<JMPlayerBean>
        get() = mChairPlayerList

    /**
     * Returns null when no gift is stored under the current classify, and always after clear().
     */
    val giftBean: JMGiftsBean?
        get() = mSelectGiftMap[mCurrentClassify]

    /**
     * Runs at construction, so the room session must already be reachable through ServiceLocator.
     */
    init {
        initChairPlayerData()
    }

    private fun isRoomPersonalPattern(): Boolean {
        return false
    }

    val roomOnlineUsers: ArrayList<JMPlayerBean>
        get() {
            val selectList = ArrayList<JMPlayerBean>()
            val roomProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
            val roomSession = roomProvider.roomSession
            val roomOwnerInfo = roomSession.ownerInfo
            val users = roomSession.micManager.players
            val userInfo = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile
            val myUid = userInfo?.id ?: 0
            // Iterates over a copy of the mic players, so any change to the source list does not
            // disturb the loop.
            for (u in ArrayList(users)) {
                if (u.id > 0) {
                    // When there is no profile, myUid is 0. Every counted player has an id above
                    // 0, so nobody is skipped.
                    if (myUid == u.id) continue
                    val bean = scenePlayerToPlayerBean(0, u, roomOwnerInfo)
                    bean.isSelected = true
                    selectList.add(bean)
                }
            }
            return selectList
        }

    /**
     * The seat position becomes chairId, and isRoomOwner is decided by the owner info.
     */
    private fun scenePlayerToPlayerBean(sceneSeatPosition: Int, scenePlayer: JmRoomExt.JmScenePlayer, roomOwnerInfo: JMRoomOwnerInfo): JMPlayerBean {
        val bean = JMPlayerBean().apply {
            this.chairId = sceneSeatPosition
            id = scenePlayer.id
            name = scenePlayer.name
            charmLevel = scenePlayer.charmLevel
            wealthLevel = scenePlayer.wealthLevel
            icon = scenePlayer.icon
            isRoomOwner = roomOwnerInfo.isSameUser(scenePlayer.id)
            isAnon = scenePlayer.isAnon
        }
        return bean
    }

    private fun addPlayer(bean: JMPlayerBean) {
        val userInfo = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile
        val boo = userInfo != null && bean.id == userInfo.id
        if (boo) {
            // Gifts to oneself are only allowed for send type 4
            val view: IJMGiftReceiverSelectView = view ?: return
            if (view.sendGiftType != 4) {
                return
            }
        }
        // An existing entry with the same id keeps its bean, and only its isSelected is updated
        // from the new one.
        for (jmHotUser in mChairPlayerList) {
            if (jmHotUser.id == bean.id) {
                jmHotUser.isSelected = bean.isSelected
                return
            }
        }
        mChairPlayerList.add(bean)
    }

    fun addSelectPlayer(player: JMPlayerBean) {
        // Matches by id, so the first bean added for a given id is the one kept.
        for (jmHotUser in mSelectPlayerList) {
            if (jmHotUser.id == player.id) {
                return
            }
        }
        mSelectPlayerList.add(player)
    }

    fun deleteSelectPlayer(bean: JMPlayerBean) {
        // Removes every entry with a matching id through the iterator, which avoids a
        // ConcurrentModificationException.
        val iterator = mSelectPlayerList.iterator()
        while (iterator.hasNext()) {
            val p = iterator.next()
            if (p.id == bean.id) {
                iterator.remove()
            }
        }
    }

    fun clear() {
        mChairPlayerList.clear()
        mSelectPlayerList.clear()
        mSelectGiftMap.clear()
    }

    /**
     * Unlike clear(), this keeps the gift map and rebuilds the candidates from the chairs.
     */
    fun initChairPlayerData() {
        mChairPlayerList.clear()
        mSelectPlayerList.clear()
        refreshChairPlayer()
    }

    private fun refreshChairPlayer() {
        val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
        val roomOwnerInfo = roomSession.ownerInfo
        val chairs = roomSession.chairManager.chairs
        val seatLength = chairs.size
        // isRoomPersonalPattern returns false, so the loop over all chairs runs. Chairs with no
        // player, or with a player id of 0 or less, are skipped.
        if (isRoomPersonalPattern() && seatLength >= 1) {
            val scenePlayer = chairs[1].chair.player
            if (scenePlayer != null && scenePlayer.id > 0) {
                val sceneSeatPosition = chairs[1].chair.id
                val bean = scenePlayerToPlayerBean(sceneSeatPosition, scenePlayer, roomOwnerInfo)
                addPlayer(bean)
            }
        } else {
            for (chair in chairs) {
                val scenePlayer = chair.chair.player
                if (scenePlayer != null && scenePlayer.id > 0) {
                    val sceneSeatPosition = chair.chair.id
                    val bean = scenePlayerToPlayerBean(sceneSeatPosition, scenePlayer, roomOwnerInfo)
                    addPlayer(bean)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRewardToPlayer(action: SelectedPlayerHolder) {
        val player = action.target
        if (player != null) {
            mSelectPlayerList.clear()
            player.isSelected = true
            // addPlayer can reject the current user, but the player is still added to the
            // selection list on the next line.
            addPlayer(player)
            addSelectPlayer(player)
            for (jmHotUser in mChairPlayerList) {
                jmHotUser.isSelected = jmHotUser.id == player.id
            }
            Logger.debug(TAG, "onRewardToPlayer---mSelectPlayerList.size=" + mSelectPlayerList.size)
            view?.onSendViewChanged()
        }
    }

}
