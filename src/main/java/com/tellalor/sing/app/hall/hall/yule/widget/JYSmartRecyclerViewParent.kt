/*
 * Outer list that keeps the nested `JYSmartRecyclerViewChild` lists currently attached below it.
 * Each vertical shift of its rows is passed on to each of them in turn.
 */
package com.tellalor.sing.app.hall.hall.yule.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class JYSmartRecyclerViewParent : RecyclerView {
    /**
     * Holds each attached child at most once, filled and emptied by the child's own window
     * callbacks.
     */
    private val childList = ArrayList<JYSmartRecyclerViewChild>()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * The rows move first, then each registered child is told, in the order it registered.
     */
    override fun offsetChildrenVertical(dy: Int) {
        super.offsetChildrenVertical(dy)
        for (i in childList) {
            i.assignOffset()
        }

    }

    fun registerChild(child: JYSmartRecyclerViewChild) {
        // The check guards against a second attach adding the same child twice.
        if (!childList.contains(child))
            childList.add(child)
    }

    fun unregisterChild(child: JYSmartRecyclerViewChild) {
        childList.remove(child)
    }

}
