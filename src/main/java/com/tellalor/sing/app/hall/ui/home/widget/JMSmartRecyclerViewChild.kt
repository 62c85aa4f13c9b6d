/*
 * A RecyclerView that keeps itself registered with every JMSmartRecyclerViewParent among its
 * ancestors while it is attached, and unregisters on detach, so those parents can call
 * assignOffset on it when they scroll.
 */
package com.tellalor.sing.app.hall.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView

/**
 * 嵌套滑动-子view
 */
class JMSmartRecyclerViewChild @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //向所有 JMSmartRecyclerViewParent 父级注册
        var view: ViewParent? = parent
        // The walk continues past the first match, so each parent up the chain holds this child,
        // not only the nearest.
        while (view != null) {
            if (view is JMSmartRecyclerViewParent) {
                view.registerChild(this)
            }
            view = view.parent
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //从所有 JMSmartRecyclerViewParent 父级注销
        var view: ViewParent? = parent
        // This repeats the attach walk so every parent that registered this child drops it again.
        while (view != null) {
            if (view is JMSmartRecyclerViewParent) {
                view.unregisterChild(this)
            }
            view = view.parent
        }

    }
    /**
     * 父级滚动时调用，当前为空实现
     *
     */
    fun assignOffset() {

    }


}
