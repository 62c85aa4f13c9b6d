/*
 * Inner list that signs up with every enclosing `JYSmartRecyclerViewParent` while it is attached
 * to a window and signs off when it is detached. This lets an outer list tell its nested lists
 * each time it moves its own rows.
 */
package com.tellalor.sing.app.hall.hall.yule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView

class JYSmartRecyclerViewChild : RecyclerView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Walks up through every ancestor, not just the nearest one, so nested parents all hold
        // this child.
        var p: ViewParent? = parent
        while (p != null) {
            if (p is JYSmartRecyclerViewParent) {
                p.registerChild(this)
            }
            p = p.parent
        }
    }

    /**
     * Mirrors the attach walk, so that no parent keeps a detached child in its list.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        var p: ViewParent? = parent
        while (p != null) {
            if (p is JYSmartRecyclerViewParent) {
                p.unregisterChild(this)
            }
            p = p.parent
        }
    }

    /**
     * The parent calls this once per vertical offset of its own rows.
     */
    fun assignOffset(
    ) {
    }

}
