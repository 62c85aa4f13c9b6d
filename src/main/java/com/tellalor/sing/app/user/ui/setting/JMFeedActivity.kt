/*
 * Feedback screen that collects a message, optional contact details and uploaded pictures, then
 * hands them to the user service or the presenter. The base activity is expected to call findView
 * before setView, because setView reads the lateinit views bound there. Picked photos come back
 * through onActivityResult, which compresses them and asks the presenter to upload the first path.
 * The presenter then reports through onUploadPicSuccess, which adds the returned URL to the photo
 * view, and through dismissUploadProgressDialog. Submitting joins the text parts and the image
 * URLs into two strings, sends them, and closes the screen after one second.
 */
package com.tellalor.sing.app.user.ui.setting

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.log.Logger
import com.blankj.utilcode.util.ThreadUtils
import app.service.ServiceLocator
import com.renvovia.app.BaseApplication
import com.dalvenix.core.file.FileStorage
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tencent.mars.xlog.Log
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.user.ui.setting.view.PublishPhotoViewV2
import com.tellalor.sing.app.widgets.dialog.LoadingDialog
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.PhotoCompressUtil
import com.tellalor.sing.util.PhotosCompressCallback
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import com.dravivo.common.R
import com.zhihu.matisse.Matisse

class JMFeedActivity : MVPBaseActivity<IFeedbackView, FeedbackPresenter>(), IFeedbackView {

    private val mPicAdapter by lazy { FeedbackPicAdapter(R.layout.item_feedback_pic) }
    private val mPicList = ArrayList<FeedbackPicItem>()

    private var mInputText: EditText? = null
    private var mKeyBoardDispatchLayout: CHKeyBoardDispatchLayout? = null
    /**
     * Output directory for compressed photos; it stays empty until findView fills it in.
     */
    private var publishImgPath = ""
    //加载动画
    private var mLoadingProgressDialog: LoadingDialog? = null


    private lateinit var tvTitle: TextView
    private lateinit var flCommonTitleBar: View
    private lateinit var tvMore: TextView
    private lateinit var tvBack: View
    private lateinit var btnBack: View
    private lateinit var submitBtn: Button
    private lateinit var contactInfoET: EditText
    private lateinit var editText: EditText
    private lateinit var publishPhotoView: PublishPhotoViewV2
    private lateinit var textLenLabelTV: TextView
    private lateinit var picCountLabelTV: TextView

    override fun getContentViewId(): Int {
        return R.layout.activity_feed
    }

    override fun findView() {
        tvTitle = findViewById(R.id.tvTitle)
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        tvMore = findViewById(R.id.tvMore)
        tvBack = findViewById(R.id.tvBack)
        btnBack = findViewById(R.id.btnBack)

        submitBtn = findViewById(R.id.submitBtn)
        contactInfoET = findViewById(R.id.contactInfoET)
        editText = findViewById(R.id.editText)
        publishPhotoView = findViewById(R.id.publishPhotoView)
        textLenLabelTV = findViewById(R.id.textLenLabelTV)
        picCountLabelTV = findViewById(R.id.picCountLabelTV)

        val sdDir = FileStorage.getInstance().getDir(FileStorage.Location.SDCard)
        // The directory is the SD-card storage root plus "/zone/publish/", for example
        // "<root>/zone/publish/".
        publishImgPath = sdDir.absolutePath + "/zone/publish/"
        FileUtils.ensureDirectory(publishImgPath)
        FileUtils.createDirectory(publishImgPath, true)

        // Looks up the same view as editText; the keyboard dispatch layout is told to treat it as
        // the focused view.
        mInputText = findViewById(R.id.editText)
        mKeyBoardDispatchLayout = findViewById<CHKeyBoardDispatchLayout>(R.id.keyboardDispatchLayout)
        mKeyBoardDispatchLayout?.setFocusedView(mInputText)

        // Flushes buffered xlog output synchronously when the screen is built.
        Log.appenderFlushSync(true)
    }

    override fun setListener() {

    }

