/*
 * Plays a gift animation from a Lottie JSON file on local storage inside a transparent,
 * non-clickable LottieAnimationView. addContent puts the view full size into a container. start
 * picks the gift or box id, opens the file and makes image lookups read from a folder beside it.
 * It then parses the composition asynchronously and calls playAnimation. end and destroy both only
 * detach the view. The bean supplies ids, duration and box countdown, and the listener is stored
 * for callers to read back.
 */
package com.tellalor.sing.app.gift.gifteffect

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.log.Logger
import app.service.ServiceLocator
import app.gift.GiftManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.tellalor.sing.service.gift.data.JMGiftAnimBean
import com.tellalor.sing.service.user.IJMUserService
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class JMRoomGiftLottieAnimation(context: Context, data: JMGiftAnimBean) :
    LottieAnimationView(context), GiftAnimation {

    private var mAnimationListener: RoomGiftAnimationListener? = null
    private var mAnimBean: JMGiftAnimBean = data


    init {
        setBackgroundColor(Color.TRANSPARENT)
        isClickable = false
    }

    /**
     * As in the HTML variant, the cast succeeds only when content hands out
     * FrameLayout.LayoutParams to children added without params.
     */
    override fun addContent(content: ViewGroup) {
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 0)
        content.layoutParams = params
        content.addView(this)
        val layoutParams: FrameLayout.LayoutParams =
            this.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
    }

    override fun start(bs: ByteArray?, loadSuccess: GiftAnimation.LoadSuccessListener?) {

    }


    /**
     * destroy does the same as end and only removes the view from its parent.
     */
    override fun destroy() {
        end()
    }

    override fun end() {
        // Does nothing when the view is not attached.
        if (parent != null) {
            val parent = parent as ViewGroup
            parent.removeView(this)
        }
    }

    override fun start(loadSuccess: GiftAnimation.LoadSuccessListener?) {
        var giftId = mAnimBean.getGiftId()
        var isBox = false
        // Gem animations sent by the current user load the box id's file instead of the gift's. A
        // sender id equal to the profile id switches to getBoxId(); anything else keeps
        // getGiftId().
        if (mAnimBean.isGemAnim()) {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
            val myUserId = userSession?.masterProfile
            if (userSession != null && myUserId != null && mAnimBean.getSenderId() == myUserId.id) {
                isBox = true
            }
            if (isBox) {
                giftId = mAnimBean.getBoxId()
            }
        }
        val bigAnimUrl = ServiceLocator.getService(GiftManager::class.java).giftDataManager.getGiftLocalPath(giftId)
        // Only null is checked here. An empty path reaches FileInputStream, fails there with
        // FileNotFoundException and returns through the catch below.
        if (bigAnimUrl == null) {
            return
        }


        val file = File(bigAnimUrl)
        var inputStream: FileInputStream? = null
        // If the file cannot be opened, the stack trace is printed and nothing is played.
        try {
            inputStream = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }

        // images referenced by the animation sit in an "images" folder beside the json file
        setImageAssetDelegate {
            // For a JSON file at "/x/gift/data.json" and asset "a.png", the bitmap is decoded from
            // "/x/gift/images/a.png".
            BitmapFactory.decodeFile(file.getParent() + "/images/" + it.fileName)
        }
        // The gift id string is the cache key for the parsed composition. When parsing succeeds,
        // the listener closes the stream and sets the composition on this view.
        LottieCompositionFactory.fromJsonInputStream(inputStream, giftId.toString()).addListener {
            inputStream?.close()
            setComposition(it)
        }
        playAnimation()
        Logger.info(
            "RoomGiftLottieAnimation",
            "StartBigAnim gift id = " + mAnimBean.getGiftId() + " bigAnimUrl= " + bigAnimUrl
        )
    }

    override fun getAnimBean(): JMGiftAnimBean {
        return mAnimBean
    }

    override fun getDuration(): Long {
        return mAnimBean.getDuration()
    }

    override fun getBoxCountDown(): Int {
        return mAnimBean.getBoxCountDown()
    }

    override fun getRoomGiftAnimationListener(): RoomGiftAnimationListener? {
        return mAnimationListener
    }

    override fun setRoomGiftAnimationListener(giftAnimationListener: RoomGiftAnimationListener?) {
        mAnimationListener = giftAnimationListener
    }

    override fun getView(): View {
        return this

    }
}
