/*
 * These channel helpers work as follows: forEach drains a receive channel until it closes, and
 * toSafeSendChannel wraps a send channel with an optional exception callback.
 */
package com.tellalor.base.kt

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.EmptyCoroutineContext

suspend inline fun <E> ReceiveChannel<E>.forEach(crossinline function: (value: E) -> Unit) {
    val iterator = iterator()
    while (iterator.hasNext()) {
        val value = iterator.next()
        try {
            function(value)
        } catch (e: Throwable) {
            // A failure on one element is logged, and the loop goes on with the next element.
            logExceptionHandler.handleException(EmptyCoroutineContext, e)
        }
    }
}

fun <E> SendChannel<E>.toSafeSendChannel(onExceptionCallback: ((Throwable) -> Unit)? = null): SafeSendChannel<E> {
    return SafeSendChannel(this, onExceptionCallback)
}
