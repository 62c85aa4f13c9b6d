package com.tellalor.sing.app.hall.hall

import android.Manifest
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ThreadUtils
import session.AppSessionProvider
import event.EventBus
import events.MainTabsUpdatedEvent
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.dalvenix.core.ui.widget.BaseViewStub
import com.tellalor.base.com.whale.base.permission.PermissionsHelp
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.hall.yule.fragment.JYHallFollowPageFragment
import com.tellalor.sing.app.hall.hall.yule.fragment.JYHallYulePageFragment
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.hall.view.HallBottomView
import com.tellalor.sing.app.push.PushHelper
import com.tellalor.sing.app.review.AppReviewDialog
import com.tellalor.sing.app.user.ui.InfoViewModel
import com.tellalor.sing.app.audiocall.AudioCallFloatView
import com.tellalor.sing.app.videocall.floatview.VideoCallFloatView
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.view.JMAppFloatingGroup
import com.tellalor.sing.jdnuwa.NuWaManager
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.InAppReviewEvent
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.service.user.event.UnionUnreadMsgEvent
import com.tellalor.sing.service.user.event.VirtualVideoCallEvent
import com.tellalor.sing.serviceapi.hall.basicmgr.IJMHallLocationMgr
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ConfigStore
import com.tellalor.sing.util.StringUtils
import com.tellalor.sing.util.TextUtil
import com.tellalor.sing.util.UserPrefs
import com.tellalor.sing.viewmodel.WhaleViewModel
import com.dravivo.common.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.init.AppEnv
import app.model2.BoolValueHolder
import app.model2.LanguageChangedEvent
import app.model2.MarkerFour
import app.model2.ModifySexResponse
import hall.HallService
import hallevents.CancelListener
import hallevents.NewUserGiftEvent
import hallevents.RankTabEvent
import app.display2.MmkvPrefs
import app.display2.PermissionSettingsHelper
import app.proto.MainTab
import app.service.ServiceLocator
import app.log.Logger
import app.dialog.common.MaintenanceDialog
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import pb.nano.JmUserExt
import report.ReportEvent
import report.ReportService
import app.room.RoomNavigator
import startup.StartupInitializer
import app.sysmsg.SysMsgView
import toast.ToastUtil
import app.web.config.HostConfig
import java.util.EnumSet
import kotlinx.coroutines.launch

class JYHallActivity : MVPBaseActivity<HallViewCallback, JYHallPresenter>(), HallViewCallback {
    private var mReceiver: NetWorkReceiver? = null
    @JvmField
    var mPush: String? = null
    @JvmField
    var mRoomId: String? = null
    @JvmField
    var mSelectTab: String = ""
    private var mNuWaManager: NuWaManager? = null
    private var mIsForeground = false

    private var mPendingShowGenderDialog = false
    private var mPendingShowSelectCountryDialog = false
    private var mPendingShowAppReviewDialog = false

    private var mFloatContainer: JMAppFloatingGroup? = null
    private var mBottomView: HallBottomView? = null
    private var mOrderDispatchTip: BaseViewStub? = null
    private var mLltNetWorkState: LinearLayout? = null

    private var mSystemMaintenanceDialog: MaintenanceDialog? = null
    private var mVerdictStatusLiveDataObserver = Observer<JmUserExt.VerdictStatusRes> {
        Logger.debug(TAG,"mVerdictStatusLiveDataObserver#onChanged()")
    }

    private var currentFragment: Fragment? = null

    private var mInfoViewModel: InfoViewModel? = null

    private var mAppReviewDialog: AppReviewDialog? = null
    private var mAppReviewId: Long = 0L

    private var unreadCountReceiver: BroadcastReceiver? = null

    private var mAlarmDialog: NormalTipDialog? = null

    override fun findView() {
        mLltNetWorkState = findViewById(R.id.llt_network_state_show_hot)
        mFloatContainer = findViewById<JMAppFloatingGroup>(R.id.float_view_container)
        mBottomView = findViewById<HallBottomView>(R.id.hbv_parent)
        mOrderDispatchTip = findViewById<BaseViewStub>(R.id.order_dispatch_tip)
    }

    override fun createPresenter(): JYHallPresenter = JYHallPresenter()

    override fun getContext(): Context = this

    override fun getContentViewId(): Int = R.layout.hall_activity_hall

    override fun setView() {
        Logger.info(TAG, " HallActivity: setView")
    }

