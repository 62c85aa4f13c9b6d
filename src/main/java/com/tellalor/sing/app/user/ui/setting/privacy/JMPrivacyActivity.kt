/*
 * Shows the user's privacy switches and keeps them in step with the server through
 * JMPrivacyPresenter. Clicking a switch sends its numeric setting code and its current checked
 * state to the presenter. The presenter's event handlers then call back into updateView,
 * updateViewByStatusChange or changeFailure, and all three go through changeSwitchStatus. That
 * method records every applied status in mStatusMap, which changeFailure replays to roll the
 * switches back. The location switch follows the runtime location permission rather than a server
 * setting.
 */
package com.tellalor.sing.app.user.ui.setting.privacy

import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.widgets.view.JMSwitchButton
import com.tellalor.sing.util.StatusBarHelper
import com.dravivo.common.R

import hall.HallService

import model.GetPrivacyEvent

import session.AppSessionProvider

import app.service.ServiceLocator

class JMPrivacyActivity : MVPBaseActivity<IJMPrivacyView, JMPrivacyPresenter>(), IJMPrivacyView {

    @BindView(R.id.tv_title)
    lateinit var mTitleTv: TextView
    @BindView(R.id.invisible_switch)
    lateinit var mInvisibleSwitch: JMSwitchButton
    @BindView(R.id.follow_switch)
    lateinit var mFollowSwitch: JMSwitchButton
    @BindView(R.id.visitor_switch)
    lateinit var mVisitorSwitch: JMSwitchButton
    @BindView(R.id.location_switch)
    lateinit var mLocationSwitch: JMSwitchButton
    @BindView(R.id.privacy_visible_tv)
    lateinit var mPrivacyVisibleTv: TextView
    @BindView(R.id.trend_rl)
    lateinit var mTrendRl: RelativeLayout
    @BindView(R.id.trend_switch)
    lateinit var mTrendSwitch: JMSwitchButton
    @BindView(R.id.trend_title_tv)
    lateinit var mTrendTitleTv: TextView
    @BindView(R.id.trend_push_switch)
    lateinit var mTrendPushSwitch: JMSwitchButton
    @BindView(R.id.trend_message_rl)
    lateinit var mTrendMessageRl: RelativeLayout
    @BindView(R.id.trend_message_switch)
    lateinit var mTrendMessageSwitch: JMSwitchButton

    @BindView(R.id.back)
    lateinit var btnBack: View

    /**
     * Holds the last status applied for each setting code. Only changeSwitchStatus writes it, so
     * it contains values from GetPrivacyEvent or successful change events, never the state a click
     * produced. For example, follow code 11 is stored as 1; the user switches it off, the change
     * fails, and changeFailure sets the switch back to checked.
     */
    private val mStatusMap = SparseIntArray()

    override fun createPresenter(): JMPrivacyPresenter {
        return JMPrivacyPresenter()
    }

    override fun findView() {
        StatusBarHelper.setTransparentStatusBar(this)
        // Fills the lateinit @BindView fields and wires the @OnClick handlers; reading any of
        // those fields before this runs throws.
        ButterKnife.bind(this)   //绑定事件代理
    }

    override fun setListener() {}

    override fun setView() {
        mTitleTv.setText(getString(R.string.user_privacy_title))
        // The community-dependent rows start from the current community state; the presenter
        // refreshes them when an OnOffEvent of type 94 or 96 arrives.
        setCommunityMessageSwitchVisible(
            ServiceLocator.getService(IJMCommunitySvr::class.java).getIsCommunityOpen())
        ServiceLocator.getService(AppSessionProvider::class.java)
    }

    override fun getContentViewId(): Int {
        return R.layout.user_activity_privacy
    }

    @OnClick(R.id.back)
    fun onBack() {
        onBackPressed()
    }

    @OnClick(R.id.invisible_switch)
    fun onInvisibleClick() {
        presenter.updatePrivacySetting(
            desc = 1,
            value = mInvisibleSwitch.isChecked)
    }

    @OnClick(R.id.follow_switch)
    fun onFollowClick() {
        presenter.updatePrivacySetting(
            desc = 11,
            value = mFollowSwitch.isChecked
        )
    }

