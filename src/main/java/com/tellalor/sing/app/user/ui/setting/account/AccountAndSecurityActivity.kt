/*
 * Account-and-security settings screen that shows whether the signed-in user has an ID password, a
 * bound email and a bound phone, and hints at binding rewards. `setView` registers for events and
 * asks the view model for the reward config. `getSecretConfSuccess` then updates the reward hints.
 * `onResume` and profile-refresh events re-read the master profile from `IJMUserService` to redraw
 * each row. A phone number goes through `viewModel.splitAreaAndPhone`, whose `isAvailable` flag
 * decides between showing a masked number and opening the bound-phone page. Binding-success events
 * show a reward dialog or a toast, held back until the activity is resumed.
 */
package com.tellalor.sing.app.user.ui.setting.account

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FragmentUtils
import com.dalsarel.data.SharedData
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.user.ui.setting.SettingSubPageActivity
import com.tellalor.sing.app.user.ui.setting.account.utils.phoneNumDesensitization
import com.tellalor.sing.app.user.ui.setting.account.viewmodel.AccountAndSecurityViewModel
import com.tellalor.sing.app.user.ui.setting.data.BindingPhoneSuccess
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.StatusBarHelper
import com.dravivo.common.R
import event.EventBus
import event.RefreshSelfProfileEvent
import app.log.Logger
import app.event.RedPointConfig
import app.checkin.BindReward
import router.Router
import app.service.ServiceLocator
import toast.ToastUtil
import app.web.config.WebUrlProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountAndSecurityActivity :
        SettingSubPageActivity<IAccountAndSecurityView, AccountAndSecurityPresenter>(),
        IAccountAndSecurityView {

        /**
         * Created on first access through the factory. It holds the reward config and the
         * phone-split results that the observers in `setListener` react to.
         */
        private val viewModel:AccountAndSecurityViewModel by viewModels{
                AccountAndSecurityViewModelFactory()
        }

        companion object {
                const val TAG = "AccountAndSecurityActivity"
        }

        /**
         * Recomputed on every `onResume` from the master profile. It stays false when there is no
         * session or no profile.
         */
        private var hasIDPw: Boolean = false

        private lateinit var txtTitle: TextView
        private lateinit var id_login_red_points_tv: TextView
        private lateinit var id_email_points_tv: TextView
        private lateinit var id_phone_points_tv: TextView
        private lateinit var tv_bind_phone_state: TextView
        private lateinit var tv_bind_email_state: TextView
        private lateinit var tv_phone: TextView
        private lateinit var tv_bind_phone_desc: TextView
        private lateinit var tv_bind_email_reward_desc: TextView
        private lateinit var tv_email_address: TextView
        private lateinit var playerLayout_id_login: View
        private lateinit var email_container: View
        private lateinit var phone_container: View


        /**
         * The lateinit views are assigned only here, so this must run before any method that
         * touches them, or Kotlin throws `UninitializedPropertyAccessException`.
         */
        override fun findView() {
                id_login_red_points_tv = findViewById(R.id.id_login_red_points_tv)
                txtTitle = findViewById(R.id.txtTitle)
                tv_phone = findViewById(R.id.tv_phone)
                tv_bind_phone_desc = findViewById(R.id.tv_bind_phone_desc)
                tv_bind_email_reward_desc = findViewById(R.id.tv_bind_email_reward_desc)
                playerLayout_id_login = findViewById(R.id.playerLayout_id_login)
                email_container = findViewById(R.id.email_container)
                phone_container = findViewById(R.id.phone_container)
                tv_email_address = findViewById(R.id.tv_email_address)
                tv_bind_email_state = findViewById(R.id.tv_bind_email_state)
                id_email_points_tv = findViewById(R.id.id_email_points_tv)
                id_phone_points_tv = findViewById(R.id.id_phone_points_tv)
                tv_bind_phone_state = findViewById(R.id.tv_bind_phone_state)
        }


        override fun onDestroy() {
                super.onDestroy()

                // Pairs with the registration in `setView`, so the destroyed activity stops
                // receiving binding and profile events.
                EventBus.unregister(this)
        }

        override fun onResume() {
                super.onResume()

                // A missing session or profile counts as no password, which leaves the red dot
                // eligible to show.
                hasIDPw =
                        ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.isHasPasswd ?: false

                // -1 is the fallback when no tag has been stored, so any stored value, even 0,
                // reads as set.
                val redTag =
                        SharedData.getInstance().getInt(RedPointConfig.redPointTag, -1)

                // The dot shows only when the account has no password and no tag is stored. For
                // example, hasIDPw false with the tag absent (-1) gives VISIBLE, while a stored
                // tag of 0 gives GONE.
                id_login_red_points_tv.visibility = if (hasIDPw || redTag != -1) View.GONE else View.VISIBLE

                // Redrawn on every resume, so bindings made on other screens show when the user
                // returns.
                setPhoneAndEmail()
        }

        override fun setListener() {
                // One observer serves two callers. `setPhoneAndEmail` passes true to display the
                // number, and `onClickPhone` passes false to open the bound-phone page with the
                // split parts.
                viewModel.splitAreaAndPhone.observe(this){
                        val (area,phoneNum,isAvailable) = it
                        if(isAvailable){
                                // Builds "+", the area code, a space, then the masked number. Area
                                // 1 gives "+1 " followed by `phoneNumDesensitization` output.
                                tv_phone.text = "+" + area + " " + phoneNum.phoneNumDesensitization()
                        }else{
                                // Falls back to 100 coins when the config has not arrived yet.
                                val goldCount = viewModel.getSecretConfSuccess.value?.bindPhoneGold ?: 100
                                Router.getInstance().build("/sing/setting/account/ui/BoundPhoneActivity")
                                        .withString("key_phone_number", phoneNum)
                                        .withInt("key_phone_area", area)
                                        .withInt("key_money_count", goldCount)
                                        .navigation(this@AccountAndSecurityActivity)
                        }
                }

                // When the config arrives, the reward hints are recomputed against the current
                // profile, covering the case where `setPhoneAndEmail` ran before the config
                // existed.
                viewModel.getSecretConfSuccess.observe(this){
                        bindPhoneEmailAndDesc(it)
                }

                // `singleClick` wraps each row's handler.
                playerLayout_id_login.singleClick {
                        onClickIDPassword()
                }
                email_container.singleClick {
                        onClickEmail()
                }
                phone_container.singleClick {
                        onClickPhone()
                }
        }

        override fun setView() {
                // Registration is needed for `bindingPhoneSuccess` and `onRefreshSelfProfile`, and
                // is undone in `onDestroy`.
                EventBus.register(this)

                StatusBarHelper.setTransparentStatusBar(this)
                txtTitle.text = com.tellalor.base.kt.getString(R.string.AccountAndSecurity)

                // Starts the config request. The result is delivered through
                // `getSecretConfSuccess`, not returned here.
                viewModel.getPhoneSecretConf()
        }

        override fun createPresenter(): AccountAndSecurityPresenter {
                return AccountAndSecurityPresenter()
        }

        /**
         * Defers the dialog to ON_RESUME. A `DefaultLifecycleObserver` added while the activity is
         * already resumed gets `onResume` at once; otherwise it waits for the next resume, so the
         * dialog is never shown to a backgrounded screen.
         */
        private fun bindingSuccessDialog(bindPhoneGold: String, bindingSuccessMsg: String) {
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onResume(owner: LifecycleOwner) {
                                Logger.debug(TAG,"bindingSuccessDialog---onResume")
                                // Removing itself first makes this a one-shot observer, so later
                                // resumes do not show the dialog again.
                                lifecycle.removeObserver(this)
                                // The tag lookup prevents a second copy when a dialog with the
                                // same tag is already attached.
                                if (FragmentUtils.findFragment(supportFragmentManager, "BindingSuccessDialog") == null) {
                                        // A null navigation result means no dialog is shown;
                                        // arguments and `show` are skipped through the safe calls.
                                        val dialog = Router.getInstance().build("/sing/setting/account/dialog/BindingSuccessDialog")
                                                .navigation(this@AccountAndSecurityActivity) as DialogFragment?
                                        dialog?.arguments = Bundle().apply {
                                                putString("key_money_count", bindPhoneGold)
                                                putString("key_binding_msg", bindingSuccessMsg)
                                        }
                                        dialog?.show(
                                                supportFragmentManager,
                                                "BindingSuccessDialog"
                                        )
                                }
                        }
                })
        }

        /**
         * Splits on `rewardsAvailable`. With rewards, it shows a coin dialog or, for zero coins, a
         * toast; without rewards, it shows a deferred toast or nothing.
         */
        private fun showBindingSuccessDialog(data: BindingPhoneSuccess) {
                if(data.rewardsAvailable){
                        // 有送奖励的处理，用于申请绑定手机/邮箱
                        Logger.debug(TAG,"showBindingSuccessDialog_---显示弹框,bindingSuccessMsg=${data.bindingSuccessMsg}")


                        // Phone bindings take the coin count from the loaded config (100 if
                        // absent), while others use the event's own `gold`.
                        val (coinMsg,toastMsg) = when (data.isBindingPhone) {
                                true ->{
                                        (viewModel.getSecretConfSuccess.value?.bindPhoneGold ?: 100).toString() to data.bindingSuccessMsg
                                }
                                else -> {
                                        data.gold.toString() to data.bindingSuccessMsg
                                }
                        }
                        // A zero amount skips the dialog. For example, an email binding with
                        // `gold` 0 yields "0" and shows the message as an immediate toast instead.
                        if ("0"==coinMsg){
                                ToastUtil.show(data.bindingSuccessMsg)
                        }else{
                                bindingSuccessDialog(coinMsg, toastMsg)
                        }
                        return
                }

                // 无奖励处理
                Logger.debug(TAG,"showBindingSuccessDialog_---显示Toast, msg=${data.bindingSuccessMsg}")
                // An empty message shows nothing at all.
                if(!TextUtils.isEmpty(data.bindingSuccessMsg)){
                        // Deferred the same way as the dialog, firing once on the current or next
                        // resume.
                        lifecycle.addObserver(
                                object : DefaultLifecycleObserver {

                                        override fun onResume(owner: LifecycleOwner) {
                                                lifecycle.removeObserver(this)
                                                ToastUtil.show(data.bindingSuccessMsg)
                                        }
                                }
                        )
                }
        }


        /**
         * Sets the password dot directly. The next `onResume` overwrites it with its own rule.
         */
        override fun setPwdRedPoint(should: Boolean) {
                id_login_red_points_tv.visibility = if (should) View.VISIBLE else View.GONE
        }

        // 绑定成功事件
        @Subscribe
        fun bindingPhoneSuccess(data: BindingPhoneSuccess) {
                // The profile refresh is requested before the dialog or toast is queued.
                viewModel.refreshSelfProfile()
                showBindingSuccessDialog(data)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        //刷新用户资料页面
        fun onRefreshSelfProfile(date: RefreshSelfProfileEvent) {
                // Re-reads email and phone from the session so both rows match the refreshed
                // profile.
                setPhoneAndEmail()
        }

        /**============================================绑定邮箱=========================================================*/

        private fun onClickEmail() {
                // Without a profile the web page gets id 0 and an empty email.
                val profile = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile
                val id = profile?.id ?:0L
                val email = profile?.email ?:""
                RouteHelper.go(WebUrlProvider.getSetEmailUrl(email,id))
        }

        /**============================================检查/设置密码=========================================================*/

        private fun onClickIDPassword() {
                AnalyticsHelper.trackSettingIDPwd()
                Router.getInstance().build("/user/ui/setting/IdLoginInitPassword").navigation(this)
        }

        /**============================================绑定手机=========================================================*/

        private fun onClickPhone() {
                // An empty or missing number opens the binding page with the reward amount. An
                // existing number goes through `splitAreaAndPhone` with false, and the observer
                // then opens the bound-phone page.
                val mobile = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.phoneNum ?:""
                if (TextUtils.isEmpty(mobile)){
                        val goldCount = viewModel.getSecretConfSuccess.value?.bindPhoneGold ?: 100
                        Router.getInstance().build("/sing/setting/account/ui/BindingPhoneNumActivity")
                                .withInt("key_money_count", goldCount)
                                .navigation(this)
                }else{
                        viewModel.splitAreaAndPhone(mobile,false)
                }
        }

        /**
         * Reads email and phone from the session and redraws both rows. The reward hints are
         * touched only if the config is already loaded; otherwise `bindPhoneEmailAndDesc` sets
         * them when it arrives.
         */
        private fun setPhoneAndEmail() {
                val email =
                        ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.email ?:""
                val mobile =
                        ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.phoneNum ?:""

                viewModel.getSecretConfSuccess.value?.let {
                        tv_bind_email_reward_desc.visibility = if (it.bindEmailGold > 0 && TextUtils.isEmpty(email)) View.VISIBLE else View.GONE
                        tv_bind_phone_desc.visibility = if (it.bindPhoneGold > 0 && TextUtils.isEmpty(mobile)) View.VISIBLE else View.GONE
                }

                // An unbound email shows the "bind" state and its dot and clears any old address.
                // A bound one shows only the address.
                if (TextUtils.isEmpty(email)){
                        tv_email_address.visibility = View.GONE
                        tv_bind_email_state.visibility = View.VISIBLE
                        id_email_points_tv.visibility = View.VISIBLE
                        tv_email_address.text = ""
                }else{
                        tv_email_address.visibility = View.VISIBLE
                        tv_bind_email_state.visibility = View.GONE
                        id_email_points_tv.visibility = View.GONE
                        tv_email_address.text = email
                }

                if (TextUtils.isEmpty(mobile)) {
                        id_phone_points_tv.visibility = View.VISIBLE
                        tv_bind_phone_state.visibility = View.VISIBLE
                        tv_phone.visibility = View.GONE
                        tv_phone.text = ""
                } else {
                        id_phone_points_tv.visibility = View.GONE
                        tv_bind_phone_state.visibility = View.GONE
                        tv_phone.visibility = View.VISIBLE
                        // The number text is filled in by the `splitAreaAndPhone` observer, not
                        // here.
                        viewModel.splitAreaAndPhone(mobile,true)
                }

        }

        /**
         * Convenience overload that supplies the current profile's email and phone, with "" when
         * either is missing.
         */
        private fun  bindPhoneEmailAndDesc(
                 bindEmailOrPhoneGold: BindReward
        ){
                bindPhoneEmailAndDesc(bindEmailOrPhoneGold,
                        ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.email ?:"",
                        ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.phoneNum ?:""
                )
        }

        /**
         * A hint is visible only when its reward is above 0 and the matching field is empty. For
         * example, `bindPhoneGold` 50 with mobile "" shows the phone hint with "50". Both texts
         * use the `APPBindingEmailGuide` format, and the text is set even when the hint stays
         * hidden.
         */
        private fun  bindPhoneEmailAndDesc(
                bindEmailOrPhoneGold: BindReward,
                email:String,
                mobile: String,
        ){
                tv_bind_phone_desc.visibility = if (bindEmailOrPhoneGold.bindPhoneGold > 0 && TextUtils.isEmpty(mobile)) View.VISIBLE else View.GONE
                tv_bind_phone_desc.text = getString(R.string.APPBindingEmailGuide, bindEmailOrPhoneGold.bindPhoneGold.toString())

                tv_bind_email_reward_desc.visibility = if (bindEmailOrPhoneGold.bindEmailGold > 0 && TextUtils.isEmpty(email)) View.VISIBLE else View.GONE
                tv_bind_email_reward_desc.text = getString(R.string.APPBindingEmailGuide, bindEmailOrPhoneGold.bindEmailGold.toString())

        }

        /**
         * Closes this screen.
         */
        fun back(view: View) {
                finish()
        }

        override fun getContentViewId(): Int = R.layout.activity_account_and_security
}
