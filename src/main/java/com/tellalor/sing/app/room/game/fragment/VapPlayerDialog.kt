/*
 * Downloads an animation file from a URL and plays it once in a centered transparent dialog, then
 * closes. newInstance stores the URL both in a field and in the arguments, and initVariable reads
 * it back from the arguments. onStart sizes the window. initViewAndData starts the download; on
 * completion it may rename the file, then builds the animation on the main thread inside the
 * dialog's root view and dismisses the dialog when playback ends.
 */
package com.tellalor.sing.app.room.game.fragment

import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import com.dalsarel.data.FileData
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.getMainHandler
import app.display2.DensityUtil
import app.log.Logger
import com.tellalor.sing.app.room.privilege.animation.PrivilegeVapAnimation
import com.tellalor.sing.service.gift.GiftResourceDownloader
import com.dravivo.common.R
import java.io.File

class VapPlayerDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "VapPlayerDialog"

        @JvmStatic
        fun newInstance(url: String): VapPlayerDialog {
            val fragment = VapPlayerDialog()
            fragment.url = url
            // The arguments copy lets the URL survive when the fragment is recreated, because the
            // field would reset to "".
            fragment.arguments = Bundle().apply { putString("url", url) }
            return fragment
        }
    }

    private var url = ""

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                // The window is 78.6% of the screen width; for example, 1080 gives 848.88, which
                // truncates to 848.
                params.width = (DensityUtil.getScreenWidth() * 0.786f).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.vap_player_dialog_layout
    }

    override fun initVariable(args: Bundle?) {
        url = arguments?.getString("url") ?: url
    }

    override fun initViewAndData() {
        GiftResourceDownloader.downloadGiftFile(
            url,
            object : GiftResourceDownloader.DownloadCallback {
                override fun onComplete(filePath: String) {
                    Logger.info(TAG, "downloadAnimationRes success:$filePath")
                    var newFileName = filePath
                    // Checks the whole path, not just the extension. For example, "x/abc.vap"
                    // becomes "x/abc.mp4".
                    if (filePath.contains("vap") || filePath.contains("eva")) {
                        val oldFileName = filePath.substring(0, filePath.lastIndexOf("."))
                        newFileName = "$oldFileName.mp4"
                        Logger.info(TAG, "new FileName: $newFileName")
                        //rename it
                        val file = File(newFileName)
                        // If that .mp4 file already exists, no rename happens and the existing
                        // file is used. If the rename fails, the file name is cleared.
                        if (!file.exists()) {
                            val rename = FileData.renameFileName(filePath, newFileName)
                            if (!rename) {
                                newFileName = ""
                            }
                        }
                    }
                    // The download callback's thread is not known here, so all view work is posted
                    // to the main handler.
                    getMainHandler().post {
                        // the dialog may have been closed while the file came
                        if (view == null) return@post
                        val animation = PrivilegeVapAnimation(requireContext(), newFileName, null)
                        // The dialog's root view must be a FrameLayout, or this cast throws.
                        animation.attachToContainer(view as FrameLayout)
                        animation.setLoop(1)
                        animation.onAnimateListener = (object : PrivilegeVapAnimation.OnAnimateListener {
                            override fun onStart() {}

                            // The dialog closes when the animation ends.
                            override fun onEnd() {
                                dismissAllowingStateLoss()
                            }
                        })
                        animation.start()
                    }
                }

                override fun onError() {
                    // A failed download is only logged, and the dialog stays open and empty.
                    Logger.error(TAG, "downloadAnimationRes failed:$url")
                }
            }
        )
    }
}
