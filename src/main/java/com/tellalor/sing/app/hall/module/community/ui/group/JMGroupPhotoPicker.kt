package com.tellalor.sing.app.hall.module.community.ui.group

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import app.glide.MatisseImageEngine
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R
import com.tellalor.sing.service.app.JMPathData
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

/**
 * The group picture of the create and settings screens: a tap on it picks one picture (Matisse),
 * which it then shows; path is the picture's file, or the group's picture on the server.
 */
class JMGroupPhotoPicker(private val activity: Activity, private val view: ImageView) {

    companion object {
        const val REQ_GROUP_PHOTO = 0x66
    }

    var path: String = ""
        set(value) {
            field = value
            GlideLoader.loadImage(view, if (value.startsWith("/")) value else JMPathData.getOssCdnUrl(value), R.drawable.skin_ic_rectangle_dark_placeholder)
        }

    init {
        view.setOnClickListener {
            Matisse.from(activity)
                .choose(MimeType.ofImage())
                .countable(false)
                .maxSelectable(1)
                .theme(R.style.Matisse_Dracula)
                .imageEngine(MatisseImageEngine())
                .forResult(REQ_GROUP_PHOTO)
        }
    }

    /** The picked picture, from the activity's result. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_GROUP_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            Matisse.obtainPathResult(data).firstOrNull()?.let { path = it }
        }
    }
}
