/*
 * Uses JKRoomRankSecondWidget's binding unchanged and only supplies a different layout, which the
 * parent's init inflates.
 */
package com.tellalor.sing.app.room.rank

import android.content.Context
import android.util.AttributeSet

import com.dravivo.common.R

class JKRoomRankThirdWidget @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    JKRoomRankSecondWidget(context, attr) {

    override val layoutId: Int
        get() = R.layout.widget_item_room_rank_third
}