    override fun setView() {
        initViewAndData()
    }

    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter()
    }

    private fun initViewAndData() {
        tvTitle.text = com.tellalor.base.kt.getString(R.string.Feedback_Title)
        tvMore.text = com.tellalor.base.kt.getString(R.string.report_submit)
        // The title-bar action text is set but hidden, so the submit button below is the only way
        // to send.
        tvMore.visibility = View.GONE

        tvBack.singleClick {
            onBackPressed()
        }
        StatusBarUtils.fitTitleBar(this, flCommonTitleBar)
        StatusBarUtils.setStatusBarStyle(this)

        btnBack.singleClick {
            onBackPressed()
        }
        submitBtn.singleClick {
            // With contact "abc" and text "hi", the message becomes "联系方式[abc]反馈内容[hi]". Each part
            // appears only when its trimmed field is not blank.
            val message = StringBuilder("")
            val text = contactInfoET.text.toString().trim()
            if (!TextUtils.isEmpty(text)) {
                message.append("联系方式[$text]")
            }
            val inputText = editText.text.toString().trim()
            if (!TextUtils.isEmpty(inputText)) {
                message.append("反馈内容[$inputText]")
            }

            val imgList: List<JMImageBean> = publishPhotoView.getImgList()
            val size = imgList.size
            Logger.infoMessage("WOOHOO_FEEDBACK---上传图片的数量:$size")
            // Three images with URLs a, b and c give "a,b,c". No images give an empty string.
            val urlBuilder = StringBuilder("")
            if (size > 0) {
                for (index in 0 until size) {
                    urlBuilder.append(imgList[index].imageUrl)
                    if (index != size - 1) {
                        //到达最后一张图片时，不能拼接逗号
                        urlBuilder.append(",")
                    }
                }
            }
            Logger.infoMessage("WOOHOO_FEEDBACK---上传图片的url:$urlBuilder")

            // Images alone do not count as feedback; only a non-empty message is sent.
            if (!TextUtils.isEmpty(message)) {
                // Blocks further taps during the one-second delay, so the feedback is not sent
                // twice.
                submitBtn.isClickable = false
                val userSession =
                    ServiceLocator.getService(IJMUserService::class.java).userSession
                // A non-empty session token means the user is logged in, so the text goes to the
                // user service's message listener with a third argument of 0. Otherwise it goes to
                // the presenter.
                if (!TextUtils.isEmpty(userSession?.token)) {//用户已登录
                    ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.messageListener?.onNotify(message.toString(),
                        urlBuilder.toString(),
                        0
                    )
                } else {
                    presenter.feedbackOnly(message.toString(), urlBuilder.toString())
                }
                // The success prompt and finish run after a fixed 1000 ms, whatever the outcome of
                // the send calls above.
                ThreadUtils.runOnUiThreadDelayed({
                    Prompt.showDefault(getString(R.string.feedback_scuess))
                    finish()
                }, 1000)
            } else {
                Prompt.showDefault(com.tellalor.base.kt.getString(R.string.feedback_tips))
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter shows the trimmed length, so "  hi " shows "2/500". The submit button is
            // enabled only while the trimmed text is not blank.
            override fun afterTextChanged(s: Editable?) {
                val inputText = editText.text.toString().trim()

                if (!TextUtils.isEmpty(inputText)) {
                    submitBtn.isEnabled = true
                    textLenLabelTV.text = "${inputText.length}/500"
                } else {
                    submitBtn.isEnabled = false
                    textLenLabelTV.text = "0/500"
                }
            }

        }
        )


        initRecyclerView()
    }

    private fun initRecyclerView() {

        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        // Falls back to 0 when there is no session or no master profile.
        val playerId = userSession?.masterProfile?.id ?: 0L
        publishPhotoView.setPlayerId(playerId)
        publishPhotoView.setOssType(4)
        // The photo view reports every change in its list size, and the counter label is updated
        // from that.
        publishPhotoView.setDataSizeChangedListener(object :
            PublishPhotoViewV2.DataSizeChangedListener {
            override fun onDataSizeChanged(currentDataSize: Int) {
                //更新feed上传图片的数量

                updateSelectedPicCount(currentDataSize)
            }

        })

    }

    private fun updateSelectedPicCount(currentDataSize: Int) {

        // Displays the current count over 3, for example "2/3".
        picCountLabelTV.text = "$currentDataSize/3"

    }

    /**
     * Compresses the paths chosen in Matisse into publishImgPath. Only the first resulting path is
     * uploaded, with type 11.
     */
    private fun addFeedbackPhoto(data: Intent?) {
        PhotoCompressUtil.compress(BaseApplication.getApplication(),
            Matisse.obtainPathResult(data).toMutableList(),
            publishImgPath,
            object : PhotosCompressCallback {
                override fun onSuccess(compressedImgList: ArrayList<String>) {
                    if (compressedImgList.size > 0) {
                        showUploadProgressDialog()
                        presenter.uploadPicToOss(
                            11,
                            compressedImgList[0]
                        )
                    }
                }

                override fun onFail(e: Throwable) {
                    // If compression fails, the first original path is uploaded instead, with type
                    // 4. Nothing is uploaded if no path was picked.
                    Logger.error("User_personalInfoLog", "compress error: $e")
                    val imgListTemp = Matisse.obtainPathResult(data).toMutableList()
                    if (imgListTemp.size > 0) {
                        showUploadProgressDialog()
                        presenter.uploadPicToOss(
                            4,
                            imgListTemp[0]
                        )
                    }
                }

            })
    }

    override fun onUploadPicSuccess(remoteUrl: String) {
        // Runs on the UI thread because it updates the photo view and the counter.
        runOnUiThread {

            val imgListTemp = publishPhotoView.getImgList()
            //进行图片列表的赋值
            val tempList = ArrayList<JMImageBean>()
            tempList.addAll(imgListTemp)
            val size = tempList.size
            if (size > 0) {
                val lastIndex = size - 1
                // [a] becomes [a, remote]. [a, ""] becomes [a, remote], because the empty last
                // entry is filled in rather than a new one being appended.
                if (!TextUtils.isEmpty(tempList[lastIndex].imageUrl)) {
                    //如果网络地址不为空，新建一个bean
                    val jmImageBean = JMImageBean()
                    jmImageBean.imageUrl = remoteUrl
                    tempList.add(jmImageBean)
                } else {
                    //如果网络地址为空，只需要把远程地址塞入即可
                    tempList[lastIndex].imageUrl = remoteUrl
                }
            } else {
                //如果size<=0，肯定是需要新建一个bean
                val jmImageBean = JMImageBean()
                jmImageBean.imageUrl = remoteUrl
                tempList.add(jmImageBean)
            }

            publishPhotoView.setData(tempList)
            // The count is read again from the view after setData, so the label matches what the
            // view now holds.
            updateSelectedPicCount(publishPhotoView.getImgList().size)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 801 with RESULT_OK is handled; other results are ignored.
            if (requestCode == 801) {
                addFeedbackPhoto(data)
            }
        }

    }

    private fun showUploadProgressDialog() {
        // Built lazily with this activity as its context and the upload-tips text.
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = LoadingDialog(this, getString(R.string.user_upload_zone_cover_tips))
        }
        mLoadingProgressDialog?.show()
    }

    override fun dismissUploadProgressDialog() {
        // Posted to the UI thread. It does nothing if the dialog was never created.
        runOnUiThread { mLoadingProgressDialog?.dismiss() }
    }
}
