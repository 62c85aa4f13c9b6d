/*
 * Runs a handler for each changed key and records whether partial binding succeeded, so the caller
 * can decide whether a full bind is needed.
 */
package com.dravivo.multiadapter

class PayloadRunner(private val payloadKey: PayloadKey, private var result: Boolean? = null) {

    infix fun String.then(block: PayloadRunner.() -> Unit) {
        // The key is removed before result is checked, so after a failure later keys are still
        // consumed but their blocks are skipped.
        if (payloadKey.remove(this) && (result == null || result == true)) {
            block()
            result = true
        }
    }

    infix fun String.thenResult(block: PayloadRunner.() -> Boolean) {
        if (payloadKey.remove(this) && (result == null || result == true)) {
            result = block()
        }
    }

    /**
     * For example, keys [a, b] with only a handled leave b behind and give false; an empty key
     * with no handlers gives false since result stays null.
     */
    fun finalResult() = payloadKey.size == 0 && result == true
}
