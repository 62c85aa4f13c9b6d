/*
 * A UnionInfoView shown with the chat-room layout: it overrides only getLayoutResId, and the
 * shorter constructors pass null attributes and style 0 to the three-argument super constructor.
 */
package com.tellalor.sing.widget

import android.content.Context
import android.util.AttributeSet
import com.dravivo.common.R

class RoomChatUnionInfoView : UnionInfoView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutResId(): Int {
        return R.layout.layout_room_chat_union_info_view
    }
}
