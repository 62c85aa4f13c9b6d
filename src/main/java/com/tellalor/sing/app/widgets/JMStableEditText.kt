/*
 * An EditText whose touch handling never lets an Exception out. A failure is logged with the
 * current text and selection, and the event is reported as not handled.
 */
package com.tellalor.sing.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText

import app.log.Logger

class JMStableEditText: EditText{
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    //触摸处理异常时记录文本与选区并吞掉异常
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            return super.onTouchEvent(event)
        } catch (e: Exception) {
            Logger.info("StableEditText", "text=$text, start=$selectionStart, end=$selectionEnd")
            // Returning false tells the view system that this event was not consumed.
            return false
        }

    }
}
