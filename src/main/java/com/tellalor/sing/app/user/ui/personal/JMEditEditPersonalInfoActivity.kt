/*
 * Shows the signed-in user's profile and lets the user edit it: avatar, nickname, signature, sex,
 * birthday, country, a numbered-account row, a voice intro and zone cover photos. Most values are
 * read again from the session's master profile through ServiceLocator each time they are drawn.
 * Pending audit details decide whether the live value or the submitted one is shown. Edits leave
 * through child activities, pickers or dialogs and return through onActivityResult, which routes
 * them by request code either to a view refresh or to the presenter, whose callbacks update the
 * views. A paused flag, set in onPause and cleared in onResume, holds back dialogs while the
 * screen is not in front.
 */
package com.tellalor.sing.app.user.ui.personal

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import app.init.AppEnv

import session.AppSessionProvider
import appsession.OnOffEvent

import com.blankj.utilcode.util.GsonUtils
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.renvovia.utils.RealPathFromUriUtils
import com.dalvenix.core.file.FileStorage
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.common.publishPhoto.JMPublishPhotoView
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.user.ui.personal.autograph.JMSignActivity
import com.tellalor.sing.app.user.ui.personal.name.JMNameActivity
import com.tellalor.sing.app.user.ui.personal.voice.RecordVoiceEvent
import com.tellalor.sing.app.user.ui.personal.voice.VoiceInfoView
import com.tellalor.sing.app.widgets.dialog.LoadingDialog
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.PhotoCompressUtil
import com.tellalor.sing.util.PhotosCompressCallback
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.FileUtils
import com.dravivo.common.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import app.model2.ModifyBirthdayResponse
import app.model2.ModifyIconResponse
import app.model2.ModifySexResponse

import org.greenrobot.eventbus.Subscribe

import app.session.UserAssetInfo

import app.display2.DensityUtil
import app.display2.PermissionSettingsHelper

import event.EventBus

import toast.ToastUtil

import org.greenrobot.eventbus.ThreadMode

import pb.nano.JmCommonExt
import pb.nano.JmUserExt

import pub.devrel.easypermissions.EasyPermissions

import time.TimeUtil

import app.log.Logger

import app.service.ServiceLocator

import app.glide.MatisseImageEngine

import java.util.Calendar
import java.util.EnumSet

/**
 * Acts as the view interface that its presenter drives. findView must run before setListener and
 * setView, because both touch lateinit views, and reading a lateinit property before it is
 * assigned throws UninitializedPropertyAccessException.
 */
