/*
 * Shows a dialog for choosing between a plain mode (model 0) and a bet mode (model 1) for the
 * connect game, with a bet amount that moves in steps of 100 between 100 and 100000. All state
 * lives in the config object mLLKGameModelInfo: the mode cards, the plus and minus buttons and the
 * text field write into it, and updateViewByMode and updateBetAmount repaint the views from it.
 * Confirm hands the config to AppGameViewModel and closes. A game-state observer, attached in
 * initVariable and removed in onDestroyView, also closes the dialog when the state becomes 1 or 2.
 * Set the config before initViewAndData runs, because the views read it only then and on clicks.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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

class LianLianKanGameModeDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "LianLianKanGameModeDialog"

        @JvmStatic
        fun newInstance(data: JmRoomExt.SudFoodConnectModelInfo): LianLianKanGameModeDialog {
            val fragment = LianLianKanGameModeDialog()
            fragment.mLLKGameModelInfo = data
            return fragment
        }
    }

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

    // 连连看配置信息
    private var mLLKGameModelInfo = JmRoomExt.SudFoodConnectModelInfo()

    override fun getLayout(): Int {
        return R.layout.dialog_lianliankan_game_mode
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        // When no view model is found, no observer is attached and confirm only closes the dialog.
        appGameViewModel = ViewModelHelper.getActivityModel(
            context,
            AppGameViewModel::class.java
        )
        if (null != appGameViewModel) {
            // Registered with the fragment as lifecycle owner; onDestroyView also removes it by
            // hand.
            appGameViewModel!!.getGameStateChangedLiveData()?.observe(this, gameStateChangedObserver)
        }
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

        // Paints the initial mode and amount from the config before any listener is attached.
        updateViewByMode()
        updateBetAmount()

        // 关闭按钮
        closeBtn.singleClick {
            dismissAllowingStateLoss()
        }

        // 确定按钮
        confirmBtn.singleClick {
            // fixBetAmount returns true when it had to correct the typed value, so the first tap
            // only shows the corrected amount and a second tap submits it; for example, typed 250
            // becomes 200 and is sent on the next tap.
            if (fixBetAmount()) {
                return@singleClick
            }
            appGameViewModel?.selectGameModel(mLLKGameModelInfo)
            dismissAllowingStateLoss()
        }

        // 普通玩法
        modeGeneralContainer.singleClick {
            mLLKGameModelInfo?.model = 0
            updateViewByMode()
        }

        // 下注玩法
        modeBetContainer.singleClick {
            // Takes the typed amount as it stands, with no range check; empty or non-digit text
            // falls back to 100. A typed 50 is stored here as 50 and raised to 100 by fixBetAmount
            // on confirm.
            val betAmountStr = betAmountET.text.toString().trim()
            val betAmount = if (TextUtils.isEmpty(betAmountStr) || !TextUtils.isDigitsOnly(betAmountStr)) {
                100L
            } else {
                betAmountStr.toLong()
            }
            setModelInfo(1, betAmount)
            updateViewByMode()
        }

        // 减少投注金额.每点击一次减少100金豆
        reduceBetAmountBtnIV.singleClick(300) {
            // Keeps the amount at 100 or more; from 150 the subtraction gives 50, and maxOf brings
            // it back to 100.
            if (mLLKGameModelInfo!!.betAmount <= 100) {
                return@singleClick
            }
            mLLKGameModelInfo!!.betAmount = maxOf(100L, mLLKGameModelInfo!!.betAmount - 100)
            updateBetAmount()
        }

        // 增加投注金额。每点击一次增加100金豆
        addBetAmountBtnIV.singleClick(300) {
            // Stops adding once the amount is already 100000 or more.
            if (mLLKGameModelInfo!!.betAmount >= 100000) {
                return@singleClick
            }
            mLLKGameModelInfo!!.betAmount += 100
            updateBetAmount()
        }

        // 去掉前面的0
        betAmountET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Removes one leading zero per call. Editing the Editable here fires afterTextChanged
            // again, so "007" becomes "07" and then "7", and a lone "0" becomes empty.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                val str = s.toString().trim()
                if (str.length >= 1) {
                    if (str.startsWith("0")) {
                        s.delete(0, 1)
                    }
                }
            }

        })

    }

    /**
     * 检测投注金额
     * @return 是否需要重新设置投注金额
     */
    private fun fixBetAmount(): Boolean {
        var isNeedReSetBetAmount = false
        val betAmountStr = betAmountET.text.toString().trim()
        // Empty or non-digit text skips every check: the method returns false and the config keeps
        // its earlier amount.
        if (betAmountStr.isNotEmpty() && TextUtils.isDigitsOnly(betAmountStr)) {
            var betAmount = betAmountStr.toLong()
            // 最低100金豆
            if (betAmount < 100) {
                betAmount = 100
                isNeedReSetBetAmount = true
            }
            else if (betAmount > 100000) {
                betAmount = 100000
                isNeedReSetBetAmount = true
            }

            // Runs after clamping, so the bounds 100 and 100000, already multiples of 100, never
            // change here; 12345 is rounded down to 12300 and the method returns true.
            if ((betAmount % 100) > 0) {
                betAmount = (betAmount / 100) * 100
                isNeedReSetBetAmount = true
            }

            if (isNeedReSetBetAmount) {
                // 重新设置投注金额
                val betAmountStr = betAmount.toString()
                betAmountET.setText(betAmountStr)
                betAmountET.setSelection(betAmountStr.length)
            }

            // Runs even when nothing was corrected, so a valid typed amount also reaches the
            // config before confirm submits it.
            mLLKGameModelInfo.betAmount = betAmount
            updateBetAmount()
        }

        return isNeedReSetBetAmount
    }

    private fun updateBetAmount() {
        // Rewriting the text also runs the leading-zero watcher, and the cursor is moved to the
        // end. The minus icon shows as active only above 100, and the plus icon only below 100000.
        val betAmountStr = mLLKGameModelInfo!!.betAmount.toString()
        betAmountET.setText(betAmountStr)
        betAmountET.setSelection(betAmountStr.length)

        // 减少下注金额
        if (mLLKGameModelInfo!!.betAmount > 100) {
            reduceBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_llk_game_reduce_bet_amount_selected)
        } else {
            reduceBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_llk_game_reduce_bet_amount_unselected)
        }

        // 增加下注金额
        if (mLLKGameModelInfo!!.betAmount >= 100000) {
            addBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_llk_game_add_bet_amount_unselected)
        } else {
            addBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_llk_game_add_bet_amount_selected)
        }
    }


    private fun updateViewByMode() {
        // 游戏模式
        if (mLLKGameModelInfo.model == 0) {
            modeGeneralContainer.setBackgroundResource(R.drawable.shape_sud_llk_game_mode_selected)
            modeGeneralSelectStateIV.setImageResource(R.mipmap.ic_sud_llk_game_mode_selected)
        } else {
            modeGeneralContainer.setBackgroundResource(R.drawable.shape_sud_llk_game_mode_unselected)
            modeGeneralSelectStateIV.setImageResource(R.mipmap.ic_sud_llk_game_mode_unselected)
        }

        // 下注模式
        if (mLLKGameModelInfo.model == 1) {
            modeBetContainer.setBackgroundResource(R.drawable.shape_sud_llk_game_mode_selected)
            modeBetSelectStateIV.setImageResource(R.mipmap.ic_sud_llk_game_mode_selected)
        } else {
            modeBetContainer.setBackgroundResource(R.drawable.shape_sud_llk_game_mode_unselected)
            modeBetSelectStateIV.setImageResource(R.mipmap.ic_sud_llk_game_mode_unselected)
        }
    }

    /**
     * 游戏状态变化监听
     */
    private val gameStateChangedObserver =
        Observer<Int> { integer ->
            Logger.info(
                RichGameModeDialog.TAG,
                "游戏状态变化"
            )

            // State values 1 and 2 close the dialog; every other value is only logged.
            if (integer == 1 || integer == 2) {
                dismissAllowingStateLoss()
            }
        }

    override fun onDestroyView() {
        // Removes the observer before the view is torn down, so a later state change can't try to
        // dismiss this fragment.
        if (null != appGameViewModel) {
            appGameViewModel!!.getGameStateChangedLiveData()
                ?.removeObserver(gameStateChangedObserver)
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val lp = window.attributes
                lp.gravity = Gravity.CENTER
                // Applied on every start: centered, 288dp wide, with height wrapping the content
                // and a transparent window background.
                lp.width = DensityUtil.dp2px(288f)
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
            }
        }
    }

    /**
     * Public overload that also sets mgId. Neither overload repaints the views, so calling this
     * after the views exist needs updateViewByMode and updateBetAmount to follow.
     */
    fun setModelInfo(gameID: String, model: Int, betAmount: Long) {
        mLLKGameModelInfo.mgId = gameID
        mLLKGameModelInfo.model = model
        mLLKGameModelInfo.betAmount = betAmount
    }

    /**
     * Used by the bet-mode click; it leaves mgId unchanged.
     */
    private fun setModelInfo(model: Int, betAmount: Long) {
        Logger.debug("LianLianKanGameModeDialog", "setModelInfo---model=$model, betAmount=$betAmount")
        mLLKGameModelInfo.model = model
        mLLKGameModelInfo.betAmount = betAmount
    }
}
