/*
 * Shows a full-screen preview of a room theme image beneath the current room's title. The image
 * path is taken from mRoomThemeUrl when setView runs. A blank path leaves the image empty;
 * otherwise the path is turned into a CDN URL and loaded with Glide. The close button only
 * finishes the activity.
 */
package com.tellalor.sing.app.room.main.theme

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import kotlin.jvm.JvmField
import app.service.ServiceLocator

class JTRoomThemePreviewActivity : MVPBaseActivity<Any, JTRoomPreviewPresenter>() {
    private lateinit var tv_title: TextView
    private lateinit var gb_close_preview: GradientButton
    private lateinit var iv_preview: ImageView
    /**
     * A plain public field that can be assigned directly. Its empty default makes setView skip
     * loading the image.
     */
    @JvmField
    var mRoomThemeUrl: String = ""


    override fun findView() {
        tv_title = findViewById(R.id.tv_title)
        gb_close_preview = findViewById(R.id.gb_close_preview)
        iv_preview = findViewById(R.id.iv_preview)
    }

    override fun setView() {
        // Fits the title to the status bar before its text is set.
        StatusBarUtils.fitStatusBar(this, tv_title)
        // Shows the current room session's title, not a theme name.
        tv_title.text = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().roomTitle
        if (!TextUtils.isEmpty(mRoomThemeUrl)) {
            GlideLoader.loadImage(iv_preview, JMPathData.getOssCdnUrl(mRoomThemeUrl))
        }
    }

    override fun createPresenter(): JTRoomPreviewPresenter = JTRoomPreviewPresenter()
    override fun getContentViewId(): Int = R.layout.room_theme_preview_activity
    override fun setListener() {
        gb_close_preview.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Intent extra key; the same string is read when the field is injected.
         */
        const val ROOM_THEME_Url = "roomThemeUrl"
    }
}
