/*
 * Starts blocks on GlobalScope with the IO or Main dispatcher and returns their Deferred. The
 * suspend helpers instead switch to that dispatcher and resume the caller only after the block
 * finishes.
 */
package com.tellalor.sing.util.ktutils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

fun <T> asyncCommonPool(block: suspend CoroutineScope.() -> T) = GlobalScope.async(Dispatchers.IO, block = block)
fun <T> asyncUI(block: suspend CoroutineScope.() -> T) = GlobalScope.async(Dispatchers.Main, block = block)

suspend fun withIOContext(function: suspend CoroutineScope.() -> Unit) {
    kotlinx.coroutines.withContext(Dispatchers.IO) {
        function()
    }
}

suspend fun withMainContext(function: suspend CoroutineScope.() -> Unit) {
    kotlinx.coroutines.withContext(Dispatchers.Main) {
        function()
    }
}