    override fun setListener() {
        mBottomView!!.setOnBottomCheckListener(object : HallBottomView.OnBottomCheckListener {
            override fun onCheck(tag: String?) {
                // A normal tab switch resets the repeat-tap counter and counts one hall click.
                setJumpNetTraceCount(0)
                saveLoadHallClick()
                showFragment(tag!!)
                if (TextUtil.isSameString(tag, COMMUNITY)) {
                    setOrderMsgStatus()
                }
            }

            override fun onRepeatCheck(id: Int) {
                Logger.info(TAG, "mBottomView onRepeatCheck:id=$id")
                if (id == R.id.ll_hall_msg) {
                    // The fifth repeat tap on the message tab opens the route and resets the
                    // count. Taps 1 to 4 raise the count to 4, and the fifth sees 4 + 1 == 5. Any
                    // normal tab switch resets the count to 0 in onCheck.
                    if (jumpNetTraceCount + 1 == 5) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/test/NET_TRACE_DETAIL").navigation()
                        setJumpNetTraceCount(0)
                    } else {
                        setJumpNetTraceCount(jumpNetTraceCount + 1)
                    }
                }
                if (id == R.id.ll_hall_video) {
                    // Removing before posting lets only the last of several quick repeat taps post
                    // MarkerFour, 800 ms after that tap.
                    mHandler.removeCallbacks(mRefreshVideoListTask)
                    mHandler.postDelayed(mRefreshVideoListTask, 800)
                }
            }
        })

