/*
 * Custom View whose three constructors chain into initView. Neither initView nor onDraw adds
 * anything beyond the base View, so it draws only what View itself draws.
 */
package com.tellalor.sing.app.room.activitys.dyactivityentrance

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * 宝箱进度条
 */
class ActTreasureBoxProgressView : View {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }
}
