/*
 * Draws a looping connection animation between pairs of user views, stretched and rotated to span
 * the gap between their centers. showCPEffect creates an AnimView, stores it in viewMap under a
 * pair id built from the two uids, adds it to this layout, and then sizes, places and starts it.
 * removeCPEffect and clear stop the animation and take the view back out. The pair id does not
 * depend on uid order, so checkIfHasConnect finds a pair whichever order its uids are given in.
 */
package com.tellalor.sing.app.room.main.chair

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.display2.DensityUtil
import app.log.Logger
import com.renvovia.app.BaseApplication
import com.tencent.qgame.animplayer.AnimView
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.sqrt

class CPConnectedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :FrameLayout(context, attrs) {
    companion object{
        private const val TAG="CPConnectedView"
    }

    /**
     * Keyed by getHashID of the two uids; being concurrent, it lets clear remove entries while
     * walking its keys.
     */
    private val viewMap = ConcurrentHashMap<Long, AnimView>()

    /**
     * Sizes, rotates and places anim so it spans from first to second; anim must already be added
     * with FrameLayout params, or the cast below fails.
     */
    private fun calculateViewSize(first: View, second: View, anim: AnimView, isShort: Boolean) {
        val firstLocation = IntArray(2)
        val secondLocation = IntArray(2)
        val animLocation = IntArray(2)
        first.getLocationOnScreen(firstLocation)
        second.getLocationOnScreen(secondLocation)
        anim.getLocationOnScreen(animLocation)

        val firstX = firstLocation[0] + first.width / 2F
        val firstY = firstLocation[1] + first.height / 2F
        val secondX = secondLocation[0] + second.width / 2F
        val secondY = secondLocation[1] + second.height / 2F
        // Center-to-center distance minus a quarter of both widths combined (integer division),
        // e.g. centers 300 px apart with widths 100 and 100 give 300 - 50 = 250.
        val distance = sqrt(((secondX - firstX) * (secondX - firstX) + (secondY - firstY) * (secondY - firstY)).toDouble()).toFloat() - (first.width + second.width) / 4

        var angle = Math.toDegrees(kotlin.math.atan2((secondY - firstY).toDouble(), (secondX - firstX).toDouble())).toFloat()
        // atan2 gives (-180, 180], and these two steps fold it into [-90, 90): 180 becomes 0, and
        // -135 becomes 225 then 45, so the clip is never turned upside down.
        if (angle < -90) {
            angle += 360f
        }
        if (angle >= 90) {
            angle -= 180
        }


        val params = anim.layoutParams as LayoutParams
        params.width = distance.toInt()
        // Keeps each clip's aspect ratio in integer math: width 250 gives height 142 for short
        // (250*32/56) and 112 for long (250*46/102).
        params.height = if (isShort) params.width * 32 / 56 else params.width * 46 / 102
        anim.layoutParams = params

        val correctX = (firstX + secondX) / 2F - params.width / 2F
        val correctY = (firstY + secondY) / 2F - animLocation[1]
        Logger.info(TAG,"setX===="+(correctX - anim.left))
        // x and y put the view's center on the midpoint, and rotation then turns it about its
        // default center pivot.
        anim.x = (correctX)
        anim.y = (correctY - params.height / 2)
        anim.rotation=angle

    }

    /**
     * 根据用户id，获取hashId
     */
    private fun getHashID(uid1: Long, uid2: Long): Long {
        Logger.info(TAG,"getHashID uids:$uid1   $uid2")

        var mHashID: Long = 0//cp需要用到一个对应id
        // The larger uid always goes in the upper 32 bits, so (5, 3) and (3, 5) both give 5 shl 32
        // or 3; equal uids give uid or (uid shl 32).
        if (uid1 > uid2) {
            //位运算，位运算要注意将值转成long型，否则会溢出
            mHashID = uid1 shl 32 or uid2
        } else {
            mHashID = uid1 or (uid2 shl 32)
        }

        Logger.info(TAG,"getHashID $mHashID")
        return mHashID
    }

    fun checkIfHasConnect(uid1: Long, uid2: Long): Boolean {
        return viewMap.containsKey(getHashID(uid1, uid2)).apply {
            Logger.info(TAG,"checkIfHasConnect $this")
        }
    }

    private fun showLongConnect(anim: AnimView) {
        // Loops Int.MAX_VALUE times, so playback in effect runs until stopPlay.
        anim.setLoop(Int.MAX_VALUE)
        anim.startPlay(BaseApplication.Companion.application.assets, "cp_long_connect.mp4")
    }

    private fun showShortConnect(anim: AnimView) {
        anim.setLoop(Int.MAX_VALUE)
        anim.startPlay(BaseApplication.Companion.application.assets, "cp_short_connect.mp4")

    }

    fun showCPEffect(startUid: Long, endUid: Long, startView: View, endView: View, isShort: Boolean) {
        Logger.info(TAG,"showCPEffect $startUid $endUid $isShort")
        val anim = AnimView(context)

        viewMap[getHashID(startUid, endUid)] = anim

        val width=if (isShort)DensityUtil.dp2px(56f) else DensityUtil.dp2px(102f)
        // The height here takes the dp value named width, and the width wraps content;
        // calculateViewSize overwrites both right after.
        var params=LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,width)
        params.gravity=Gravity.LEFT

        // Adding first gives anim the FrameLayout params that the cast in calculateViewSize needs.
        addView(anim, params)
        calculateViewSize(startView, endView, anim, isShort)
        if (isShort) {
            showShortConnect(anim)

        } else {
            showLongConnect(anim)
        }
    }

    fun removeCPEffect(uid1: Long, uid2: Long) {
        getHashID(uid1, uid2).let {
            viewMap.get(it)?.let { animView ->
                animView.stopPlay()
                removeView(animView)
            }
            // Runs even when no view was stored for the pair, and then changes nothing.
            viewMap.remove(it)
        }
    }

    fun clear() {
        // ConcurrentHashMap iterators are weakly consistent, so removing inside this loop does not
        // throw ConcurrentModificationException.
        viewMap.keys.forEach {
            viewMap.remove(it)?.let { animView ->
                animView.stopPlay()
                removeView(animView)
            }
        }
    }

    override fun onDetachedFromWindow() {
        clear()
        super.onDetachedFromWindow()
    }
}
