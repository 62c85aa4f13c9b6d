/*
 * Lets a binder build a PayloadItem with DATA inferred from its own type.
 */
package com.dravivo.multiadapter

fun <DATA, H : ItemViewHolder<out DATA>> ItemViewBinder<out DATA, out H>.payloadItem(block: PayloadItem<DATA>.() -> Unit): PayloadItem<DATA> {
    return PayloadItem(block)
}
