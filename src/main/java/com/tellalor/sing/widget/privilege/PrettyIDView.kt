/*
 * A view that shows a special ID as text over a background image. Construction inflates the layout
 * from getLayoutResId and looks up the image and text views by id. setPrettyIdBg sets the text at
 * once. It then loads the image URL as a bitmap with GlideLoader, and on the image view's message
 * queue resizes that view to this view's measured height. The image's width is scaled to keep its
 * aspect ratio.
 */
package com.tellalor.sing.widget.privilege

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R
import app.log.Logger

/**
 *   靓号View
 */

open class PrettyIDView : FrameLayout {
    lateinit var mPrettyIdBgIV: ImageView
    lateinit var mPrettyIdTV: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // This runs from the superclass constructor path, so a subclass overriding getLayoutResId
        // must not depend on its own fields. The layout must contain prettyIdBgIV and prettyIdTV.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true)
        mPrettyIdBgIV = findViewById(R.id.prettyIdBgIV)
        mPrettyIdTV = findViewById(R.id.prettyIdTV)
    }

    fun setPrettyIdBg(url: String, prettyId: String) {
        Logger.info(TAG, "PrettyIdView---url: $url")
        //解析成bitmap - 然后获取bitmap对象
        GlideLoader.loadBitmap(url) {
            // A null bitmap leaves the background unchanged.
            it?.let { bitmap ->
                mPrettyIdBgIV.post {
                    //图片的宽 - 根据bitmap进行计算
                    val imgWidth = bitmap.width * measuredHeight / bitmap.height
                    val mLayoutParams = mPrettyIdBgIV.layoutParams
                    mLayoutParams.width = imgWidth
                    mLayoutParams.height = measuredHeight
                    mPrettyIdBgIV.layoutParams = mLayoutParams
                    mPrettyIdBgIV.setImageBitmap(bitmap)
                    Logger.info(
                        TAG,
                        "PrettyIdView---图片的宽: " + imgWidth + "，高:" + measuredHeight
                    )
                }
            }
        }
        mPrettyIdTV.setText(prettyId)
    }

    open fun getLayoutResId(): Int {
        return R.layout.layout_user_pretty_id_view
    }

    fun getPrettyId(): String {
        // Surrounding whitespace is removed from the returned text.
        return mPrettyIdTV.text.toString().trim()
    }

    fun setPrettyIdText(prettyId: String) {
        mPrettyIdTV.setText(prettyId)
    }
    fun setTextSize(size: Float) {
        // The size is interpreted in sp units.
        mPrettyIdTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
    companion object {
        const val TAG = "PrettyIdView"
    }
}
