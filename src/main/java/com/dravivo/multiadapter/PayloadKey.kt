/*
 * Holds the names of properties that changed, sent as a RecyclerView payload and consumed by
 * PayloadRunner.
 */
package com.dravivo.multiadapter

/**
 * 需要修改的属性key
 * */
class PayloadKey : ArrayList<String>() {

    companion object {
        fun create(vararg keys: String): PayloadKey {
            return PayloadKey().apply { addAll(keys) }
        }
    }

    /**
     * Keys are removed from this list as they are handled, so a PayloadKey can be run only once.
     */
    fun run(block: (PayloadRunner).() -> Unit): Boolean {
        return PayloadRunner(this).apply(block).finalResult()
    }
}