        mFloatContainer!!.setOnFloatClickListener(object : JMAppFloatingGroup.FloatClickListener {
            override fun onCloseClick() {
                // The room id the float shows is cleared before leaving, and the float is hidden.
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomBaseInfo().setRoomId(0L)
                mFloatContainer?.dismissFloating()
                Logger.warn(TAG, "WOOHOO---HallActivity---点击悬浮按钮退出房间, 调用IJXRoomModuleService#_leaveRoom()")
                ServiceLocator.getService(RoomNavigator::class.java).leaveRoom()
            }

            override fun onEnterAgainClick() {
                ServiceLocator.getService(RoomNavigator::class.java)
                    .enterRoom(ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomBaseInfo().getRoomId())
            }
        })
    }

    override fun setCommunityVisibility() {
        mBottomView!!.setCommunityVisible(presenter!!.showCommunity)
    }

    override fun checkTab(tabName: String) {
        if (mBottomView != null) {
            mBottomView!!.check(tabName)
        }
    }

    private fun setCheckTab() {
        val dyConfigTabs = presenter?.getMainTabs()
        if (dyConfigTabs == null || dyConfigTabs.isEmpty()) {
            Logger.info(TAG, "首页初始化Tab: setDefaultTabs")
            setDefaultTabs()
        } else {
            Logger.info(TAG, "首页初始化Tab: setDyConfigTabs")
            setDyConfigTabs(dyConfigTabs)
        }
    }

    private fun setOrderMsgStatus() {}

    override fun getSelectTab(): String {
        // An empty tab falls back to YULE, and that value is stored.
        if (TextUtil.isEmpty(mSelectTab)) {
            mSelectTab = YULE
        }
        Logger.info(TAG, "getSelectTab==$mSelectTab")
        return mSelectTab
    }

    fun setNetworkState(isConnected: Boolean) {
        if (isConnected) {
            // Being connected posts CancelListener and hides the offline banner, which opens Wi-Fi
            // settings when tapped.
            EventBus.post(CancelListener())
            mLltNetWorkState!!.visibility = View.GONE
        } else {
            mLltNetWorkState!!.visibility = View.VISIBLE
        }
    }

    /**
     * This acts only when the current room id equals playmateId. A positive newId replaces it;
     * otherwise the id is set back to playmateId.
     */
    override fun updateFloatViewId(newId: Long, playmateId: Long) {
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomBaseInfo().getRoomId() == playmateId) {
            if (mFloatContainer != null) {
                if (newId > 0) {
                    ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomBaseInfo().setRoomId(newId)
                    mFloatContainer?.setId(newId.toString())
                } else {
                    ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomBaseInfo().setRoomId(playmateId)
                    mFloatContainer?.setId(playmateId.toString())
                }
            }
        }
    }

    /**
     * The badge is the given count plus the system message count. For example, 3 + 2 = 5. A
     * missing SysMsgView or message adds 0.
     */
    override fun updateUnReadMsg(sysMsgCount: Long) {
        var unReadSystemMsg = 0
        val sysMsg: SysMsgView? = ServiceLocator.getService(SysMsgView::class.java)
        if (sysMsg != null && sysMsg.getSysMsg() != null) {
            unReadSystemMsg = sysMsg.getSysMsg().count
        }
        mBottomView?.setUnreadMsgCount(sysMsgCount + unReadSystemMsg)
    }

    override fun routerRankFragment(index: Int) {
        mBottomView!!.check(RANK)
        EventBus.post(RankTabEvent(index))
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCountrySuccess(updateCountryRspEvent: BoolValueHolder) {
        // After a successful country update, the notification prompt runs before the storage
        // prompt.
        if (updateCountryRspEvent.enabled) {
            ToastUtil.show(getString(R.string.save_succ))
            lifecycleScope.launch {
                PushHelper.checkNotifyPms(this@JYHallActivity)
                requestStoragePermission()
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onModifySexRsp(modifySexResponse: ModifySexResponse) {
        if (modifySexResponse.isSuccess()) {
            ToastUtil.show(getString(R.string.update_sex_success))
            // Marks gender as chosen, which autoCheckClipboard reports.
            MmkvPrefs.putBoolean("KEY_GENDER_SELECTED", true)
            lifecycleScope.launch {
                PushHelper.checkNotifyPms(this@JYHallActivity)
                requestStoragePermission()
            }
            // Sex value 2 is tracked as "女"; any other value is tracked as "男".
            AnalyticsHelper.trackSetupGender(if (modifySexResponse.getSex() == 2) "女" else "男")
        }
    }

    /**
     * 显示不同的fragment
     *
     * @param tag
     */
    private fun showFragment(tag: String) {
        mSelectTab = tag
        Logger.info(TAG, "showFragment   tag: $tag")
        val supportFragmentManager = supportFragmentManager
        // A fragment is reused when one with this tag was already added, because the add below
        // registers it under the same tag. A tag that matches none of the branches and has no
        // existing fragment leaves fragment null, and the !! below then throws.
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (YULE == tag) {
            fragment = if (fragment == null) {
                JYHallYulePageFragment.newInstance(0, 0)
            } else {
                fragment
            }
        } else if (MSG == tag) {
            fragment = if (fragment == null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/im/ui/ImFragment").navigation(this) as Fragment
            } else {
                fragment
            }
        } else if (RANK == tag) {
            fragment = if (fragment == null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/hall/RankFragment").navigation(this) as Fragment
            } else {
                fragment
            }
        } else if (INFO == tag) {
            fragment = if (fragment == null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/InfoFragment").navigation(this) as Fragment
            } else {
                fragment
            }
        } else if (COMMUNITY == tag) {
            fragment = if (fragment == null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ui/homepage/CommunityFragment").navigation(this) as Fragment
            } else {
                fragment
            }
        } else if (FOLLOW == tag) {
            fragment = if (fragment == null) {
                JYHallFollowPageFragment()
            } else {
                fragment
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        if (fragment!!.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(
                R.id.flt_content_container,
                fragment,
                tag
            )
        }
        // Only the previous fragment is hidden. Reselecting the current tab just shows it again.
        if (currentFragment != null && currentFragment !== fragment) {
            transaction.hide(currentFragment!!)
        }
        currentFragment = fragment
        // The transaction runs synchronously, so later findFragmentByTag calls, such as the one in
        // onNewIntent, already see the fragment. Committing is still allowed after state has been
        // saved.
        transaction.commitNowAllowingStateLoss()
    }

    private fun setDefaultTabs() {
        mBottomView!!.check(getSelectTab())
    }

    private fun setDyConfigTabs(mainTabs: Array<MainTab>) {
        mBottomView!!.showTabs(mainTabs)
    }

    override fun showMaintainDialog() {
        Logger.info(TAG, "ShowMaintainUtil show showMaintainDialog HallActivity:")
        val message = ServiceLocator.getService(AppSessionProvider::class.java).appSession.getSystemConfig().getMaintainNotice()
        // The dialog is created only once per activity instance, because the field is never set
        // back to null here. An empty notice shows nothing.
        if (!StringUtils.isEmpty(message) && mSystemMaintenanceDialog == null) {
            mSystemMaintenanceDialog = MaintenanceDialog(this, message)
            mSystemMaintenanceDialog!!.show()
        }
    }

    /**
     * The unread receiver, push data, launch counters and StartupInitializer all run before
     * super.onCreate. The tab and network setup below run after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initUnreadCountReceiver()
        Logger.info(TAG, "WOOHOO---JYHallActivity: onCreate")
        var intent = intent
        PushHelper.setPushData(intent)
        // A private message's link opens at once; any other waits for the hall (goFromPush).
        PushHelper.preGoFromPush()

        AnalyticsHelper.trackEnterHomePage()

        // The counter is increased on every onCreate. A stored 0 becomes 1 on the first launch.
        val launchCount = UserPrefs.getInstance(applicationContext).getInt("LAUNCH_APP_COUNT", 0)
        UserPrefs.getInstance(applicationContext).saveInt("LAUNCH_APP_COUNT", launchCount + 1)
        UserPrefs.getInstance(BaseApplication.getApplication()).saveBoolean("FIRST_LAUNCH", false)

        StartupInitializer.init(applicationContext)

        super.onCreate(savedInstanceState)

        setCheckTab()
        setCommunityVisibility()

        initNetWorkStatus()

        initNuWa()
        checkNewVersion()

        EventBus.register(this)

        ServiceLocator.getService(ReportService::class.java).reportEntry(ReportEvent("home0100"))
        val focusView = currentFocus
        if (focusView != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focusView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        initLiveRoomProcess()
        presenter?.getRoomBg()

        // 通过RoomId, 直接进入房间
        intent = getIntent()
        if (intent != null) {
            val roomId = intent.getStringExtra("ROOM_ID")
            // Only a non-empty, digits-only id is used. For example, "12345" enters room 12345,
            // while "-1" or "abc" is ignored.
            if (!TextUtils.isEmpty(roomId) && TextUtils.isDigitsOnly(roomId)) {
                ServiceLocator.getService(RoomNavigator::class.java).enterRoom(roomId!!.toLong())
            }
        }

        // video和image的选择初始化
        Matisse.from(this)
            .choose(getChooseTypeOfVideoAndImage())
            .theme(R.style.Matisse_Dracula)

        ThreadUtils.runOnUiThreadDelayed(taskReDownload, 1200)
        ServiceLocator.getService(IJMHallSvr::class.java).reqRoomRecommendConfig()
        initViewModel()
    }

    override fun onDestroy() {
        Logger.info(TAG, "WOOHOO---JYHallActivity: onDestroy")
        // Unregisters the local unread receiver from initUnreadCountReceiver and drops the
        // reference.
        val receiver = unreadCountReceiver
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
            unreadCountReceiver = null
        }
        mAppReviewDialog = null
        // Detaches the logging observer before the activity goes away.
        mInfoViewModel?.verdictStatusLiveData?.removeObserver(mVerdictStatusLiveDataObserver)
        super.onDestroy()
        EventBus.unregister(this)
    }

    private val mRefreshVideoListTask = Runnable { EventBus.post(MarkerFour()) }

    private var jumpNetTraceCount = 0

    fun getJumpNetTraceCount(): Int {
        return jumpNetTraceCount
    }

    fun setJumpNetTraceCount(jumpNetTraceCount: Int) {
        this.jumpNetTraceCount = jumpNetTraceCount
    }

    private fun getChooseTypeOfVideoAndImage(): Set<MimeType> {
        return EnumSet.of(
            MimeType.JPEG,
            MimeType.PNG,
            MimeType.BMP,
            MimeType.WEBP,
            MimeType.MPEG,
            MimeType.MP4,
            MimeType.QUICKTIME,
            MimeType.THREEGPP,
            MimeType.THREEGPP2,
            MimeType.MKV,
            MimeType.WEBM,
            MimeType.TS,
            MimeType.AVI
        )
    }

    private fun initViewModel() {}

    private fun initNuWa() {
        val builder =
            NuWaManager.Builder()
                .setContext(this)
                .setProductId(1)

        // The server host is set only when a base URL exists; otherwise the builder keeps its own
        // value.
        if (!TextUtils.isEmpty(HostConfig.getWebBaseUrl())) {
            builder.setServerHost(HostConfig.getWebBaseUrl())
        }

        mNuWaManager = builder.build()
    }

    fun checkNewVersion() {
        if (mNuWaManager != null) {
            // The update check still runs when no user id is set.
            val givenUid = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id
            // 未登录时uid为0, 不设置
            if (givenUid != null && givenUid != 0L) {
                mNuWaManager?.setUserId(givenUid)
            }
            mNuWaManager?.checkForUpdate()
        }
    }

    private fun initNetWorkStatus() {
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        // The receiver instance is reused. It is unregistered in onWillDestroy.
        if (mReceiver == null) {
            mReceiver = NetWorkReceiver()
        }

        registerReceiver(mReceiver, filter)
        mLltNetWorkState!!.setOnClickListener { arg0: View? -> openWifiSet() }
    }

    private fun openWifiSet() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private fun requestLocationPermission() {
        if (!ConfigStore.getDefault(this).getBoolean(KEY_LOCATION_PERMISSION_DIALOG, false)) {
            val hallLocationMgr: IJMHallLocationMgr = ServiceLocator.getService(HallService::class.java).getHallLocationMgr()
            if (!hallLocationMgr.hasPermissions(this)) {
                hallLocationMgr.requestPermission()
                ConfigStore.getDefault(this).putBoolean(KEY_LOCATION_PERMISSION_DIALOG, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.warn(TAG, "WOOHOO---回到首页HallActivity")
        // The permission check runs on each resume until checkTotalPms finishes past the alarm
        // step.
        if (!hasCheckTotalPms) checkTotalPms()

        mIsForeground = true
        // Dialogs that were deferred while the activity was in the background are shown now, and
        // each show clears its own pending flag.
        if (mPendingShowGenderDialog) {
            showGenderDialog()
        }
        if (mPendingShowSelectCountryDialog) {
            showSelectCountryDialog()
        }
        if (mLltNetWorkState != null) {
            // Clears a stale offline banner when the network is already available on resume.
            if (AppEnv.isNetworkAvailable(this) && mLltNetWorkState!!.visibility == View.VISIBLE) {
                mLltNetWorkState!!.visibility = View.GONE
            }
        }

        mFloatContainer?.showFloating()

        // 刷新黑名单列表
        presenter?.requestBlackList()

        showDailyTaskRewardDialog()

        if (mPendingShowAppReviewDialog) {
            // The task clears the pending flag before showing the dialog.
            mInAppReviewTask?.run()
        }
        // A tapped notification's link (kept by setPushData) is followed once the hall is up.
        PushHelper.goFromPush()
    }

    override fun onPause() {
        super.onPause()
        mIsForeground = false
    }

    override fun onWillDestroy() {
        super.onWillDestroy()
        Logger.info(TAG, "异常 hallcontroller onDestroy e:")
        // Unregisters the receiver registered in initNetWorkStatus. It is cleared so it is not
        // unregistered twice.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
            mReceiver = null
        }
        if (mNuWaManager != null) {
            mNuWaManager!!.release()
        }
    }

    override fun onStop() {
        super.onStop()
        mFloatContainer?.dismissFloating()
    }

    /** The server's bottom tabs (JKMainTabManager), once they come, set up the bar as onCreate does. */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainTabsUpdated(event: MainTabsUpdatedEvent) {
        setCheckTab()
        setCommunityVisibility()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnionUnreadMsg(msgEvent: UnionUnreadMsgEvent) {
        // The count is stored in SharedData and also shown on the info tab badge.
        SharedData.getInstance().putInt("UNREAD_UNION_MSG_COUNT", msgEvent.msgCount)
        mBottomView?.setInfoTabUnreadMsgCount(msgEvent.msgCount)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
            // A missing key makes !! throw. The exception is caught and logged, setCheckTab is
            // skipped, and the tab stays as it was.
            mSelectTab = savedInstanceState.getString(SELECT_TAB)!!
            setCheckTab()
            Logger.info(TAG, "异常 hallcontroller onRestoreInstanceState e:")
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onRestoreInstanceState under the same key.
        outState.putString(SELECT_TAB, mSelectTab)
        Logger.info(TAG, " hallcontroller onSaveInstanceState e:")
    }

    var mInAppReviewTask: Runnable? = object : Runnable {
        override fun run() {
            mPendingShowAppReviewDialog = false
            showAppReviewDialog()
        }
    }

    private fun showAppReviewDialog() {
        // Any previous review dialog is dismissed first, so at most one is shown at a time.
        mAppReviewDialog?.dismissAllowingStateLoss()
        mAppReviewDialog = null
        mAppReviewDialog = AppReviewDialog.newInstance(mAppReviewId)
        mAppReviewDialog?.let {
            it.setDialogDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface?) {
                    Logger.debug(TAG, "AppReviewDialog---onDismiss")
                    // Drops the reference once the dialog closes, so a later event creates a fresh
                    // one.
                    mAppReviewDialog = null
                }
            })

            mAppReviewDialog?.show(supportFragmentManager, "AppReviewDialog")
        }
    }

    private fun requestStoragePermission() {
        Logger.debug("pms", "requestStoragePermission")
        // Android 13 and later use the separate media read permissions; older versions use the
        // external storage pair. In both cases, a grant leads to the clipboard check and a denial
        // leads to the settings dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionsHelp(this).request(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            ) {
                Logger.debug("pms", "requestStoragePermission result " + it)
                if (it) {
                    checkClipboardAndQueryChannel()
                } else {
                    showNotEnoughPermissionDialog()
                }
            }
        } else {
            PermissionsHelp(this).request(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (it) {
                    checkClipboardAndQueryChannel()
                } else {
                    showNotEnoughPermissionDialog()
                }
            }
        }
    }

    private fun showNotEnoughPermissionDialog() {
        try {
            NormalTipDialog(this).apply {
                setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
                setHideCancel(false)
                setContent(AppEnv.getString(R.string.not_enough_permission))
                setSureListener {
                    // Failures while opening settings are ignored, and the dialog has already been
                    // acted on.
                    try {
                        PermissionSettingsHelper(this@JYHallActivity).openSettings()
                    } catch (e: Exception) {
                    }
                }
                show()
            }
        } catch (e: Exception) {
            Logger.error(TAG, e.message)
        }
    }

    override fun windowFocus(): Boolean {
        return hasWindowFocus
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hasWindowFocus = hasFocus
        // Stores the focus state reported by windowFocus(), then lets the presenter re-check the
        // dispatch order window.
        presenter!!.checkDispatchOrderWindow()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onInAppReviewEvent(e: InAppReviewEvent) {
        if (e.data != null) {
            mAppReviewId = e.data.id
            // While in the background, only the id is kept, and the dialog is shown on the next
            // onResume.
            if (mIsForeground) {
                showAppReviewDialog()
            } else {
                mPendingShowAppReviewDialog = true
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Back sends the task to the background instead of finishing the hall. If that
                // throws, the key falls through to default handling.
                moveTaskToBack(true)
                return true
            } catch (ex: Exception) {
                EventBus.logError(TAG, ex.toString())
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLangEvent(e: LanguageChangedEvent) {
        // The hall is closed and opened again through the router after a language change.
        finish()
        RouterManager.hallPage(this)
    }

    override fun onNewIntent(intent: Intent) {
        Logger.info(TAG, "WOOHOO---JYHallActivity: onNewIntent")
        super.onNewIntent(intent)
        // This makes later getIntent calls see the new extras instead of the launching intent.
        setIntent(intent)
        PushHelper.setPushData(intent)
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .inject(this)
        // "homeDiscoverPage" selects page 1 and "hoomRoomPage" selects page 0 of the YULE
        // fragment, but only if that fragment already exists. "messagetab" selects MSG. Any other
        // value, or no value, keeps the current tab.
        when (intent.getStringExtra("SUB_PAGE") ?: "") {
            "homeDiscoverPage", "hoomRoomPage" -> {
                mSelectTab = YULE
                var fragment = supportFragmentManager.findFragmentByTag(mSelectTab)
                if (fragment != null && fragment is JYHallYulePageFragment) {
                    val i = intent.getStringExtra("SUB_PAGE") == "homeDiscoverPage"
                    (fragment as JYHallYulePageFragment?)!!.setCurrentPage(if (i) 1 else 0)
                }
            }
            "messagetab" -> mSelectTab = MSG
        }
        // Re-applies the tab chosen above to the bottom view.
        setCheckTab()
    }

    fun saveLoadHallClick() {
        // The counter is increased once per normal tab switch.
        val clickNumber = SharedData.getInstance().getInt("hallClick", 0)
        SharedData.getInstance().putInt("hallClick", clickNumber + 1)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val service = ServiceLocator.getService(HallService::class.java)
        val locationMgr = service.getHallLocationMgr()
        locationMgr.onRequestPermissionsResult(requestCode, grantResults, this)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onVirtualVideoCallEvent(event: VirtualVideoCallEvent) {
        // A call without a media URL is dropped before anything is scheduled or downloaded.
        if (TextUtils.isEmpty(event.data.mediaUrl)) {
            Logger.debug(TAG,"视频虚拟通话-视频地址为空，忽略通话")
            return
        }
        // taskReDownload is withdrawn before this call is downloaded.
        ThreadUtils.getMainHandler().removeCallbacks(taskReDownload)
        val surpriseCall = JMEventProfile.VCEventPushData().apply {
            callerHeader = event.data.headerIcon
            callerName = event.data.nickName
            callerId = event.data.playerId
            successMsg = event.data.successMsg
            // Both URL fields start with the same value.
            mediaUrlOri = event.data.mediaUrl
            mediaUrl = event.data.mediaUrl
            failMsg = event.data.failMsg
            appId = event.data.agoAppID.toString()
            callId = event.data.callId.toString()
            isVoice = event.data.isVoice
            downloadTimeout = event.data.callTimeout.toInt()
        }

        presenter?.downloadVirtualVideo(surpriseCall)
    }

    private val taskReDownload = Runnable {
        // The stored entry is keyed per user id. Only a VCEventPushData value is downloaded;
        // anything else, including null, is ignored.
        val str = CacheDiskUtils.getInstance().getSerializable("virtual_video_call_" + BizHelper.getMyUid())
        if (str is JMEventProfile.VCEventPushData){
            presenter?.downloadVirtualVideo(str)
        }
    }

    private var hasWindowFocus = false

    private fun showGenderDialog() {
        mPendingShowGenderDialog = false
        viewModel.showSexChoiceDialog(this)
    }

    private fun showSelectCountryDialog() {
        mPendingShowSelectCountryDialog = false
        viewModel.showSelectCountryDialog(this)
    }

    override fun autoCheckClipboard(): Boolean {
        return MmkvPrefs.getBoolean("KEY_GENDER_SELECTED", false)
    }

    override fun checkNewUserGift() {
        EventBus.dispatch(NewUserGiftEvent())
    }

    override fun showDailyTaskRewardDialog() {
    }

    private var hasCheckTotalPms = false

    private fun checkTotalPms() {
        lifecycleScope.launch {
            Logger.info(TAG, "请求 [getUserOneClick]")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Logger.debug("pms", "go check alarm pms")
                val alarmService = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                // From Android 13, if exact alarms are not allowed, show the settings prompt and
                // stop. hasCheckTotalPms then stays false, so the whole check runs again on the
                // next onResume.
                if (alarmService != null && !alarmService.canScheduleExactAlarms()) {
                    Logger.debug("pms", "pop check alarm dialog===")
                    checkAlarmsPms()
                    return@launch
                }
            }
            Logger.debug("pms", "finish alarm pms")
            Logger.debug("pms", "getUserOneClick")
            val oneClickResult = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()?.getUserOneClick()
            if (oneClickResult is Ret.Success) {
                val value = oneClickResult.value
                val ifSexSelect = value.ifSexSelected
                val ifCountrySelected = value.ifCountrySelected
                // If neither field is set, open the profile page, whose result is handled in
                // onActivityResult. If only one is missing, show that dialog, or defer it until
                // onResume while in the background. If both are set, go straight to the
                // notification and storage prompts.
                if (!ifSexSelect && !ifCountrySelected) {
                    val eventBundle = Bundle()
                    eventBundle.putBoolean("KEY_FROM_HALL_PAGE", true)
                    RouterManager.improveProfilePage(this@JYHallActivity, REQUEST_CODE_UPDATE_GENDER_COUNTRY, eventBundle)
                } else if (!ifSexSelect) {
                    if (mIsForeground) {
                        showGenderDialog()
                    } else {
                        mPendingShowGenderDialog = true
                    }
                } else if (!ifCountrySelected) {
                    if (mIsForeground) {
                        showSelectCountryDialog()
                    } else {
                        mPendingShowSelectCountryDialog = true
                    }
                } else {
                    PushHelper.checkNotifyPms(this@JYHallActivity)
                    // autoCheckClipboard reads this flag.
                    MmkvPrefs.putBoolean("KEY_GENDER_SELECTED", true)
                    requestStoragePermission()
                }
            }
            // This is reached only when the alarm branch did not return early, including when
            // getUserOneClick did not succeed.
            hasCheckTotalPms = true
        }
    }

    private fun checkAlarmsPms() {
        if (mAlarmDialog?.isShowing == true) return
        val dialog = NormalTipDialog(context)
        mAlarmDialog = dialog
        dialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
        dialog.setContent(getString(R.string.RequestAlarmsAndReminders))
        dialog.setCanceledOnTouchOutside(false)
        // The prompt cannot be dismissed by touch or back. Its only button opens the exact-alarm
        // settings for this package.
        dialog.setCancelable(false)
        dialog.setHideCancel(true)
        dialog.setSureListener {
            dialog.dismiss()
            val uri: Uri = Uri.parse("package:" + this@JYHallActivity.packageName)
            val goSetting = Intent(
                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                uri
            )
            this@JYHallActivity.startActivity(goSetting)
        }
        dialog.show()
    }

    private fun enterRoom() {
        try {
            // A null or non-numeric mRoomId throws and is logged. "0" does nothing. Otherwise the
            // room is entered 800 ms later.
            if (mRoomId!!.toLong() != 0L) {
                mHandler.postDelayed({
                    val service = ServiceLocator.getService(RoomNavigator::class.java)
                    service.enterRoom(mRoomId!!.toLong())
                }, 800)
            }
        } catch (e: Exception) {
            Logger.errorException(TAG, e)
        }
    }

    /**
     * The view model is resolved on first access to viewModel.
     */
    private val viewModelDelegate = viewModels<WhaleViewModel>()
    private val viewModel: WhaleViewModel
        get() = viewModelDelegate.value

    private fun initLiveRoomProcess() {
    }

    private fun initUnreadCountReceiver() {

        // The badge is the conversation unread count plus the system message count. A missing
        // extra counts as 0.
        unreadCountReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val unreadCount = intent.getLongExtra("unread_count_extra", 0)
                val sysMsgCount = ServiceLocator.getService(SysMsgView::class.java)?.getSysMsg()?.count ?: 0
                mBottomView?.setUnreadMsgCount(unreadCount + sysMsgCount)
            }
        }

        val filter = IntentFilter()
        filter.addAction("conversation_unread_count_action")
        unreadCountReceiver?.let { LocalBroadcastManager.getInstance(this).registerReceiver(it, filter) }
    }

    fun getHandler(): Handler {
        return mHandler
    }

    /**
     * 网络广播接收器
     */
    inner class NetWorkReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val connManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // 获取手机当前的网络运行状态，检查是否有网络连接
            val mobNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val wifiNetInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            // Missing network info counts as disconnected. The state is offline only when both
            // mobile and Wi-Fi are down.
            val isMobNetConnected = mobNetInfo?.isConnected ?: false
            val isWifiNetConnected = wifiNetInfo?.isConnected ?: false

            if (!isMobNetConnected && !isWifiNetConnected) {
                Logger.warn(TAG, "WOOHOO_NETWORK---手机网络连接状态:断开")
                setNetworkState(isConnected = false)
                EventBus.post(JMEventProfile.NetworkEvent(0))
            } else {
                Logger.warn(TAG, "WOOHOO_NETWORK---手机网络连接状态:连接正常, isMobNetConnected=$isMobNetConnected, isWifiNetConnected=$isWifiNetConnected")
                setNetworkState(isConnected = true)
                EventBus.post(JMEventProfile.NetworkEvent(1))

                PushHelper.reset()
            }
        }
    }

    companion object {

        /**
         * Tab names are used both as bottom view keys and as fragment tags in showFragment.
         */
        const val YULE = "ent"
        const val MSG = "message"
        const val RANK = "rank"
        const val INFO = "person"
        const val FOLLOW = "follow"
        const val COMMUNITY = "community"
        const val SELECT_TAB = "select_tab"
        const val TAG = "HallActivity"

        const val EXTRA_ROOM_SESSION = "ROOM_SESSION"
        const val EXTRA_RESET_ROOM_SESSION_DATA = "RESET_ROOM_SESSION_DATA"
        const val EXTRA_SHOW_ROOM_FLOATING_BALL = "EXTRA_SHOW_ROOM_FLOATING_BALL"
        const val EXTRA_INIT_LIVE_ROOM_PROCESS = "EXTRA_INIT_LIVE_ROOM_PROCESS"

        /**
         * Matches the profile page result in onActivityResult.
         */
        const val REQUEST_CODE_UPDATE_GENDER_COUNTRY = 301

        const val KEY_LOCATION_PERMISSION_DIALOG = "key_location_permission_dialog"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from the profile page, whatever its result code, leads to the notification
        // and storage prompts.
        if (requestCode == REQUEST_CODE_UPDATE_GENDER_COUNTRY) {
            lifecycleScope.launch {
                PushHelper.checkNotifyPms(this@JYHallActivity)
                requestStoragePermission()
            }
        }
    }

    override fun onVideoInCall(event: JMEventProfile.ViewCallEvent) {
        // a voice call (type 2) rings in the voice call's bar, as a call opened from its notification does
        if (event.getcType() == 2) {
            AudioCallFloatView.show(event)
        } else {
            VideoCallFloatView.show(event)
        }
    }
}
