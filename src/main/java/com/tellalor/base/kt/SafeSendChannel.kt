/*
 * Wraps another SendChannel so that close, invokeOnClose and offer catch any Throwable and pass it
 * to the given handler, or to logExceptionHandler when none was given, instead of throwing it. The
 * other members go straight to the wrapped channel, so their failures still reach the caller.
 */
package com.tellalor.base.kt

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause2

/**
 *Description: 一种包装类，主要用来忽略close、invokeOnClose和offer方面可能引起的异常。
 */
class SafeSendChannel<E>(
    private val sourceChannel: SendChannel<E>,
    private val exceptionHandler: ((Throwable) -> Unit)? = null
) : SendChannel<E> {

    override val isClosedForSend: Boolean
        get() = sourceChannel.isClosedForSend

    override val onSend: SelectClause2<E, SendChannel<E>>
        get() = sourceChannel.onSend

    override fun close(cause: Throwable?): Boolean {
        return try {
            sourceChannel.close(cause)
        } catch (throwable: Throwable) {
            // The elvis falls back only when exceptionHandler is null, because invoke returns
            // Unit, never null.
            exceptionHandler?.invoke(throwable)
                ?:logExceptionHandler.handleException(EmptyCoroutineContext, throwable)
            // False reports the close as not done by this call, just as for an already-closed
            // channel.
            false
        }
    }

    @ExperimentalCoroutinesApi
    override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        try {
            sourceChannel.invokeOnClose(handler)
        } catch (throwable: Throwable) {
            exceptionHandler?.invoke(throwable)
                ?:logExceptionHandler.handleException(EmptyCoroutineContext, throwable)
        }
    }

    override fun offer(element: E): Boolean {
        try {
            // Checks closed first to return false without trying; a close that races in afterwards
            // still gives a failed trySend result.
            return if (!isClosedForSend) sourceChannel.trySend(element).isSuccess else false
        } catch (throwable: Throwable) {
            exceptionHandler?.invoke(throwable)
                ?: logExceptionHandler.handleException(EmptyCoroutineContext, throwable)
            return false
        }
    }

    override suspend fun send(element: E) {
        // Suspends until the wrapped channel takes the element.
        return sourceChannel.send(element)
    }

    override fun trySend(element: E): ChannelResult<Unit> {
        return sourceChannel.trySend(element)
    }
}
