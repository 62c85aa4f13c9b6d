/*
 * Keeps in-memory game state for the room, a gaming flag and a view type starting at 1, behind
 * plain getters and setters, and opens the game controller dialog. The state belongs to this
 * instance only.
 */
package com.tellalor.videogame.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tellalor.base.kt.showAllowingStateLoss
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.videogame.ui.widget.VGameControllDialog

class VideoGameProviderImpl : IVideoGameProvider {
    private var gaming: Boolean = false
    private var type: Int = 1

    override fun isGaming(): Boolean = gaming

    override fun setGaming(isGaming: Boolean) {
        gaming = isGaming
    }

    override fun getViewType(): Int = type

    override fun setViewType(viewType: Int) {
        type = viewType
    }

    /**
     * 显示游戏控制器
     */
    override fun showGameController(context: Context) {
        val vGameControllDialog = VGameControllDialog()
        (context as? FragmentActivity)?.let {
            vGameControllDialog.showAllowingStateLoss(
                it.supportFragmentManager,
                "VGameControllDialog"
            )
        }
    }
}
