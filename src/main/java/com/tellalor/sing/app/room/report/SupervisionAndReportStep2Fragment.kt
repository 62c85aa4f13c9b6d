/*
 * Second step of a report flow: it shows the reported player's id, name, avatar and chosen
 * violation name from the fragment arguments, collects a description of up to MAX_LEN characters
 * plus uploaded screenshots, and submits them. Picked photos arrive through onActivityResult and
 * are compressed into a scratch report directory. The first compressed image is uploaded through
 * ReportViewModel, and the result comes back on the main thread as an UploadResultEvent, which
 * fills or extends the ReportPicVideoListView data. Both text edits and list size changes run
 * checkSubmitEnable, so submit is enabled only while the trimmed text and the image list are both
 * non-empty. Event bus registration made in setView is undone in onDestroyView.
 */
package com.tellalor.sing.app.room.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import org.greenrobot.eventbus.Subscribe

import com.blankj.utilcode.util.ThreadUtils
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.app.BaseApplication
import com.renvovia.basic.Ret
import com.dalvenix.core.file.FileStorage
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.widgets.dialog.LoadingDialog
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.util.PhotoCompressUtil
import com.tellalor.sing.util.PhotosCompressCallback
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.zhihu.matisse.Matisse

import app.init.AppEnv

import event.EventBus

import kotlinx.coroutines.launch

import app.log.Logger

import app.model2.CountHolder

import org.greenrobot.eventbus.ThreadMode

import app.service.ServiceLocator

import toast.ToastUtil

class SupervisionAndReportStep2Fragment : BaseFragment() {

