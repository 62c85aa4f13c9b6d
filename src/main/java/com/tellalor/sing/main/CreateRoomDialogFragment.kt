/*
 * Shows a centered dialog where the user names a room and picks a cover image, then creates the
 * room and enters it. Text edits write the name into the shared roomInfo, and the image picker's
 * result stores the local cover path there. The Next button checks both, uploads the cover on the
 * IO dispatcher, stores the returned remote value in roomInfo and asks RoomViewModel to create the
 * room. isCreatingRoom blocks repeat taps while this runs, and updateCreatingUi swaps the button
 * for a progress row after a 500 ms delay. On success the dialog enters the current user's room
 * and dismisses itself.
 */
package com.tellalor.sing.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.display2.DensityUtil
import app.glide.MatisseImageEngine
import app.log.Logger
import com.tellalor.sing.util.ResourceUtils
import app.room.RoomNavigator
import app.service.ServiceLocator

import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.renvovia.basic.Ret
import com.tellalor.base.kt.getColor
import com.tellalor.base.kt.getString as getResString
import com.tellalor.sing.login.R
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.FileUtils
import com.tellalor.sing.viewmodel.RoomViewModel
import com.tellalor.sing.viewmodel.bean.RoomInfo
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import toast.ToastUtil

import pb.nano.JmUserExt

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

class CreateRoomDialogFragment : BaseDialogFragment() {

    private lateinit var llNext: View
    private lateinit var ivRoomCover: ImageView
    private lateinit var etInputRoomName: EditText
    private lateinit var tvNext: TextView
    private lateinit var llCreating: LinearLayout
    /**
     * Set to true only after both inputs pass validation, and reset on upload failure and after
     * the create call returns, whatever its outcome.
     */
    private var isCreatingRoom = false

    /**
     * Filled step by step: name from the text watcher, cover from the picker result, remoteCover
     * after upload. The whole object is then passed to createRoom.
     */
    private var roomInfo = RoomInfo()

    private val viewModel by viewModels<RoomViewModel>()

    override fun getLayout(): Int {
        return R.layout.fragment_create_room
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
    }

