package com.tellalor.videogame.impl

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tellalor.base.kt.showAllowingStateLoss
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.videogame.ui.widget.VGameControllDialog

class VideoGameProviderImpl : IVideoGameProvider {
    override var isGaming: Boolean = false
    override var viewType: Int = 1

    /**
     * 显示游戏控制器
     */
    override fun showGameController(context: Context) {
        // A new dialog is built on each call.
        val vGameControllDialog = VGameControllDialog()
        (context as? FragmentActivity)?.let {
            vGameControllDialog.showAllowingStateLoss(
                it.supportFragmentManager,
                "VGameControllDialog"
            )
        }
    }
}
