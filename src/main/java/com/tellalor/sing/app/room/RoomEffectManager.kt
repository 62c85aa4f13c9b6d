/*
 * Manages room award marquee effects drawn into the given view group. Constructing it starts a
 * gift data load and registers it with the event bus. Award beans go through showAward or
 * showAwardAtFront, which create the marquee manager on first use and pass the bean to its method
 * of the same name. destroy must be called to release the marquee manager and unregister from the
 * event bus. It also nulls the fly-screen list, so the list cannot be used afterwards.
 */
package com.tellalor.sing.app.room

import android.content.Context
import android.view.ViewGroup
import com.tellalor.sing.app.common.data.JMFlyScreenBean
import com.tellalor.sing.app.room.track.MarqueeBean
import com.tellalor.sing.app.room.track.MarqueeManager
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import event.EventBus
import app.gift.GiftManager
import app.log.Logger
import roomsession.RoomStateProvider
import app.service.ServiceLocator
import app.session.UserSession

// 添加房间的飞行弹窗及成就跑道管理
class RoomEffectManager(private val mViewGroup: ViewGroup) {

    /**
     * Created only by the first award shown, so it stays null if no award arrives, and destroy
     * then skips its onDestroy.
     */
    private var mTrackManager: MarqueeManager? = null
    private val mContext: Context = mViewGroup.context
    private var mFlyScreenBeans: MutableList<JMFlyScreenBean>? = mutableListOf()

    private val mRoomSession: RoomStateProvider = ServiceLocator.get(RoomComponentProvider::class.java).roomSession
    private var mUserSession: UserSession? = ServiceLocator.get(IJMUserService::class.java).userSession

    init {
        ServiceLocator.get(GiftManager::class.java).giftDataManager.load()
        EventBus.register(this)
    }

    companion object {
        const val TAG = "RoomEffectManager"
    }

    private fun showAward(data: MarqueeBean) {
        Logger.infoFormatted(TAG, "showAward data %s ", data.toString())
        if (mTrackManager == null) {
            mTrackManager = MarqueeManager(mViewGroup)
        }
        mTrackManager?.showAward(data)
    }

    private fun showAwardAtFront(data: MarqueeBean) {
        Logger.infoFormatted(TAG, "showAward data %s ", data.toString())
        if (mTrackManager == null) {
            mTrackManager = MarqueeManager(mViewGroup)
        }
        mTrackManager?.showAwardAtFront(data)
    }

    /**
     * Counterpart to the init block: without the unregister call, the event bus would keep this
     * instance registered after the room is torn down.
     */
    fun destroy() {
        mFlyScreenBeans?.run {
            clear()
            mFlyScreenBeans = null
        }
        mTrackManager?.onDestroy()
        EventBus.unregister(this)
    }

}
