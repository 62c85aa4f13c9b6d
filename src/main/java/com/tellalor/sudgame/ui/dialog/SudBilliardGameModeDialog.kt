/*
 * Shows a dialog for picking a billiards game mode, 0 or 1, and a bet amount for mode 1, then
 * hands the choice to the activity's AppGameViewModel. All state lives in one
 * SudBilliardsModelInfo. newInstance fills it before the dialog is shown, updateViewByMode and
 * updateBetAmount draw it, and the click handlers and fixBetAmount change it. Bets move in steps
 * of SINGLE_BET_AMOUNT, from one step up to MAX_BET_AMOUNT. Confirm snaps a typed value onto that
 * grid and submits only when no snapping was needed. The dialog also closes itself when the
 * observed game state becomes 1 or 2.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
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

/**
 * 台球游戏模式选择弹窗
 */
class SudBilliardGameModeDialog : BaseDialogFragment() {

    /**
     * Holds the mode, bet amount and game id; every view refresh reads from this object and
     * confirm passes it to selectGameModel.
     */
    private var mBilliardGameModelInfo = JmRoomExt.SudBilliardsModelInfo()

    /**
     * Stays null until initVariable runs, so the safe calls on it do nothing before then.
     */
    private var appGameViewModel: AppGameViewModel? = null
    private lateinit var closeBtn: ImageView
    private lateinit var confirmBtn: TextView

    private lateinit var modeGeneralContainer: View
    private lateinit var modeBetContainer: View
    private lateinit var betAmountET: EditText
    private lateinit var reduceBetAmountBtnIV: ImageView
    private lateinit var addBetAmountBtnIV: ImageView
    private lateinit var modeGeneralSelectStateIV: ImageView
    private lateinit var modeBetSelectStateIV: ImageView
    /**
     * Clamps the typed amount to [SINGLE_BET_AMOUNT, MAX_BET_AMOUNT] and rounds it down to a whole
     * step, e.g. 50 becomes 100, 250 becomes 200 and 200000 becomes 100000. Returns true when the
     * value had to change.
     */
    private fun fixBetAmount(): Boolean {
        val betAmountStr = betAmountET.text.toString().trim()
        var fixed = false
        if (betAmountStr.isNotEmpty() && TextUtils.isDigitsOnly(betAmountStr)) {
            var betAmount = betAmountStr.toLong()
            if (betAmount < SINGLE_BET_AMOUNT) {
                betAmount = SINGLE_BET_AMOUNT
                fixed = true
            } else if (betAmount > MAX_BET_AMOUNT) {
                betAmount = MAX_BET_AMOUNT
                fixed = true
            }
            // The remainder check runs after clamping, so both bounds, being whole steps, are
            // never altered by it.
            if (betAmount % SINGLE_BET_AMOUNT > 0) {
                betAmount = betAmount / SINGLE_BET_AMOUNT * SINGLE_BET_AMOUNT
                fixed = true
            }
            if (fixed) {
                val betAmountStrValue = betAmount.toString()
                betAmountET.setText(betAmountStrValue)
                betAmountET.setSelection(betAmountStrValue.length)
            }
            // Stored even when unchanged, so a valid typed value such as 300 reaches the model
            // before confirm submits it.
            mBilliardGameModelInfo.betAmount = betAmount
            updateBetAmount()
        }
        // Empty or non-digit text returns false without touching the model, so confirm then
        // submits the last stored bet.
        return fixed
    }

