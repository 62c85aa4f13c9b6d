/*
 * Debug screen for switching the server environment, forcing a crash and resetting check-in, task
 * and message state for the current user. Environment changes from either the three radio buttons
 * or the switch write the "IS_DOMAIN_PROD" flag to SharedData, run AppConfig.init, stop the
 * ConnectApi connection and then relaunch the process. The other buttons send clear requests
 * through GrowthFunction, zero stored prompt timestamps or clear per-user strategy flags and
 * message storage, and each reports its result with a toast or runs silently.
 */
package com.tellalor.sing.app.user.ui.setting

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.Switch
import androidx.fragment.app.FragmentActivity
import com.dalsarel.data.SharedData
import com.dalvenix.core.CoreValue
import com.dalvenix.core.connect.service.ConnectApi
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.cache.MessageMonitorManager
import com.tellalor.sing.function.GrowthFunction
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.dravivo.common.R
import app.core.AppConfig
import report.CrashReporter
import app.checkin.ActionRequest
import app.checkin.ClearTaskDataRsp
import router.Router
import app.service.ServiceLocator
import toast.ToastUtil

class TestLabActivity : FragmentActivity(), View.OnClickListener {

    /**
     * These buttons are nullable and are reached through safe calls, so a layout without one of
     * these ids skips that option instead of failing.
     */
    private var alphaEnvRB: RadioButton? = null
    private var testEnvRB: RadioButton? = null
    private var prodEnvRB: RadioButton? = null

    private lateinit var switch_env: Switch
    private lateinit var test_crash: Button
    private lateinit var clearDailyCheckInRecord: Button//清空每日签到弹窗
    private lateinit var clearMessagesInDB : Button//清空数据库消息
    private lateinit var clearDailyTaskDeviceId: Button //清理设备每日奖励
    private lateinit var rl_h5_unified_portal: View // 统一入口相关
    /**
     * Sends the action code with the current uid asynchronously. Both callbacks post their toast
     * through runOnUi. Action 2 gets its own message, and every other code shows the check-in
     * message, so codes 1 and 3 each produce one.
     */
    private fun clearTaskData(action: Int) {
        val myUid = BizHelper.getMyUid()
        val request = ActionRequest()
        request.action = action
        request.playerId = myUid
        object : GrowthFunction.ClearTaskDataFun(request) {
            override fun onResponse(response: ClearTaskDataRsp?, bIdle: Boolean) {
                super.onResponse(response, bIdle)
                runOnUi(this) {
                    if (action == 2) {
                        ToastUtil.show("清理每日任务设备奖励记录, 成功!")
                    } else {
                        ToastUtil.show("清空每日签到弹框, 成功!")
                    }
                }
            }

            override fun onError(exception: DataException?, bIdle: Boolean) {
                super.onError(exception, bIdle)
                runOnUi(this) {
                    ToastUtil.show("操作失败!")
                }
            }
        }.execute()
    }
    private fun onChangeEnv(setting: CoreValue.UriSetting) {
        // Only Product stores true. Debug and Test both store false, so the flag cannot tell those
        // two apart.
        SharedData.getInstance().putBoolean("IS_DOMAIN_PROD", setting == CoreValue.UriSetting.Product)

        CoreValue.setUriSetting(setting)
        AppConfig.init()

        // The connection is stopped before the process is killed in restartApp.
        ServiceLocator.getService(ConnectApi::class.java).stopConnect()
        restartApp()

    }

