/*
 * Builds a 27-slot pool of JMBubble objects for one key, type and icon, then hands them out in
 * shuffled order. initBubbleQueue fills fixed index ranges, shuffles the pool and resets the
 * cursor. pollBubble returns slots in turn and, once the pool runs out or a slot is empty, makes
 * fresh full-size non-empty bubbles instead. All methods except setBubbleKey lock on the instance.
 */
package com.tellalor.sing.roomplugins.bubbles.anim

import android.graphics.Bitmap

import java.util.Random

import app.log.Logger

class BubbleQueue {
    /**
     * 排列顺序：
     *      1、0-9：第一类泡泡(原图-普通)
     *      2、10-14：第一类泡泡(80%-普通)
     *      3、15-20：第一类泡泡(60%-普通)
     *      4、21：第二类泡泡(原图-空白)
     *      5、22-26：第二类泡泡(80%-空白)
     *
     * 随机算法：
     *      1、初始化列表
     *      2、随机交换列表位置
     *      3、使用列表
     */
    private var bubbleQ = arrayOfNulls<JMBubble?>(27)
    private val random = Random()
    private var mBubbleKey: String = ""
    private var mBubbleType: Int = -1
    private var currentIndex = 0
    private var mBubbleIcon: Bitmap? = null

    private fun addOriginRedBubble() {
        // Each fill method skips silently without an icon; initBubbleQueue always sets one first.
        if (mBubbleIcon == null)
            return
        // 原图 - 普通气泡
        for (i in 0..9) {
            bubbleQ[i] = JMBubble(true, 1f, mBubbleKey, mBubbleType, mBubbleIcon!!)
        }
    }

    private fun addScaleEightyRedBubble() {
        if (mBubbleIcon == null)
            return
        // 80% - 普通气泡
        for (i in 10..14) {
            bubbleQ[i] = JMBubble(true, 0.8f, mBubbleKey, mBubbleType, mBubbleIcon!!)
        }
    }

    private fun addScaleSixtyRedBubble() {
        if (mBubbleIcon == null)
            return

        // 60% - 普通气泡
        for (i in 15..20) {
            bubbleQ[i] = JMBubble(true, 0.6f, mBubbleKey, mBubbleType, mBubbleIcon!!)
        }
    }

    private fun addOriginEmptyBubble() {
        if (mBubbleIcon == null)
            return

        // 原图 - 空气泡
        for (i in 21..21) {
            bubbleQ[i] = JMBubble(false, 1f, mBubbleKey, mBubbleType, mBubbleIcon!!)
        }
    }

    private fun addScaleEightyEmptyBubble() {
        if (mBubbleIcon == null)
            return
        // 80% - 空气泡
        for (i in 22..26) {
            bubbleQ[i] = JMBubble(false, 0.8f, mBubbleKey, mBubbleType, mBubbleIcon!!)
        }
    }

    @Synchronized
    private fun reorderBubbleQueue() {
        // Cursor resets here, so a refill restarts handing out from slot 0.
        currentIndex = 0
        // Walks slots 26 down to 2, swapping each with a random slot in 0 until i; e.g. i=25 swaps
        // slot 26 with one of slots 0..24.
        for (i in 25 downTo 1) {
            val index = random.nextInt(i)
            val bubble = bubbleQ[i + 1]
            bubbleQ[i + 1] = bubbleQ[index]
            bubbleQ[index] = bubble
        }
    }

    @Synchronized
    fun clearBubble() {
        // currentIndex is left as is, so later polls meet null slots and fall back to new bubbles
        // until the next initBubbleQueue.
        bubbleQ = arrayOfNulls(27)
    }

    @Synchronized
    fun initBubbleQueue(key: String, type: Int,bitmap:Bitmap) {
        mBubbleKey = key
        mBubbleType = type
        mBubbleIcon = bitmap
        this.addOriginRedBubble()
        this.addScaleEightyRedBubble()
        this.addScaleSixtyRedBubble()
        this.addOriginEmptyBubble()
        this.addScaleEightyEmptyBubble()
        this.reorderBubbleQueue()
    }

    @Synchronized
    fun peekBubble(): JMBubble? = if (currentIndex < 0 || currentIndex >= bubbleQ.size) null else bubbleQ[currentIndex]

    @Synchronized
    fun pollBubble(): JMBubble {
        if (currentIndex < 0 || currentIndex >= bubbleQ.size || bubbleQ[currentIndex] == null) {
            Logger.log("BubbleAnim_BubbleQueue", "currentIndex=$currentIndex")
            // The icon is force-unwrapped, so polling requires an earlier initBubbleQueue.
            return JMBubble(true, 1f, mBubbleKey, mBubbleType, mBubbleIcon!!)
        }
        // Returns the current slot, then advances; after 27 polls every call takes the fallback.
        return bubbleQ[currentIndex]!!.apply { currentIndex++ }
    }

    fun setBubbleKey(bubbleKey:String) {
        // Only bubbles built later, in a refill or the poll fallback, receive the new key.
        mBubbleKey = bubbleKey
    }
}
