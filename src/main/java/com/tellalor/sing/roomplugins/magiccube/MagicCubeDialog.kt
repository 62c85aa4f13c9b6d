package com.tellalor.sing.roomplugins.magiccube

import app.display2.DensityUtil

import com.tellalor.sing.app.widgets.dialog.MVPBaseBottomSheetDialog
import com.tellalor.sing.service.room.basicmgr.EmptyMateTicket
import com.dravivo.common.R

import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class MagicCubeDialog : MVPBaseBottomSheetDialog<Any, MagicCubePresenter>() {
    override fun getLayout() = R.layout.dialog_room_magic_cube

    /**
     * The 621dp peek height is converted to pixels for the device's screen density.
     */
    override fun getPeekHeight(): Int = DensityUtil.dpToPx(621f)

    override fun getBackgroundDrawableResId() = R.drawable.transparent_bg

    override fun createPresenter() = MagicCubePresenter()

    override fun initViewAndData() {

    }

    /**
     * Runs on the main thread because dismissing touches views; the state-loss variant avoids a
     * crash if state was already saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseDialog(event: EmptyMateTicket) {
        dismissAllowingStateLoss()
    }
}
