/*
 * Shows a gift card whose data arrives as a Base64-encoded JSON intent extra, and lets the user
 * save the rendered card as a PNG in the public Pictures folder. initViewAndData binds every view
 * first, then wires the save button, then decodes the extra into GiftCardInfo and fills the views
 * with images and text. Sizes that depend on measured widths or screen size are applied in posted
 * blocks, so they run after layout. Saving goes through a permission check, then saveCardToAlbum,
 * which disables the button until the save fails or the media scan finishes.
 */
package com.tellalor.sing.app.room.activitys

import android.Manifest
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.init.AppEnv

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.FileUtils
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseActivity
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.JsonUtils
import com.dravivo.common.R

import app.display2.PermissionSettingsHelper
import app.display2.DensityUtil

import app.log.Logger

import java.io.File

import kotlin.text.Charsets

import pub.devrel.easypermissions.EasyPermissions

/**
 * <pre>
 *     desc   : 礼物卡片展示页面
 * </pre>
 */
class TopGiftCardActivity : BaseActivity() {

    /**
     * These ratios are multiplied by the avatar frame's measured width and truncated to whole
     * pixels with toInt, so the avatar layout scales with whatever width the frame ends up with.
     */
    companion object {
        const val TAG = "TopGiftCardActivity"

        //传递礼物卡片数据的intent key
        const val EXTRA_GIFT_CARD_DATA = "GIFT_CARD_DATA"

        //头像外边距占头像框宽度的比例
        const val MARGIN_RATIO = 0.0167f

        //头像底部边距占头像框宽度的比例
        const val BOTTOM_MARGIN_RATIO = 0.0335f

        //头像框顶部边距占头像框宽度的比例
        const val FRAME_TOP_MARGIN_RATIO = 0.6243f

        //头像大小占头像框宽度的比例
        const val AVATAR_SIZE_RATIO = 0.2206f
    }

    // 礼物卡片相关UI组件
    private var giftCardContainer: ConstraintLayout? = null
    private var giftCardBgIV: ImageView? = null
    private var giftCardAvatarFrameIV: ImageView? = null
    /**
     * These are lateinit rather than nullable because they are assigned in initViewAndData and
     * then read without safe calls inside the posted layout block. Reading them before that
     * assignment throws.
     */
    private lateinit var senderAvatarIV: ImageView
    private lateinit var receiverAvatarIV: ImageView
    private var saveGiftCardBtn: ImageView? = null
    private var senderNameTV: TextView? = null
    private var receiverNameTV: TextView? = null
    private var descContentTV: TextView? = null

