/*
 * Shows a card with the user's ID, name, avatar and the new password received in the "newPwd"
 * extra, and can save that card as an image. The save button renders the card layout to a bitmap
 * and writes it as a PNG into the external Pictures directory. It then asks the media scanner to
 * index the file and closes the screen. The close icon just finishes. Profile data is read from
 * the master profile of the user service's current session.
 */
package com.tellalor.sing.app.user.ui.setting.idsetting

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.FileUtils
import com.ruffian.library.widget.RTextView
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import app.avatar.AvatarLoader
import app.service.ServiceLocator
import setpwd.SetPwdPresenter
import setpwd.SetPwdView
import java.io.File

class SetPwdCardActivity : MVPBaseActivity<SetPwdView, SetPwdPresenter>() {
    private var tvID: RTextView? = null
    private var tvPwd: RTextView? = null
    private var tvUserName: TextView? = null
    private var imvAvatar: ImageView? = null
    private var imvClose: ImageView? = null
    private var tvEnter: RTextView? = null
    private var llCard: LinearLayout? = null


    override fun getContentViewId(): Int {
        return R.layout.user_activity_id_password_card
    }

    override fun createPresenter(): SetPwdPresenter {
        return SetPwdPresenter()
    }

    override fun findView() {
        tvID = findViewById<RTextView>(R.id.tvID)
        tvPwd = findViewById<RTextView>(R.id.tvPwd)
        tvUserName = findViewById<TextView>(R.id.tvUserName)
        imvAvatar = findViewById<ImageView>(R.id.imvAvatar)
        imvClose = findViewById<ImageView>(R.id.imvClose)
        tvEnter = findViewById<RTextView>(R.id.tvEnter)
        llCard = findViewById<LinearLayout>(R.id.llCard)
    }


    override fun setListener() {
        tvEnter?.setOnClickListener {
            AnalyticsHelper.trackSettingSavePwdImg()
            saveCardToAlbum()
        }
        imvClose?.setOnClickListener {
            finish()
        }
    }

    /**
     * Returns the saved file path on success and null when the directory cannot be created or the
     * PNG cannot be written. It returns an empty string when the card layout was not found. The
     * click handler ignores the result.
     */
    private fun saveCardToAlbum(): String? {
        llCard?.let {
            // The drawing cache gives the card's current rendering as a bitmap, so the saved image
            // matches what is on screen.
            it.buildDrawingCache()
            val bitmap = it.drawingCache
            val photoPath =
                Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_PICTURES
            if (!FileUtils.createOrExistsDir(photoPath)) {
                Prompt.showResId(R.string.im_save_image_fail)
                return null
            }

            // The file name is the current time in milliseconds plus .png, so each save writes a
            // new file instead of overwriting an earlier one.
            val childFile = File(photoPath, System.currentTimeMillis().toString() + ".png")

            if (!ImageUtils.save(bitmap, childFile, Bitmap.CompressFormat.PNG)) {
                Prompt.showResId(R.string.im_save_image_fail)
                return null
            }

            val photoFileStr = childFile.absolutePath
            // Scanning registers the new file with the media store as image/png so gallery apps
            // can list it; the completion callback does nothing.
            MediaScannerConnection.scanFile(this, arrayOf(photoFileStr), arrayOf(
                "image/png"
            )) { _, _ -> }

            Prompt.showResId(R.string.save_succ)
            finish()
            return childFile.path
        }
        return ""
    }

    override fun setView() {
        StatusBarUtils.setTransparentStatusBar(this)
        // Colour 0 is fully transparent ARGB, matching the transparent status bar set just above.
        StatusBarUtils.setStatusBarColor(this, 0)

        // This is the password that SetPwdActivity passes after a successful set; it is shown on
        // the card as-is.
        var newPwd = intent.getStringExtra("newPwd")
        val masterProfile =
            ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile
        tvID?.text = masterProfile?.id.toString()
        tvPwd?.text = newPwd
        tvUserName?.text = masterProfile?.name
        AvatarLoader.loadCircleAvatarForActivity(this, masterProfile?.icon, imvAvatar, true)
    }

}
