/*
 * Reuses all of MicStatusView's behaviour and only supplies a game-mode layout through
 * getLayoutResId.
 */
package com.tellalor.videogame.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.tellalor.sing.app.room.main.chair.userchair.MicStatusView
import com.tellalor.videogame.R

class TABGameModeMicStatusView : MicStatusView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * The parent class inflates whatever layout this returns.
     */
    override fun getLayoutResId(): Int {
        return R.layout.layout_mic_status_tab_game_mode
    }

}
