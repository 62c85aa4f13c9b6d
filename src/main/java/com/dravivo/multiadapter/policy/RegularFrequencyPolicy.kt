/*
 * Throttles a block: a call after the frequency window runs it at once, otherwise it is posted
 * frequency ms later, and each call cancels the previously posted block.
 */
package com.dravivo.multiadapter.policy

import android.os.Handler
import java.util.concurrent.atomic.AtomicLong

class RegularFrequencyPolicy(val frequency: Int) :
    RefreshPolicy {

    val lastExecutTime = AtomicLong(0L)
    val handler = Handler()
    @Volatile
    var runnable: Runnable? = null

    override fun verify(block: () -> Unit) {
        val now = System.currentTimeMillis()
        runnable?.let {
            handler.removeCallbacks(it)
        }
        // E.g. frequency 500, last run 1000, call at 1300: the block runs at about 1800.
        if (now - lastExecutTime.get() >= frequency) {
            lastExecutTime.set(now)
            block.invoke()
            return
        }
        runnable = Runnable {
            lastExecutTime.set(System.currentTimeMillis())
            block.invoke()
        }
        handler.postDelayed(runnable!!, frequency.toLong())
    }
}
