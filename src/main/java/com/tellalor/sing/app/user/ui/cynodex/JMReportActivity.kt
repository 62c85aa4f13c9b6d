/*
 * Runs a bottom-anchored, full-width report screen that reports a player or, for other report
 * types, the current room. Four checkboxes each record their choice twice: as a code string or
 * "default" in their own field, and as a flag in mCheckStates. onReportCommit validates the
 * choices, text and photos against the string fields; isCheck then joins the flags into mTypes
 * before PhotoPresenter uploads everything. Photos come from the Matisse gallery after a
 * permission check and are kept in mImageList, which PhotoAdapter shows in the grid. mPathNum
 * remembers the last tapped grid cell so that onDeletePhoto knows which photo to remove.
 */
package com.tellalor.sing.app.user.ui.cynodex

import adapter.PhotoAdapter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.TextView
import app.display2.PermissionSettingsHelper
import app.glide.MatisseImageEngine
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.me.widget.NoScrollGridView
import com.tellalor.sing.app.widgets.chat.JMShowBigImage
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.view.JMClearEditText
import com.tellalor.sing.service.room.RoomComponentProvider
import com.dravivo.common.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import pub.devrel.easypermissions.AfterPermissionGranted
import java.text.SimpleDateFormat
import java.util.Date
import pub.devrel.easypermissions.EasyPermissions
import cynodex.PhotoPresenter
import cynodex.PhotoView2

class JMReportActivity : MVPBaseActivity<PhotoView2, PhotoPresenter>(), PhotoView2 {
    @JvmField
    var mPlayerID: Long = 0

    @JvmField
    var mPlayerName: String? = null

    @BindView(R.id.report_photo_grids)
    @JvmField
    var mPhotoGrid: NoScrollGridView? = null

    @BindView(R.id.report_et)
    @JvmField
    var mReportEt: JMClearEditText? = null

    @BindView(R.id.report_cb_cheat)
    @JvmField
    var mCheatCb: CheckBox? = null

    @BindView(R.id.report_cb_pornographic)
    @JvmField
    var mPornographicCb: CheckBox? = null

    @BindView(R.id.report_cb_harass)
    @JvmField
    var mHarassCb: CheckBox? = null

    @BindView(R.id.report_cb_other)
    @JvmField
    var mOtherCb: CheckBox? = null

    @BindView(R.id.report_tv_title)
    @JvmField
    var mReportTitleTv: TextView? = null

    @BindView(R.id.report_playername)
    @JvmField
    var mReportPlayerNameTv: TextView? = null

    /**
     * Each of these holds "default" while its checkbox is unchecked and its index as a string ("0"
     * to "3") while checked; onReportCommit tests these values.
     */
    private var mReportCheat = "default"
    private var mReportPornographic = "default"
    private var mReportHarass = "default"
    private var mReportOther = "default"
    private var mReport: String? = null
    var mTypes: String? = null
    private var mPhotoInfoAdapter: PhotoAdapter? = null
    private var mImageList: MutableList<String>? = null

