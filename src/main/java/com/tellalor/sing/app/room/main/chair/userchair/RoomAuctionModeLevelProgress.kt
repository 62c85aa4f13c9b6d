/*
 * A ConstraintLayout that, when constructed, inflates a fixed auction level progress layout into
 * itself. It has no state and no methods besides setting up that layout.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravivo.common.R

class RoomAuctionModeLevelProgress : ConstraintLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        removeAllViews()
        val inflater = LayoutInflater.from(getContext())
        // Passing this as the root makes the inflated views the children of this view.
        inflater.inflate(getLayoutResId(), this)
    }

    private fun getLayoutResId(): Int {
        return R.layout.layout_auction_mode_level_progress_view
    }
}
