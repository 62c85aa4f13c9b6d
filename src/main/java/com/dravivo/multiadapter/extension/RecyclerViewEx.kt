/*
 * RecyclerView helpers that turn off item animations, post a delayed scroll that puts a position
 * at the top edge, and check whether the content is scrolled to its end.
 */
package com.dravivo.multiadapter.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.closeDefaultAnimator() {
    itemAnimator?.apply {
        addDuration = 0
        changeDuration = 0
        moveDuration = 0
        removeDuration = 0
        (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
}

fun RecyclerView.delayScrollTo(position: Int, delay: Long = 0){
    // Does nothing if the layout manager is not a LinearLayoutManager.
    postDelayed({
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }, delay)
}

/**
 * True once extent plus offset reaches the range, e.g. extent 800 + offset 1200 >= range 2000.
 */
fun RecyclerView.isAlignToBottom(): Boolean{
    return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()
}

fun RecyclerView.isLastItemVisible(): Boolean {
    return computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()
}
