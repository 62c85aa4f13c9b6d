/*
 * A single gift animation built from a JMGiftAnimBean that plays as EVA video inside a container
 * view. start(listener) only picks an animation URL and asks JQGiftAnimResManager to download it;
 * playback begins when start(bytes, listener) is called with data. Completion hides the view and
 * failure removes it from its parent; both clear the big-gift flag and post onGiftAnimationEnd to
 * the listener. end and destroy stop playback and detach the view on the UI thread.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.account.IUserProfile
import app.gift.GiftManager
import app.log.Logger
import app.service.ServiceLocator
import app.session.UserSession
import com.tellalor.sing.service.gift.JQGiftAnimResManager
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.user.IJMUserService
import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.file.EvaStreamContainerEva
import com.yy.yyeva.inter.IEvaAnimListener
import com.yy.yyeva.util.ScaleType
import com.yy.yyeva.view.EvaAnimViewV3

class RoomEvaAnimation(context: Context, var mAnimBean: JMGiftAnimBean):
    EvaAnimViewV3(context),GiftAnimation, IEvaAnimListener {

    private var mAnimationListener: RoomGiftAnimationListener? = null
    init {
        setScaleType(ScaleType.CENTER_CROP);

        setAnimListener(this@RoomEvaAnimation);
    }


    /**
     * The cast below holds only when content is a FrameLayout, whose default child params are
     * FrameLayout.LayoutParams; with any other container it throws ClassCastException.
     */
    override fun addContent(content: ViewGroup) {
        var flayout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        );
        flayout.setMargins(0,0,0,0);
        content.layoutParams = flayout;
        content.addView(this)

        this.layoutParams.run { this as FrameLayout.LayoutParams }.
            setMargins(0,0,0,0);
    }

    /**
     * Removal is posted so it runs on the UI thread; the parent check lets end run again without
     * error once the view is detached.
     */
    override fun end() {
        stopPlay()
        post{
            if(getParent()!=null && getParent() is ViewGroup){
                (parent as ViewGroup).removeView(this)
            }
        }
    }
    /**
     * Here destroy calls end, so a failed animation is stopped and removed from its container, not
     * just hidden.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        Logger.info(TAG,"WOOHOO_GIFT--- EVA onFailed errorType:$errorType,errorMsg:$errorMsg")
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        post{
            mAnimationListener?.onGiftAnimationEnd()
        }
        destroy()
    }

    /**
     * Completion only hides the view; it stays attached until end or destroy is called.
     */
    override fun onVideoComplete() {
        Logger.info(TAG,"WOOHOO_GIFT---EVA onVideoComplete")
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        post{
            setVisibility(View.GONE)
            mAnimationListener?.onGiftAnimationEnd()
        }
    }

    override fun onVideoDestroy() {
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false)
        Logger.info(TAG,"onVideoDestroy");
    }

    override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {}

    override fun onVideoStart() {
        Logger.info(TAG,"onVideoStart");
    }

    /**
     * For example, with isGemAnim true and senderId equal to the master profile's id, a boxId of
     * 12 replaces giftId, so the URL for gift 12 is fetched. The listener argument is not used.
     */
    override fun start(listener: GiftAnimation.LoadSuccessListener?) {
        var giftId = mAnimBean.giftId
        // A gem animation sent by the current user plays the box animation instead
        if (mAnimBean.isGemAnim){
            val service = ServiceLocator.getService(IJMUserService::class.java)
            val userSession: UserSession? = service.getUserSession()
            var isMasterBox = false
            if (userSession != null){
                val userProfile: IUserProfile? = userSession.getMasterProfile()
                if (userProfile != null && mAnimBean.senderId == userProfile.id){
                    isMasterBox = true
                }
            }
            if (isMasterBox == true){
                giftId = mAnimBean.boxId
            }
        }

        // A giftId of 0 or below falls back to the bean's mutAnimationPath.
        val path: String = if (giftId > 0) {
            ServiceLocator.getService(GiftManager::class.java).getGiftDataManager().getGiftAnimationUrl(giftId)
        } else {
            mAnimBean.mutAnimationPath
        }
        if(!TextUtils.isEmpty(path)){
            // The download is keyed by the bean's own giftId even when the path was chosen from
            // boxId.
            JQGiftAnimResManager.download(path,mAnimBean.giftId.toLong())
        }
    }

    /**
     * Null or empty bytes are ignored; decoding and playback run on a new thread, and the listener
     * argument is unused.
     */
    override fun start(bytes: ByteArray?, listener: GiftAnimation.LoadSuccessListener?) {
        if(bytes !=null && bytes.isNotEmpty())
        Thread{
            startPlay(EvaStreamContainerEva(bytes))
        }.start()
    }

    override fun destroy() {
        end()
    }

    override fun getAnimBean(): JMGiftAnimBean {
        return mAnimBean
    }

    override fun getBoxCountDown(): Int {
        return mAnimBean.boxCountDown
    }

    override fun getDuration(): Long {
        return mAnimBean.duration
    }

    override fun getRoomGiftAnimationListener(): RoomGiftAnimationListener? {
        return mAnimationListener
    }

    override fun getView(): View {
        return this
    }

    override fun setRoomGiftAnimationListener(animationListener: RoomGiftAnimationListener?) {
        mAnimationListener = animationListener
    }


    companion object{
        val TAG="RoomEvaAnimation"
    }
}
