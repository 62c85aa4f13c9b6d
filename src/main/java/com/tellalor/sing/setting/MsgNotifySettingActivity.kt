/*
 * Settings screen with four notification switches, each toggled by tapping its row view rather
 * than the switch itself. Top-message, sound and vibration states are read from SharedData on
 * setup and written back on each tap. The system notification switch stores nothing: it mirrors
 * the OS permission and opens the system page when tapped. onResume re-reads that permission
 * because the user may change it outside the app.
 */
package com.tellalor.sing.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.log.Logger
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.renvovia.base.BaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.push.PushHelper
import com.tellalor.sing.app.widgets.view.JMSwitchButton
import com.tellalor.sing.login.R
import com.tellalor.sing.util.StatusBarUtils

class MsgNotifySettingActivity : BaseActivity() {
    override fun getLayout(): Int = R.layout.msg_notify_setting_activity

    /**
     * Assigned in initViewAndData; onResume reads sys_msg_check_btn, so initViewAndData must run
     * before the first onResume or a lateinit access error is thrown.
     */
    private lateinit var top_msg_check_btn: JMSwitchButton
    private lateinit var top_msg_btn: View
    private lateinit var sys_msg_check_btn: JMSwitchButton
    private lateinit var sys_msg_btn: View
    private lateinit var messagePromptSoundCB: JMSwitchButton
    private lateinit var messagePromptSoundBtn: View
    private lateinit var messageVibrationCB: JMSwitchButton
    private lateinit var messageVibrationBtn: View

    /**
     * Preference keys are public, so code outside this screen can read the same stored flags;
     * topMsgSettingKey is a plain val, not a const.
     */
    companion object {
        private val TAG = "MsgNotifySettingActivity"
        val topMsgSettingKey = "topMsgSettingKey"
        const val KEY_MSG_NOTIFY_SOUND = "MSG_NOTIFY_SOUND"
        const val KEY_MSG_NOTIFY_VIBRATION = "MSG_NOTIFY_VIBRATION"
    }
    override fun initViewAndData() {
        StatusBarUtils.fitTitleBar(this, findViewById(R.id.flCommonTitleBar))
        StatusBarUtils.setStatusBarStyle(this)
        findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.MessageNotification)
        // Inside this block, findViewById resolves against rootView, not the activity window.
        with(rootView) {
            top_msg_check_btn = findViewById(R.id.top_msg_check_btn)
            sys_msg_check_btn = findViewById(R.id.sys_msg_check_btn)
            messagePromptSoundCB = findViewById(R.id.messagePromptSoundCB)
            messageVibrationCB = findViewById(R.id.messageVibrationCB)

            top_msg_btn = findViewById<View>(R.id.top_msg_btn)
            sys_msg_btn = findViewById<View>(R.id.sys_msg_btn)
            messagePromptSoundBtn = findViewById<View>(R.id.messagePromptSoundBtn)
            messageVibrationBtn = findViewById<View>(R.id.messageVibrationBtn)

            // Defaults differ: top messages start on when nothing is stored, while sound and
            // vibration start off.
            top_msg_check_btn.setChecked(SharedData.getInstance().getBoolean(topMsgSettingKey, true))
            sys_msg_check_btn.setChecked(PushHelper.isGrantedNotify(BaseApplication.application))
            messagePromptSoundCB.setChecked(SharedData.getInstance().getBoolean(KEY_MSG_NOTIFY_SOUND, false))
            messageVibrationCB.setChecked(SharedData.getInstance().getBoolean(KEY_MSG_NOTIFY_VIBRATION, false))

            // Reads the current state, then stores and shows its negation. For example, a checked
            // switch stores false and turns off. The stored value is written before the view is
            // updated.
            top_msg_btn.singleClick {
                val liveStatus = top_msg_check_btn.isChecked()
                Logger.info(TAG, "top msg check==${!liveStatus}")
                SharedData.getInstance().putBoolean(topMsgSettingKey, !liveStatus)
                top_msg_check_btn.setChecked(!liveStatus)
            }

            // Changes no local state; the switch is refreshed from the permission in onResume
            // after returning.
            sys_msg_btn.singleClick {
                PushHelper.tryJumpNotifyPage(this@MsgNotifySettingActivity)
            }

            messagePromptSoundBtn.singleClick {
                val liveStatus = messagePromptSoundCB.isChecked()
                Logger.info(TAG, "消息提示音==${!liveStatus}")
                SharedData.getInstance().putBoolean(KEY_MSG_NOTIFY_SOUND, !liveStatus)
                messagePromptSoundCB.setChecked(!liveStatus)
            }

            messageVibrationBtn.singleClick {
                val liveStatus = messageVibrationCB.isChecked()
                Logger.info(TAG, "消息震动==${!liveStatus}")
                SharedData.getInstance().putBoolean(KEY_MSG_NOTIFY_VIBRATION, !liveStatus)
                messageVibrationCB.setChecked(!liveStatus)
            }

            // Looked up on the activity rather than rootView, and the safe call skips the listener
            // if no back button exists.
            this@MsgNotifySettingActivity.findViewById<ImageView>(R.id.btnBack)?.singleClick { finish() }
        }
    }

    /**
     * Re-checks the notification permission each time the screen returns to the foreground, such
     * as after the system settings page closes.
     */
    public override fun onResume() {
        super.onResume()
        sys_msg_check_btn.setChecked(PushHelper.isGrantedNotify(BaseApplication.application))
    }
}
