/*
 * Provides a small DSL for finding changed properties: inside the block, "key" with { it.field }
 * calls callback with that key when the field differs between oldItem and newItem.
 */
package com.dravivo.multiadapter

class PayloadItem<DATA>(var block: PayloadItem<DATA>.() -> Unit) {

    var oldItem: DATA? = null
    var newItem: DATA? = null
    var callback: ((String) -> Unit)? = null

    /**
     * Nothing is reported while either item is null; values are compared with equals.
     */
    infix fun String.with(propertyBlock: (DATA) -> Any?) {
        allNotNull(oldItem, newItem) { old, new ->
            if (propertyBlock(old) != propertyBlock(new)) {
                callback?.invoke(this)
            }
        }
    }

    private inline fun <A, B> allNotNull(o1: A?, o2: B?, block: (A, B) -> Unit) {
        if (o1 != null && o2 != null) {
            block(o1, o2)
        }
    }

}
