/*
 * Picks a single frame effect from a user's effect list and shows it on this chair view, either as
 * an SVGA animation or as a static image loaded through Glide. The effect views mSVGABg, mSVGAShow
 * and mImagUserEffect, and the helpers hidenOtherEffect and setMagicWand, are inherited from
 * RoomCommonChairView. Each call leaves at most one of these views showing the frame.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.tellalor.sing.app.room.main.chair.RoomCommonChairView
import pb.nano.JmCommonExt
import player.effect.PlayerEffectProvider

abstract class JXRoomCommonEffectView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoomCommonChairView(context, attrs, defStyleAttr) {

    @JvmField
    var mSpeakingRing: ImageView? = null
    @JvmField
    var mIntimateFriend: ImageView? = null
    @JvmField
    var mSVGAIntimateFriend: SVGAImageView? = null
    @JvmField
    var tvIndex: TextView? = null
    @JvmField
    var mTvName: TextView? = null

    /**
     * Resolved once when the view is constructed, and reused by every updateEffect call.
     */
    private val effectService: PlayerEffectProvider =
        ServiceLocator.getService(PlayerEffectProvider::class.java)

    fun updateEffect(effectInfo: List<JmCommonExt.JmEffect>?, isUserJoinedEffect: Boolean) {
        val frameEffect = effectService.getEffect(effectInfo, 3)
        if (frameEffect != null) {
            // showUrl is checked before url, so when both are set only the SVGA path runs. When
            // both are empty, the views keep whatever state they already had.
            if (!TextUtils.isEmpty(frameEffect.showUrl)) {
                hidenOtherEffect()
                mImagUserEffect?.visibility = View.GONE
                setMagicWand(mSVGABg, frameEffect, isUserJoinedEffect)
            } else if (!TextUtils.isEmpty(frameEffect.url)) {
                hidenOtherEffect()
                mSVGABg?.visibility = View.GONE
                mSVGAShow?.visibility = View.GONE
                mImagUserEffect?.let {
                    it.visibility = View.VISIBLE
                    GlideLoader.loadImage(it, frameEffect.url)
                }
            }
        } else {
            // With no matching effect, all three effect views are hidden so that a frame from an
            // earlier call does not stay on screen.
            mImagUserEffect?.visibility = View.GONE
            mSVGAShow?.visibility = View.GONE
            mSVGABg?.visibility = View.GONE
        }
    }
}
