/*
 * A PrettyIDView variant whose only change is inflating the room-chat layout.
 */
package com.tellalor.sing.widget.privilege

import android.content.Context
import android.util.AttributeSet
import com.dravivo.common.R

class RoomChatPrettyIDView : PrettyIDView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The shorter constructors pass null attributes and a zero style attribute down to this one.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutResId(): Int = R.layout.layout_user_pretty_id_view_room_chat

}
