/*
 * A loading indicator for the login screens: each of the three constructors ends in onCreate,
 * which inflates the login_loading layout into this frame and has GlideLoader show the loading
 * drawable in the layout's ImageView.
 */
package com.tellalor.sing.app.user.login.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import com.dravivo.common.R

class JMLoginLoadingView : BaseFrameLayout {

    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate()
    }

    override fun onCreate() {
        super.onCreate()
        // With this as root and no attach flag, the layout is attached to this frame, and
        // findViewById searches its children.
        val view = LayoutInflater.from(context).inflate(R.layout.login_loading, this)
        val ivLoading = view.findViewById<ImageView>(R.id.iv_loading)
        GlideLoader.loadImage(ivLoading, null, R.drawable.skin_ic_login_loading)
    }
}
