package com.tellalor.sing.app.room.main.talk.roomchat

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView for the room chat list; used to suppress the default bottom fading edge. */
class RoomChatRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Zero strength means no bottom fade is drawn, whatever fading-edge attributes the layout
     * sets.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return 0.0f
    }
}
