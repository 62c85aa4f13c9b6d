/*
 * Shows a settings dialog for a game mode with three round choices, three wealth choices and a
 * trade on/off switch. The chosen values are written into a SudMonopolyModelInfo handed in through
 * newInstance. The activity-scoped AppGameViewModel drives the dialog two ways: its mode-info
 * LiveData sets the initial highlights and values, and its game-state LiveData closes the dialog.
 * Option clicks only edit the local model and change button backgrounds. Nothing goes back to the
 * view model until confirm passes the model to selectGameModel.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import app.display2.DensityUtil
import app.log.Logger

import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.viewmodel.ViewModelHelper

import pb.nano.JmRoomExt

class RichGameModeDialog : BaseDialogFragment() {
    /**
     * Set only by newInstance and edited in place by the select methods. Every write goes through
     * ?., so when it is null the buttons still change highlight but no value is stored.
     */
    private var modelData: JmRoomExt.SudMonopolyModelInfo? = null
    private var appGameViewModel: AppGameViewModel? = null

    private lateinit var round_num1: TextView
    private lateinit var round_num2: TextView
    private lateinit var round_num3: TextView
    private lateinit var wealth_num1: TextView
    private lateinit var wealth_num2: TextView
    private lateinit var wealth_num3: TextView
    private lateinit var deal_open: TextView
    private lateinit var deal_close: TextView
    private lateinit var closeBtn: ImageView
    private lateinit var confirmBtn: TextView

    /**
     * Game states 1 and 2 close the dialog. Any other state is only logged.
     */
    private val gameStateChangedObserver = Observer<Int> {
        Logger.info(TAG, "游戏状态变化")
        when (it) {
            1, 2 -> {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        val TAG = "RichGameModeDialog"

        /**
         * The model is placed in a field rather than in the arguments Bundle.
         */
        @JvmStatic
        fun newInstance(data: JmRoomExt.SudMonopolyModelInfo): RichGameModeDialog {
            val fragment = RichGameModeDialog()
            fragment.modelData = data
            return fragment
        }
    }

    /**
     * Maps a button index of 1 to 3 to a stored round of 0 to 2 and highlights only that button.
     * For example, 3 sets round to 2 and selects round_num3. Any other index changes neither the
     * value nor the backgrounds.
     */
    private fun selectRoundNum(round: Int) {
        when (round) {
            1 -> {
                modelData?.round = 0
                round_num1.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
                round_num2.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
                round_num3.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
            }
            2 -> {
                modelData?.round = 1
                round_num1.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
                round_num2.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
                round_num3.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
            }
            3 -> {
                modelData?.round = 2
                round_num1.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
                round_num2.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
                round_num3.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
            }
        }
    }

    /**
     * Same mapping as selectRoundNum, but applied to asset: index 1 to 3 is stored as 0 to 2, and
     * an index outside that range does nothing.
     */
    private fun selectWealthNum(num: Int) {
        when (num) {
            1 -> {
                modelData?.asset = 0
                wealth_num1.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
                wealth_num2.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
                wealth_num3.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
            }
            2 -> {
                modelData?.asset = 1
                wealth_num1.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
                wealth_num2.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
                wealth_num3.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
            }
            3 -> {
                modelData?.asset = 2
                wealth_num1.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
                wealth_num2.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
                wealth_num3.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
            }
        }
    }

    /**
     * Stores trade as 1 for open and 0 for closed, and highlights the matching one of the two
     * buttons.
     */
    private fun setDealStatus(status: Boolean) {
        modelData?.trade = if (status) 1 else 0
        if (status) {
            deal_open.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
            deal_close.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
        } else {
            deal_open.setBackgroundResource(R.mipmap.rich_game_model_unselect_btn_bg)
            deal_close.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
        }
    }


    override fun getLayout() = R.layout.rich_game_model_setting_dialog_layout

    /**
     * The view model comes from the activity, so its LiveData is shared with whatever else uses
     * it. The state observer is tied to the fragment's own lifecycle here and is removed in
     * onDestroyView.
     */
    override fun initVariable(bundle: Bundle?) {
        appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        appGameViewModel?.gameStateChangedLiveData?.observe(this, gameStateChangedObserver)
    }

    override fun initViewAndData() {
        round_num1 = rootView.findViewById(R.id.round_num1)
        round_num2 = rootView.findViewById(R.id.round_num2)
        round_num3 = rootView.findViewById(R.id.round_num3)
        wealth_num1 = rootView.findViewById(R.id.wealth_num1)
        wealth_num2 = rootView.findViewById(R.id.wealth_num2)
        wealth_num3 = rootView.findViewById(R.id.wealth_num3)
        deal_open = rootView.findViewById(R.id.deal_open)
        deal_close = rootView.findViewById(R.id.deal_close)
        closeBtn = rootView.findViewById(R.id.closeBtn)
        confirmBtn = rootView.findViewById(R.id.confirmBtn)
        // 根据游戏模式数据刷新选项状态
        appGameViewModel?.richGameModeInfoLiveData?.observe(viewLifecycleOwner, Observer<JmRoomExt.SudMonopolyModelInfo> {
            selectRoundNum((it?.round ?: 0) + 1)
            selectWealthNum((it?.asset ?: 0) + 1)
            if (it != null && it.trade == 1) {
                setDealStatus(true)
            } else {
                setDealStatus(false)
            }
        })

        // These clicks edit the local model only. The view model hears nothing until confirm.
        round_num1.setOnClickListener {
            selectRoundNum(1)
        }
        round_num2.setOnClickListener {
            selectRoundNum(2)
        }
        round_num3.setOnClickListener {
            selectRoundNum(3)
        }

        wealth_num1.setOnClickListener {
            selectWealthNum(1)
        }
        wealth_num2.setOnClickListener {
            selectWealthNum(2)
        }
        wealth_num3.setOnClickListener {
            selectWealthNum(3)
        }

        deal_open.setOnClickListener {
            setDealStatus(true)
        }
        deal_close.setOnClickListener {
            setDealStatus(false)
        }

        closeBtn.singleClick {
            dismissAllowingStateLoss()
        }

        // Sends the edited model and then dismisses. If modelData is null, it only dismisses.
        confirmBtn.singleClick {
            modelData?.let {
                appGameViewModel?.selectGameModel(it)
            }
            dismissAllowingStateLoss()
        }


    }

    /**
     * Removes the state observer while the view is destroyed, so a later game-state change cannot
     * dismiss a dialog whose view is gone.
     */
    override fun onDestroyView() {
        appGameViewModel?.gameStateChangedLiveData?.removeObserver(gameStateChangedObserver)
        super.onDestroyView()
    }

    /**
     * The window attributes are changed after super.onStart. The dialog is centred, 290 dp wide
     * and as tall as its content, on a transparent background, so the layout's own shape shows.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            val params = it.attributes
            params?.apply {
                gravity = Gravity.CENTER
                width = DensityUtil.dp(290f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
                it.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
            }
        }
    }
}