    companion object {
        const val TAG = "SupervisionAndReportStep2Fragment"
        /**
         * Caps the input through LengthFilter and is the denominator of the counter label, so 37
         * typed characters show as "37/200".
         */
        const val MAX_LEN = 200
        const val KEY_PLAYER_ID = "PLAYER_ID"
        const val KEY_PLAYER_NAME = "PLAYER_NAME"
        const val KEY_USER_AVATAR = "USER_AVATAR"
        const val KEY_VIOLATIONS_TYPE = "VIOLATIONS_TYPE"
        const val KEY_VIOLATIONS_NAME = "VIOLATIONS_NAME"

        /**
         * All report context travels in the arguments bundle; setView reads it back, defaulting
         * missing strings to "" and a missing id to 0.
         */
        fun newInstance(
            playerId: Long,
            playerName: String,
            playerAvatar: String,
            violationsType: String,
            violationsName: String
        ): SupervisionAndReportStep2Fragment {
            val fragment = SupervisionAndReportStep2Fragment()
            val bundle = Bundle().apply {
                putLong(KEY_PLAYER_ID, playerId)
                putString(KEY_PLAYER_NAME, playerName)
                putString(KEY_USER_AVATAR, playerAvatar)
                putString(KEY_VIOLATIONS_TYPE, violationsType)
                putString(KEY_VIOLATIONS_NAME, violationsName)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scratch directory for compressed photos, filled in by findView before any photo can be
     * picked.
     */
    private var publishImgPath = ""

    private var mPlayerId: Long = 0
    private var mPlayerName = ""
    private var mPlayerAvatar = ""
    private var mViolationsType = ""
    private var mViolationsName = ""

    private lateinit var toolbarContainer: ConstraintLayout
    private lateinit var titleTV: TextView
    private lateinit var textLenLabelTV: TextView


    private lateinit var mPlayerIdTV: TextView
    private lateinit var mPlayerNameTV: TextView
    private lateinit var submitBtn: Button
    private lateinit var mPlayerAvatarIV: ImageView

    private lateinit var mReportPicVideoListView: ReportPicVideoListView

    /**
     * Stays null until initViewModel runs in setView; uploads and reports are skipped silently
     * while it is null.
     */
    var mReportViewModel: ReportViewModel? = null

    private lateinit var picCountLabelTV: TextView

    private lateinit var mReportReasonTV: TextView
    private lateinit var backBtn: View

    /**
     * Nullable because it is looked up through mContentView with safe calls, unlike the lateinit
     * views above.
     */
    private var mInputText: EditText? = null

    private var mKeyBoardDispatchLayout: CHKeyBoardDispatchLayout? = null

    private var mLoadingProgressDialog: LoadingDialog? = null

    override fun getContainerViewId() = 0

    override fun getContentViewId() = R.layout.fragment_supervision_and_report_step2

    override fun needCacheInMemory() = false

    override fun findView() {
        toolbarContainer = findViewById(R.id.toolbarContainer) as ConstraintLayout
        titleTV = findViewById(R.id.titleTV) as TextView
        textLenLabelTV = findViewById(R.id.textLenLabelTV) as TextView

        mPlayerIdTV = findViewById(R.id.mPlayerIdTV) as TextView
        mPlayerNameTV = findViewById(R.id.mPlayerNameTV) as TextView
        mReportReasonTV = findViewById(R.id.mReportReasonTV) as TextView
        picCountLabelTV = findViewById(R.id.picCountLabelTV) as TextView

        submitBtn = findViewById(R.id.submitBtn) as Button

        mPlayerAvatarIV = findViewById(R.id.mPlayerAvatarIV) as ImageView

        mReportPicVideoListView = findViewById(R.id.mReportPicVideoListView) as ReportPicVideoListView
        backBtn = findViewById(R.id.backBtn)
        // Built from the SD card storage root plus "/report/", so compressed files always land in
        // one fixed folder.
        publishImgPath = FileStorage.getInstance()
            .getDir(FileStorage.Location.SDCard).absolutePath + "/report/"
        // The folder is created and then emptied, so compressed files left by an earlier visit are
        // removed before new ones are written.
        FileUtils.makeDirs(publishImgPath)
        FileUtils.cleanDir(publishImgPath, true)

        mInputText = mContentView?.findViewById(R.id.editText)
        mKeyBoardDispatchLayout = mContentView?.findViewById(R.id.keyboardDispatchLayout)
    }

    override fun setView() {
        EventBus.register(this)
        StatusBarUtils.applyStatusBar(activity)
        StatusBarUtils.fitToolbar(activity, toolbarContainer)

        titleTV.text = "Report"
        backBtn.singleClick {
           navigateUp()
        }

        // The keyboard dispatch layout is handed the description field as its focused view.
        mKeyBoardDispatchLayout?.setFocusedView(mInputText)
        mInputText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.debug(TAG, "start=$start, before=$before, count=$count, s=$s")
                s ?: return
                // 去掉开头的空白字符
                if (start == 0 && s.isNotEmpty()) {
                    if (s[0] == ' ' || s[0] == '\t' || s[0] == '\n') {
                        val txt = s.toString().substring(1)
                        mInputText?.setText(txt)
                        mInputText?.setSelection(txt.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The count uses trimmed text, so "hi " shows 2/200 even though three characters
                // are stored.
                val t = mInputText?.text.toString().trim()
                if (t.isNotEmpty()) {
                    textLenLabelTV.text = "${t.length}/${MAX_LEN}"
                } else {
                    textLenLabelTV.text = "0/${MAX_LEN}"
                }
                checkSubmitEnable()
            }
        })

        // EnterInputFilter runs before LengthFilter, so a blocked newline never counts toward the
        // 200-character cap.
        mInputText?.filters = arrayOf(
            EnterInputFilter(),
            InputFilter.LengthFilter(MAX_LEN)
        )

        submitBtn.singleClick {
            // Each missing piece gets its own toast and stops the click, with the description
            // checked before the images.
            val reason = mInputText?.text?.trim().toString()
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.show(AppEnv.getString(R.string.PleaseDescribeUserViolationDetails))
                return@singleClick
            }
            val imgList = mReportPicVideoListView.getImgList() ?: ArrayList()
            if (imgList.isEmpty()) {
                ToastUtil.show(AppEnv.getString(R.string.PleaseUploadScreenshotsUserViolations))
                return@singleClick
            }

            doReport(reason, imgList)
        }

        // The view model and list view are set up before the arguments are read, and neither
        // depends on those arguments.
        initViewModel()
        initRecyclerView()

        arguments?.let {
            mPlayerId = it.getLong(KEY_PLAYER_ID)
            mPlayerName = it.getString(KEY_PLAYER_NAME, "")
            mPlayerAvatar = it.getString(KEY_USER_AVATAR, "")
            mViolationsType = it.getString(KEY_VIOLATIONS_TYPE, "")
            mViolationsName = it.getString(KEY_VIOLATIONS_NAME, "")

            // The avatar path is turned into a full head-image URL and shown clipped to a circle.
            GlideLoader.loadCircleAvatar(mPlayerAvatarIV, JMPathData.getHeadImgUrl(mPlayerAvatar))
            mPlayerIdTV.text = mPlayerId.toString()
            mPlayerNameTV.text = mPlayerName
            mReportReasonTV.text = mViolationsName
        }
    }

    private fun navigateUp() {
        // Pops the host activity's fragment back stack, returning to the previous report step
        // rather than closing the activity.
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun checkSubmitEnable() {
        Logger.debug(TAG, "checkSubmitEnable")
        // A null image list from the view is treated as empty, which keeps submit disabled.
        val imgList = mReportPicVideoListView.getImgList() ?: ArrayList()
        val t = mInputText?.text.toString().trim()
        submitBtn.isEnabled = !(TextUtils.isEmpty(t) || imgList.isEmpty())
    }

    private fun initRecyclerView() {
        // Uses the signed-in user's profile id, or 0 when there is no session or profile, together
        // with OSS type 4, to configure the list view.
        val service = ServiceLocator.getService(IJMUserService::class.java)
        val userSession2 = service.getUserSession()
        val masterProfile2 = userSession2?.getMasterProfile()
        val playerId = masterProfile2?.id ?: 0L
        mReportPicVideoListView.setPlayerId(playerId)
        mReportPicVideoListView.setOssType(4)
        mReportPicVideoListView.setDataSizeChangedListener(object : ReportPicVideoListView.DataSizeChangedListener {
            override fun onDataSizeChanged(dataSize: Int) {
                updateSelectedPicCount(dataSize)
            }
        })
    }

    private fun initViewModel() {
        mReportViewModel =
            ViewModelHelper.getFragmentModel(this, ReportViewModel::class.java)
    }

    /**
     * The dialog is created once and reused, so repeated uploads show the same instance.
     */
    private fun showUploadProgressDialog() {
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = LoadingDialog(activity,
                getString(R.string.user_upload_zone_cover_tips)
            )
        }
        mLoadingProgressDialog?.show()
    }

    private fun dismissUploadProgressDialog() {
        // The dismissal is posted to the UI thread, so it is safe to call from any caller.
        ThreadUtils.runOnUiThread {
            mLoadingProgressDialog?.dismiss()
        }
    }

    private fun updateSelectedPicCount(count: Int) {
        // The label always shows the count over a fixed 3, and every change re-checks whether
        // submit can be enabled.
        picCountLabelTV.text = "$count/3"
        checkSubmitEnable()
    }

    private fun addReportPhoto(data: Intent?) {
        // Reads the file paths of the media picked in the picker from the result intent.
        val list = Matisse.obtainPathResult(data).toMutableList()
        Logger.debug(TAG, "list=$list")
        PhotoCompressUtil.compress(BaseApplication.getApplication(), list, publishImgPath, object : PhotosCompressCallback {
            override fun onFail(error: Throwable) {
                Logger.info("User_personalInfoLog", "compress error: $error")
                // The toast is posted to the UI thread so it shows whatever thread the compressor
                // calls back on.
                ThreadUtils.runOnUiThread {
                    ToastUtil.show(AppEnv.getString(R.string.upload_failed))
                }
                val srcList = Matisse.obtainPathResult(data).toMutableList()
                srcList.size
            }

            override fun onSuccess(compressedImgList: ArrayList<String>) {
                // Only the first compressed image is uploaded with type 5, even if several were
                // picked; the dialog shown here is dismissed by onUploadResultEvent.
                if (compressedImgList.size <= 0) {
                    return
                }
                showUploadProgressDialog()
                mReportViewModel?.uploadPicToOss(5, compressedImgList[0])
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 801 starts compression; a cancelled pick is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 801) {
            addReportPhoto(data)
        }
    }

    private fun onUploadPicSuccess(remoteUrl: String) {
        if (TextUtils.isEmpty(remoteUrl)) {
            return
        }
        ThreadUtils.runOnUiThread {
            // The bean list is copied so that setData receives a new list instead of the view's
            // own instance.
            var imgList = mReportPicVideoListView.getImgList()
            if (imgList == null) {
                imgList = ArrayList()
            }
            val imgListTmp = ArrayList(imgList)
            val size = imgListTmp.size
            // 最后一项已有地址时追加，否则填入最后一项
            if (size > 0) {
                // For example, [A(url), B(empty)] ends with B holding remoteUrl, keeping B's
                // existing video flag, while [A(url)] becomes [A, new bean].
                if (!TextUtils.isEmpty(imgListTmp[size - 1].imageUrl)) {
                    JMImageBean().let {
                        it.setIsVideo(ReportUtil.isVideo(remoteUrl))
                        it.setImageUrl(remoteUrl)
                        imgListTmp.add(it)
                    }
                } else {
                    imgListTmp[size - 1].imageUrl = remoteUrl
                }
            } else {
                JMImageBean().let {
                    it.setIsVideo(ReportUtil.isVideo(remoteUrl))
                    it.setImageUrl(remoteUrl)
                    imgListTmp.add(it)
                }
            }
            mReportPicVideoListView.setData(imgListTmp)
            // The count is read back from the view after setData, so the label matches what the
            // view actually holds.
            updateSelectedPicCount(mReportPicVideoListView.getImgList()?.size ?: 0)
        }
    }

    override fun onDestroyView() {
        EventBus.unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadResultEvent(event: ReportViewModel.UploadResultEvent) {
        // The dialog closes on both outcomes; a success with an empty URL changes nothing else.
        dismissUploadProgressDialog()
        if (event.isSuccess) {
            if (!TextUtils.isEmpty(event.remoteUrl)) {
                onUploadPicSuccess(event.remoteUrl ?: "")
            }
        } else {
            ToastUtil.show(AppEnv.getString(R.string.upload_failed))
        }
    }

    private fun doReport(desc: String, imageList: List<JMImageBean>) {
        // Repeats the click handler's checks and returns without a toast when either is missing.
        if (TextUtils.isEmpty(desc) || imageList.isEmpty()) {
            return
        }
        // Runs in lifecycleScope so the request is cancelled with the fragment's lifecycle; a null
        // view model gives a null ret and neither branch runs.
        lifecycleScope.launch {
            // The report sends only each bean's imageUrl, in list order, as an array.
            val ret = mReportViewModel?.reportUser(mPlayerId, desc, mViolationsType, imageList.map {
                it.imageUrl
            }
                .toTypedArray())
            if (ret is Ret.Success) {
                ToastUtil.show(AppEnv.getString(R.string.YouReportedCanViewedInMyHawkeyeGuardians))
                // Success finishes the whole host activity, not just this fragment.
                activity?.finish()
            } else if (ret is Ret.Failure) {
                ToastUtil.show(ret.errorMessage)
            }
        }
    }


    /**
     * Back presses pop this step and are reported as consumed.
     */
    override fun onBackPressedSupport(): Boolean {
        navigateUp()
        return true
    }

    /**
     * Always reports the press as handled without doing anything itself.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun initBefore() {
    }

    override fun setListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreviewImageVideoEventEvent(event: CountHolder) {
        val imgList: List<JMImageBean> = mReportPicVideoListView.getImgList() ?: ArrayList()
        if (imgList.isEmpty() || event.count < 0 || event.count >= imgList.size) {
            return
        }

        val temp = ArrayList<String>()
        for (bean in imgList) {
            // Every stored URL is turned into its CDN form before it is passed to the preview
            // dialog.
            temp.add(JMPathData.getOssCdnUrl(bean.imageUrl))
        }
        val frag = PreviewImageVideoDialog.newInstance(event.count, temp)
        frag.show(childFragmentManager, "PreviewImageVideoDialog")
    }

    class SpaceInputFilter : InputFilter {
        /**
         * The regex must match the whole source, so only a single whitespace character is dropped:
         * typing " " is blocked, but pasting "a b" passes unchanged.
         */
        val regex = Regex("\\s")
        // 不允许输入空格
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            if (source != null && regex.matches(source)) {
                return ""
            }
            Logger.debug(TAG, "start=$start, end=$end, dstart=$dstart, dend=$dend, source=$source")
            return source ?: ""
        }
    }

    class EnterInputFilter : InputFilter {
        // 不允许连续两次输入换行
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // Only a lone "\n" is dropped, and only when the existing text ends with a newline; it
            // checks the end of the whole text, not the caret, so "a\n" plus Enter is blocked
            // while a pasted "\n\n" is not.
            if (source != null && source == "\n" && dest != null && dest.toString().endsWith("\n")) {
                return ""
            }
            return source ?: ""
        }
    }


}
