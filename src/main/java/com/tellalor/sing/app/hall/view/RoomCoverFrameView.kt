/*
 * Shows a room cover frame that may be an animation or a static image, hosting one player view at
 * a time. loadRoomCoverFrame picks the player from the URI's extension and adds it as a full-size
 * child. Static images load straight through Glide; other types are downloaded with the room id as
 * the request id. The result comes back as a ResData event, and onResDownloadEvent starts the
 * matching player only if the ids match. The view subscribes to the event bus while attached, and
 * detaching clears the room id and releases the players.
 */
package com.tellalor.sing.app.hall.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.gift.gifteffect.RoomEvaAnimView
import com.tellalor.sing.app.gift.gifteffect.RoomSVGAAnimView
import com.tellalor.sing.app.gift.gifteffect.RoomVapAnimView
import com.tellalor.sing.service.gift.JQGiftAnimResManager
import com.tellalor.sing.service.gift.data.ResData
import com.tellalor.sing.util.FileUtils
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode

class RoomCoverFrameView : ConstraintLayout {
    companion object {
        const val TAG = "RoomCoverFrameView"
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Each load creates only the player its type needs; release sets all three back to null.
     */
    var mSVGAImageView: RoomSVGAAnimView? = null
    var mVapAnimView: RoomVapAnimView? = null
    var mEvaAnimView: RoomEvaAnimView? = null
    /**
     * Matched against ResData.requestId to accept download results; set to -1 on detach.
     */
    private var mRoomId: Long = -1

    /**
     * A null view is skipped; otherwise it is added to fill this layout.
     */
    private fun addChildView(view: View?) {
        view?.let {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    // 1 = SVGA, 3 = VAP, 4 = EVA, 5 = static image
    private fun getResType(uri: String): Int {
        var ext = FileUtils.getFileType(uri)
        if (ext == null) {
            val i = uri.lastIndexOf(".")
            if (i != -1) {
                ext = uri.substring(i)
            }
        }
        // Type 3 is also the result for an empty extension and for any extension no branch
        // matches.
        var type = 3
        if (!TextUtils.isEmpty(ext)) {
            ext?.let {
                if (it.contains("svga")) {
                    type = 1
                } else if (it.contains("mp4")) {
                    type = 3
                } else if (it.contains("vap")) {
                    type = 3
                } else if (it.contains("eva")) {
                    type = 4
                } else if (it.contains("png") || it.contains("jpeg") || it.contains("jpg")) {
                    type = 5
                } else {
                    type = 3
                }
            }
        }
        return type
    }

    /**
     * An empty uri is ignored and leaves the current player and room id unchanged.
     */
    fun loadRoomCoverFrame(uri: String, mRoomId: Long) {
        if (TextUtils.isEmpty(uri)) {
            return
        }
        Logger.debug(TAG, "loadRoomCoverFrame---uri=$uri")

        this.mRoomId = mRoomId
        // Clears the previous player so a new load never shows two players stacked.
        removeAllViews()
        val type = getResType(uri)
        when (type) {
            5 -> {
                mSVGAImageView = RoomSVGAAnimView(context)
                mSVGAImageView?.scaleType = ImageView.ScaleType.FIT_XY
                addChildView(mSVGAImageView)
            }
            1 -> {
                mSVGAImageView = RoomSVGAAnimView(context)
                mSVGAImageView?.scaleType = ImageView.ScaleType.FIT_XY
                addChildView(mSVGAImageView)
            }

            3 -> {
                mVapAnimView = RoomVapAnimView(context)
                addChildView(mVapAnimView)
            }

            4 -> {
                mEvaAnimView = RoomEvaAnimView(context)
                addChildView(mEvaAnimView)
            }
        }
        // Static images (type 5) reuse the SVGA view as a plain ImageView target and skip the
        // download.
        if (type == 5) {
            GlideLoader.loadImage(mSVGAImageView, uri)
        } else {
            // The room id becomes the request id, which onResDownloadEvent later checks.
            JQGiftAnimResManager.download(uri, this.mRoomId, false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        mRoomId = -1
        release()
        // Unregistering ends delivery of download events once the view leaves the window.
        EventBus.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResDownloadEvent(resData: ResData) {
        // Drops results for other rooms, or for an earlier room after a new load.
        if (resData.requestId != mRoomId) {
            return
        }
        // resData.type selects the player; if that player was not created for this load, the safe
        // call does nothing.
        when (resData.type) {
            1 -> {
                Logger.debug(TAG, "resData.type---SVGA")
                mSVGAImageView?.start(
                    resData.buffer,
                    resData.url ?: "",
                    -1,
                    null
                )
            }

            // Types 2 and 3 are both played by the VAP view.
            2, 3 -> {
                Logger.debug(TAG, "resData.type---VAP")
                mVapAnimView?.setLoop(9999)
                mVapAnimView?.start(
                    resData.buffer,
                    resData.url ?: "",
                    -1,
                    null
                )
            }

            4 -> {
                Logger.debug(TAG, "resData.type---EVA")
                mEvaAnimView?.setLoop(9999)
                mEvaAnimView?.start(resData.buffer, resData.url ?: "", -1, null)
            }
            else -> {}
        }

    }

    /**
     * Stops or ends each player and drops the references; the player views are not removed from
     * the layout here.
     */
    fun release() {
        mSVGAImageView?.stopAnimation(true)
        mVapAnimView?.destroy()
        mEvaAnimView?.end()

        mSVGAImageView = null
        mVapAnimView = null
        mEvaAnimView = null
    }
}
