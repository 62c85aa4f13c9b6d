/*
 * Activity that either creates a group chat or edits an existing one's name and avatar, chosen by
 * the IS_UPDATE_GROUP_INFO intent extra. The avatar is picked after a storage or media permission
 * request through the Matisse picker, and the picked file is kept as a local path; the trimmed
 * name and that path or URL decide whether the top-right button is enabled. Pressing it uploads
 * any local avatar on the IO dispatcher and then asks the view model to create or update the
 * group. The outcome arrives as EventBus events on the main thread; registering in initViewAndData
 * is paired with unregistering in onDestroy.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.Subscribe
import com.renvovia.base.BaseActivity
import com.tellalor.base.com.whale.base.permission.PermissionsHelp
import com.tellalor.base.kt.getString as getResString
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.im.bean.CreateGroupResultEvent
import com.tellalor.sing.app.im.bean.EnterGroupChatEvent
import com.tellalor.sing.app.im.bean.UpdateGroupInfoResultEvent
import com.tellalor.sing.app.im.ui.chat.gatherimage.GroupAvatarViewModel
import com.tellalor.sing.app.im.ui.chat.gatherimage.SynthesizedImageView
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.widget.WHLoadingDialog
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dalsarel.image.glide.GlideLoader
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import app.web.config.HostConfig
import event.EventBus
import app.glide.MatisseImageEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.display2.PermissionSettingsHelper
import com.tellalor.sing.util.ResourceUtils
import router.Router
import toast.ToastUtil
import java.io.File
import java.util.EnumSet

class CreateGroupChatActivity : BaseActivity() {

    private lateinit var mCommonTitleBar: View
    private lateinit var mTitleTV: TextView
    private lateinit var mMoreBtnIV: ImageView
    private lateinit var mGroupChatNameET: EditText
    private lateinit var mGroupChatAvatarIV: SynthesizedImageView
    private lateinit var mGroupNameLenTV: TextView
    /**
     * While false, the picker offers only JPEG, PNG, BMP and WEBP.
     */
    private var canChooseGif = false
    /**
     * Created lazily by showLoadingDialog and set back to null on dismiss, so the next show builds
     * a new dialog.
     */
    private var mLoginLoadingDialog: WHLoadingDialog? = null
    /**
     * Recomputed by onGroupInfoChanged; it gates both the submit click and the button icon.
     */
    private var mMoreBtnEnabled: Boolean = false
    /**
     * True selects the edit path, which sets the title, the enable rule and setGroupInfo in place
     * of createGroup.
     */
    internal var isUpdateGroupInfo: Boolean = false
    internal var mViewModel: CreateGroupChatViewModel? = null
    /**
     * An empty id blocks submitting and skips loading the current avatar.
     */
    internal var mGroupChatId: String = ""
    /**
     * Local path of the picked image; when it is non-empty, submitting uploads it first.
     */
    internal var mGroupChatAvatarPath: String = ""
    /**
     * Starts from the GROUP_INFO_AVATAR_URL extra and is replaced by the upload result.
     */
    internal var mGroupChatAvatarUrl: String = ""
    private var mGroupName: String = ""

    companion object {
        /**
         * Passed to the picker and matched again in onActivityResult.
         */
        const val REQUEST_CODE_VIDEO_IMAGE = 1000
    }

    /**
     * 创建群聊
     */
    internal fun createGroup(groupId: String, groupAvatarUrl: String, groupName: String) {
        val prefix = HostConfig.getResBaseUrl() + "/"
        var im_avatar_path = groupAvatarUrl.replace(prefix, "")
        im_avatar_path = im_avatar_path.replace("http://", "https://")
        // Called from the IO dispatcher inside the submit handler; the result comes back as
        // CreateGroupResultEvent.
        mViewModel?.createGroup(
            "Public",
            groupId,
            im_avatar_path,
            groupName
        )
    }

    internal fun dismissLoadingDialog(){
        mLoginLoadingDialog?.dismiss()
        // Dropping the reference makes showLoadingDialog build a fresh dialog next time.
        mLoginLoadingDialog = null
    }

    private fun getChooseImageType(): Set<MimeType> {
        return if (canChooseGif) {
            // Matisse's full image set, which includes GIF.
            MimeType.ofImage()
        } else {
            EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)
        }
    }

    /**
     * 群信息有变化
     */
    internal fun onGroupInfoChanged() {
        // Uses the trimmed length, so a name of only spaces counts as empty.
        val groupName = mGroupChatNameET.text?.trim()?.length ?: 0
        // Creating needs a locally picked image, while editing accepts the existing remote URL.
        if (!isUpdateGroupInfo) {
            //创建群
            mMoreBtnEnabled = groupName > 0 && !TextUtils.isEmpty(mGroupChatAvatarPath)
        } else {
            //修改群资料
            mMoreBtnEnabled = groupName > 0 && !TextUtils.isEmpty(mGroupChatAvatarUrl)
        }
        updateMoreBtn()
    }

    private fun pickImage() {
        try {
            // Single selection; the chosen path is delivered to onActivityResult.
            Matisse.from(this)
                .choose(getChooseImageType())//资源种类
                .countable(true)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1)// 可选的最大数
                .theme(R.style.Matisse_Dracula)
                .showPreview(true)
                .imageEngine(MatisseImageEngine())//图片加载引擎
                .forResult(REQUEST_CODE_VIDEO_IMAGE)
        } catch (e: Exception) {
            // A failure to open the picker is only printed, and the screen state is unchanged.
            e.printStackTrace()
        }
    }

    /**
     * 修改群资料
     */
    internal fun setGroupInfo(groupId: String, groupAvatarUrl: String, groupName: String) {
        // Same relative-path and https normalisation as createGroup, before sending the update.
        val prefix = HostConfig.getResBaseUrl() + "/"
        var im_avatar_path = groupAvatarUrl.replace(prefix, "")
        im_avatar_path = im_avatar_path.replace("http://", "https://")
        mViewModel?.setGroupInfo(groupId, im_avatar_path, groupName)
    }

    internal fun showLoadingDialog() {
        // Reuses an existing dialog so repeated calls do not stack dialogs.
        if (mLoginLoadingDialog == null) {
            mLoginLoadingDialog = WHLoadingDialog(this, ResourceUtils.getString(R.string.loading), false)
        }
        mLoginLoadingDialog?.show()
    }

    private fun showNotEnoughPermissionDialog() {
        try {
            // Explains the denial; confirming opens the app's settings screen, and any error while
            // opening it is ignored.
            val tipDialog = NormalTipDialog(this)
            tipDialog.setTitle(ResourceUtils.getString(R.string.PopUp_TitleTips))
            tipDialog.setHideCancel(false)
            tipDialog.setContent(ResourceUtils.getString(R.string.not_enough_permission))
            tipDialog.setSureListener {
                try {
                    val settingPermissionHelper = PermissionSettingsHelper(this)
                    settingPermissionHelper.openSettings()
                } catch (e: Exception) {
                }
            }
            tipDialog.show()
        } catch (e: Exception) {
            Logger.errorMessage(e.message)
        }
    }

    private fun tryChooseGroupAvatar() {
        // Below Android 13 the legacy storage permissions are requested, and from 13 on
        // READ_MEDIA_IMAGES; the callback gets whether they were granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionsHelp(this).request(
                arrayOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE", //读写权限
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            ) {
                if (it) {
                    pickImage()
                } else {
                    showNotEnoughPermissionDialog()
                }
            }
        } else {
            PermissionsHelp(this).request("android.permission.READ_MEDIA_IMAGES") {
                if (it) {
                    pickImage()
                } else {
                    showNotEnoughPermissionDialog()
                }
            }
        }
    }

    private fun updateMoreBtn() {
        // The icon reflects only the flag and does not disable clicks; the click handler checks
        // the flag itself.
        mMoreBtnIV.setImageResource(if (mMoreBtnEnabled) R.drawable.ic_group_chat_edit_enabled else R.drawable.ic_group_chat_edit_disabled)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_VIDEO_IMAGE -> {
                // A cancelled picker leaves the current avatar as it is.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                data?.let {
                    // Only the first returned path is used, since the picker allows one item.
                    val mSelected: List<String> = Matisse.obtainPathResult(data)
                    val onceSelectedList: MutableList<String> = mSelected.toMutableList()
                    if (onceSelectedList.size > 0 && !TextUtils.isEmpty(onceSelectedList[0])) {
                        // Checks the MIME type read from the file itself; a non-image is ignored
                        // with no message.
                        if (MimeType.isImage(
                                FileUtils.getMimeType(
                                    File(onceSelectedList[0])
                                )
                            )
                        ) {
                            mGroupChatAvatarPath = onceSelectedList[0]
                            // Shows the local file at once; the upload waits until the user
                            // submits.
                            GlideLoader.loadImage(mGroupChatAvatarIV, File(mGroupChatAvatarPath))
                            onGroupInfoChanged()
                        }
                    }
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_create_group_chat

    }

    override fun initViewAndData() {
        // Registered before any request is made, so result events cannot be missed.
        EventBus.register(this)
        mViewModel =
            ViewModelHelper.getActivityModel(
                this,
                CreateGroupChatViewModel::class.java
            )
        // Missing string extras become empty strings.
        intent?.run {
            mGroupChatId = intent.getStringExtra("CREATE_GROUP_ID") ?: ""
            mGroupChatAvatarUrl = intent.getStringExtra("GROUP_INFO_AVATAR_URL") ?: ""
            mGroupName = intent.getStringExtra("GROUP_INFO_NAME") ?: ""
            isUpdateGroupInfo = intent.getBooleanExtra("IS_UPDATE_GROUP_INFO", false)
        }
        mCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        mTitleTV = findViewById(R.id.tvTitle)
        mMoreBtnIV = findViewById(R.id.ivMore)
        mGroupChatNameET = findViewById(R.id.mGroupChatNameET)
        mGroupChatAvatarIV = findViewById(R.id.mGroupChatAvatarIV)
        mGroupNameLenTV = findViewById(R.id.mGroupNameLenTV)
        mMoreBtnIV.visibility = View.VISIBLE
        StatusBarUtils.fitTitleBar(this, mCommonTitleBar)
        StatusBarUtils.setLightMode(this)
        if(isUpdateGroupInfo){
            mTitleTV.text = resources.getText(R.string.Edit_Group_Chat)
        }else{
            mTitleTV.text = resources.getText(R.string.Create_Group_Chat)
        }
        mTitleTV.setTextColor(resources.getColor(R.color.black))
        // The flag is still false here, so the button starts in its disabled look.
        updateMoreBtn()
        mMoreBtnIV.singleClick {
            // Both a complete form and a known group id are needed.
            if(mMoreBtnEnabled && !TextUtils.isEmpty(mGroupChatId)) {
                // The name is read on the main thread before the coroutine switches to IO.
                val groupName = mGroupChatNameET.text.toString().trim()
                lifecycleScope.launch {
                    mViewModel?.run {
                        // lifecycleScope runs on the main thread, so the dialog is shown before
                        // the IO work starts.
                        showLoadingDialog()
                        withContext(Dispatchers.IO) {
                            if(!TextUtils.isEmpty(mGroupChatAvatarPath)){
                                // A failed Result gives null through getOrNull.
                                val path = uploadGroupChatAvatarToOss(22, mGroupChatAvatarPath, mGroupChatId).getOrNull()
                                if (path != null) {
                                    // Overwrites the remote URL so the following create or update
                                    // call sends the uploaded path.
                                    mGroupChatAvatarUrl = path
                                }else{
                                    withContext(Dispatchers.Main){
                                        dismissLoadingDialog()
                                        ToastUtil.show(getResString(R.string.update_failed))
                                    }
                                    // Returns before the create or update call; the dialog has
                                    // already been hidden on the main thread.
                                    return@withContext
                                }
                            }
                            //更新群聊信息
                            if (isUpdateGroupInfo) {
                                this@CreateGroupChatActivity.setGroupInfo(mGroupChatId, mGroupChatAvatarUrl, groupName)
                            } else {
                                //创群
                                this@CreateGroupChatActivity.createGroup(mGroupChatId, mGroupChatAvatarUrl, groupName)
                            }
                        }
                    }
                }
            } else {
                ToastUtil.show(ResourceUtils.getString(R.string.Please_Improve_Group_Chat_Info))
            }
        }
        // For an existing group, this loads the group's current avatar into the view.
        if(!TextUtils.isEmpty(mGroupChatId)) {
            GroupAvatarViewModel.newInstance().loadGroupConversationAvatar(mGroupChatAvatarIV, mGroupChatId)
        }
        mGroupChatAvatarIV.singleClick {
            tryChooseGroupAvatar()
        }
        initTopBg()
        // Focus goes to the name field so it can be edited at once.
        mGroupChatNameET.isFocusable = true
        mGroupChatNameET.requestFocus()
        mGroupChatNameET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the trimmed length over 24, so "  ab " shows 2/24; the length
                // itself is not limited here.
                val nameLen = mGroupChatNameET.text.toString().trim().length
                mGroupNameLenTV.text = "${nameLen}/24"
                onGroupInfoChanged()
            }
        })

        // setText fires the watcher above, so the counter and button state are computed for the
        // initial name.
        mGroupChatNameET.setText(mGroupName)
        val roomNameLength : Int = mGroupName.length
        // Puts the cursor after the prefilled name.
        if (roomNameLength > 0) {
            mGroupChatNameET.setSelection(roomNameLength)
        }
    }

    private fun initTopBg() {

    }

    fun back(view: View) {
        finish()
    }

    /**
     * Uploads the given file and stores the returned URL, then re-evaluates the button on the UI
     * thread; it does not create or update the group.
     */
    fun upload(groupAvatar: String) {
        lifecycleScope.launch {
            // An empty path returns without uploading.
            if (groupAvatar.isEmpty()) return@launch
            mViewModel?.run {
                withContext(Dispatchers.IO) {
                    val path = uploadGroupChatAvatarToOss(22, groupAvatar, mGroupChatId).getOrNull()
                    if (path != null) {
                        mGroupChatAvatarUrl = path
                        runOnUi {
                            onGroupInfoChanged()
                        }
                    }else {
                        withContext(Dispatchers.Main){
                            ToastUtil.show(getResString(R.string.update_failed))
                        }
                    }
                }
            }
        }
    }
    /**
     * Delivered on the main thread after setGroupInfo; success closes the screen, failure keeps it
     * open so the user can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateGroupInfoResultEvent(updateGroupInfoResultEvent: UpdateGroupInfoResultEvent) {
        dismissLoadingDialog()
        if(updateGroupInfoResultEvent.isSuccess){
            ToastUtil.show(ResourceUtils.getString(R.string.ToastPrompt_Done))
            finish()
        }else{
            ToastUtil.show(ResourceUtils.getString(R.string.ToastPrompt_Failed))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateGroupSuccessEvent(createGroupResultEvent: CreateGroupResultEvent) {
        dismissLoadingDialog()
        if(createGroupResultEvent.isSuccess()){
            ToastUtil.show(ResourceUtils.getString(R.string.ToastPrompt_Done))
            // Opens the new group's conversation and posts EnterGroupChatEvent before closing this
            // screen.
            Router.getInstance().build("/im/ui/ChatActivity").withInt("CONVERSATION_TYPE", 2).withString("CONVERSATION_ID", mGroupChatId).navigation(this)
            EventBus.post(EnterGroupChatEvent())
            finish()
        }else{
            ToastUtil.show(ResourceUtils.getString(R.string.ToastPrompt_Failed))
        }
    }

    override fun onDestroy() {
        // Unregisters and dismisses any open loading dialog before the activity is destroyed.
        EventBus.unregister(this)
        dismissLoadingDialog()
        super.onDestroy()
    }
}
