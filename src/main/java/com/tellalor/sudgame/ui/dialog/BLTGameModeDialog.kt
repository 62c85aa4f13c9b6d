/*
 * Shows a dialog where the player picks the normal mode (model 0) or the bet mode (model 1) for a
 * game and sets a bet amount, then hands the chosen model info to the activity's AppGameViewModel.
 * The dialog keeps one SudBltModelInfo object that the mode taps, the +/- buttons and the confirm
 * check all change in place, and updateViewByMode and updateBetAmount redraw the views from it.
 * Views are bound in initViewAndData before any handler runs. A game state observer is added in
 * initVariable and removed in onDestroyView, and it closes the dialog when the state becomes 1 or
 * 2.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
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
 * BLT 游戏玩法模式对话框
 */
class BLTGameModeDialog : BaseDialogFragment() {

    companion object {

        const val TAG = "BLTGameModeDialog"

        @JvmStatic
        fun newInstance(data: JmRoomExt.SudBltModelInfo): BLTGameModeDialog {
            val dialog = BLTGameModeDialog()
            // The caller's object is stored by reference, so every change the dialog makes is also
            // visible to the caller.
            dialog.bltModelInfo = data

            return dialog
        }
    }


    //关闭按钮
    private lateinit var closeBtn: ImageView
    //确定按钮
    private lateinit var confirmBtn: TextView
    //普通模式
    private lateinit var modeGeneralContainer: ConstraintLayout
    //投注模式
    private lateinit var modeBetContainer: ConstraintLayout
    //投注金额输入框
    private lateinit var betAmountET: EditText
    //减少投注金额按钮
    private lateinit var reduceBetAmountBtnIV: ImageView
    //添加投注金额按钮
    private lateinit var addBetAmountBtnIV: ImageView
    //普通模式选中状态图标
    private lateinit var modeGeneralSelectStateIV: ImageView
    //投注模式选中状态图标
    private lateinit var modeBetSelectStateIV: ImageView

    //游戏玩法模式数据
    private var bltModelInfo = JmRoomExt.SudBltModelInfo()

    private var appGameViewModel: AppGameViewModel? = null
    //游戏状态变化观察者
    private val gameStateChangedObserver = Observer<Int> {
        Logger.info(RichGameModeDialog.TAG, "游戏状态变化")
        // Only states 1 and 2 close the dialog; any other value is just logged.
        if (it == 1 || it == 2) {
            //隐藏对话框
            dismissAllowingStateLoss()
        }
    }

    override fun getLayout() = R.layout.dialog_blt_game_mode

