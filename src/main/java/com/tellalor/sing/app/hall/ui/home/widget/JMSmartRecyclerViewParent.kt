/*
 * A RecyclerView that keeps a list of JMSmartRecyclerViewChild views, which add and remove
 * themselves, and calls assignOffset on each one whenever its own items shift vertically.
 */
package com.tellalor.sing.app.hall.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class JMSmartRecyclerViewParent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var childList = ArrayList<JMSmartRecyclerViewChild>()

    /**
     * The dy value is not passed on, so children learn only that a shift happened.
     */
    override fun offsetChildrenVertical(dy: Int) {
        super.offsetChildrenVertical(dy)
        //dy 就是当前View的滚动值
        childList.forEach {
            //通知已注册的子 View
            it.assignOffset()
        }
    }

    /**
     * 由子view  自行注册
     * @param child
     */
    fun registerChild(child: JMSmartRecyclerViewChild) {
        // The contains check stops a child from being listed, and notified, twice.
        if (!childList.contains(child)) {
            childList.add(child)
        }
    }

    /**
     * 由子view  自行注销
     * @param child
     */
    fun unregisterChild(child: JMSmartRecyclerViewChild) {
        childList.remove(child)
    }

}
