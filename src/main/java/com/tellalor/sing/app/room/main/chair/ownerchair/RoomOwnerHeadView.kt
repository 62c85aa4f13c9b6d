/*
 * Builds the room owner's seat from the room_head_view layout and binds that layout's children to
 * fields used by the shared chair logic. It then draws the owner's avatar and seat effects. The
 * constructor chain inflates and binds the views before setListener runs. updateEffect picks, from
 * the effect config and the update flag, either an animated SVGA effect, a static image effect, or
 * clearing everything. When the window becomes visible again, the SVGA views restart their
 * animations.
 */
package com.tellalor.sing.app.room.main.chair.ownerchair

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.tellalor.sing.app.room.main.chair.RoomCommonChairView
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import app.log.Logger
import pb.nano.JmCommonExt

class RoomOwnerHeadView :RoomCommonChairView {
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    /**
     * The one- and two-argument constructors both end here. Inflating with attachToRoot true puts
     * the layout's children inside this view, so every findViewById below finds them. setListener
     * is called last, after all the fields it may touch have been assigned.
     */
    constructor(context: Context, attrs: AttributeSet?,defStyleAttr:Int) : super(context,attrs,defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.room_head_view, this, true)
        mSoundBg = findViewById(R.id.civ_owner_bg_ring)
        mWeekStar = findViewById(R.id.room_head_week_star)
        mWeekWinner = findViewById(R.id.room_head_winner)
        mAngelView = findViewById(R.id.room_head_angel)
        mImagUserEffect = findViewById(R.id.room_owner_effect)
        mSVGABg= findViewById(R.id.svga_bg_url)
        mSVGAShow = findViewById(R.id.svga_show_url)
        mLoveIconView = findViewById(R.id.room_head_520love)
        mHeadImag = findViewById(R.id.civ_owner_img_room)
        mEmojiView = findViewById(R.id.view_emoji)
        mHeadBg = findViewById(R.id.civ_owner_img_bg)
        mAssistModeFlag = findViewById(R.id.iv_pc_assist_flag)
        mIsCheckHasPlayerSetMagicWand = false
        setListener()
    }
    @JvmField
    var mHeadBg: ImageView? = null

    /**
     * Returns true unconditionally, so this seat reports a player whatever data it has been given.
     */
    override fun hasPlayer(): Boolean = true
    /**
     * Hides the other effects, then both SVGA layers, and finally cancels the SVGA animator, so no
     * hidden animation keeps running.
     */
    override fun clearAllEffectAccessaries() {
        hidenOtherEffect()
        mSVGABg?.visibility = GONE
        mSVGAShow?.visibility = GONE
        cancleSVGAAnimator()
    }

    @JvmField
    var mAssistModeFlag:ImageView?=null
    /**
     * The raw url is passed through JMPathData.getHeadImgUrl before loading, and the round dark
     * default head is the fallback image. If mHeadImag was not found, nothing happens.
     */
    fun loadRoomOwnerIcon(url: String?) {
        mHeadImag?.let {
            GlideLoader.loadCircleAvatar(
                it,
                JMPathData.getHeadImgUrl(url),
                R.mipmap.skin_ic_default_round_dark_head
            )
        }
    }

    /**
     * SVGA playback restarts each time the window becomes VISIBLE, so effects resume after the
     * window was hidden or the view was re-shown.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            mSVGAShow?.startAnimation()
            mSVGABg?.startAnimation()
        }
    }
    /**
     * A null config hides all three effect views. With update true, a non-empty bgUrl goes to
     * setMagicWand on mSVGABg with isPresenter. Otherwise a non-empty url shows a static image in
     * mImagUserEffect. If both are empty, nothing changes. With update false, a non-empty bgUrl
     * plays on mSVGAShow only, and anything else clears all effects. Example: update false with
     * bgUrl "" and url "x" ends in clearAllEffectAccessaries.
     */
    fun updateEffect(data: JmCommonExt.JmEffectConfig?, isPresenter: Boolean, update: Boolean) {
        Logger.debug("RoomOwnerHeadView", "updateChairEffect")
        if (data == null) {
            mSVGABg?.visibility = GONE
            mSVGAShow?.visibility = GONE
            mImagUserEffect?.visibility = GONE
        } else if (update) {
            if (!TextUtils.isEmpty(data.bgUrl)) {
                mImagUserEffect?.visibility = GONE
                setMagicWand(
                    mSVGABg,
                    data,
                    isPresenter
                )
            } else if (!TextUtils.isEmpty(data.url)) {
                mSVGABg?.visibility = GONE
                mSVGAShow?.visibility = GONE
                mImagUserEffect?.let {
                    it.visibility = VISIBLE
                    GlideLoader.loadImage(
                        it,
                        data.url
                    )
                }
            }
        } else {
            if (!TextUtils.isEmpty(data.bgUrl)) {
                mImagUserEffect?.visibility = GONE
                setMagicWandOnly(mSVGAShow, data)
            } else {
                clearAllEffectAccessaries()
            }
        }
    }
    /**
     * Unlike the update path, isPresenter is not used here. bgUrl goes straight to parseSVGA for
     * the given view, with the fixed arguments 1 and true.
     */
    private fun setMagicWandOnly(
        svgaImageView: SVGAImageView?,
        effect: JmCommonExt.JmEffectConfig
    ) {
        parseSVGA(
            effect.bgUrl,
            svgaImageView,
            1,
            true
        )
    }
    /**
     * The visibility argument is ignored, so this seat never changes any view when callers ask to
     * show or hide a ban-mic indicator.
     */
    fun setBanMicVisibility(visibility: Int) {
        //do nothing
    }

}
