/*
 * Holder with no fields of its own, wrapping the placeholder view for unmatched items.
 */
package com.dravivo.multiadapter

import android.view.View

class UnknownItemViewHolder(itemView: View)  : ItemViewHolder<Any>(itemView)
