/*
 * Builds a floating-screen animation for VIP level-up broadcasts and plays it through a
 * GiftAnimDistributor that draws into the given view group. The constructor creates the
 * distributor, reads the user session from ServiceLocator and registers the instance with
 * EventBus. onVipLevelUpEvent keeps only broadcasts for the logged-in user and fills a
 * JMGiftAnimBean from the event. It then posts addGiftToView to JMGiftEffectManager's main
 * handler, and addGiftToView routes the bean by gift type.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.text.TextUtils
import android.view.ViewGroup
import event.EventBus
import app.log.Logger
import app.service.ServiceLocator
import app.session.UserSession
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.data.AnimationParam
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import pb.nano.JmRoomExt
import roomsession.RoomStateProvider

/**
 * 处理push数据之外的 其他页面漂屏动画处理
 *
 * 目前有：
 *
 * VIP等级变化后的漂屏展示
 *
 */
class CommonPageEffectManager(viewGroup: ViewGroup) {

    private val mRoomSession: RoomStateProvider = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession

    companion object{
        const val TAG = "CommonPageEffectManager"
    }

    private var mViewGroup: ViewGroup = viewGroup

    private var mUserSession: UserSession? = null

    private var mRoomGiftDistribute: GiftAnimDistributor? = null

    init {

        mRoomGiftDistribute = GiftAnimDistributor(mViewGroup)

        mUserSession = ServiceLocator.getService(IJMUserService::class.java).userSession

        EventBus.register(this)
    }

    /**
     * Gift type 1 goes to the big-gift path and every other value to the small-gift path; nothing
     * happens while the distributor is null.
     */
    fun addGiftToView(bean: JMGiftAnimBean) {
        if (mRoomGiftDistribute != null) {
            if (bean.getGiftType() == 1) {
                mRoomGiftDistribute?.addBigGift(bean)
            } else {
                mRoomGiftDistribute?.addSmallGift(bean)
            }
        }
    }

    /**
     * vip 升级通知 漂屏
     */
    fun onVipLevelUpEvent(event: JmRoomExt.BroadcastRoomVipLevelUp) {
        Logger.debug(TAG, "vip升级通知(房间外)==========")
        val profile = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getSelfInfo()
        //只有自己的才漂屏
        val myUserId: Long? = mUserSession?.masterProfile?.id
        // A null session, profile or id drops the event, and so does a playerId that differs from
        // the user's own id, so no animation is shown in either case.
        if (myUserId != null) {
            if (myUserId == event.playerId) {
                val giftBean = JMGiftAnimBean()
                //提升下 头像地址就好了
                giftBean.setSenderIconUrl(JMPathData.getHeadImgUrl(event.icon))
                //参数列表
                val animParamHashMap = hashMapOf<String, AnimationParam>()
                val animationParams = event.animationParams
                // Entries whose keyName is null or empty are skipped, and a later entry with the
                // same keyName overwrites an earlier one in the map.
                animationParams?.map {
                    if (!TextUtils.isEmpty(it.keyName)) {
                        val animationParam = AnimationParam(it.keyName, it.keyValue, it.keyType)
                        animParamHashMap[it.keyName] = animationParam
                    }
                }
                giftBean.setAnimDynamicKeyValues(animParamHashMap)
                // Type 1 sends this bean to addBigGift when addGiftToView runs.
                giftBean.setGiftType(1)
                giftBean.setMutAnimationPath(JMPathData.getOssCdnResourceUrl(event.url))
                giftBean.setDuration(6000)
                giftBean.setSendTime(System.currentTimeMillis())
                giftBean.setPriority(3)
                // Posting to the shared main handler means the distributor and its views are
                // touched on that handler's thread, whatever thread delivered the event.
                JMGiftEffectManager.mMainHandler.post { addGiftToView(giftBean) }
            }
        }
    }
}
