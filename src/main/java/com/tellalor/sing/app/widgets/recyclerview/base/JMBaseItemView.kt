/*
 * The base for one message item type. It inflates its layout without attaching it to the parent
 * and wraps it in a JMBaseViewHolder. Subclasses bind a JMTMessage and may override isForViewType,
 * which otherwise returns false for every item.
 */
package com.tellalor.sing.app.widgets.recyclerview.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tellalor.sing.service.im.bean.JMTMessage

abstract class JMBaseItemView(private val context: Context, private val layoutId: Int) {

    fun onCreateViewHolder(parent: ViewGroup?): JMBaseViewHolder {
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return JMBaseViewHolder(context, view)
    }

    abstract fun bindViewHolder(holder: JMBaseViewHolder, item: JMTMessage, position: Int)

    open fun isForViewType(item: JMTMessage, position: Int): Boolean {
        return false
    }
}
