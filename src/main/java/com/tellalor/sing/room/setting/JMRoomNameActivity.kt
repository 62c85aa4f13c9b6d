/*
 * Lets the user edit and save the current room's name. Fields filled from launch extras seed the
 * text box. setAuditStatus fills the box, places the cursor and records the starting text; the
 * back key compares against that text to choose between leaving and asking through a dialog. save
 * checks the trimmed text, sends it with the room's other base info to the setting controller, and
 * closes the screen. Success and error events are shown as prompts.
 */
package com.tellalor.sing.room.setting

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import event.EventBus
import com.renvovia.view.IconFontTextView
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.SupportActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.dialog.BaseDialog
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.login.R
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.SeatNameHolder
import com.tellalor.sing.service.room.basicmgr.SetRoomPayload
import com.tellalor.sing.service.room.bean.JMRoomSettingBean
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StatusBarUtils
import app.init.AppEnv
import app.service.ServiceLocator
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 *<pre>
 *   <p>Description	:房间名称设置 </p>
 *</pre>
 */
class JMRoomNameActivity : SupportActivity() {

    private var mTipDialog: BaseDialog? = null
    private var mTitleBar: FrameLayout? = null
    private var mTitle: TextView? = null
    private var mBack: ImageView? = null
    private var mBackBtn: IconFontTextView? = null
    private var mMore: IconFontTextView? = null
    private lateinit var edt_input: EditText
    private lateinit var tv_num: TextView

    // 相关变量
    @JvmField
    var roomName: String? = null

    /**
     * Assigned together with roomName by the injector class; a value of 1 keeps the keyboard
     * hidden in onCreate.
     */
    @JvmField
    var mReceptionStatus: Int = 0

