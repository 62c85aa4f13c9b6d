/*
 * Room settings screen, limited to users who are room owner or admin: it shows the room cover,
 * name, greeting and lock password, and opens sub-screens for admins, blacklist, guests, room mode
 * and seat style. setView reads intent extras and the current room session, then sends the
 * password and pattern-config queries. The presenter answers through the RoomSettingView callbacks
 * (pswdSuccess, roomPatternConfigRes, updateReceptionAuditStatus, updateAuditStatus), which fill
 * the fields and views. Changing the cover goes through a permission check, the Matisse picker, a
 * result with request code 832, a GIF size check and an upload to OSS. The lock switch writes a
 * full JMRoomSettingBean, built from the current room info, that carries only the new password.
 */
package com.tellalor.sing.room.setting

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.display2.PermissionSettingsHelper
import app.display2.ProcessNameHelper
import app.glide.MatisseImageEngine
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.invisible
import com.tellalor.base.kt.mainHandler
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.data.beans.JXRoomPatternBean
import com.tellalor.sing.app.room.setting.RoomSettingPresenter
import com.tellalor.sing.app.room.setting.RoomSettingView
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.view.JMSwitchButton
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMRoomSettingBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.viewmodel.RoomViewModel
import com.tellalor.viewmodel.ViewModelHelper
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import router.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import toast.ToastUtil
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.util.EnumSet

/**
 * MVP activity that is its own RoomSettingView, so presenter results land in the override methods
 * below.
 */