    @OnClick(R.id.visitor_switch)
    fun onVisitorClick() {
        presenter.updatePrivacySetting(
            desc = 2,
            value = mVisitorSwitch.isChecked)
    }

    @OnClick(value = [R.id.location_switch])
    fun onLocationClick() {
        // Reports first, then branches on the new checked state. Turning the switch on asks for
        // the permission. Turning it off opens the system location source settings; no result is
        // read back from that screen, and onResume re-reads the permission on return.
        presenter.reportLocationEntry(mLocationSwitch.isChecked)
        if (mLocationSwitch.isChecked) {
            ServiceLocator.getService(HallService::class.java).hallLocationMgr.requestPermission()
        } else {
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                REQUEST_LOCATION
            )
        }
    }

    @OnClick(R.id.trend_switch)
    fun onTrendClick() {
        presenter.updatePrivacySetting(
            desc = 13,
            value = mTrendSwitch.isChecked)
    }

    @OnClick(R.id.trend_push_switch)
    fun onPushClick() {
        presenter.updatePrivacySetting(
            desc = 3,
            value = mTrendPushSwitch.isChecked)
    }

    @OnClick(R.id.trend_message_switch)
    fun onTrendMessageClick() {
        presenter.updatePrivacySetting(
            desc = 14,
            value = mTrendMessageSwitch.isChecked)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_LOCATION -> {
                // An empty result array leaves the switch as it was; otherwise only the first
                // permission's result decides it.
                if (grantResults.isNotEmpty()) {
                    mLocationSwitch.isChecked = grantResults[0] == PackageManager.PERMISSION_GRANTED
                }
            }
        }
        // Forwarded for every request code, not only REQUEST_LOCATION.
        ServiceLocator.getService(HallService::class.java).hallLocationMgr.onRequestPermissionsResult(
            requestCode, grantResults, this
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs on every resume, which covers coming back from the settings screen or the
        // permission dialog.
        mLocationSwitch.isChecked = ServiceLocator.getService(
            HallService::class.java).hallLocationMgr.hasPermissions(this)
    }

    override fun updateViewByStatusChange(type: Int, status: Int) {
        changeSwitchStatus(type, status)
    }

    override fun changeFailure() {
        // Re-applies every recorded status rather than only the failed one, because the failure
        // callback carries no setting code.
        val size = mStatusMap.size()
        for (i in 0 until size) {
            changeSwitchStatus(mStatusMap.keyAt(i), mStatusMap.valueAt(i))
        }
    }

    override fun setCommunityMessageSwitchVisible(isVisible: Boolean) {
        // Only the trend row, its title and the message row are shown or removed together; the
        // push switch is not touched. GONE also frees their layout space.
        mTrendRl.visibility = if (isVisible) View.VISIBLE else View.GONE
        mTrendTitleTv.visibility = if (isVisible) View.VISIBLE else View.GONE
        mTrendMessageRl.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun updateView(event: GetPrivacyEvent) {
        val onOffList = event.privacySettingRes.onOffList
        for (onOff in onOffList) {
            changeSwitchStatus(onOff.onOffType, onOff.onOffVal)
        }

        // When the server sends no description, the text from the layout stays.
        if (!TextUtils.isEmpty(event.privacySettingRes.incognitoDescribe)) {
            mPrivacyVisibleTv.text = event.privacySettingRes.incognitoDescribe
        }
    }

    // type is the privacy setting code, status 1 means switched on
    private fun changeSwitchStatus(type: Int, status: Int) {
        // Recorded before the match, so codes with no switch here are still stored. Status 1
        // checks a switch and any other value unchecks it.
        mStatusMap.put(type, status)
        when (type) {
            1 -> {
                mInvisibleSwitch.isChecked = status == 1
            }

            11 -> {
                mFollowSwitch.isChecked = status == 1
            }

            2 -> {
                mVisitorSwitch.isChecked = status == 1
            }

            13 -> {
                mTrendSwitch.isChecked = (status == 1)
            }

            3 -> {
                mTrendPushSwitch.isChecked = (status == 1)
            }

            14 -> {
                mTrendMessageSwitch.isChecked = (status == 1)
            }
        }
    }

    companion object {
        const val TAG = "PrivacyActivity"
        const val REQUEST_LOCATION = 0
    }
}
