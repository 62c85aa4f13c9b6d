/*
 * Bottom sheet where the user picks the battle length, in minutes, from options supplied by
 * RoomPkMatchViewModel. It asks for the current setting, builds one selectable grid cell per
 * offered duration and keeps the picked value in `settingTime`. The back button submits that
 * value. When `updateSettingLiveData` reports the update, it opens RoomPkMatchDialog and closes
 * itself.
 */
package com.tellalor.roompk.ui

import android.view.Gravity
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.display2.DensityUtil
import com.renvovia.base.BottomDialog
import com.tellalor.base.kt.showAllowingStateLoss
import com.tellalor.base.kt.singleClick
import com.tellalor.roompk.R
import com.tellalor.roompk.viewmodel.RoomPkMatchViewModel
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.viewmodel.ViewModelHelper
import kotlin.math.ceil
import pb.nano.JmRoomExt
import unnamed.RoomPkMatchDialog

class RoomPkSettingDialog : BottomDialog() {
    private lateinit var back_btn: ImageView
    private lateinit var time_item_grid: GridLayout

    private var matchViewModel: RoomPkMatchViewModel ?= null
    /**
     * Minutes to submit. Starts at 5 until the queried setting replaces it, then follows the
     * user's taps.
     */
    private var settingTime = 5

    override fun getBackgroundDrawableResId(): Int {
        return R.drawable.transparent_bg
    }

    override fun getHeightWidthRatio(): Float {
        return 0.4f
    }

    override fun getLayout(): Int {
        return R.layout.roompk_setting_dialog_layout
    }

    /**
     * Marks every TextView cell as unselected so that a tap can then highlight just one cell.
     */
    private fun resetAllStatus() {
        for (index in 0 until time_item_grid.childCount) {
            val child = time_item_grid.getChildAt(index)
            (child as? TextView)?.setBackgroundResource(R.drawable.roompk_setting_item_unselect_bg)
        }
    }

    private fun setupSettingConfig(res: JmRoomExt.QueryRoomBattleSettingRes) {
        settingTime = res.setting.battleMinutes
        // Rows are sized for four cells per row: six options give ceil(6 / 4) = 2 rows.
        val rowCount = ceil(res.battleMinuteList.size.toDouble() / 4)
        time_item_grid.rowCount = rowCount.toInt()
        for (index in res.battleMinuteList.indices) {
            // A weight of 1 on both the row and column spec shares the grid's spare space evenly
            // among cells.
            val layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            layoutParams.setGravity(Gravity.CENTER)
            layoutParams.width = DensityUtil.dp2px(70f)
            layoutParams.height = DensityUtil.dp2px(40f)
            layoutParams.marginEnd = DensityUtil.dp2px(10f)
            layoutParams.bottomMargin = DensityUtil.dp2px(15f)

            val child = layoutInflater.inflate(R.layout.roompk_setting_item, time_item_grid, false) as? TextView
            child?.apply {
                // Highlights the cell that matches the currently saved duration.
                if (res.battleMinuteList[index] == res.setting.battleMinutes) {
                    setBackgroundResource(R.drawable.roompk_setting_item_select_bg)
                } else {
                    setBackgroundResource(R.drawable.roompk_setting_item_unselect_bg)
                }
                // The minute value is stored on the view so the click handler can read it back
                // without capturing the list index.
                setTag(R.id.setting_index, res.battleMinuteList[index])
                text = "${res.battleMinuteList[index]} ${getString(R.string.minutes)}"
                singleClick {
                    resetAllStatus()
                    (it as? TextView)?.setBackgroundResource(R.drawable.roompk_setting_item_select_bg)
                    // Updates only the local choice; nothing reaches the server until the back
                    // button is tapped.
                    settingTime = it?.getTag(R.id.setting_index) as Int
                }
            }
            time_item_grid.addView(child, layoutParams)
        }
    }

    override fun initViewAndData() {
        back_btn = rootView.findViewById(R.id.back_btn)
        time_item_grid = rootView.findViewById(R.id.time_item_grid)
        dialog?.setCanceledOnTouchOutside(false)
        matchViewModel = ViewModelHelper.getActivityModel(context, RoomPkMatchViewModel::class.java)

        // Mirrors the back arrow for right-to-left layout.
        if (LocaleHelper.isLocalAr()) {
            back_btn.scaleX = -1f
        }
        // Sends the chosen minutes; the dialog stays open until `updateSettingLiveData` confirms.
        back_btn.singleClick {
            matchViewModel?.updateMatchSetting(settingTime)
        }

        // Any emission counts as success: the match dialog is shown and this one closes.
        matchViewModel?.updateSettingLiveData?.observe(viewLifecycleOwner, Observer<Boolean> {
            RoomPkMatchDialog().showAllowingStateLoss(requireActivity().supportFragmentManager, "RoomPkMatchDialog")
            dismissAllowingStateLoss()
        })
        // The observer is added after the query; LiveData still hands the latest value to a newly
        // active observer, so the reply is not lost.
        matchViewModel?.queryMatchSetting()
        matchViewModel?.matchSettingLiveData?.observe(viewLifecycleOwner, Observer<JmRoomExt.QueryRoomBattleSettingRes> {
            setupSettingConfig(it)
        })
    }
}