    /**
     * Writes the model's bet back into the field with the cursor at the end. The reduce icon is
     * active only above one step, and the add icon is inactive at or above the maximum.
     */
    private fun updateBetAmount() {
        val betAmountStrValue = mBilliardGameModelInfo.betAmount.toString()
        betAmountET.setText(betAmountStrValue)
        betAmountET.setSelection(betAmountStrValue.length)

        if (mBilliardGameModelInfo.betAmount > SINGLE_BET_AMOUNT) {
            reduceBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_billiard_game_reduce_bet_amount_selected)
        } else {
            reduceBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_billiard_game_reduce_bet_amount_unselected)
        }
        if (mBilliardGameModelInfo.betAmount >= MAX_BET_AMOUNT) {
            addBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_billiard_game_add_bet_amount_unselected)
        } else {
            addBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_billiard_game_add_bet_amount_selected)
        }
    }

    /**
     * Highlights the general container when model is 0 and the bet container when model is 1; any
     * other model value leaves both unselected.
     */
    private fun updateViewByMode() {

        modeGeneralContainer.setBackgroundResource(
            if (mBilliardGameModelInfo.model == 0) {
                R.drawable.shape_sud_billiard_game_mode_selected
            } else {
                R.drawable.shape_sud_billiard_game_mode_unselected
            }
        )
        modeGeneralSelectStateIV.setImageResource(
            if (mBilliardGameModelInfo.model == 0) {
                R.mipmap.ic_sud_billiard_game_mode_selected
            } else {
                R.mipmap.ic_sud_billiard_game_mode_unselected
            }
        )
        val isBetMode = mBilliardGameModelInfo.model == 1
        modeBetContainer.setBackgroundResource(
            if (isBetMode) {
                R.drawable.shape_sud_billiard_game_mode_selected
            } else {
                R.drawable.shape_sud_billiard_game_mode_unselected
            }
        )
        if (isBetMode) {
            modeBetContainer.setBackgroundResource(
                R.drawable.shape_sud_billiard_game_mode_selected
            )
            modeBetSelectStateIV.setImageResource(R.mipmap.ic_sud_billiard_game_mode_selected)
        } else {
            modeBetContainer.setBackgroundResource(
                R.drawable.shape_sud_billiard_game_mode_unselected
            )
            modeBetSelectStateIV.setImageResource(R.mipmap.ic_sud_billiard_game_mode_unselected)
        }
    }

    /**
     * Unlike the public overload, this keeps mgId and is used only from the bet-mode click.
     */
    private fun setModelInfo(model: Int, betAmount: Long) {
        mBilliardGameModelInfo.model = model
        mBilliardGameModelInfo.betAmount = betAmount
    }

    /**
     * Called by newInstance before any view exists; it refreshes no views, so the values only show
     * when initViewAndData renders them.
     */
    fun setModelInfo(gameID: String, model: Int, betAmount: Long) {
        mBilliardGameModelInfo.mgId = gameID
        mBilliardGameModelInfo.model = model
        mBilliardGameModelInfo.betAmount = betAmount
    }

    private val backgroundDrawableResId: Int
        get() = R.drawable.transparent_bg

    override fun getLayout(): Int {
        return R.layout.dialog_sud_billiard_game_mode
    }

    override fun initVariable(bundle: Bundle?) {
        // Activity-scoped, so the dialog shares the view model instance with its host activity.
        appGameViewModel = ViewModelHelper.getActivityModel(
            context, AppGameViewModel::class.java
        )
        // Observes with the fragment as lifecycle owner; onDestroyView also removes the observer
        // explicitly.
        appGameViewModel?.gameStateChangedLiveData?.observe(this, gameStateChangedObserver)
    }

    override fun initViewAndData() {
        closeBtn = getRootView().findViewById(R.id.closeBtn)
        confirmBtn = getRootView().findViewById(R.id.confirmBtn)

        modeGeneralContainer = getRootView().findViewById(R.id.modeGeneralContainer)
        modeBetContainer = getRootView().findViewById(R.id.modeBetContainer)
        betAmountET = getRootView().findViewById(R.id.betAmountET)
        reduceBetAmountBtnIV = getRootView().findViewById(R.id.reduceBetAmountBtnIV)
        addBetAmountBtnIV = getRootView().findViewById(R.id.addBetAmountBtnIV)
        modeGeneralSelectStateIV = getRootView().findViewById(R.id.modeGeneralSelectStateIV)
        modeBetSelectStateIV = getRootView().findViewById(R.id.modeBetSelectStateIV)

        // First render of the values passed in through newInstance.
        updateViewByMode()
        updateBetAmount()

        closeBtn.singleClick {
            dismissAllowingStateLoss()
        }
        confirmBtn.singleClick {
            // A changed value is shown to the user instead of being submitted; the next tap
            // passes, because the field then holds a valid step.
            val isBetAmountFixed = fixBetAmount()
            if (isBetAmountFixed) {
                return@singleClick
            }
            appGameViewModel?.selectGameModel(mBilliardGameModelInfo)
            dismissAllowingStateLoss()
        }
        modeGeneralContainer.singleClick {
            // Only the mode changes; the stored bet amount is kept and the bet views are not
            // redrawn.
            mBilliardGameModelInfo.model = 0
            updateViewByMode()
        }
        modeBetContainer.singleClick {
            // Takes the typed text as is, without clamping: "250" stores 250, while empty or
            // non-digit text falls back to one step.
            val betAmountStr = betAmountET.text.toString().trim()
            val betAmount = if (betAmountStr.isNotEmpty() && TextUtils.isDigitsOnly(betAmountStr)) {
                betAmountStr.toLong()
            } else {
                SINGLE_BET_AMOUNT
            }
            setModelInfo(1, betAmount)
            updateViewByMode()
        }
        reduceBetAmountBtnIV.singleClick(300) {
            if (mBilliardGameModelInfo.betAmount > SINGLE_BET_AMOUNT) {
                // The maxOf keeps the result at one step or more, e.g. 150 - 100 = 50 is raised to
                // 100.
                mBilliardGameModelInfo.betAmount = maxOf(SINGLE_BET_AMOUNT, mBilliardGameModelInfo.betAmount - SINGLE_BET_AMOUNT)
                updateBetAmount()
            }
        }

        addBetAmountBtnIV.singleClick(300) {
            if (mBilliardGameModelInfo.betAmount < MAX_BET_AMOUNT) {
                // The guard only checks the bound before the step, so from 99900 one tap reaches
                // exactly 100000.
                mBilliardGameModelInfo.betAmount = mBilliardGameModelInfo.betAmount + SINGLE_BET_AMOUNT
                updateBetAmount()
            }
        }

        betAmountET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Deletes one leading zero per change. The delete fires this watcher again, so "007"
            // becomes "07" and then "7", and a lone "0" leaves the field empty.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val betAmountStr = s.toString().trim()
                    if (betAmountStr.isNotEmpty() && betAmountStr.startsWith("0")) {
                        s.delete(0, 1)
                    }
                }
            }
        })
    }

    private val mHandler = Handler(Looper.getMainLooper())
    private val mFixBetAmountTask = {
        fixBetAmount()
    }

    override fun onDestroyView() {
        // Removes the observer before the view is torn down, so later state changes cannot dismiss
        // a detached dialog.
        appGameViewModel?.gameStateChangedLiveData?.removeObserver(gameStateChangedObserver)
        super.onDestroyView()
    }

    private val gameStateChangedObserver =
        Observer<Int> { integer ->
            Logger.debug(TAG, "游戏状态变化")
            // Game states 1 and 2 close the dialog without submitting a mode.
            if (integer == 1 || integer == 2) {
                dismissAllowingStateLoss()
            }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val layoutParams = attributes
            // The dialog takes 76.8% of the screen width, e.g. 768 px on a 1000 px wide screen,
            // and wraps its content vertically.
            layoutParams.width = (DensityUtil.getScreenWidth() * 0.768F).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(resources.getDrawable(backgroundDrawableResId))
        }
    }

    companion object {

        const val TAG = "SudBilliardGameModeDialog"

        /**
         * Both the step for the plus and minus buttons and the smallest allowed bet.
         */
        const val SINGLE_BET_AMOUNT = 100L
        const val MAX_BET_AMOUNT = 100000L
        const val FIX_BET_AMOUNT_DELAY_TIME = 1500L

        /**
         * Entry point for callers; it sets the model info on the new instance before it is shown.
         */
        @JvmStatic
        fun newInstance(
            gameID: String, model: Int, betAmount: Long
        ): SudBilliardGameModeDialog {
            val dialog = SudBilliardGameModeDialog()
            dialog.setModelInfo(gameID, model, betAmount)
            return dialog
        }
    }
}