    /**
     * Takes the container's drawing cache as a bitmap and writes it as a PNG named by the current
     * epoch milliseconds. The MediaScanner then indexes the file so it appears in the album. The
     * button is disabled first to block repeat taps. Each failure branch re-enables it and shows
     * the failure prompt, and a successful save re-enables it in the scan callback.
     */
    private fun saveCardToAlbum() {
        // 禁用保存按钮
        saveGiftCardBtn?.setEnabled(false)
        // The whole save is skipped when the container has not been bound.
        giftCardContainer?.also { container ->
            container.buildDrawingCache()
            val bitmap: Bitmap? = container.getDrawingCache()
            if (bitmap == null) {
                Prompt.showResId(R.string.im_save_image_fail)
                saveGiftCardBtn?.setEnabled(true)
                return
            }
            val path = Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_PICTURES
            val existsFolder: Boolean = FileUtils.createOrExistsDir(path)
            if (!existsFolder) {
                Prompt.showResId(R.string.im_save_image_fail)
                saveGiftCardBtn?.setEnabled(true)
                return
            }
            val file = File(path, System.currentTimeMillis().toString() + ".png")
            //先生成png
            val saveFlag = ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)
            if (!saveFlag) {
                Prompt.showResId(R.string.im_save_image_fail)
                saveGiftCardBtn?.setEnabled(true)
                return
            }
            // The scan callback is not delivered on the main thread, so the button change and the
            // prompt are posted through runOnUiThread.
            MediaScannerConnection.scanFile(
                this, arrayOf(file.absolutePath), arrayOf<String>("image/png")
            ) { path, uri ->
                runOnUiThread(Runnable {
                    // 重新启用保存按钮
                    saveGiftCardBtn?.isEnabled = true
                    Prompt.showResId(R.string.SavedToSystemAlbum)
                })
            }
        }
    }

    /**
     * 无权限提示
     */
    private fun showNotEnoughPermissionDialog() {
        // The outer try logs any failure to build or show the dialog instead of crashing. The
        // inner try silently drops failures from opening the settings screen.
        try {
            val normalTipDialog = NormalTipDialog(this)
            normalTipDialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
            normalTipDialog.setHideCancel(false)
            normalTipDialog.setContent(AppEnv.getString(R.string.not_enough_permission))
            normalTipDialog.setSureListener {
                try {
                    PermissionSettingsHelper(this).openSettings()
                } catch (exp: Exception) {
                    //ignore
                }
            }
            normalTipDialog.show()
        } catch (exp: Exception) {
            Logger.errorMessage(exp.message)
        }
    }

    /**
     * Views are bound before the click listener and the data handling because both later reference
     * them. Any view id missing from the layout leaves the nullable fields null, and their uses
     * are then skipped.
     */
    override fun initViewAndData() {
        //初始化礼物卡片相关视图
        giftCardContainer = findViewById<ConstraintLayout>(R.id.giftCardContainer)
        giftCardBgIV = findViewById<ImageView>(R.id.giftCardBgIV)
        giftCardAvatarFrameIV = findViewById<ImageView>(R.id.giftCardAvatarFrameIV)
        senderAvatarIV = findViewById<ImageView>(R.id.senderAvatarIV)
        receiverAvatarIV = findViewById<ImageView>(R.id.receiverAvatarIV)
        saveGiftCardBtn = findViewById<ImageView>(R.id.saveGiftCardBtn)
        senderNameTV = findViewById<TextView>(R.id.senderNameTV)
        receiverNameTV = findViewById<TextView>(R.id.receiverNameTV)
        descContentTV = findViewById<TextView>(R.id.descContentTV)

        //保存按钮事件
        saveGiftCardBtn?.apply {
            singleClick {
                // On Android 13 and later only READ_MEDIA_IMAGES is checked; older versions check
                // both external storage permissions. The permissions are only checked and never
                // requested here; if one is missing, the dialog points the user to the settings
                // screen.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                    )
                } else {
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }


                if (EasyPermissions.hasPermissions(this@TopGiftCardActivity, *permissions)) {
                    //图片保存
                    saveCardToAlbum()
                } else {
                    showNotEnoughPermissionDialog()
                }
            }
        }

        //设置保存按钮的顶部间距
        saveGiftCardBtn?.post {
            // Posted so that it runs after layout. The value is applied as the top margin at
            // 71.92% of the screen height, e.g. a 2400 px screen gives (2400 × 0.7192).toInt() =
            // 1726 px.
            saveGiftCardBtn?.let { btn ->
                val params = btn.getLayoutParams() as ViewGroup.MarginLayoutParams
                //顶部边距占屏幕高度的71.92%
                val bottomMargin = (DensityUtil.getScreenHeight(AppEnv.getContext()) * 0.7192f).toInt()
                params.topMargin = bottomMargin
                btn.setLayoutParams(params)
            }
        }

        //获取传递进来的数据
        val giftCardData = intent?.getStringExtra(EXTRA_GIFT_CARD_DATA)?:""
        // A missing extra becomes an empty string, so the whole card setup is skipped and the
        // views keep their layout defaults.
        if (!TextUtils.isEmpty(giftCardData)) {
            // This try catches Base64 decode errors, JSON parsing errors and anything thrown while
            // filling the views. The message is logged, and views filled before the failure keep
            // their content.
            try {

                Logger.debug(TAG, "Base64数据:" + giftCardData)

                // Underscores are turned back into '=' padding before NO_WRAP decoding, and the
                // bytes are read as UTF-8 JSON.
                val decodedBytes = Base64.decode(giftCardData.replace("_",
                    "="), Base64.NO_WRAP)
                val decodedString = String(decodedBytes, Charsets.UTF_8)

                Logger.info(TAG, "礼物卡片数据:" + decodedString)

                //解析数据
                val giftCardInfo = JsonUtils.fromJson<GiftCardInfo>(
                    decodedString,
                    GiftCardInfo::class.java
                )

                //加载背景图
                GlideLoader.loadBitmap(
                    JMPathData.getOssCdnUrl(giftCardInfo.bgUrl)
                ) { bitmap ->
                    if (bitmap != null) {
                        //按屏幕宽度计算背景图高度，超出屏幕高度则重新设置高度（如果不改变高度则头像不好展示）
                        val imgHeight = (DensityUtil.getScreenWidth() * 2.1653333f).toInt()

                        // The height comes from the screen width only: a width of 1080 gives (1080
                        // × 2.1653333).toInt() = 2338. On a 1080×2200 screen the background is
                        // stretched to 2338 px; on a 1080×2400 screen it keeps its layout height.
                        if (imgHeight > DensityUtil.getScreenHeight(AppEnv.getContext())) {
                            // The height change is posted to the view's queue, while the bitmap
                            // itself is set right away below.
                            giftCardBgIV?.post { //背景图加高
                                giftCardBgIV?.let { bgView ->
                                    val params = bgView.getLayoutParams()
                                    params.height = imgHeight
                                    bgView.setLayoutParams(params)
                                }
                            }
                        }
                        giftCardBgIV?.setImageBitmap(bitmap)
                    }
                }

                GlideLoader.loadImage(
                    giftCardAvatarFrameIV,
                    JMPathData.getOssCdnUrl(giftCardInfo.giftAvatarUrl)
                )
                // Both sender and receiver icons use the circular avatar loader; the frame and the
                // save button use the plain loader.
                GlideLoader.loadCircleAvatar(
                    senderAvatarIV,
                    JMPathData.getOssCdnUrl(giftCardInfo.sendIcon)
                )
                GlideLoader.loadCircleAvatar(
                    receiverAvatarIV,
                    JMPathData.getOssCdnUrl(giftCardInfo.targetIcon)
                )
                GlideLoader.loadImage(
                    saveGiftCardBtn,
                    JMPathData.getOssCdnUrl(giftCardInfo.saveUrl)
                )
                senderNameTV?.setText(giftCardInfo.sendName)
                receiverNameTV?.setText(giftCardInfo.targetName)
                descContentTV?.setText(giftCardInfo.content)



                //设置布局间距
                giftCardAvatarFrameIV?.post {
                    // This is deferred with post because the measured width is only known after
                    // layout. With a frame width of 1000 px, the bottom margin is 33, the side
                    // margin 16, the avatar size 220 and the frame's top offset 624.
                    giftCardAvatarFrameIV?.let { frameView ->
                        val width: Int = frameView.getMeasuredWidth()

                        //底部间距
                        val bottomMargin = (width * BOTTOM_MARGIN_RATIO).toInt()
                        //外边距
                        val margin = (width * MARGIN_RATIO).toInt()
                        //头像大小
                        val avatarSize = (width * AVATAR_SIZE_RATIO).toInt()

                        //设置头像框间距
                        var params = frameView.getLayoutParams() as ViewGroup.MarginLayoutParams
                        //只调整头像框的顶部边距
                        val offSetTop = (width * FRAME_TOP_MARGIN_RATIO).toInt()
                        // On the frame only the top margin changes; its width is kept so the
                        // ratios stay tied to it.
                        params.topMargin = offSetTop
                        frameView.setLayoutParams(params)

                        //设置头像的宽高及边距
                        params = senderAvatarIV.getLayoutParams() as ViewGroup.MarginLayoutParams
                        params.width = avatarSize
                        params.height = avatarSize
                        // The sender gets an end margin and the receiver a start margin of the
                        // same size, with matching square sizes and bottom margins.
                        params.marginEnd = margin
                        params.bottomMargin = bottomMargin
                        senderAvatarIV.setLayoutParams(params)

                        params = receiverAvatarIV.getLayoutParams() as ViewGroup.MarginLayoutParams
                        params.width = avatarSize
                        params.height = avatarSize
                        params.marginStart = margin
                        params.bottomMargin = bottomMargin
                        receiverAvatarIV.setLayoutParams(params)
                    }
                }

            } catch (exp: Exception) {
                Logger.error(TAG, exp.message)
            }
        }
    }


    /**
     * This is the shape of the decoded JSON payload. Each field defaults to an empty string, and
     * every URL field is passed through JMPathData.getOssCdnUrl before loading.
     */
    class GiftCardInfo(
        var bgUrl: String = "",                    // 背景图URL
        var giftAvatarUrl: String = "",           // 头像框URL
        var saveUrl: String = "",                 // 保存按钮图片URL
        var sendIcon: String = "",                // 赠送者头像URL
        var sendName: String = "",                // 赠送者昵称
        var targetIcon: String = "",              // 接收者头像URL
        var targetName: String = "",              // 接收者昵称
        var content: String = ""                  // 内容文本
    )

    /**
     * Returns the layout whose view ids initViewAndData looks up.
     */
    override fun getLayout(): Int {
        return R.layout.activity_top_gift_card
    }
}
