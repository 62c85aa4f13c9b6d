/*
 * Base class for binders that draw chat tip rows. The adapter calls onBindViewHolder, which passes
 * its arguments unchanged to the subclass's onDispatchBindViewHolder. The shared holder looks up
 * the tip text view and its two containers once for each inflated row view.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tellalor.sing.service.im.bean.JMTMessage
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

abstract class BaseTipMessageViewBinder<T : JMTMessage, VH : BaseTipMessageViewBinder.BaseTipViewHolder<T>> :
    ItemViewBinder<T, VH>() {


    /**
     * Subclasses fill the holder here, and onBindViewHolder calls nothing else.
     */
    abstract fun onDispatchBindViewHolder(holder: VH, data: T, position: Int)

    override fun onBindViewHolder(holder: VH, data: T, position: Int) {
        onDispatchBindViewHolder(holder, data, position)
    }


    abstract class BaseTipViewHolder<T>(itemView: View) : ItemViewHolder<T>(itemView) {

        val context: Context =
            itemView.context
        /**
         * Each lookup is null when the inflated layout lacks that id, so subclasses reach these
         * views only through safe calls.
         */
        val tipsMessageTV: TextView? =
            itemView.findViewById<TextView>(R.id.tv_im_tips)
        val tipsMessageRoot: LinearLayout? =
            itemView.findViewById<LinearLayout>(R.id.ll_im_common_tips_message_root)
        val tipsMessageContainer: LinearLayout? =
            itemView.findViewById<LinearLayout>(R.id.ll_im_tips_message_container)

    }
}