    /**
     * Stays 1 unless the intent carries "reportType"; setView treats 1 and 2 as a user report and
     * any other value as a room report.
     */
    @JvmField
    var mReportType = 1
    private var mPathNum = 0
    /**
     * mImageList is created here, and setView, setListener, onActivityResult and onDeletePhoto all
     * dereference it with !!, so they rely on it already existing.
     */
    override fun findView() {
        ButterKnife.bind(this)
        val display = windowManager.defaultDisplay
        val lp = window.attributes
        // Matching the display width and using bottom gravity makes the window span the screen
        // width along its bottom edge.
        lp.width = display.width * 1 //设置宽度
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        mImageList = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    //申请存储卡权限
    @AfterPermissionGranted(READ_SD_CARDA)
    private fun showPhoto() {
        // On API 33 and later, READ_MEDIA_IMAGES is requested at runtime; on API 23 to 32, missing
        // storage permissions lead straight to the settings dialog without any request; below API
        // 23, the gallery opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(
                    this, Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                browseGallery()
            } else {
                EasyPermissions.requestPermissions(
                    this, AppEnv.getString(R.string.not_enough_permission), READ_SD_CARDA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0及7以后系统
            if (EasyPermissions.hasPermissions(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                browseGallery()
            } else {
                showNotEnoughPermissionDialog()
            }
        } else {

            browseGallery()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the result and dispatches a full grant to showPhoto through the
        // annotation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // A refusal still leads to the settings, as before the permission was asked for.
        if (requestCode == READ_SD_CARDA && grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            showNotEnoughPermissionDialog()
        }
    }

    /**
     * Starts Matisse with images only; the chosen paths come back in onActivityResult under
     * PHOTO_REQUEST_GALLERYA.
     */
    private fun browseGallery() {
        Matisse.from(this@JMReportActivity)
            .choose(MimeType.ofImage())
            .theme(R.style.Matisse_Dracula)
            .imageEngine(MatisseImageEngine())
            .forResult(PHOTO_REQUEST_GALLERYA)
    }

    /**
     * On confirm, the dialog opens the permission settings through PermissionSettingsHelper. A
     * failure to open them is ignored, and a failure to build or show the dialog is only logged.
     */
    private fun showNotEnoughPermissionDialog() {
        try {
            val escalationReminder = NormalTipDialog(this@JMReportActivity)
            escalationReminder.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
            escalationReminder.setHideCancel(false)
            escalationReminder.setContent(AppEnv.getString(R.string.not_enough_permission))
            escalationReminder.setSureListener {
                try {
                    PermissionSettingsHelper(this@JMReportActivity).open()
                } catch (e: Exception) {
                }
            }
            escalationReminder.show()
        } catch (e: Exception) {
            Logger.errorMessage(e.message)
        }
    }

    /**
     * Builds a month-day-hour-minute-second-millisecond stamp: 5 March at 14:07:09.123 gives
     * "0305140709123".
     */
    private fun getNowTime(): String {
        val date = Date(System.currentTimeMillis())
        val simpleDateFormat = SimpleDateFormat("MMddHHmmssSS")
        return simpleDateFormat.format(date)
    }

    /**
     * Holds one flag per checkbox in the order cheat, pornographic, harass, other. isCheck turns
     * the index of each set flag into a type code.
     */
    private val mCheckStates = BooleanArray(4)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (null != data && resultCode == RESULT_OK) {
            when (requestCode) {
                PHOTO_REQUEST_GALLERYA -> {
                    // Only the first path of the result is added, so each trip to the gallery adds
                    // at most one photo.
                    val pathList = Matisse.obtainPathResult(data)
                    if (pathList != null && pathList.size > 0) {
                        val path = pathList[0]
                        if (!TextUtils.isEmpty(path)) {
                            mImageList!!.add(path)
                            mPhotoInfoAdapter!!.setPhotos(mImageList)
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传图片回调
     */
    override fun onReportCommitCallBack(response: String) {
        // The response is parsed as an integer. 0 means the report was accepted and closes the
        // screen, 1 and 2 show their own messages, and any other number shows the failure prompt.
        when (response.toInt()) {
            0 -> {
                Prompt.showDefault(AppEnv.getString(R.string.Report_Submitted_Successfully))
                finish()
            }

            1 -> Prompt.showDefault(AppEnv.getString(R.string.Report_Operation_Too_Frequent))
            2 -> Prompt.showDefault(AppEnv.getString(R.string.Report_Already_Reported_User))
            else -> Prompt.showDefault(AppEnv.getString(R.string.Report_Submit_Failed))
        }
    }

    private fun getNavigationBarHeight(): Int {
        val resources = resources
        val resourceId = resources.getIdentifier(
            "navigation_bar_height",
            "dimen",
            "android"
        )
        // Reads the height from the platform dimen "navigation_bar_height", found by name in the
        // "android" package.
        return resources.getDimensionPixelSize(resourceId)
    }

    fun checkDeviceHasNavigationBar(
        context: Context
    ): Boolean {

        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        var hasNavigationBar = false
        val rs = context.resources
        // The platform's config_showNavigationBar flag gives the first answer; it is read only
        // when the resource exists (id > 0).
        val id = rs.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id)
        }
        try {
            // The system property qemu.hw.mainkeys is read by reflection and overrides the flag:
            // "1" means no navigation bar and "0" means one is shown. Any reflection failure
            // leaves the config value in place.
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val m = systemPropertiesClass.getMethod("get", String::class.java)
            val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
            when (navBarOverride) {
                "1" -> hasNavigationBar = false
                "0" -> hasNavigationBar = true
            }
        } catch (e: java.lang.Exception) {
        }
        return hasNavigationBar
    }

    @OnClick
    fun onReportCommit() { //处理文字
        // Validation order: at least one reason must be checked; "other" must come with non-blank
        // text; at least one photo is needed. Example: with only "other" checked and blank text,
        // the method stops at the Report_Not_Input prompt and uploads nothing.
        val str = mReportEt!!.text.toString()
        // Trimming removes every character up to and including the space, so a text made only of
        // whitespace becomes empty.
        mReport = str.trim { it <= ' ' }
        if (TextUtils.equals("0", mReportCheat)
            || TextUtils.equals("1", mReportPornographic)
            || TextUtils.equals("2", mReportHarass)
            || TextUtils.equals("3", mReportOther)
        ) {
            //选中「其他冒犯」时，举报原因不能为空
            if (TextUtils.equals("3", mReportOther) && TextUtils.isEmpty(mReport)) {
                Prompt.showDefault(AppEnv.getString(R.string.Report_Not_Input))
                return
            }
            //照片为空
            if (mImageList!!.size == 0) {
                Prompt.showDefault(AppEnv.getString(R.string.Report_Select_At_Least_One_Pic))
            } else {
                // isCheck is called for its side effect of filling mTypes, which must be set
                // before uploadPhoto reads it.
                isCheck()
                presenter.uploadPhoto(mPlayerID, mTypes, mReport, mImageList, mReportType)
            }
        } else {
            Prompt.showDefault(AppEnv.getString(R.string.Report_Select_At_Least_One_Option))
        }
    }

    /**
     * 判断check box 状态
     *
     *
     */
    private fun isCheck(): Boolean {
        // Builds mTypes as a comma-separated list of checked indices. Example: with cheat and
        // harass checked, the loop gives "0,2,", and cutting out the last comma leaves "0,2". With
        // nothing checked, mTypes stays "" and false is returned.
        var rs = false
        mTypes = ""
        if (mCheckStates != null) {
            val N = mCheckStates.size
            for (i in 0 until N) {
                if (mCheckStates[i]) {
                    rs = true
                    mTypes += "$i,"
                }
            }
            //去掉最后一个“,”
            if (rs) {
                val index = mTypes!!.lastIndexOf(",")
                mTypes = mTypes!!.substring(0, index) + mTypes!!.substring(index + 1, mTypes!!.length)
            }
        }
        return rs
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // An outside touch closes the screen; setView also turns on setFinishOnTouchOutside.
        return if (MotionEvent.ACTION_OUTSIDE == e.action) {
            this@JMReportActivity.finish()
            true
        } else {
            super.onTouchEvent(e)
        }
    }

    override fun setListener() {
        // Each listener updates both its string field and its mCheckStates slot, because
        // onReportCommit checks the strings while isCheck reads the array.
        mCheatCb!!.setOnCheckedChangeListener { buttonView, isChecked ->
            mReportCheat = if (isChecked) "0" else "default"
            mCheckStates[0] = isChecked
        }
        mPornographicCb!!.setOnCheckedChangeListener { buttonView, isChecked ->
            mReportPornographic = if (isChecked) "1" else "default"
            mCheckStates[1] = isChecked
        }
        mHarassCb!!.setOnCheckedChangeListener { buttonView, isChecked ->
            mReportHarass = if (isChecked) "2" else "default"
            mCheckStates[2] = isChecked
        }
        mOtherCb!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mReportOther = "3"
            } else { //未选中时清空内容
                mReportOther = "default"
                // Unchecking "other" also clears the typed reason, so that text is not sent with
                // the other reasons.
                mReportEt!!.setText("")
            }
            mCheckStates[3] = isChecked
        }

        //添加图片
        mPhotoGrid!!.onItemClickListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, i: Int, l: Long ->
            mPathNum = i
            val intent: Intent
            if (mImageList!!.size > 2) {
                intent = Intent(this@JMReportActivity, JMShowBigImage::class.java)
                intent.putExtra("bigimag", 1)
                intent.putExtra("picUrl", mImageList!![i])
                intent.putExtra("fileName", "certification")
                intent.putExtra("photoType", "face")
                startActivity(intent)
            } else if (mImageList!!.size == i) {
                showPhoto()
            } else {
                intent = Intent(this@JMReportActivity, JMShowBigImage::class.java)
                intent.putExtra("bigimag", 1)
                intent.putExtra("picUrl", mImageList!![i])
                intent.putExtra("fileName", "certification")
                intent.putExtra("photoType", "face")
                startActivity(intent)
            }
        }
    }

    override fun setView() {
        when (mReportType) {
            1, 2 -> {
                // Report types 1 and 2 show the player name passed in the intent; any other type
                // shows the current room name from the room session.
                mReportPlayerNameTv!!.text = getString(R.string.room_you_will_report, mPlayerName)
                mReportTitleTv!!.text = getString(R.string.room_report_user)
            }
            else -> {
                mReportPlayerNameTv!!.text = getString(
                    R.string.room_you_will_report,
                    ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo().getRoomName()
                )
                mReportTitleTv!!.text = getString(R.string.room_report_room)
            }
        }
        // A fully transparent selector keeps the grid from drawing a highlight on tapped cells.
        mPhotoGrid!!.selector = ColorDrawable(0)
        mPhotoGrid!!.setFocusable(false)
        mPhotoInfoAdapter = PhotoAdapter(this@JMReportActivity)
        // The adapter gets the same mImageList instance, and each later change is passed to it
        // again through setPhotos.
        mPhotoInfoAdapter!!.setPhotos(mImageList)
        mPhotoGrid!!.adapter = mPhotoInfoAdapter
        setFinishOnTouchOutside(true)
    }

    override fun onDeletePhoto() {
        // Removes the photo at the last tapped index, so the removal depends on the grid click
        // having set mPathNum to a valid index.
        mImageList!!.removeAt(mPathNum)
        mPhotoInfoAdapter!!.setPhotos(mImageList)
    }

    override fun createPresenter(): PhotoPresenter {
        return PhotoPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_report
    }

    companion object {
        private const val READ_SD_CARDA = 207

        /** 图库请求码  */
        const val PHOTO_REQUEST_GALLERYA = 832
    }
}
