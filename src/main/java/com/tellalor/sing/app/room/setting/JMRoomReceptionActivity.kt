/*
 * Screen for editing a room's reception text, with a limit of RECEPTION_MAX_LEN characters. The
 * base activity's hooks supply the layout, presenter, views, listeners and initial state.
 * setAuditStatus fills the input from mReceptionContent and locks editing while mReceptionStatus
 * is 1. Back with edited text opens a confirm dialog, and save trims and length-checks the text
 * before passing it to the room setting controller. onSetReceptionReqSuccess applies the returned
 * status and content, then closes the screen.
 */
package com.tellalor.sing.app.room.setting

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.dialog.BaseDialog
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R

import pb.nano.JmRoomExt

import app.init.AppEnv
import app.service.ServiceLocator

class JMRoomReceptionActivity : MVPBaseActivity<ReceptionSetView, ReceptionSetPresenter>(),
    ReceptionSetView {
    companion object {
        /**
         * Limit on trimmed input length. It is used by save, by the count tips, and in the limit
         * prompt.
         */
        const val RECEPTION_MAX_LEN = 150
    }
    /**
     * Filled by the injector from an intent extra. When null or empty, setAuditStatus replaces it
     * with the default greeting string.
     */
    @JvmField
    var mReceptionContent: String? = null
    /**
     * The value 1 means the content is under review, so input and save are disabled. It is set
     * from the extra or from the server response.
     */
    @JvmField
    var mReceptionStatus = 0

    private lateinit var flCommonTitleBar: FrameLayout
    private lateinit var tvTitle: TextView
    private lateinit var edt_input: EditText
    private lateinit var tv_num: TextView
    private lateinit var tvBack: View
    private lateinit var tvMore: TextView
    private lateinit var btnBack: View

    private var mTipDialog: BaseDialog? = null
    /**
     * Input text as it was after setAuditStatus. onKeyDown compares the current text to it to
     * decide whether to ask before leaving.
     */
    private var mRecordStr: String? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_set_greet
    }

    override fun createPresenter(): ReceptionSetPresenter {
        return ReceptionSetPresenter()
    }

    override fun findView() {
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        tvTitle = findViewById(R.id.tvTitle)
        tvMore = findViewById(R.id.tvMore)
        edt_input = findViewById(R.id.edt_input)
        tv_num = findViewById(R.id.tv_num)
        tvBack = findViewById(R.id.tvBack)
        btnBack = findViewById(R.id.btnBack)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setListener() {
        tvMore.setOnClickListener { save() }
    }

    /**
     * Hides the keyboard before closing. Both back views call this.
     */
    fun onBack() {
        setSoftKeyBoard(false)
        finish()
    }

    private fun save() {
        val rawText =
            edt_input.text.trim().toString()
        // Input that is blank after trimming is ignored silently, with no prompt.
        if (TextUtils.isEmpty(rawText)) {
            return
        }
        // For example, 150 trimmed characters pass and go to the setting controller, while 151
        // show the limit prompt.
        if (rawText?.isNotEmpty() == true && rawText.length <= RECEPTION_MAX_LEN) {
            setSoftKeyBoard(false)
            ServiceLocator.get(RoomComponentProvider::class.java).getRoomBasicMgr().getSettingCtrl()
                .showToast(rawText)
        } else {
            val tips: String = AppEnv.getString(R.string.Input_Limit1)
            // The literal "24" in the limit string is replaced with the value of
            // RECEPTION_MAX_LEN.
            Prompt.showDefault(tips.replace("24", "$RECEPTION_MAX_LEN"))
        }
    }

    override fun setView() {
        StatusBarUtils.fitTitleBar(this, flCommonTitleBar)
        StatusBarUtils.initStatusBar(this)
        tvTitle.text = getString(R.string.reception)
        tvMore.visibility = View.VISIBLE
        tvMore.text = getString(R.string.save)
        setAuditStatus()
        // Under review, the keyboard stays hidden. Otherwise the input takes focus.
        if (mReceptionStatus == 1) {
            //如果是审核状态，键盘默认关闭
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } else {
            edt_input.requestFocus()
        }
    }

    private fun setAuditStatus() {
        // The input therefore never starts blank: empty content falls back to the default greeting
        // text.
        if (TextUtils.isEmpty(mReceptionContent)) {
            mReceptionContent = com.tellalor.base.kt.getString(R.string.room_greeting_default)
        }
        if (mReceptionStatus != 1) {
            edt_input.setText(mReceptionContent)
            //光标移到去除首尾空白后的文字末尾，最多 RECEPTION_MAX_LEN
            edt_input.setSelection(
                edt_input.text.toString().trim { it <= ' ' }.length.coerceAtMost(RECEPTION_MAX_LEN)
            )
            edt_input.requestFocus()
            tvMore.setTextColor(resources.getColor(R.color.COLOR_DT10))
            tvMore.text = getString(R.string.save)
        } else {
            //如果当前为审核状态
            //文字颜色同步修改为 DA2
            tvMore.setTextColor(resources.getColor(R.color.COLOR_DA2))
            tvMore.text = getString(R.string.data_examining_status_title)
            edt_input.setText(mReceptionContent)
            // Disabling both views stops the text from being changed and save from being clicked
            // while under review.
            tvMore.isEnabled = false
            edt_input.isEnabled = false
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        }
        // Gives the input, the counter view, the limit and the save button to BizHelper's count
        // tips.
        BizHelper.listenEditCountTips(edt_input, tv_num, RECEPTION_MAX_LEN, tvMore)
        // Taken after setText, so a back press with unchanged content closes without a prompt.
        mRecordStr = edt_input.text.toString()
        // These click listeners are registered again on every setAuditStatus call.
        tvBack.singleClick {
            onBack()
        }
        btnBack.singleClick {
            onBack()
        }
    }

    /**
     * 重新设置寒暄成功
     */
    override fun onSetReceptionReqSuccess(receptionRes: JmRoomExt.JmSetReceptionRes) {
        // Status 1 shows the under-review prompt. Any other status shows save success.
        if (receptionRes.receptionStatus == 1){
            Prompt.showDefault(resources.getString(R.string.data_examining_prompt))
        } else{
            Prompt.showDefault(resources.getString(R.string.room_save_success))
        }
        // Stores the server's values and refreshes the views before the screen closes.
        mReceptionStatus = receptionRes.receptionStatus
        mReceptionContent = receptionRes.newValue
        setAuditStatus()
        finish()
    }

    private fun showSaveTips() {
        // The dialog is built once and then reused on later back presses.
        if (mTipDialog == null) {
            mTipDialog = object : BaseDialog(this) {
                override fun getLayoutResId(): Int {
                    return R.layout.dialog_room_greet_setting_tip
                }

                override fun onUpdate(helper: ViewHelper) {
                    helper.getView<View>(R.id.btnPositive)
                        .setOnClickListener {
                            // Positive discards the edits: it hides the keyboard and closes the
                            // screen.
                            dismiss()
                            setSoftKeyBoard(false)
                            finish()
                        }
                    helper.getView<View>(R.id.btnNegative)
                        .setOnClickListener {
                            // Negative tries to save and dismisses the dialog. The screen stays
                            // open until the success callback finishes it, or stays open
                            // indefinitely if save returns early.
                            save()
                            dismiss()
                        }
                }
            }
        }
        mTipDialog?.setCancelable(false)
        mTipDialog?.setCanceledOnTouchOutside(false)
        mTipDialog?.dimEnabled(false)
        mTipDialog?.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Edited text opens the dialog and consumes the back event. Unchanged text closes the
            // screen here and returns false.
            if (edt_input.text.toString() != mRecordStr) {
                showSaveTips()
                return true
            }
            setSoftKeyBoard(false)
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**设置键盘状态*/
    fun setSoftKeyBoard(isEnable: Boolean) {
        // true toggles the soft input. false hides it using the input's window token.
        val imm = edt_input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isEnable) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        } else {
            imm.hideSoftInputFromWindow(edt_input.windowToken, 0)
        }
    }

}