    override fun initVariable(savedInstanceState: Bundle?) {
        //关联AppGameViewModel
        appGameViewModel =
            ViewModelHelper.getActivityModel(context, AppGameViewModel::class.java)

        // The fragment is the lifecycle owner here, and the observer is also removed by hand in
        // onDestroyView.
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

        // Draws the mode and amount that came in through newInstance before the user touches
        // anything.
        updateViewByMode()
        updateBetAmount()

        //关闭按钮
        closeBtn.singleClick {
            dismissAllowingStateLoss()
        }

        //确定按钮
        confirmBtn.singleClick {
            //是否输入金额不合法且矫正
            val isBetAmountFix = fixBetAmount()

            //游戏模式数据合法性判断
            if (isBetAmountFix) {
                // A corrected amount is only written back to the field, not submitted, so the user
                // sees it and must tap again. Typing 250 gives 200 on the first tap and submits
                // 200 on the second. Empty or non-digit text is never corrected, so the last
                // stored betAmount is submitted.
                return@singleClick
            }

            //更新游戏模式
            appGameViewModel?.selectGameModel(bltModelInfo)

            //隐藏对话框
            dismissAllowingStateLoss()
        }


        //普通模式按钮点击
        modeGeneralContainer.singleClick {
            // Only the mode changes; betAmount keeps its old value.
            bltModelInfo.model = 0
            updateViewByMode()
        }

        //投注模式点击
        modeBetContainer.singleClick {
            val betAmountS = betAmountET.text.toString().trim()
            // Falls back to 100 when the field is empty or holds non-digits. A typed value is
            // stored as it is, without limits, and fixBetAmount checks it on confirm.
            var betAmount = 100L
            if (!TextUtils.isEmpty(betAmountS) && TextUtils.isDigitsOnly(betAmountS)) {
                betAmount = betAmountS.toLong()
            }
            setModelInfo(1, betAmount)
            updateViewByMode()
        }

        //减少投注金额
        reduceBetAmountBtnIV.singleClick(300) {
            if (bltModelInfo.betAmount > 100) {
                // Steps from the stored amount, not the text, so a typed but unsaved value is
                // replaced. The floor of 100 means 150 goes to 100, not 50.
                bltModelInfo.betAmount = maxOf(100L, bltModelInfo.betAmount - 100)
                updateBetAmount()
            }
        }

        //添加投注金额
        addBetAmountBtnIV.singleClick(300) {
            // Stepping stops once the amount reaches 100 * 1000; from 99,900 one tap gives
            // 100,000.
            if (bltModelInfo.betAmount < 100 * 1000) {
                bltModelInfo.betAmount = bltModelInfo.betAmount + 100
                updateBetAmount()
            }
        }

        betAmountET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val content = s.toString().trim()
                    if (content.isNotEmpty() && content.length >= 1) {
                        // Only one leading zero is removed per call, but the delete changes the
                        // text and runs this listener again. So "007" becomes "07" and then "7",
                        // and "0" becomes empty.
                        if (content.startsWith("0")) {
                            //开头不能是0
                            s.delete(0, 1)
                        }
                    }
                }
            }
        })
    }

    /**
     * 执行投注金额的合法性判断和矫正
     *
     * @return 投注金额是否进行矫正，true：矫正，false：不需要矫正
     */
    private fun fixBetAmount(): Boolean {
        // Becomes true when the amount is raised, lowered or rounded.
        var isNeedUp = false
        val currentValue = betAmountET.text.toString().trim()
        if (currentValue.isNotEmpty() && TextUtils.isDigitsOnly(currentValue)) {
            //获取当前值
            var betAmount = currentValue.toLong()

            //最小100，最大100*1000
            if (betAmount < 100) {
                // The limits are applied before rounding, so the result always stays within 100 to
                // 100,000.
                betAmount = 100
                isNeedUp = true
            } else if (betAmount > 100 * 1000) {
                betAmount = 100 * 1000
                isNeedUp = true
            }

            //100的倍数
            if ((betAmount % 100) > 0) {
                // Rounds down to a multiple of 100, so 12,345 becomes 12,300. Values below 100
                // were already raised: 50 becomes 100, and 150,000 becomes 100,000.
                betAmount = betAmount / 100 * 100
                isNeedUp = true
            }

            if (isNeedUp) {
                //如果值是经过矫正过的，使用矫正后的值
                val betAmountS = betAmount.toString()
                // Writing the corrected value also runs the leading-zero watcher; the cursor is
                // then moved to the end.
                betAmountET.setText(betAmountS)
                betAmountET.setSelection(betAmountS.length)
            }
            //保存记录
            bltModelInfo.betAmount = betAmount
            // Redraws the text and the +/- icons from the stored amount, even when nothing was
            // corrected.
            updateBetAmount()
        }
        return isNeedUp
    }

    private fun setModelInfo(model: Int, betAmount: Long) {
        Logger.debug(TAG, "setModelInfo---model=$model, betAmount=$betAmount")
        bltModelInfo.model = model
        bltModelInfo.betAmount = betAmount
    }

    private fun updateBetAmount() {
        val betAmounts = bltModelInfo.betAmount.toString()
        betAmountET.setText(betAmounts)
        betAmountET.setSelection(betAmounts.length)

        // These limits match the guards in the reduce and add click handlers, so a greyed icon
        // means a tap does nothing.
        if (bltModelInfo.betAmount > 100) {
            //投注金额大于100，即有当前值可减
            reduceBetAmountBtnIV.setImageResource(R.mipmap.blt_game_reduce_bet_amount)
        } else {
            //当前状态不可再减
            reduceBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_llk_game_reduce_bet_amount_unselected)
        }

        if (bltModelInfo.betAmount >= 100 * 1000) {
            //投注金额大于等于 100*1000 ，即不可再加了
            addBetAmountBtnIV.setImageResource(R.mipmap.ic_sud_llk_game_add_bet_amount_unselected)
        } else {
            //可继续添加
            addBetAmountBtnIV.setImageResource(R.mipmap.blt_game_add_bet_amount)
        }
    }

    /**
     * 更新模式状态
     */
    private fun updateViewByMode() {
        //普通模式按钮
        if (bltModelInfo.model == 0) {
            // Each container is drawn on its own, so a model value other than 0 or 1 shows both as
            // unselected.
            modeGeneralContainer.setBackgroundResource(R.drawable.shape_sud_blt_game_mode_selected)
            modeGeneralSelectStateIV.setImageResource(R.mipmap.ic_sud_llk_game_mode_selected)
        } else {
            modeGeneralContainer.setBackgroundResource(R.drawable.shape_sud_blt_game_mode_unselected)
            modeGeneralSelectStateIV.setImageResource(R.mipmap.sud_blt_game_mode_unselected)
        }

        //投注模式按钮
        if (bltModelInfo.model == 1) {
            modeBetContainer.setBackgroundResource(R.drawable.shape_sud_blt_game_mode_selected)
            modeBetSelectStateIV.setImageResource(R.mipmap.ic_sud_llk_game_mode_selected)
        } else {
            modeBetContainer.setBackgroundResource(R.drawable.shape_sud_blt_game_mode_unselected)
            modeBetSelectStateIV.setImageResource(R.mipmap.sud_blt_game_mode_unselected)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is started, so the size is set here rather than
        // when the views are built. It is 288 dp wide, centred, with the height set by its
        // content.
        dialog?.window?.let {
            val lp = it.attributes
            lp.gravity = Gravity.CENTER
            lp.width = DensityUtil.dpToPx(288f)
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
        }
    }

    override fun onDestroyView() {
        // Removes the observer before the view goes away, so a later state change cannot dismiss a
        // dialog that is already torn down.
        appGameViewModel?.gameStateChangedLiveData?.removeObserver(gameStateChangedObserver)
        super.onDestroyView()
    }

}