    private fun restartApp() {
        // The non-null assertion throws if the package has no launchable activity.
        val i: Intent = packageManager.getLaunchIntentForPackage(application.packageName)!!

        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(i)
        // The launch intent is started first, then this process is killed, so the app comes back
        // in a fresh process.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_lab_main_layout)


        alphaEnvRB = findViewById<RadioButton>(R.id.alphaEnvRB)
        testEnvRB = findViewById<RadioButton>(R.id.testEnvRB)
        prodEnvRB = findViewById<RadioButton>(R.id.prodEnvRB)

        // Check states are set before the listeners are attached, so the initial state does not
        // trigger onChangeEnv.
        val setting = CoreValue.getUriSetting()
        alphaEnvRB?.isChecked = setting == CoreValue.UriSetting.Debug
        testEnvRB?.isChecked = setting == CoreValue.UriSetting.Test
        prodEnvRB?.isChecked = setting == CoreValue.UriSetting.Product

        // Unchecking a radio button also fires this listener with false, and that call is ignored.
        alphaEnvRB?.setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) onChangeEnv(CoreValue.UriSetting.Debug) }

        testEnvRB?.setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) onChangeEnv(CoreValue.UriSetting.Test) }

        prodEnvRB?.setOnCheckedChangeListener { buttonView, isChecked -> if (isChecked) onChangeEnv(CoreValue.UriSetting.Product) }




        switch_env = findViewById(R.id.switch_env) as Switch
        test_crash = findViewById(R.id.test_crash) as Button
        clearDailyCheckInRecord = findViewById(R.id.clearDailyCheckInRecord) as Button
        clearMessagesInDB = findViewById(R.id.clearMessagesInDB) as Button
        clearDailyTaskDeviceId = findViewById(R.id.clearDailyTaskDeviceId) as Button
        rl_h5_unified_portal = findViewById(R.id.rl_h5_unified_portal)


        switch_env.isChecked = CoreValue.isTestEnv()
        // The new checked value is ignored. The stored flag is flipped instead: a stored false
        // becomes true and shows the second prompt. The account is signed out before the change.
        switch_env.setOnCheckedChangeListener { _, _ ->
            JMSettingActivity.onExitAccount()
            val curIsProd = SharedData.getInstance().getBoolean("IS_DOMAIN_PROD", false)
            SharedData.getInstance().putBoolean("IS_DOMAIN_PROD", !curIsProd)
            AppConfig.init()
            if (curIsProd) {
                Prompt.showDefault("已切换为测试环境，重启App生效")
            } else {
                Prompt.showDefault("已切换为生产环境，重启App生效")
            }
            ServiceLocator.getService(ConnectApi::class.java).stopConnect()
            restartApp()
        }



        test_crash.setOnClickListener {
            CrashReporter.getInstance().log("test crash now")
            // Logs first so the crash report carries the message, then throws on the main thread
            // to end the app.
            throw RuntimeException("Test Crash")
        }

        rl_h5_unified_portal.singleClick { toH5TestUnifiedPortal() }

        // Action code 2 clears the device reward record. The check-in button below sends codes 1
        // and 3.
        clearDailyTaskDeviceId.singleClick { clearTaskData(2) }
        clearDailyCheckInRecord.singleClick {
            clearTaskData(1)
            clearTaskData(3)
            // Zeroing these stored times resets when the Ramadan and daily check-in prompts were
            // last shown.
            SharedData.getInstance().putLong("ramadan_checkin_time", 0) // 斋月弹框时间点清掉
            SharedData.getInstance().putLong("daily_checkin_time", 0) // 签到弹框时间点清掉
        }

        clearMessagesInDB.singleClick {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
            // With no session or profile the uid becomes 0, the flags are left alone, and the
            // messages are still deleted.
            val uid = userSession?.masterProfile?.id ?: 0L
            if (uid > 0) {
                // Keys are prefixed with the uid, for example "42_STRATEGY_3" for uid 42.
                SharedData.getInstance().putBoolean("${uid}_STRATEGY_3", false)
                SharedData.getInstance().putBoolean("${uid}_STRATEGY_4", false)
                SharedData.getInstance().putBoolean("${uid}_STRATEGY_5", false)
            }
            MessageMonitorManager.start()
            MessageMonitorManager.deleteAllMessage()
        }
    }

    /**
     * Empty, because every click is wired through a lambda in onCreate.
     */
    override fun onClick(v: View?) {

    }

    private fun toH5TestUnifiedPortal() {
        // Opens the H5 portal test screen through the router by its path string.
        Router.getInstance().build("/user/ui/testh5/H5UnifiedPortalActivity").navigation()
    }
}
