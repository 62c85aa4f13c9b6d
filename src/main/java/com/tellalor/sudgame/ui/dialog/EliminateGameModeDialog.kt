/*
 * Shows a dialog where the user picks between a plain mode (model 0) and a bet mode (model 1) with
 * a stake, then hands the choice to the activity-scoped AppGameViewModel. Every edit goes to one
 * shared mBilliardGameModelInfo, which newInstance fills in before the view exists.
 * initViewAndData then draws it through updateViewByMode and updateBetAmount and wires the
 * buttons. Stakes move in steps of SINGLE_BET_AMOUNT between that value and MAX_BET_AMOUNT, and
 * confirm submits only once fixBetAmount finds nothing to correct. A game-state observer closes
 * the dialog when state 1 or 2 arrives, and onDestroyView removes it.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
 * 消消乐游戏方式设置弹窗
 */
class EliminateGameModeDialog : BaseDialogFragment() {
    /**
     * Game states 1 and 2 close the dialog without submitting anything; any other state value is
     * ignored.
     */
    private val gameStateChangedObserver = Observer<Int> {
        Logger.info(TAG, "游戏状态变化")
        when (it) {
            1, 2 -> {
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Stays null if no activity model is obtained; every use is null-safe, so in that case confirm
     * just dismisses.
     */
    private var appGameViewModel: AppGameViewModel? = null

    private lateinit var closeBtn: ImageView
    private lateinit var confirmBtn: TextView
    private lateinit var modeGeneralContainer: ConstraintLayout
    private lateinit var modeBetContainer: ConstraintLayout
    private lateinit var betAmountET: EditText
    private lateinit var reduceBetAmountBtnIV: ImageView
    private lateinit var addBetAmountBtnIV: ImageView

    private lateinit var modeGeneralSelectStateIV: ImageView
    private lateinit var modeBetSelectStateIV: ImageView

    /**
     * Holds the mode, stake and game id together; the mode containers, the stake buttons, the
     * typed-value correction and confirm all change this same object, and it is what
     * selectGameModel receives.
     */
    private var mBilliardGameModelInfo: JmRoomExt.SudBilliardsModelInfo = JmRoomExt.SudBilliardsModelInfo()

    companion object {
        val TAG = "EliminateGameModeDialog"

        @JvmStatic
        fun newInstance(gameID:String,model: Int, betAmount: Long): EliminateGameModeDialog {
            val dailog = EliminateGameModeDialog()
            dailog.setModelInfo(gameID,model, betAmount)
            return dailog
        }

        const val SINGLE_BET_AMOUNT = 100L // 单注最小金额
        const val MAX_BET_AMOUNT = 100000L // 单注最大金额
    }

    override fun initVariable(bundle: Bundle?) {
        appGameViewModel = ViewModelHelper.getActivityModel(
            context,
            AppGameViewModel::class.java
        )
        // Uses the fragment as lifecycle owner; onDestroyView also removes the observer
        // explicitly.
        appGameViewModel?.gameStateChangedLiveData?.observe(this, gameStateChangedObserver)
    }

    override fun initViewAndData() {
        closeBtn = rootView.findViewById(R.id.closeBtn)
        confirmBtn = rootView.findViewById(R.id.confirmBtn)
        modeGeneralContainer = rootView.findViewById(R.id.modeGeneralContainer)
        modeBetContainer = rootView.findViewById(R.id.modeBetContainer)
        betAmountET = rootView.findViewById(R.id.betAmountET)
        reduceBetAmountBtnIV = rootView.findViewById(R.id.reduceBetAmountBtnIV)
        addBetAmountBtnIV = rootView.findViewById(R.id.addBetAmountBtnIV)
        modeGeneralSelectStateIV = rootView.findViewById(R.id.modeGeneralSelectStateIV)
        modeBetSelectStateIV = rootView.findViewById(R.id.modeBetSelectStateIV)
        updateViewByMode()
        updateBetAmount()
        closeBtn.singleClick {
            dismissAllowingStateLoss()
        }

        confirmBtn.singleClick {
            // If the typed stake had to be clamped or rounded, the corrected value is shown and
            // the tap is consumed, so the user must tap confirm again; an empty or non-numeric
            // field keeps the stake already held in the model.
            if (fixBetAmount()) { // 校验失败自动修正
                return@singleClick
            }
            appGameViewModel?.selectGameModel(mBilliardGameModelInfo)
            dismissAllowingStateLoss()

        }

        modeGeneralContainer.singleClick {
            mBilliardGameModelInfo.model = 0
            updateViewByMode()

        }

        modeBetContainer.singleClick {
            val betAmountStr = betAmountET.text.toString().trim()
            // Switching to bet mode takes the typed stake as it is, falling back to
            // SINGLE_BET_AMOUNT when the field is empty or not all digits; range and step checks
            // happen only on confirm.
            val amount = if ((betAmountStr.isEmpty() || !TextUtils.isDigitsOnly(betAmountStr)))
                SINGLE_BET_AMOUNT
            else
                betAmountStr.toLong()
            setModelInfo(1, amount)
            updateViewByMode()
        }

        reduceBetAmountBtnIV.singleClick(300) {
            if (mBilliardGameModelInfo.betAmount > SINGLE_BET_AMOUNT) {
                // maxOf keeps the floor: a stake of 150 set through newInstance drops to 100, not
                // 50.
                mBilliardGameModelInfo.betAmount = maxOf(SINGLE_BET_AMOUNT, mBilliardGameModelInfo.betAmount - SINGLE_BET_AMOUNT)
                updateBetAmount()
            }
        }

        addBetAmountBtnIV.singleClick(300) {
            // Adds one step only while the stake is below MAX_BET_AMOUNT, e.g. 400 becomes 500.
            if (mBilliardGameModelInfo.betAmount < MAX_BET_AMOUNT) {
                mBilliardGameModelInfo.betAmount += SINGLE_BET_AMOUNT
                updateBetAmount()
            }
        }

        betAmountET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    val str = s.toString().trim()
                    // Each delete calls afterTextChanged again, so input such as 007 loses its
                    // zeros one at a time until 7 remains, and a lone 0 becomes empty.
                    if (str.length >= 1) {
                        if (str.startsWith("0"))
                            s.delete(0, 1)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onDestroyView() {
        appGameViewModel?.gameStateChangedLiveData?.removeObserver(gameStateChangedObserver)
        super.onDestroyView()
    }

    // 重新设置下betAmount的值
    private fun fixBetAmount(): Boolean {
        // Returns true only when the typed value had to be changed, which tells confirm not to
        // submit yet.
        var isFixBetAmount = false
        val betAmountStr = betAmountET.text.toString().trim()
        if (betAmountStr.isNotEmpty() && TextUtils.isDigitsOnly(betAmountStr)) {
            var amount = betAmountStr.toLong()
            // 修正下边界值
            if (amount < SINGLE_BET_AMOUNT) {
                amount = SINGLE_BET_AMOUNT
                isFixBetAmount = true
            } else if (amount > MAX_BET_AMOUNT) {
                amount = MAX_BET_AMOUNT
                isFixBetAmount = true
            }
            // 筹码只能是整数
            val remain = amount % SINGLE_BET_AMOUNT
            // Rounds down to a whole step after clamping: 250 becomes 200, 50 becomes 100 and
            // 150000 becomes 100000.
            if (remain > 0) {
                amount = (amount / SINGLE_BET_AMOUNT) * SINGLE_BET_AMOUNT
                isFixBetAmount = true
            }

            if (isFixBetAmount) {
                val temp = amount.toString()
                betAmountET.setText(temp)
                betAmountET.setSelection(temp.length)
            }

            // The model is updated even when nothing was fixed, so a valid typed value such as 300
            // reaches selectGameModel.
            mBilliardGameModelInfo.betAmount = amount

            updateBetAmount()
        }
        return isFixBetAmount
    }

    // 设置模式信息
    private fun setModelInfo(model: Int, betAmount: Long) {
        mBilliardGameModelInfo.model = model
        mBilliardGameModelInfo.betAmount = betAmount
    }

    private fun setModelInfo(mgId:String,model: Int, betAmount: Long) {
        mBilliardGameModelInfo.mgId = mgId
        mBilliardGameModelInfo.model = model
        mBilliardGameModelInfo.betAmount = betAmount
    }

    // 设置注码金额
    private fun updateBetAmount() {
        val tempStr = mBilliardGameModelInfo.betAmount.toString()
        // Writing the text runs the leading-zero watcher, and moving the caret to the end lets
        // further typing append.
        betAmountET.setText(tempStr)
        betAmountET.setSelection(tempStr.length)

        // The reduce icon looks active only above the minimum and the add icon only below the
        // maximum, matching the guards in the click handlers.
        if (mBilliardGameModelInfo.betAmount > SINGLE_BET_AMOUNT) {
            reduceBetAmountBtnIV.setImageResource(R.mipmap.eliminate_game_reduce_bet_amount_selected)
        } else {
            reduceBetAmountBtnIV.setImageResource(R.mipmap.eliminate_game_reduce_bet_amount_unselected)
        }

        if (mBilliardGameModelInfo.betAmount >= MAX_BET_AMOUNT) {
            addBetAmountBtnIV.setImageResource(R.mipmap.eliminate_game_add_bet_amount_unselected)
        } else {
            addBetAmountBtnIV.setImageResource(R.mipmap.eliminate_game_add_bet_amount_selected)
        }
    }

    /**
     * Exactly one container shows as selected when model is 0 or 1; any other value shows both as
     * unselected.
     */
    private fun updateViewByMode() {
        // 普通模式
        if (mBilliardGameModelInfo.model == 0) {
            modeGeneralContainer.setBackgroundResource(R.drawable.eliminate_game_model_setting_selected_item_bg)
            modeGeneralSelectStateIV.setImageResource(R.mipmap.ic_sud_billiard_game_mode_selected)
        } else {
            modeGeneralContainer.setBackgroundResource(R.drawable.eliminate_game_model_setting_unselected_item_bg)
            modeGeneralSelectStateIV.setImageResource(R.mipmap.eliminate_game_model_unselect_icon)
        }

        // 注码模式
        if (mBilliardGameModelInfo.model == 1) {
            modeBetContainer.setBackgroundResource(R.drawable.eliminate_game_model_setting_selected_item_bg)
            modeBetSelectStateIV.setImageResource(R.mipmap.ic_sud_billiard_game_mode_selected)
        } else {
            modeBetContainer.setBackgroundResource(R.drawable.eliminate_game_model_setting_unselected_item_bg)
            modeBetSelectStateIV.setImageResource(R.mipmap.eliminate_game_model_unselect_icon)
        }
    }

    override fun getLayout(): Int = R.layout.eliminate_game_model_setting_dialog_layout

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            val params = attributes
            // The width is 76.8% of the screen width, e.g. 829 px on a screen 1080 px wide; the
            // height follows the content.
            params.width = ((DensityUtil.getScreenWidth() * 0.768f).toInt())
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }

    }

}
