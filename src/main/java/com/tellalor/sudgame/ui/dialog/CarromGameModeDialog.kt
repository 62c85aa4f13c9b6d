/*
 * Presents a carrom setup dialog where the user picks a game type from 1 to 3, switches
 * competitive mode on or off, and adjusts a bet amount. The activity-scoped AppGameViewModel emits
 * a SudCarromModelInfo through carromModelInfoLiveData, and every click writes its choice into
 * that held object. The confirm button then passes the object to selectGameModel. The dialog also
 * closes itself when the view model reports game state 1 or 2. initViewAndData reads
 * appGameViewModel, which initVariable sets, and if it is null nothing is observed or edited.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.display2.DensityUtil
import app.log.Logger
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sudgame.R
import com.tellalor.sudgame.gamelogic.model.AppGameViewModel
import com.tellalor.viewmodel.ViewModelHelper
import pb.nano.JmRoomExt

class CarromGameModeDialog : BaseDialogFragment() {
    companion object {
        val TAG = "CarromGameModeDialog"

        @JvmStatic
        fun newInstance() = CarromGameModeDialog()
    }

    private var appGameViewModel // 跟游戏逻辑相关的viewModel
            : AppGameViewModel? = null

    /**
     * Only state values 1 and 2 close the dialog; any other value, including null, is only logged.
     */
    private val gameStateChangedObserver =
        Observer<Int?> { integer ->
            Logger.info(TAG, "游戏状态变化")
            if (integer == 1 || integer == 2) {
                dismissAllowingStateLoss()
            }
        }

    private lateinit var bet_block: ConstraintLayout
    private lateinit var mode1: TextView
    private lateinit var mode2: TextView
    private lateinit var mode3: TextView
    private lateinit var open_btn: TextView
    private lateinit var close_btn: TextView
    private lateinit var confirmBtn: TextView
    private lateinit var closeBtn: ImageView
    /**
     * Holds the latest emitted model info. While it is null, the click handlers change only
     * visibility and backgrounds, and confirm does nothing.
     */
    private var modelData: JmRoomExt.SudCarromModelInfo? = null

    override fun getLayout(): Int {
        return R.layout.carrom_game_model_setting_dialog_layout
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        appGameViewModel = ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)
        // Bound to the fragment's lifecycle rather than the view's, so onDestroyView removes it
        // explicitly.
        appGameViewModel?.gameStateChangedLiveData?.observe(this, gameStateChangedObserver)
    }

    override fun initViewAndData() {
        bet_block = rootView.findViewById(R.id.bet_block)
        mode1 = rootView.findViewById(R.id.mode1)
        mode2 = rootView.findViewById(R.id.mode2)
        mode3 = rootView.findViewById(R.id.mode3)
        open_btn = rootView.findViewById(R.id.open_btn)
        close_btn = rootView.findViewById(R.id.close_btn)
        confirmBtn = rootView.findViewById(R.id.confirmBtn)
        closeBtn = rootView.findViewById(R.id.closeBtn)
        reduceBetAmountBtnIV = rootView.findViewById(R.id.reduceBetAmountBtnIV)
        addBetAmountBtnIV = rootView.findViewById(R.id.addBetAmountBtnIV)
        betAmountET = rootView.findViewById(R.id.betAmountET)
        // Resyncs all controls on each emission. A model value of 1 means competitive mode. A null
        // gameType becomes 0, which matches no branch in selectGameMode, so the mode buttons keep
        // their layout backgrounds.
        appGameViewModel?.carromModelInfoLiveData?.observe(viewLifecycleOwner, Observer {
            modelData = it
            selectCompetitiveMode(modelData?.model == 1)
            selectGameMode(modelData?.gameType ?: 0)
            if (modelData?.model == 1) {
                bet_block.visable()
                updateBetAmount()
            } else {
                bet_block.gone()
                updateBetAmount()
            }
        })

        mode1.setOnClickListener {
            selectGameMode(1)
        }

        mode2.setOnClickListener {
            selectGameMode(2)
        }

        mode3.setOnClickListener {
            selectGameMode(3)
        }

        // Turning competitive mode on resets the bet to 100, the lowest value the reduce button
        // can reach.
        open_btn.setOnClickListener {
            bet_block.visable()
            modelData?.betAmount = 100
            selectCompetitiveMode(true)
            updateBetAmount()
        }

        // Turning it off sets the bet to 0. updateBetAmount then shows 0 and switches to the
        // dimmed reduce icon.
        close_btn.setOnClickListener {
            bet_block.gone()
            modelData?.betAmount = 0
            selectCompetitiveMode(false)
            updateBetAmount()
        }


        // Submits and closes only when model info exists; otherwise the dialog stays open.
        confirmBtn.singleClick {
            modelData?.let {
                appGameViewModel?.selectGameModel(it)
                dismissAllowingStateLoss()
            }
        }
        closeBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Steps down by 100 only while the bet is above 100, for example 200 becomes 100. After
        // that, further taps are ignored.
        reduceBetAmountBtnIV.singleClick(300) {
            if ((modelData?.betAmount ?: 0) > 100) {
                modelData?.let {
                    it.betAmount -= 100
                }
                updateBetAmount()
            }
        }

        // Steps up by 100 while the bet is below 100000, for example 99900 becomes 100000. After
        // that, the add button stops working.
        addBetAmountBtnIV.singleClick(300) {
            if ((modelData?.betAmount ?: 0) < 100000) {
                modelData?.let {
                    it.betAmount += 100
                }
                updateBetAmount()
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the state observer so a later state change cannot call dismiss after the view
        // is gone.
        appGameViewModel?.gameStateChangedLiveData?.removeObserver(gameStateChangedObserver)
        super.onDestroyView()
    }

    /**
     * Sizing happens in onStart, once the dialog window exists. The width is fixed at 288dp
     * converted to pixels, and the height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        val dialogWindow: Window? = dialog?.window
        dialogWindow?.let {
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = DensityUtil.dp2px(288F)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }

    /**
     * Writes model 1 or 0 into the data and swaps which of the two buttons shows the selected
     * background.
     */
    private fun selectCompetitiveMode(isOpen: Boolean) {
        if (isOpen) {
            modelData?.model = 1
            open_btn.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
            close_btn.setBackgroundResource(R.mipmap.carrom_game_mode_unselect_btn_bg)
        } else {
            modelData?.model = 0
            open_btn.setBackgroundResource(R.mipmap.carrom_game_mode_unselect_btn_bg)
            close_btn.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
        }
    }


    /**
     * Stores gameType even when it is outside 1 to 3, but only the values 1 to 3 change which
     * button is highlighted.
     */
    private fun selectGameMode(gameType: Int) {
        modelData?.gameType = gameType
        when (gameType) {
            1 -> {
                mode1.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
                mode2.setBackgroundResource(R.mipmap.carrom_game_mode_unselect_btn_bg)
                mode3.setBackgroundResource(R.mipmap.carrom_game_mode_unselect_btn_bg)
            }
            2 -> {
                mode1.setBackgroundResource(R.mipmap.carrom_game_mode_unselect_btn_bg)
                mode2.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
                mode3.setBackgroundResource(R.mipmap.carrom_game_mode_unselect_btn_bg)
            }
            3 -> {
                mode1.setBackgroundResource(R.mipmap.carrom_game_mode_unselect_btn_bg)
                mode2.setBackgroundResource(R.mipmap.carrom_game_mode_unselect_btn_bg)
                mode3.setBackgroundResource(R.mipmap.rich_game_model_selected_btn_bg)
            }
        }
    }


    private lateinit var reduceBetAmountBtnIV: ImageView
    private lateinit var addBetAmountBtnIV: ImageView
    private lateinit var betAmountET: EditText
    private fun updateBetAmount() {
        betAmountET.setText("${modelData?.betAmount}")
        // Places the cursor after the last character of the shown amount.
        betAmountET.setSelection("${modelData?.betAmount}".length)
        // The active reduce icon appears only above 100, matching the guard in the reduce handler.
        if ((modelData?.betAmount ?: 0) > 100) {
            reduceBetAmountBtnIV.setImageResource(R.mipmap.carrom_game_reduce_bet_btn)
        } else {
            reduceBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_llk_game_reduce_bet_amount_unselected)
        }

        // The add icon is dimmed at 100000 or more, matching the upper limit checked in the add
        // handler.
        if ((modelData?.betAmount ?: 0) >= 100000) {
            addBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_llk_game_add_bet_amount_unselected)
        } else {
            addBetAmountBtnIV.setImageResource(R.mipmap.carrom_game_add_bet_btn)
        }
    }
}