    // 初始输入内容，用于判断是否有修改
    private var mRecordStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods only
        // receive events in between.
        EventBus.register(this)
        setContentView(R.layout.activity_set_room_name)
        mTitle = findViewById<TextView>(R.id.tvTitle)
        mBack = findViewById<ImageView>(R.id.btnBack)
        mBackBtn = findViewById<IconFontTextView>(R.id.tvBack)
        mMore = findViewById<IconFontTextView>(R.id.tvMore)
        mTitleBar = findViewById<FrameLayout>(R.id.flCommonTitleBar)
        edt_input = findViewById<EditText>(R.id.edt_input)
        tv_num = findViewById<TextView>(R.id.tv_num)
        StatusBarUtils.fitTitleBar(this, mTitleBar)
        StatusBarUtils.applyStatusBarStyle(this)
        mTitle?.setText(getString(R.string.room_name))
        mMore?.setVisibility(View.VISIBLE)
        mMore?.setText(getString(R.string.save))
        setAuditStatus()
        // Status 1 keeps the keyboard hidden on entry; otherwise the input is focused so the
        // keyboard can open.
        if (mReceptionStatus == 1) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } else {
            edt_input.requestFocus()
        }
        mMore?.setOnClickListener {
            save()
        }
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Fills the box with roomName. Scans inward from both ends to find the trimmed length, then
     * puts the cursor at that length, capped to NAME_MAX_LEN.
     */
    private fun setAuditStatus() {
        edt_input.setText(roomName)
        val v = edt_input.text.toString()
        var stIndex = 0
        var edIndex = v.length - 1
        var isStart = false
        // Example: "  ab " has length 5. The start index moves to 2 at 'a', then the end index
        // drops from 4 to 3 at 'b' and the loop stops. The trimmed length is 2, so the cursor goes
        // to offset 2. Null or empty text skips the loop and gives 0.
        while (stIndex <= edIndex) {
            val char = if (!isStart) v[stIndex] else v[edIndex]
            // Any character at or below the space code point counts as blank here, including
            // control characters.
            if (char <= ' ') {
                if (!isStart) {
                    stIndex++
                } else {
                    edIndex--
                }
            } else if (!isStart) {
                isStart = true // 找到头部，开始找尾部
            } else {
                break  //找到尾部，结束
            }
        }
        var maxLength = v.subSequence(stIndex, edIndex + 1).toString().length
        if (maxLength > NAME_MAX_LEN) maxLength = NAME_MAX_LEN
        edt_input.setSelection(maxLength)
        edt_input.requestFocus()
        val color = resources.getColor(R.color.COLOR_DT10)
        mMore?.setTextColor(color)
        mMore?.setText(getString(R.string.save))
        BizHelper.listenEditCountTips(edt_input, tv_num, NAME_MAX_LEN, mMore)
        // The snapshot is taken after the text is set, so the back key sees no change until the
        // user edits.
        mRecordStr = edt_input.text.toString()
        mBack?.singleClick {
            onBack()
        }
        mBackBtn?.singleClick {
            onBack()
        }
    }

    /**
     * With unsaved edits the back key is consumed and the confirm dialog opens. Otherwise the
     * keyboard is hidden and the activity finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val str = edt_input.text.toString()
            if (str != mRecordStr) {
                showSaveTips()
                return true
            } else {
                setSoftKeyBoard(false)
                finish()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 软键盘显示的控制
     *
     * @param isEnable true 显示 false 隐藏
     */
    fun setSoftKeyBoard(isEnable: Boolean) {
        val view = this.edt_input
        val imm = view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Showing toggles the keyboard, so a call while it is visible would hide it. Hiding needs
        // the input's window token.
        if (isEnable) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        } else {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * 设置房间名称回来
     *
     * @param payload
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSetSuccessEvent(payload: SetRoomPayload) {
        // Delivered on the main thread; only a confirmation message is shown, and no fields
        // change.
        Prompt.showDefault(
            resources.getString(
                R.string.room_save_success
            )
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomSettingError(settingError: SeatNameHolder) {
        Prompt.showDefault(settingError.text)
    }

    /**
     * 保存房间名称
     */
    private fun save() {
        // Surrounding whitespace is removed before the checks and before saving, so "  ab " is
        // sent as "ab".
        val notice = edt_input.text.toString().trim()
        // Blank input returns without any message and leaves the activity open.
        if (TextUtils.isEmpty(notice)) {
            return
        }
        val length = notice.length
        // A trimmed name of 51 or more characters shows the limit message, with each "24" in its
        // text replaced by 50.
        if (length == 0 || length > NAME_MAX_LEN) {
            Prompt.showDefault(AppEnv.getString(R.string.Input_Limit1).replace("24", "$NAME_MAX_LEN"))
            return
        }
        // 关闭键盘
        setSoftKeyBoard(false);
        // 保存房间的名字
        val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession()
        // Values from the room's current base info are copied into the bean along with the new
        // name, so one update request carries them all.
        val baseInfo = roomSession.getRoomBaseInfo()
        val roomSettingBean = JMRoomSettingBean()
        roomSettingBean.setRoomPsw(baseInfo.roomTitle)
            .setRoomCategory(baseInfo.layoutType)
            .setRoomGreeting(baseInfo.description)
            .setRoomVoiceMode(baseInfo.roomCategory)
            .setRoomCharmStatus(baseInfo.pkStatus)
            .setRoomPattern(baseInfo.seatCount)
            .setRoomCharmStatus(baseInfo.pkStatus)
        roomSettingBean.setRoomName(notice);
        ServiceLocator.getService(RoomComponentProvider::class.java).getRoomBasicMgr().getSettingCtrl()
            .updateRoomSetting(roomSettingBean)
        // Finishes right after sending the update, without waiting for the success or error event.
        finish()
    }

    private fun showSaveTips() {
        // Built once and reused on later back presses.
        if (mTipDialog == null) {
            mTipDialog = object : BaseDialog(this) {
                override fun onUpdate(helper: ViewHelper) {
                    val btnPositive: View = helper.getView(R.id.btnPositive)
                    // The positive button leaves without saving.
                    btnPositive.setOnClickListener(View.OnClickListener {
                        dismiss()
                        setSoftKeyBoard(false)
                        finish()
                    })
                    val btnNegative: View = helper.getView(R.id.btnNegative)
                    // The negative button saves. If the name is blank or too long, save returns
                    // early and the dialog still closes with the activity open.
                    btnNegative.setOnClickListener(View.OnClickListener {
                        save()
                        dismiss()
                    })
                }

                override fun getLayoutResId(): Int {
                    return R.layout.dialog_room_greet_setting_tip
                }
            }
        }
        // It cannot be cancelled by the back key or an outside touch, so one of the two buttons
        // must be chosen.
        mTipDialog?.setCancelable(false)
        mTipDialog?.setCanceledOnTouchOutside(false)
        mTipDialog?.dimEnabled(false)
        mTipDialog?.show()
    }

    /**
     * Used by both title back buttons; unlike the back key, it finishes without checking for
     * unsaved edits.
     */
    fun onBack() {
        setSoftKeyBoard(false)
        finish()
    }

    /**
     * 房间名称的最大长度
     */
    companion object {
        /**
         * The same limit caps the cursor position, the counter tip and the save check.
         */
        const val NAME_MAX_LEN = 50
    }
}