class JMRoomSettingActivity : MVPBaseActivity<RoomSettingView, RoomSettingPresenter>(),
    RoomSettingView {

    /**
     * Starts as the intent's "room_reception_content" extra. setReceptionAuditStatus replaces it,
     * and the greeting screen receives it.
     */
    var mReceptionContent = ""
    /**
     * Greeting status taken from the pattern config or the reception result, and forwarded to the
     * greeting screens.
     */
    var mReceptionStatus = 0
    /**
     * Copied from roomConf.isIntimate whenever roomPatternConfigRes runs.
     */
    var mHasIntimate = false
    private var mInGameMode = false
    /**
     * Holds roomInfo.pkStatus, read once in setView.
     */
    private var charm = 0
    /**
     * Comes from the "ROOM_ID" intent extra; 0 when it is absent. initShow compares it with the
     * user's own profile id.
     */
    private var mRoomId : kotlin.Long = 0
    private var mRoomVoiceMode = 0


    /**
     * Current pattern from BizHelper.getCurRoomPattern(). roomPatternConfigRes uses it to mark the
     * matching mode as selected.
     */
    private var mRoomPattern = 0
    private var curPattern : JXRoomPatternBean? = null
    /**
     * Filled only by roomPatternConfigRes, with the default mode first. It is empty until that
     * callback arrives.
     */
    private val mRoomPatternBeans : MutableList<JXRoomPatternBean> = ArrayList()
    /**
     * Set from roomInfo.createTime through getRoomImageId().
     */
    private var mRoomImageId: kotlin.Long = 0
    /**
     * Copied from roomConf.isSendBill whenever roomPatternConfigRes runs.
     */
    var mHasSendBill = false

    private lateinit var room_num : android.widget.TextView
    private lateinit var tvTitle : android.widget.TextView
    private lateinit var room_click_block : android.view.View
    private lateinit var room_lock_switch_btn : com.tellalor.sing.app.widgets.view.JMSwitchButton
    private lateinit var room_name : android.widget.TextView
    private lateinit var ivRoomCover : android.widget.ImageView
    private lateinit var roomSettingToolbar: android.view.View
    private lateinit var reception_name : android.widget.TextView
    private lateinit var manager_icon : android.widget.ImageView
    private lateinit var blacklist_icon : android.widget.ImageView
    private lateinit var room_model_icon : android.widget.ImageView
    private lateinit var guest_icon : android.widget.ImageView

    private lateinit var reception_click_block : android.view.View
    private lateinit var room_name_click_block: android.view.View
    private lateinit var seat_style_icon : android.widget.ImageView
    private lateinit var btnBack : android.widget.ImageView

    //用户管理
    private lateinit var manager_block: androidx.constraintlayout.widget.Group
    private lateinit var userManagementLabel: android.widget.TextView
    private lateinit var userManagementContainer: androidx.constraintlayout.widget.ConstraintLayout

    private lateinit var group_chat_block: androidx.constraintlayout.widget.Group
    private lateinit var group_chat_icon: android.widget.ImageView

    private var roomSettingViewModel: RoomSettingViewModel? = null
    /**
     * Activity-scoped view model, used for owner/admin checks, the cover URL and the upload.
     */
    val viewModel : RoomViewModel by viewModels()

    /**
     * Cover from the "KEY_ROOM_COVER" extra. updateRoomCover uses it only when the view model has
     * no cover.
     */
    private var mRoomCover = ""
    /**
     * Holds roomInfo.layoutType, read once in setView.
     */
    private var mCategory: Int = 0


    override fun getContentViewId(): kotlin.Int {
        return R.layout.room_info_set
    }

    /**
     * Binds every view and sets the title; it also wires the cover click and fetches the settings
     * view model.
     */
    override fun findView() {
        room_num = findViewById<android.widget.TextView>(R.id.room_num)
        tvTitle = findViewById<android.widget.TextView>(R.id.tvTitle)
        room_click_block = findViewById<android.view.View>(R.id.room_click_block)
        room_lock_switch_btn = findViewById<JMSwitchButton>(R.id.room_lock_switch_btn)
        room_name = findViewById<android.widget.TextView>(R.id.room_name)
        ivRoomCover = findViewById<android.widget.ImageView>(R.id.ivRoomCover)
        roomSettingToolbar = findViewById<android.view.View>(R.id.roomSettingToolbar)
        reception_name = findViewById<android.widget.TextView>(R.id.reception_name)
        manager_icon = findViewById<android.widget.ImageView>(R.id.manager_icon)
        blacklist_icon = findViewById<android.widget.ImageView>(R.id.blacklist_icon)
        room_model_icon = findViewById<android.widget.ImageView>(R.id.room_model_icon)
        guest_icon = findViewById<android.widget.ImageView>(R.id.guest_icon)

        reception_click_block = findViewById<android.view.View>(R.id.reception_click_block)
        room_name_click_block = findViewById<android.view.View>(R.id.room_name_click_block)
        seat_style_icon = findViewById<android.widget.ImageView>(R.id.seat_style_icon)
        btnBack = findViewById<android.widget.ImageView>(R.id.btnBack)
        manager_block = findViewById<androidx.constraintlayout.widget.Group>(R.id.manager_block)
        userManagementLabel = findViewById<android.widget.TextView>(R.id.userManagementLabel)
        userManagementContainer = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.userManagementContainer)

        group_chat_block = findViewById<androidx.constraintlayout.widget.Group>(R.id.group_chat_block)
        group_chat_icon = findViewById<android.widget.ImageView>(R.id.group_chat_icon)
        tvTitle.text = getString(R.string.room_set)

        // The cover click only checks the permissions and never requests them. On API 33 and above
        // it needs READ_MEDIA_IMAGES, below that both external-storage permissions. If any are
        // missing, a dialog leads the user to system settings.
        room_click_block.singleClick {
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (EasyPermissions.hasPermissions(this, *permission)) {
                browseGallery()
            } else {
                showNotEnoughPermissionDialog()
            }
        }

        // Obtained through ViewModelHelper.getApplicationModel rather than viewModels(), so it is
        // not tied to this activity's scope.
        roomSettingViewModel =
            ViewModelHelper.getApplicationModel<RoomSettingViewModel>(RoomSettingViewModel::class.java)
    }

    /**
     * Switches the picker between all image MIME types (true) and the four static formats in
     * chooseImageType (false).
     */
    private var canChooseGif = true
    /**
     * Opens Matisse for exactly one image with request code 832. onActivityResult matches the same
     * code, so both must change together.
     */
    private fun browseGallery() {
        Matisse.from(this)
            .choose(chooseImageType)
            .countable(true)
            .maxSelectable(1)
            .theme(R.style.Matisse_Dracula).imageEngine(MatisseImageEngine())
            .forResult(832)
    }

    /**
     * Recomputed on every read, so a change to canChooseGif takes effect at the next browseGallery
     * call.
     */
    private val chooseImageType: Set<MimeType>
        get() = if (canChooseGif) {
            MimeType.ofImage()
        } else {
            EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)
        }

    /**
     * Handles only a non-null, RESULT_OK result for code 832, and uses only the first picked path.
     */
    override fun onActivityResult(requestCode: kotlin.Int, resultCode: kotlin.Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(data != null && resultCode == android.app.Activity.RESULT_OK) {
            if(requestCode == 832) {
                val mSelected = Matisse.obtainPathResult(data)
                if(mSelected != null && mSelected.size > 0) {
                    val path = mSelected.get(0)
                    if(!android.text.TextUtils.isEmpty(path)) {
                        // GIF detection is a case-insensitive substring test on the path, so
                        // "/sdcard/A.GIF" counts as a GIF. Other formats skip the size check.
                        if (path.lowercase().contains(".gif")) {
                            // THREE_M is 3 * 1024 * 1024 = 3,145,728 bytes. When FileUtils rejects
                            // the GIF against that limit, a toast shows and both preview and
                            // upload are skipped.
                            if (!FileUtils.checkFileSizeLimit(File(path), THREE_M)) {
                                ToastUtil.show(AppEnv.getString(R.string.GIFImageCannotExceedThereM))
                                return
                            }

                        }
                        // The local file shows as the cover before the upload starts, and a failed
                        // upload does not undo it.
                        com.dalsarel.image.glide.GlideLoader.loadCircleAvatar(ivRoomCover, path, 0)
                        upload(path)
                    }
                }
            }
        }
    }

    // 初始化点击事件
    private fun initListener() {
        group_chat_icon.singleClick {
            Router.instance().build( "/im/ui/GroupChatListActivity").navigation(this)
        }
        // Turning the switch on opens the password dialog; turning it off saves an empty password
        // at once.
        room_lock_switch_btn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val fragment = SettingRoomPasswordDialogFragment()
                fragment.callback = setCallback@{
                    // If the user confirms a blank password, the switch is set back to off with
                    // setCheckedNoEvent and nothing is saved.
                    if (it.isBlank()) {
                        mainHandler.post { findViewById<com.tellalor.sing.app.widgets.view.JMSwitchButton>(R.id.room_lock_switch_btn).setCheckedNoEvent(false) }
                        return@setCallback
                    }
                    modifyPassword(it)
                }
                fragment.show(supportFragmentManager, "SettingRoomPasswordDialogFragment")
            } else {
                modifyPassword("")
            }
        }
    }

    /**
     * Runs the setup in order: status bar, pattern, intent extras, room info, then the queries.
     * Access is checked last, so the queries are already sent when a non-owner non-admin is sent
     * away by finish().
     */
    override fun setView() {
        com.tellalor.sing.util.StatusBarUtils.setLightStatusBar(this, false)
        com.tellalor.sing.util.StatusBarUtils.setTransparentStatusBar(this)
        com.tellalor.sing.util.StatusBarUtils.setStatusBarOverlay(this, true)
        com.tellalor.sing.util.StatusBarUtils.setStatusBarPadding(this, roomSettingToolbar)

        // Must be read before queryRoomPatternConfig, because roomPatternConfigRes compares modes
        // against it.
        mRoomPattern = BizHelper.getCurRoomPattern()

        val intent = intent
        if(intent != null) {
            mRoomId = intent.getLongExtra("ROOM_ID", 0L)
            mInGameMode = intent.getBooleanExtra("KEY_IN_GAME_MODE", false)
            mRoomCover = intent.getStringExtra("KEY_ROOM_COVER") ?: ""
            mReceptionContent = intent.getStringExtra("room_reception_content") ?: ""
        }

        charm = ServiceLocator.getService(
            RoomComponentProvider::class.java).roomSession.roomInfo.pkStatus
        mCategory = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.layoutType
        mRoomVoiceMode = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.roomCategory

        // The room-name label shows roomInfo.ownerName. updateAuditStatus later replaces it with
        // an approved new name.
        room_name.setText(ServiceLocator.getService(
            RoomComponentProvider::class.java).roomSession.roomInfo.ownerName)
        reception_name.text = mReceptionContent

        queryPsw()
        initListener()
        initShow()
        queryRoomPatternConfig()
        mRoomImageId = getRoomImageId()

        updateRoomCover()
        if(!viewModel.isMeRoomOwner() && !viewModel.isMeAdmin()) finish()
    }

    /**
     * Returns roomInfo.createTime from the current room session.
     */
    private fun getRoomImageId() = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.createTime

    /**
     * 查询房间密码
     */
    private fun queryPsw() {
        ServiceLocator.getService(
            RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.queryPassword()
    }

    /**
     * Treats the room as the user's own when the logged-in profile id equals mRoomId. A null
     * session or profile fails the test and hides the owner-only controls. The group chat block
     * uses invisible instead of gone, so its space stays in the layout.
     */
    private fun initShow() {
        val processName = ProcessNameHelper.getProcessName()
        // Writes the process name to standard output.
        println("processName: $processName")
        val isSelfRoom = ServiceLocator.getService(
            IJMUserService::class.java).userSession?.masterProfile?.id == mRoomId
        if (isSelfRoom) {
            manager_block.visable()
            guest_icon.visable()
            userManagementLabel.visable()
            userManagementContainer.visable()

            group_chat_block.visable()
        }else {
            manager_block.gone()
            guest_icon.gone()
            userManagementLabel.gone()
            userManagementContainer.gone()

            group_chat_block.invisible()
        }

    }

    /**
     * Builds a settings bean from the room info in the session, so the other fields are resent as
     * they are and only the password changes. An empty string clears the lock.
     */
    fun modifyPassword(pas: String) {
        val roomInfo = ServiceLocator.getService(
            RoomComponentProvider::class.java).roomSession.roomInfo
        val roomSetting = JMRoomSettingBean()
        roomSetting.setRoomName(roomInfo.ownerName)
                .setRoomCategory(roomInfo.layoutType)
                .setRoomGreeting(roomInfo.description)
                .setRoomVoiceMode(roomInfo.roomCategory)
                .setRoomCharmStatus(roomInfo.pkStatus)
                .setRoomPattern(roomInfo.seatCount)
                .setRoomCharmStatus(roomInfo.pkStatus)
        roomSetting.setRoomPsw(pas)
        ServiceLocator.getService(
            RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.modifyRoomSetting(
            roomSetting
        ) {
            // A result code of 1 means success: the password appears in room_num. Any other code
            // turns the switch off and hides room_num. UI changes go through mainHandler.
            Logger.log(TAG, "modifyPassword code=" + pas + " result =" + it.what)
            if (it.what != 1) {
                mainHandler.post {
                    room_lock_switch_btn.setCheckedNoEvent(false)
                    room_num.gone()
                }
            } else {
                mainHandler.post {
                    room_num.visable()
                    room_num.text = pas
                }
            }
            // The callback returns true after handling the result.
            true
        }
    }

    /**
     * Wires navigation: router paths for admin, blacklist and greeting screens, and fragments
     * placed in R.id.root_content for mode, guest and seat-style settings.
     */
    override fun setListener() {
        manager_icon.setOnClickListener {
            Router.instance().build("/room/settings/RoomAdminActivity")
                .withLong("mRoomId", mRoomId)
                .withFlags(0)
                .navigation()
        }
        blacklist_icon.setOnClickListener{
            Router.instance().build("/room/settings/RoomBlackListActivity")
                .withFlags(0)
                .navigation()
        }

        room_model_icon.setOnClickListener {
            // Passes mRoomPatternBeans as it stands at click time. If roomPatternConfigRes has not
            // run yet, the list is empty.
            RoomModelSettingFragment.gotoRoomModelSettingFragment(supportFragmentManager , R.id.root_content , mRoomPatternBeans)
        }

        guest_icon.setOnClickListener {
            RoomGuestListFragment.gotoRoomGuestListFragment(supportFragmentManager , R.id.root_content)
        }

        // Opens the greeting editor with the current greeting text and status.
        reception_click_block.setOnClickListener {
            Router.instance().build("/room/roomSettings/SetGreetActivity")
                .withString("room_reception_content", mReceptionContent)
                .withInt("room_reception_status", mReceptionStatus)
                .withFlags(0)
                .navigation()
        }

        // Uses a different route path from the greeting entry and passes roomInfo.ownerName as the
        // content to edit.
        room_name_click_block.setOnClickListener {
            Router.instance().build("/roomsetting/roomSettings/SetGreetActivity")
                .withString("room_reception_content", ServiceLocator.getService(
                    RoomComponentProvider::class.java).roomSession.roomInfo.ownerName)
                .withInt("room_reception_status", mReceptionStatus)
                .withFlags(0)
                .navigation()
        }

        seat_style_icon.setOnClickListener {
            RoomSeatStyleSettingFragment.gotoRoomSeatStyleSettingFragment(supportFragmentManager , R.id.root_content)
        }

        // 阿拉伯语下镜像返回按钮
        if (com.tellalor.sing.util.LocaleHelper.isLocalAr()) {
            // A scaleX of -1 mirrors the icon horizontally.
            btnBack.scaleX = -1f
        }

        btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Prefers the view model's cover and falls back to the intent extra. Either is turned into a
     * full URL by JMPathData.getOssCdnUrl before loading, with the default round head as
     * placeholder.
     */
    private fun updateRoomCover() {
        var url = viewModel.getRoomCover()
        if (android.text.TextUtils.isEmpty(url)) {
            url = mRoomCover
        }
        url = JMPathData.getOssCdnUrl(url)
        com.dalsarel.image.glide.GlideLoader.loadCircleAvatar(ivRoomCover, url, R.mipmap.skin_ic_default_round_dark_head)
    }

    /**
     * Errors while building or showing the dialog are logged; errors from opening settings are
     * silently dropped.
     */
    private fun showNotEnoughPermissionDialog() {

        try {
                val dialog = NormalTipDialog(this)
                dialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
                dialog.setHideCancel(false)
                dialog.setContent(AppEnv.getString(R.string.not_enough_permission))
                dialog.setSureListener {
                    try {
                        PermissionSettingsHelper(this).openSettings()
                    } catch (e: Exception) {}
                }
                dialog.show()
        } catch (e:Exception){
            Logger.errorMessage(e.message)
        }


    }

    /**
     * The back key finishes the activity directly and returns false; other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: kotlin.Int, event: android.view.KeyEvent): kotlin.Boolean {
        return if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            finish()
            false
        } else super.onKeyDown(keyCode, event)
    }



    /**
     * Rebuilds mRoomPatternBeans from scratch: a local default entry with mode 1 comes first,
     * followed by the server modes whose modeType is 1.
     */
    override fun roomPatternConfigRes(event: com.tellalor.sing.service.room.basicmgr.RoomConfHolder) {

        mHasIntimate = event.roomConf.isIntimate
        mHasSendBill = event.roomConf.isSendBill
        mRoomPatternBeans.clear()

        mRoomPatternBeans.add(
            JXRoomPatternBean(1, getString(R.string.RoomMode_Default),getString(R.string.room_mode_normal_desc), "", 0)
        )

        // A null roomConf.modes is treated as an empty array, which leaves just the default entry.
        for(item in event.roomConf?.modes ?: emptyArray()) {
            // validTime is narrowed with toInt(), so a value beyond the Int range wraps.
            val bean = JXRoomPatternBean(item.mode, item.modeName, "", item.modeIcon, item.validTime.toInt())
            bean.unlockLevel = item.unlockLevel
            // The match with mRoomPattern is made before the modeType filter. A matching mode
            // whose modeType is not 1 still becomes curPattern but stays out of the list.
            if(mRoomPattern == item.mode) {
                curPattern = bean
                bean.isSelected = true
            }
            if(item.modeType == 1) {
                mRoomPatternBeans.add(bean)
            }
        }
        val receptionStatus = event.roomConf.receptionStatus
        val greet = event.roomConf.reception

        setReceptionAuditStatus(receptionStatus, greet)
    }




    /**
     * Takes the status and newValue from a reception-set response and stores them the same way as
     * the config path.
     */
    override fun updateReceptionAuditStatus(receptionRes: pb.nano.JmRoomExt.JmSetReceptionRes) {
        val greetStatus = receptionRes.receptionStatus
        val greet = receptionRes.newValue

        setReceptionAuditStatus(greetStatus, greet)
    }

    /**
     * Shared by both greeting paths; it updates only the two fields, not any view.
     */
    private fun setReceptionAuditStatus(greetStatus: kotlin.Int, greet: kotlin.String) {
        mReceptionContent = greet
        mReceptionStatus = greetStatus

    }

    override fun showChairLimitView() {
    }

    /**
     * With status 1 and isModify, the change is shown as under review. With status 0, the new name
     * is written into the session and the label. Every other case shows the reject prompt,
     * including status 1 without isModify.
     */
    override fun updateAuditStatus(modifyRes: pb.nano.JmRoomExt.JmSetRoomRes) {
        val nameGreetStatus = modifyRes.nameGreetStatus
        if (nameGreetStatus == 1  && modifyRes.isModify) {
            com.dalvenix.core.ui.Prompt.showDefault(resources.getString(R.string.data_examining_prompt))
        }else if (nameGreetStatus==0){
            ServiceLocator.getService(com.tellalor.sing.service.room.RoomComponentProvider::class.java).roomSession.roomInfo.ownerName = modifyRes.newName
            room_name.text = modifyRes.newName
        } else {
            com.dalvenix.core.ui.Prompt.showDefault(getString(R.string.reject))
        }
    }

    /**
     * Has an effect only on API 23 and above: white status bar with dark icons. Setting
     * systemUiVisibility replaces any previous flags.
     */
    fun whiteStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun createPresenter(): RoomSettingPresenter {
        return RoomSettingPresenter()
    }

    /**
     * A null or blank value hides room_num and turns the switch off. For example, a value of
     * "1234" shows "1234" and turns the switch on without triggering the listener's dialog path.
     */
    override fun pswdSuccess(json: com.tellalor.sing.service.room.basicmgr.TextHolder) {
        val pss = json.value == null || json.value.isBlank()
        Logger.log(TAG, "pss====$pss")
        if (pss) {
            room_num.gone()
        } else {
            room_num.visable()
            room_num.text = json.value
        }
        room_lock_switch_btn.setCheckedNoEvent(pss.not())
    }

    /**
     * Only sends the request; roomPatternConfigRes receives the answer.
     */
    private fun queryRoomPatternConfig() {
        ServiceLocator.getService(
            RoomComponentProvider::class.java).roomBasicMgr.settingCtrl.queryRoomPatternConfig()
    }

    /**
     * Runs in lifecycleScope, so leaving the activity cancels it. It checks for an empty path and
     * owner/admin rights again before uploading.
     */
    fun upload(roomCover: String) {
        lifecycleScope.launch {

            if (roomCover.isEmpty()) {
                ToastUtil.show(com.tellalor.base.kt.getString(R.string.main_input_room_cover_tips))
                return@launch
            }
            if(!viewModel.isMeRoomOwner() && !viewModel.isMeAdmin()) {
                Logger.log(this.javaClass.name, "not room owner or my room=====")
                return@launch
            }
            withContext(Dispatchers.IO) {
                // Uploads on the IO dispatcher with type 1. A non-null getOrNull() counts as
                // success, and either toast is shown after switching back to Main.
                val ret = viewModel.uploadPicToOss(1, roomCover)
                if (ret.getOrNull() != null) {
                    withContext(Dispatchers.Main) {
                        ToastUtil.show(com.tellalor.base.kt.getString(R.string.update_success))
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtil.show(com.tellalor.base.kt.getString(R.string.update_failed))
                    }

                }
            }
        }
    }

    companion object {
        /**
         * Upper size bound for GIF covers, in bytes.
         */
        const val THREE_M = 3 * 1024 * 1024L
        private val TAG = "JMRoomSettingActivity"
    }
}