    override fun initViewAndData() {
        llNext = rootView.findViewById(R.id.llNext)
        ivRoomCover = rootView.findViewById(R.id.ivRoomCover)
        etInputRoomName = rootView.findViewById(R.id.etInputRoomName)
        tvNext = rootView.findViewById(R.id.tvNext)
        llCreating = rootView.findViewById(R.id.llCreating)
        setListener(llNext, ivRoomCover)
        // Restyles Next as disabled while the field is empty and enabled otherwise. The style is
        // cosmetic: the click handler still validates the name itself.
        etInputRoomName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    llNext.setBackgroundResource(R.drawable.bg_light_btn_style)
                    tvNext.setTextColor(getColor(R.color.color_ffb5b5b5))
                } else {
                    llNext.setBackgroundResource(R.drawable.btn_shape_login_guide_phone_submit)
                    tvNext.setTextColor(getColor(R.color.white))
                }
                // Copied on every change, so the click handler always reads the latest text
                // without touching the EditText.
                roomInfo.name = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

        })
        etInputRoomName.isFocusable = true
        etInputRoomName.isFocusableInTouchMode = true
        etInputRoomName.requestFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without data leaves the current cover unchanged.
        if (data == null || Activity.RESULT_OK != resultCode) {
            return
        }
        if (requestCode == REQUEST_CODE_FOR_SELECT_IMAGE) {
            val paths = Matisse.obtainPathResult(data)
            // The picker is launched with maxSelectable(1), so only the first path is read.
            val filePath = paths[0]
            if (!TextUtils.isEmpty(filePath)) {
                val lowerCase = filePath.lowercase(Locale.getDefault())
                // The extension check is case-insensitive because the path is lowercased first.
                // The limit is 3 * 1024 * 1024 = 3,145,728 bytes. When checkFileSizeLimit reports
                // false for a GIF, the toast is shown and the earlier cover is kept.
                if (lowerCase.contains(".gif") &&
                    !FileUtils.checkFileSizeLimit(
                        File(filePath),
                        (3 * 1024 * 1024).toLong()
                    )
                ) {
                    ToastUtil.showToast(ResourceUtils.getString(R.string.GIFImageCannotExceedThereM))
                    return
                }
                // Keeps the local path. The upload in onClick later turns it into remoteCover.
                roomInfo.cover = filePath
                GlideLoader.loadCircleAvatar(ivRoomCover, filePath, 0)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            llNext -> {
                // Rejects taps while a create is in flight.
                if (isCreatingRoom) {
                    ToastUtil.showToast(getResString(R.string.main_creating_room_now))
                    return
                }
                // lifecycleScope runs on the main thread, so the validation and the flag update
                // below happen before the first suspension at withContext.
                lifecycleScope.launch {
                    if (roomInfo.name.isEmpty()) {
                        ToastUtil.showToast(getResString(R.string.main_input_room_name_tips))
                        return@launch
                    }
                    if (roomInfo.cover.isEmpty()) {
                        ToastUtil.showToast(getResString(R.string.main_input_room_cover_tips))
                        return@launch
                    }
                    isCreatingRoom = true
                    updateCreatingUi()
                    withContext(Dispatchers.IO) {
                        val result = viewModel.uploadPicToOss(UPLOAD_COVER, roomInfo.cover).getOrNull()
                        // A null result means the upload produced no value. The flag and UI are
                        // reset on Main, and creation is not attempted.
                        if (result == null) {
                            withContext(Dispatchers.Main) {
                                ToastUtil.showToast(getResString(R.string.cover_upload_failed))
                                isCreatingRoom = false
                                updateCreatingUi()
                            }
                            // Leaves only the IO block. Nothing follows it in the coroutine, so
                            // the attempt ends here.
                            return@withContext
                        }
                        roomInfo.remoteCover = result
                        val createRoom: Ret<JmUserExt.JmSaveRoomCreateAdditionalRes> = viewModel.createRoom(roomInfo)
                        withContext(Dispatchers.Main) {
                            if (createRoom is Ret.Success) {
                                ToastUtil.showToast(getResString(R.string.room_create_success))
                                val enterRoom = ServiceLocator.getService(RoomNavigator::class.java)
                                // Falls back to 0 when there is no session or master profile.
                                val uid = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id ?: 0L
                                enterRoom.enterRoom(uid)
                                // Allows dismissal even after the fragment's state has been saved.
                                dismissAllowingStateLoss()
                            } else {
                                ToastUtil.showToast(getResString(R.string.room_create_failed))
                            }
                            // Runs for both success and failure, so the button comes back if
                            // creation failed.
                            isCreatingRoom = false
                            updateCreatingUi()
                        }
                    }
                }
            }

            ivRoomCover -> {
                // The request code set here must match the one checked in onActivityResult.
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(1)
                    .theme(R.style.Matisse_Dracula)
                    .imageEngine(MatisseImageEngine())
                    .forResult(REQUEST_CODE_FOR_SELECT_IMAGE)
            }
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.CENTER
            // Leaves a total margin of 80 dp across both sides. For example, if dip2px(80f)
            // returns 240 on a 1080 px screen, the dialog is 840 px wide.
            params.width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(80f)
            window.attributes = params
            window.setWindowAnimations(R.style.slide_popup_ani)
        }
    }

    /**
     * The flag is read when the runnable fires, 500 ms after the call, not at call time. If the
     * flag turns true and then false within that window, both posted runnables show the plain
     * button and no toast.
     */
    private fun updateCreatingUi() {
        tvNext.postDelayed({
            if (isCreatingRoom) {
                ToastUtil.showToast(getResString(R.string.main_creating_room_now))
                llCreating.visibility = View.VISIBLE
                tvNext.visibility = View.GONE
            } else {
                llCreating.visibility = View.GONE
                tvNext.visibility = View.VISIBLE
            }
        },500)

    }

    // Copies the first picked image into the app's files directory and returns its path, or "" on failure.
    private fun getImagePath(context: Context, data: Intent): String {
        // Any exception is logged and the method falls through to return "". A missing file
        // descriptor also yields "".
        val mSelected = Matisse.obtainResult(data)
        try {
            if (mSelected != null && mSelected.size > 0) {
                val uri = mSelected[0]
                val pfd = context.contentResolver?.openFileDescriptor(uri, "r")
                val fis = pfd?.let { FileInputStream(it.fileDescriptor) }
                if (fis != null) {
                    val tmp = File(
                        context.applicationContext.filesDir,
                        "${Date().time}.jpg"
                    )
                    if (!tmp.exists()) {
                        tmp.createNewFile()
                    }
                    // Reads in 1024-byte chunks into memory until read returns -1, then writes the
                    // whole image in a single call.
                    val buf = ByteArray(1024)
                    val bos = ByteArrayOutputStream()
                    var len = -1
                    while (fis.read(buf).also {
                            len = it
                        } > 0) {
                        bos.write(buf, 0, len)
                    }
                    val fos = FileOutputStream(tmp)
                    fos.write(bos.toByteArray())
                    fos.close()
                    fis.close()
                    return tmp.absolutePath
                }
            }
        } catch (e: Exception) {
            Logger.errorMessage(e.message)
        }
        return ""
    }

    private companion object {
        /**
         * Identifies the Matisse pick in onActivityResult.
         */
        const val REQUEST_CODE_FOR_SELECT_IMAGE = 832
        /**
         * Passed as the first argument of uploadPicToOss.
         */
        const val UPLOAD_COVER = 3
    }
}
