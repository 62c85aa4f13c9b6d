/*
 * Full-screen dialog that shows one avatar image in a zoomable PhotoView. newInstance stores the
 * URL both in the field and in the arguments; initVariable reads it back and sets the dialog
 * style, initViewAndData loads it through Glide with a dark placeholder, and onStart stretches the
 * window to the screen's width and height.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.os.Bundle
import android.view.ViewGroup
import com.github.chrisbanes.photoview.PhotoView
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.dravivo.common.R
import com.tellalor.sing.base.R as BaseR
import app.display2.DensityUtil

class UserAvatarDialog : BaseDialogFragment() {

    private var imageUrl: String = ""
    private lateinit var photoView: PhotoView

    companion object {
        /**
         * imageUrl is also written to the arguments, so a dialog the system rebuilt (a turn of the
         * screen, a restored process) reads it back.
         */
        fun newInstance(imageUrl: String): UserAvatarDialog {
            val dialog = UserAvatarDialog()
            dialog.imageUrl = imageUrl
            dialog.arguments = Bundle().apply { putString("imageUrl", imageUrl) }
            return dialog
        }
    }

    override fun initViewAndData() {
        photoView = rootView.findViewById(R.id.photoView)
        // An empty URL loads nothing and leaves the view without an image.
        if (imageUrl.isNotEmpty()) {
            GlideLoader.loadImage(photoView, imageUrl, R.drawable.skin_ic_rectangle_dark_placeholder)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is the screen height from DensityUtil, not MATCH_PARENT.
                it.height = DensityUtil.getScreenHeight()
            }
        }
    }

    override fun getLayout(): Int = R.layout.dialog_user_avatar

    override fun initVariable(bundle: Bundle?) {
        // Falls back to the field only when the arguments hold no imageUrl, as with a dialog built
        // without newInstance.
        imageUrl = arguments?.getString("imageUrl") ?: imageUrl
        setStyle(STYLE_NORMAL, BaseR.style.GeneralDialog)
    }
}
