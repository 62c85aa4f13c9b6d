/*
 * Draws one shared round avatar and shortened name beneath a moving bubble, with all state held in
 * the companion object, so only one player can show at a time. Callers register a player per key
 * with put. init(key) takes that entry out, sets up the paints once and starts an asynchronous
 * Glide load. onTick then rebuilds the target rectangle from the bubble's centre and size. onDraw
 * paints only after a bitmap has arrived, and onTick must have run since then because rectDst is
 * force-unwrapped. loadGeneration makes callbacks from loads begun before the latest init do
 * nothing.
 */
package com.tellalor.sing.roomplugins.bubbles.anim

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.renvovia.app.BaseApplication
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.engine.DiskCacheStrategy
import pb.nano.RedEnvelopeExt

class BubbleHelper {
    companion object {
        private var paintUserInfo = Paint()
        private var paintAvatar = Paint()
        private var userName = ""
        private var avatar = ""
        private var textWidth = 0f
        private var startX: Float? = null
        private var startY: Float? = null
        private var sizeAvatar: Int? = null
        private var bmpAvatar: Bitmap? = null
        private var rectSrc: Rect? = null
        private var rectDst: Rect? = null
        /**
         * Raised by every init; each load captures the value, and a callback whose captured value
         * no longer matches returns without touching the bitmap.
         */
        private var loadGeneration = 0

        /**
         * Pending player per key; init removes the entry it uses, so each registration is shown at
         * most once.
         */
        private var mapBubble = mutableMapOf<String, RedEnvelopeExt.RedPlayer?>()

        private fun loadUserData() {
            textWidth = paintUserInfo.measureText(userName)
            // Names wider than 40dp are cut: longer than 4 characters keeps the first 4 plus "..."
            // ("abcdefg" -> "abcd..."), otherwise half is kept ("abc" -> "a"); width is then
            // measured again for layout.
            if (textWidth > SizeUtils.dp2px(40f))
            {
                userName = if (userName.length > 4) {
                    userName.substring(0, 4) + "..."
                } else {
                    userName.substring(0, userName.length / 2)
                }
                textWidth = paintUserInfo.measureText(userName)
            }

            val headImg = JMPathData.getHeadImgUrl(avatar)
            val generation = loadGeneration
            Glide.with(BaseApplication.application).asBitmap().load(headImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop()
                .placeholder(R.mipmap.skin_ic_default_round_dark_head)
                .error(R.mipmap.skin_ic_default_round_dark_head)
                .into(object : SimpleTarget<Bitmap>(sizeAvatar!!, sizeAvatar!!) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (generation != loadGeneration) return
                        bmpAvatar = resource
                        rectSrc = Rect(0, 0, bmpAvatar!!.width, bmpAvatar!!.height)
                    }

                    override fun onLoadFailed(drawable: Drawable?) {
                        super.onLoadFailed(drawable)
                        if (generation != loadGeneration) return
                        // On failure the drawable Glide supplies, expected to be the error image,
                        // is used as the avatar so something still draws.
                        bmpAvatar = (drawable as BitmapDrawable).bitmap
                        rectSrc = Rect(0, 0, bmpAvatar!!.width, bmpAvatar!!.height)
                    }
                })
        }
        fun onDraw(canvas: Canvas) {
           bmpAvatar?.let {
               canvas.drawBitmap(it, rectSrc, rectDst!!, paintAvatar)
               // Text starts 5px right of the avatar's left edge plus its width, on baseline
               // startY.
               canvas.drawText(userName, startX!! + sizeAvatar!! + 5, startY!!, paintUserInfo)
           }
        }

        /**
         * @param currentPoint 分子的位置
         */
        fun onTick(currentPoint: PointF, w: Int, h: Int){
            bmpAvatar?.let {
                // Centres the avatar, gap and text horizontally on the bubble: the expression
                // reduces to x minus half the group width, e.g. x=100, text 30, avatar 45 gives
                // group 80 and startX 60.
                startX = currentPoint.x - w / 2 + (w / 2 - (textWidth + sizeAvatar!! + 5) / 2)
                // Places the text baseline 50px below the bubble's bottom edge.
                startY = currentPoint.y + h / 2 + 50
                // The avatar is one size tall but shifted up by a quarter size from the baseline;
                // size 45 gives top startY-33 and bottom startY+11 after integer division.
                rectDst = Rect(startX!!.toInt(), startY!!.toInt() - sizeAvatar!! / 2 - sizeAvatar!! / 4,
                    (startX!! + sizeAvatar!!).toInt(), (startY!! + sizeAvatar!! / 2 - sizeAvatar!! / 4).toInt())
            }
        }

        fun init(key:String?){
            // Bumped before the early return so even a missing key cancels any pending load.
            loadGeneration++
            if (key == null || !mapBubble.containsKey(key)|| mapBubble[key]==null) {
                // With no player, onDraw draws nothing.
                bmpAvatar = null
                return
            }

            // sizeAvatar doubles as the one-time setup flag for size and paints.
            if (sizeAvatar==null){
                sizeAvatar = SizeUtils.dp2px(15f)
                paintUserInfo.color = Color.WHITE
                paintUserInfo.textSize = SizeUtils.sp2px(12f).toFloat()
                paintUserInfo.style = Paint.Style.FILL
                paintUserInfo.strokeWidth = 15f
                paintAvatar = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true;isDither = true }
            }

            val bean = mapBubble.remove(key)!!
            userName = bean.name
            avatar = bean.icon
            loadUserData()

        }

        fun put(redKey:String,player: RedEnvelopeExt.RedPlayer?){
            // A null player may be stored, but init treats it like a missing key.
            mapBubble[redKey] = player
        }
        fun remove(redKey:String){
            mapBubble.remove(redKey)
        }
    }
}