class JMEditEditPersonalInfoActivity : MVPBaseActivity<IJMEditPersonalInfoActivity, JMEditPersonalInfoActivityPresenter>(),
    IJMEditPersonalInfoActivity {

    companion object {
        /**
         * Log tag used when the avatar is redrawn in setHeader.
         */
        private const val TAG = "PersonalInfoActivity"
        /** 修改用户姓名  */
        private const val NAME_REQ = 1000
        /**
         * A result under this code is read as a "result" string extra and written into the area
         * label.
         */
        private const val HEAD_REQ = 1001
        /** 修改用户签名  */
        private const val DEC_REQ = 1002

        /**
         * Passed to Matisse as the picker's request code and matched again in onActivityResult and
         * compressAndUploadPhoto, where it selects the GIF VIP check and the modifyIcon upload.
         */
        private const val REQ_PICKER_AVATAR = 1003
        /** 最多可选择个数  */
        private const val MAX_SELECT_COUNT = 1

        /**
         * Passed to RouterManager.gotoSelectCountryPage; its result is handled after the when
         * block in onActivityResult, by setupZoneInfo.
         */
        val SELECT_COUNTRY = 100
    }
    /**
     * Created on the first upload by showUploadProgressDialog and reused after that; dismissed by
     * the presenter through dismissUploadProgressDialog and again in onDestroy.
     */
    private var mLoadingProgressDialog: LoadingDialog? = null
    /**
     * Decides whether GIF is in the MIME set offered by the picker; nothing in this class
     * reassigns it, so GIFs can be picked and the VIP level is checked only after selection.
     */
    private var canChooseGif: Boolean = true
    /**
     * 圈子图片存储路径
     */
    private var publishImgPath: String = ""
    /////////////////业务属性/////////////////
    private var mPersonal: UserAssetInfo? = null
    /**
     * Pending review state for the avatar, nickname and signature; a status of 1 is the only value
     * treated as "under review" by this class.
     */
    private var mUserAuditDetail: JmUserExt.JmUserAuditDetailRes? = null
    //性别选择数据
    private val mSexArray: Array<CharSequence> =
        arrayOf(AppEnv.getString(R.string.personal_female), AppEnv.getString(R.string.personal_male))

    /////////////////view绑定属性/////////////////
    private lateinit var toolbarContainer: View
    private lateinit var tvTitle: TextView
    private lateinit var playerSex: TextView
    private lateinit var tvBirthday: TextView
    private lateinit var playerArea: TextView
    private lateinit var rlGoodNum: RelativeLayout
    private lateinit var nationalFlag: ImageView
    private lateinit var publishPhotoView: JMPublishPhotoView
    private lateinit var playerGoodAccount: TextView
    private lateinit var personalInfoTopBgIV: ImageView
    private lateinit var playerAvatar: ImageView
    private lateinit var rlHeadIcon: View
    private lateinit var tvHeaderExamine: TextView
    private lateinit var playerName: TextView
    private lateinit var tvNickNameExamine: TextView
    private lateinit var tvSign: TextView
    private lateinit var tvSignatureExamine: TextView
    private lateinit var btnBack: View
    private lateinit var rlNickname: View
    private lateinit var rlSign: View
    private lateinit var rlBirthday: View
    private lateinit var rlCity: View
    private lateinit var voiceInfoContainer: View
    private lateinit var voiceArrowClickView: View
    private lateinit var voiceInfoView: VoiceInfoView
    private lateinit var picCountTV: TextView

    ///////////////基础方法/////////////////
    override fun getContentViewId(): Int = R.layout.activity_personal_info

    /**
     * Binds ButterKnife, prepares the photo folder, then resolves every view by id.
     */
    override fun findView() {
        ButterKnife.bind(this)
        publishImgPath =
            "${FileStorage.getInstance().getDir(FileStorage.Location.SDCard).absolutePath}/zone/publish/"
        FileUtils.makeDirs(publishImgPath)
        // The folder is created and then cleared before any compression can write into it, so each
        // screen starts with an empty output folder.
        FileUtils.clearDir(publishImgPath, true)
        toolbarContainer = findViewById(R.id.toolbarContainer)
        tvTitle = findViewById(R.id.tvTitle)
        playerSex = findViewById(R.id.playerSex)
        tvBirthday = findViewById(R.id.tvBirthday)
        playerArea = findViewById(R.id.playerArea)
        rlGoodNum = findViewById(R.id.rlGoodNum)
        nationalFlag = findViewById(R.id.nationalFlag)
        publishPhotoView = findViewById(R.id.publishPhotoView)
        playerGoodAccount = findViewById(R.id.playerGoodAccount)
        personalInfoTopBgIV = findViewById(R.id.personalInfoTopBgIV)
        playerAvatar = findViewById(R.id.playerAvatar)
        rlHeadIcon = findViewById(R.id.rlHeadIcon)
        tvHeaderExamine = findViewById(R.id.tvHeaderExamine)
        playerName = findViewById(R.id.playerName)
        tvNickNameExamine = findViewById(R.id.tvNickNameExamine)
        tvSign = findViewById(R.id.tvSign)
        tvSignatureExamine = findViewById(R.id.tvSignatureExamine)
        btnBack = findViewById(R.id.btnBack)
        rlNickname = findViewById(R.id.rlNickname)
        rlSign = findViewById(R.id.rlSign)
        rlBirthday = findViewById(R.id.rlBirthday)
        rlCity = findViewById(R.id.rlCity)
        voiceInfoContainer = findViewById(R.id.voiceInfoContainer)
        voiceArrowClickView = findViewById(R.id.voiceArrowClickView)
        voiceInfoView = findViewById(R.id.voiceInfoView)
        picCountTV = findViewById(R.id.picCountTV)
    }

    override fun setListener() {
        // Every click handler below goes through singleClick.
        btnBack.singleClick {
            finish()
        }

        rlHeadIcon.singleClick {
            // From Android 13 (TIRAMISU) on, gallery access needs READ_MEDIA_IMAGES; older
            // versions need external storage read and write. The permissions are only checked
            // here, never requested; when any is missing, a dialog offers to open the app's
            // settings.
            var permissions: Array<String>
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                permissions = arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            if(EasyPermissions.hasPermissions(this@JMEditEditPersonalInfoActivity, *permissions)){
                browseGallery()
            }else{
                showNotEnoughPermissionDialog()
            }

        }

        rlNickname.singleClick {
            val intent = Intent(this, JMNameActivity::class.java)
            // The current nickname is sent as the "name" extra. On RESULT_OK the label is rebuilt
            // from the session and audit data, not from the returned intent.
            this.startActivityForResult(intent.putExtra("name", playerName!!.text),NAME_REQ)
        }

        rlSign.singleClick {
            val intent = Intent(this, JMSignActivity::class.java)
            // The current signature is sent as the "mood" extra; a RESULT_OK under DEC_REQ reruns
            // setSignature.
            this.startActivityForResult(intent.putExtra("mood", tvSign!!.text),DEC_REQ)
        }

        rlBirthday.singleClick {
            showBirthdayChooseDialog()
        }

        rlCity.singleClick {
            RouterManager.gotoSelectCountryPage(this, SELECT_COUNTRY)
        }

        rlGoodNum.singleClick {

        }

        // The container and the arrow both open the voice dialog through the same handler.
        voiceInfoContainer.singleClick {
            onClickVoiceInfoView()
        }

        voiceArrowClickView.singleClick {
            onClickVoiceInfoView()
        }
    }

    /**
     * Fills the static labels from the session profile and decides whether the numbered-account
     * row is visible.
     */
    override fun setView() {
        StatusBarUtils.fitStatusBar(this, toolbarContainer)
        StatusBarUtils.setStatusBarMode(this)
        tvTitle!!.text = getString(R.string.personal_datum_amend)
        mPersonal = getPersonalInfo()
        // Sex 1 shows male and sex 2 shows female; a null profile or any other code falls back to
        // male.
        if ((mPersonal != null) && (mPersonal!!.getSex() == 1)) {
            playerSex!!.text = mSexArray[1]
        } else if ((mPersonal != null) && (mPersonal!!.getSex() == 2)) {
            playerSex!!.text = mSexArray[0]
        } else {
            playerSex!!.text = mSexArray[1]
        }
        tvBirthday!!.text = mPersonal?.getBirthday()
        // The area label is changed only when the profile has a zone country; otherwise it keeps
        // its layout text.
        mPersonal?.getZoneCountry()?.let { playerArea!!.text = it.countryName }
        val carrierCode = mPersonal?.getChoseCc()
        GlideLoader.loadRoundImage(
            nationalFlag,
            JMPathData.getCountryFlagIcon(carrierCode ?: ""),
            DensityUtil.dp2px(3f)
        )
        // Switch 28 sets the first visibility of the numbered-account row; onOffAction applies the
        // same switch when it changes later.
        if (ServiceLocator.get(AppSessionProvider::class.java).appSession.isSwitchOn(
                28
            )
        ) {
            rlGoodNum!!.visibility = View.VISIBLE
        } else {
            rlGoodNum!!.visibility = View.GONE
        }

        setVoiceUrlInfo()

        //获取优美号信息
        var good_account = ServiceLocator.get(IJMUserService::class.java).getUserSession()
            ?.getMasterProfile()?.getId2() ?: 0L
        if (good_account > 0) {
            val id2 = ServiceLocator.get(IJMUserService::class.java).getUserSession()
                ?.getMasterProfile()?.getId2()
            val userId = ServiceLocator.get(IJMUserService::class.java).getUserSession()
                ?.getMasterProfile()?.getId()
            if (id2 != userId) {
                val masterId2 = ServiceLocator.get(IJMUserService::class.java).getUserSession()
                    ?.getMasterProfile()?.getId2()
                playerGoodAccount.setText(masterId2.toString())
            }else{
                rlGoodNum!!.visibility = View.GONE
            }
        }else{
            rlGoodNum!!.visibility = View.GONE
        }

        setUserAudit()
        publishPhotoView.setPlayerId(ServiceLocator.get(IJMUserService::class.java).getUserSession()
            ?.getMasterProfile()?.getId() ?: 0L)
        publishPhotoView.setOssType(17)
        // Runs after layout so that measuredWidth is known; the height is set to 64% of the width,
        // so 1080 px wide gives (1080 × 0.64).toInt() = 691 px.
        personalInfoTopBgIV.post {
            val params = personalInfoTopBgIV.layoutParams
            params.height = (personalInfoTopBgIV.measuredWidth * 0.64f).toInt()
            personalInfoTopBgIV.layoutParams = params
        }
    }

    /**
     * Redraws the three audited fields; each helper reads the session again, so calling this after
     * a session change is enough to refresh them.
     */
    override fun setUserAudit() {
        setHeader()
        setNickName()
        setSignature()
    }

    override fun setZoneCover(covers: ArrayList<JMImageBean>) {
        publishPhotoView.setData(covers)
        // The counter uses the photo view's real image list after setData, not the size of covers.
        updatePicCount(publishPhotoView!!.getRealImageList().size)
    }

    override fun removeCover(index: Int) {
        publishPhotoView!!.removeItem(index)
        updatePicCount(publishPhotoView!!.getRealImageList().size)
    }

    /**
     * The label stays blank unless the session user id equals masterId, gAccount is positive and
     * gAccount differs from masterId. For example, gAccount 5000 with masterId 1234 (also the user
     * id) shows "5000".
     */
    override fun showGoodAccount(gAccount: Long, masterId: Long) {
        val userId = ServiceLocator.get(IJMUserService::class.java).getUserSession()
            ?.getMasterProfile()?.getId()
        if (userId == null || userId != masterId || gAccount <= 0) {
            //优美号为0时不显示
            playerGoodAccount.setText("")
        } else if (gAccount == masterId) {
            //优美号等于用户id时不显示
            playerGoodAccount.setText("")
        } else {
            playerGoodAccount?.setText("" + gAccount)
        }
    }

    override fun modifySex(res: ModifySexResponse) {
        // Code 2 shows female; every other value shows male.
        val sex = res.getSex()
        if(sex == 2){
            playerSex.text = getString(R.string.personal_female)
        } else{
            playerSex.text = getString(R.string.personal_male)
        }
    }

    override fun modifyBirthday(res: ModifyBirthdayResponse) {
        val birth = res.getBirthday()
        tvBirthday.text = birth
    }

    override fun modifyIcon(icon: ModifyIconResponse) {
        // The response fields are not read; the avatar and its review badge are redrawn from the
        // session and audit state.
        setHeader()
    }

    override fun createPresenter(): JMEditPersonalInfoActivityPresenter =
        JMEditPersonalInfoActivityPresenter()

    //////////////////////业务方法////////////////
    private fun browseGallery() {
        // Opens Matisse for one image with numbered selection, using the MIME set from
        // getChooseType. The result returns under REQ_PICKER_AVATAR. Exceptions from launching are
        // only printed.
        try {
            Matisse
                .from(this)
                .choose(getChooseType())
                .countable(true)
                .maxSelectable(MAX_SELECT_COUNT)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(MatisseImageEngine())
                .forResult(REQ_PICKER_AVATAR)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * For the avatar code, a GIF needs VIP level 3 or above before anything is compressed. All
     * picked paths are then compressed into publishImgPath. Only the first result is uploaded:
     * through modifyIcon for the avatar, or uploadZoneCover for code 801. The progress dialog
     * opens only when there is a path to upload.
     */
    private fun compressAndUploadPhoto(data: Intent?, requestCode: Int) {
        if (requestCode == REQ_PICKER_AVATAR){
            val path = Matisse.obtainPathResult(data)
            var pathList= path.toMutableList()
            if(pathList.size>0){
                // The path is lowercased first, so ".GIF" matches as well as ".gif".
                val pathList0 = pathList[0].lowercase()
                if(pathList0.contains(".gif")){
                    val masterProfile = ServiceLocator.get(IJMUserService::class.java).getUserSession()
                        ?.getMasterProfile()
                    // A missing profile counts as VIP level 0, so it is refused like levels 1 and
                    // 2.
                    var vipLevel = masterProfile?.getVipLevel() ?: 0
                    if(vipLevel<3){
                        showVipLevelNotMet()
                        return
                    }
                }
            }
        }
        PhotoCompressUtil.compress(
            BaseApplication.getApplication(),
            Matisse.obtainPathResult(data).toMutableList(),
            publishImgPath, object : PhotosCompressCallback {
                override fun onSuccess(compressedImgList: ArrayList<String>) {
                    if (compressedImgList.size > 0) {
                        showUploadProgressDialog()
                        when (requestCode) {
                            REQ_PICKER_AVATAR -> {
                                presenter!!.modifyIcon(compressedImgList[0])
                            }
                            801 -> {
                                presenter!!.uploadZoneCover(compressedImgList[0])
                            }
                            else -> {}
                        }
                    }
                }

                override fun onFail(e: Throwable) {
                    Logger.info("User_personalInfoLog", "compress error: $e")
                    // When compression fails, the first original, uncompressed path is uploaded
                    // instead, with the same routing as onSuccess.
                    var compressedImgList = Matisse.obtainPathResult(data).toMutableList()
                    if (compressedImgList.size > 0) {
                        showUploadProgressDialog()
                        when (requestCode) {
                            REQ_PICKER_AVATAR -> {
                                presenter!!.modifyIcon(compressedImgList[0])
                            }
                            801 -> {
                                presenter!!.uploadZoneCover(compressedImgList[0])
                            }
                            else -> {}
                        }
                    }
                }
            })
    }

    private fun showVipLevelNotMet() {
        // While paused, the tip is not shown; a flag is set instead and mPendingTask calls this
        // method again from onResume. This keeps the dialog fragment from being shown while the
        // activity is in the background.
        if (!mPaused) {
            val tips: String = AppEnv.getString(R.string.VipThreeUnlockGif)
            com.tellalor.sing.app.vip.VipPrivilegeTipsDialog.newInstance(tips).show(supportFragmentManager, "VipPrivilegeTipsDialog")
        } else {
            mHasPendingTask = true
        }
    }

    private var mHasPendingTask = false
    /**
     * Rechecks mPaused when run, so the tip defers again if the activity has paused once more.
     */
    private val mPendingTask = Runnable { showVipLevelNotMet() }

    private fun getChooseType(): MutableSet<MimeType> {
        // Each returned EnumSet is new, so the caller can change it without affecting later calls.
        val mutableSetOf:EnumSet<MimeType> = if (canChooseGif) {
            EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.GIF)
        } else {
            EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP)
        }
        return mutableSetOf
    }

    private fun setHeader() {
        mUserAuditDetail = getUserAudit()
        mPersonal = getPersonalInfo()
        Logger.info(TAG, "setHeader:$mPersonal")
        // While the avatar is under review (iconStatus 1), the row ignores clicks and the review
        // badge is visible; a missing audit record leaves it clickable with no badge.
        rlHeadIcon!!.isClickable =
            !(mUserAuditDetail != null && mUserAuditDetail!!.iconStatus == 1)
        tvHeaderExamine!!.visibility =
            if (mUserAuditDetail == null || mUserAuditDetail!!.iconStatus != 1) View.GONE else View.VISIBLE
        GlideLoader.loadCircleAvatar(
            playerAvatar!!,
            JMPathData.getHeadImgUrl(mPersonal?.getIcon())
        )
    }

    /**
     * 设置用户姓名
     */
    private fun setNickName() {
        mUserAuditDetail = getUserAudit()
        mPersonal = getPersonalInfo()
        val showName =
            if (mUserAuditDetail != null && (mUserAuditDetail!!.nickNameStatus == 1)) 0 else 1
        val session: String? = if (showName == 1) mPersonal?.getName()
        else mUserAuditDetail?.nickName

        playerName!!.text = session
        tvNickNameExamine!!.visibility =
            if (mUserAuditDetail == null || mUserAuditDetail!!.nickNameStatus != 1) View.GONE else View.VISIBLE
    }

    /**
     * 设置用户签名
     */
    private fun setSignature() {
        mUserAuditDetail = getUserAudit()
        mPersonal = getPersonalInfo()
        val showSign =
            if (mUserAuditDetail != null && mUserAuditDetail!!.signStatus == 1) 0 else 1
        val session: String? = if (showSign == 1) mPersonal?.getSignature() else mUserAuditDetail?.sign

        tvSign.setText(session)
        tvSignatureExamine!!.visibility =
            if (mUserAuditDetail == null || mUserAuditDetail!!.signStatus != 1) View.GONE else View.VISIBLE
    }

    override fun dismissUploadProgressDialog() {
        // Only dismisses; the dialog instance is kept for reuse by showUploadProgressDialog.
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog?.dismiss()
        }
    }

    override fun onUploadVoiceSuccess() {
        // The voice row is rebuilt from the session profile rather than from the upload result.
        setVoiceUrlInfo()
    }

    override fun onUploadVoiceFailed() {
    }

    override fun onResume() {
        // The paused flag is cleared before super.onResume, and any deferred VIP tip runs after
        // the profile refresh is requested. The refresh is skipped when there is no session
        // profile.
        mPaused = false
        super.onResume()
        var userAssetInfo = getPersonalInfo()
        if(userAssetInfo!=null){
            presenter.getProfileInfo(userAssetInfo.getId())
        }
        if (mHasPendingTask) {
            mHasPendingTask = false
            mPendingTask.run()
        }
    }

    override fun onPause() {
        // Voice playback is stopped on pause only while a session profile exists.
        mPaused = true
        var userAssetInfo = getPersonalInfo()
        if(userAssetInfo!=null){
            voiceInfoView.stopPlay()
        }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results are handled, and super.onActivityResult is reached only in that
        // case.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                NAME_REQ ->{
                    setNickName()
                }
                HEAD_REQ ->{
                    val extra1 = data?.getStringExtra("result")
                    extra1?.let {
                        playerArea!!.text = extra1
                    }
                }
                DEC_REQ ->{
                    setSignature()
                }
                REQ_PICKER_AVATAR->{
                    compressAndUploadPhoto(data, REQ_PICKER_AVATAR)
                }
                801->{
                    // Code 801 goes through the same compress-and-upload path, ending in
                    // uploadZoneCover.
                    compressAndUploadPhoto(data, 801)
                }
                2404->{
                    // Missing data becomes Uri.EMPTY. The upload runs only when a real file path
                    // can be resolved from the URI, but the URI string itself is what gets sent;
                    // otherwise a save-failed toast is shown.
                    val uri = data?.data ?: Uri.EMPTY
                    RealPathFromUriUtils.getRealPathFromUri(this, uri)?.let {
                        uploadHeadImg(uri)
                    } ?: ToastUtil.show(AppEnv.getString(R.string.save_image_failed_please_try_again))
                }
            }
            if (requestCode == SELECT_COUNTRY) {
                setupZoneInfo(data)
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reads the "CountryInfo" extra as JSON into a ZoneCountry with Gson, updates the flag and
     * label, and sends the country to the presenter. Nothing happens when the extra is absent. The
     * flag here is looked up by English country name, while setView looks it up by country code.
     */
    private fun setupZoneInfo(intent: Intent?) {
        val key = "CountryInfo"
        intent?.getStringExtra(key)?.let {
            val country = GsonUtils.fromJson(it, JmCommonExt.ZoneCountry::class.java)
            GlideLoader.loadRoundImage(
                nationalFlag!!,
                JMPathData.getAreaIcon(country.countryEn),
                DensityUtil.dp2px(3f)
            )
            playerArea!!.text = country.countryName
            presenter?.modifyCountry(country)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate and unregistered in onDestroy, so onRecordVoiceEvent
        // can be delivered for the activity's whole lifetime.
        EventBus.register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        mLoadingProgressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onOffAction(event: OnOffEvent) {
        // Only switch 28 is handled; the row follows the switch state without repeating the id2
        // checks from setView.
        if (event.getSwitchId() == 28) {
            if (event.isOn()) {
                rlGoodNum!!.visibility = View.VISIBLE
            } else {
                rlGoodNum!!.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordVoiceEvent(recordVoiceEvent: RecordVoiceEvent) {
        if (!mPaused) {
            RouterManager.recordVoiceDialog(this, "", 0)
        }
    }

    /**
     * Confirming opens the app's permission settings. Any failure in opening them is ignored, and
     * a failure while building the dialog is only logged.
     */
    private fun showNotEnoughPermissionDialog() {
        try {
            val normalTipDialog = NormalTipDialog(this)
            normalTipDialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
            normalTipDialog.setHideCancel(false)
            normalTipDialog.setContent(AppEnv.getString(R.string.not_enough_permission))
            normalTipDialog.setSureListener {
                try {
                    val permissionSettingsHelper = PermissionSettingsHelper(this)
                    permissionSettingsHelper.openPermissionSettings()
                } catch (e: Exception) {

                }
            }
            normalTipDialog.show()
        } catch (e: Exception) {
            Logger.errorMessage(e.message)
        }
    }

    /**
     * Reads the session again on every call, so callers always see the current profile or null.
     */
    private fun getPersonalInfo(): UserAssetInfo? {
        return ServiceLocator.get(IJMUserService::class.java).getUserSession()
            ?.getMasterProfile()
    }

    /**
     * Returns null when there is no session, no profile or no audit detail.
     */
    private fun getUserAudit(): JmUserExt.JmUserAuditDetailRes? {
        return ServiceLocator.get(IJMUserService::class.java).getUserSession()
            ?.getMasterProfile()?.getUserAuditDetail()
    }

    /**
     * Parses the number between the last "_" and the last ".", so "voice_12.aac" gives 12. It
     * returns 0 when "_" is missing or comes first. toInt throws NumberFormatException when that
     * part is not a number.
     */
    private fun getVoiceTime(voiceUrl: String): Int {
        var voiceTime = 0
        val beginIdx = voiceUrl.lastIndexOf("_")
        val endIdx = voiceUrl.lastIndexOf(".")
        if (beginIdx > 0) {
            val sub = voiceUrl.substring(beginIdx + 1, endIdx)
            voiceTime = sub.toInt()
        }
        return voiceTime
    }

    /**
     * 点击播放的音频
     */
    private fun onClickVoiceInfoView() {
        // Stops any inline playback, then opens the record dialog with the stored voice. An empty
        // URL and time 0 are passed when nothing has been recorded.
        var userAssetInfo = getPersonalInfo()
        var playUrl = ""
        var playTime = 0
        if (userAssetInfo !=null){
            if (!TextUtils.isEmpty(userAssetInfo.getVoiceUrl())){
                playUrl = userAssetInfo.getVoiceUrl()
                playTime = userAssetInfo.getVoiceTime()
            }
        }
        voiceInfoView.stopPlay()
        RouterManager.recordVoiceDialog(this, playUrl, playTime)
    }

    private fun setVoiceUrlInfo() {
        var userAssetInfo = getPersonalInfo()
        userAssetInfo?.let {
            // INVISIBLE rather than GONE keeps the row's space. A null profile leaves the view as
            // it was.
            if (TextUtils.isEmpty(userAssetInfo.getVoiceUrl()) || userAssetInfo.getVoiceTime() <= 0) {
                voiceInfoView.visibility = View.INVISIBLE
            } else {
                val time = userAssetInfo.getVoiceTime()
                val url = userAssetInfo.getVoiceUrl() ?: ""
                voiceInfoView.setVoiceInfo(time, url)
                voiceInfoView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 更新圈子图片数量
     */
    private fun updatePicCount(count: Int) {
        // The maximum shown is fixed at 8, and full-width parentheses are used.
        picCountTV.text = "（${count}/8）"
    }

    private fun uploadHeadImg(imgUri: Uri) {
        try {
            val url: String = imgUri.toString()
            // The URI string is sent as the icon value, not the resolved file path.
            presenter!!.modifyIcon(url)
        } catch (e: Exception) {
            EventBus.reportError(e.message)
        }
    }

    /**
     * Builds a holo date picker bounded below by startCal (year 1900) and above by
     * TimeUtil.maxBirthdayMillis. It opens on today and moves to the stored birthday only when
     * that date falls inside the bounds.
     */
    internal fun showBirthdayChooseDialog() {
        var startYear = 1900
        var startMonth = 1
        var startDay = 1
        val startCal = Calendar.getInstance()
        startCal[startYear, startMonth] = startDay

        val selectCal = Calendar.getInstance()

        val bir: String = tvBirthday!!.text.toString().trim { it <= ' ' }

        if (!TextUtils.isEmpty(bir)) {
            // Expects "year-month-day" text; fewer than three parts throws an index exception. For
            // example, "1995-07-04" gives 1995, 7 and 4, and selectCal receives month 6 because
            // Calendar months start at 0.
            val item_day = bir.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            startYear = Integer.valueOf(item_day[0])
            startMonth = Integer.valueOf(item_day[1])
            startDay = Integer.valueOf(item_day[2])
            selectCal[startYear, startMonth - 1] = startDay
        }
        val nowCal = Calendar.getInstance()
        val dlg = DatePickerDialog(
            this,
            AlertDialog.THEME_HOLO_LIGHT,
            null,
            nowCal[Calendar.YEAR],
            nowCal[Calendar.MONTH],
            nowCal[Calendar.DAY_OF_MONTH]
        )
        dlg.datePicker.minDate = startCal.timeInMillis
        dlg.datePicker.maxDate = TimeUtil.maxBirthdayMillis()
        // The range test uses selectCal, so a stored birthday outside the bounds leaves the picker
        // on today's date.
        if (!TextUtils.isEmpty(bir) && dlg.datePicker.minDate <= selectCal.timeInMillis && selectCal.timeInMillis < dlg.datePicker.maxDate) {
            dlg.datePicker.updateDate(startYear, startMonth - 1, startDay)
        }

        dlg.setCancelable(true)
        dlg.setCanceledOnTouchOutside(true)
        dlg.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.confirm)
        ) { dialog, which ->
            run {
                val i = dlg.datePicker
                val year = i.year
                // DatePicker months are 0-based, so 1 is added. Month and day are zero-padded, so
                // 1995/7/4 becomes "1995-07-04" before the tips dialog is shown.
                val month = i.month + 1
                val day = i.dayOfMonth

                showBirthdayUpdateTips(
                    "$year-${
                        if (month < 10) "0$month" else Integer.toString(
                            month
                        )
                    }-${if (day < 10) "0$day" else Integer.toString(day)}"
                )
            }
        }

        dlg.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.cencle)
        ) { dialog, which -> }
        dlg.show()
    }

    /**
     * 提示更改影响
     * @param bir
     */
    private fun showBirthdayUpdateTips(bir: String) {
        // Cancel reopens the date picker. Confirm sends the date straight to the profile manager,
        // not through the presenter.
        Logger.debug("PersonalInfoActivity", "bir=$bir")
        val dialog = com.tellalor.sing.app.vip.VipUpdateBirthdayTipsDialog.newInstance()

        dialog.setVipUpdateDialogListener(object : com.tellalor.sing.app.vip.VipUpdateBirthdayTipsDialog.VipUpdateDialogListener {
            override fun onCancel() {
                showBirthdayChooseDialog()
            }

            override fun onConfirm() {
                ServiceLocator.get(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()?.modifyBirthday(bir)
            }
        })
        dialog.show(supportFragmentManager, "VipUpdateBirthdayTipsDialog")
    }

    /**
     * 性别选择框
     */
    private fun showSexChooseDialog() {
        val index: Int
        // Sex 1 preselects male (index 1); anything else, including a null profile, preselects
        // female (index 0). Choosing index 0 sends sex 2, and index 1 sends sex 1.
        index = if (mPersonal !=null && mPersonal?.getSex() == 1) 1 else 0
        val builder = AlertDialog.Builder(this)
        builder.setSingleChoiceItems(
            mSexArray, index
        ) { dialog, which ->
            val sex: Int = if (which == 0) 2 else 1
            ServiceLocator.get(IJMUserService::class.java).getUserBasicMgr()?.getProfileManager()?.modifySex(sex)
            dialog.dismiss()
        }
        builder.show()
    }

    private fun showUploadProgressDialog() {
        // Created once with the upload tip text; later calls reshow the same instance.
        if (mLoadingProgressDialog == null)
            mLoadingProgressDialog = LoadingDialog(
                this,
                getString(R.string.user_upload_zone_cover_tips)
            )
        mLoadingProgressDialog?.show()
    }
}
