/*
 * Shows a nameplate: a static icon or an SVGA animation beside a text label, on a container whose
 * background is either tinted or replaced with a gradient. The constructor inflates the layout
 * that getLayoutResId returns and caches its four child views, and the setters then work only
 * through those cached fields. setIconAndText is the plain path: static icon, hidden animation and
 * an optional solid tint. setSvgaIcon unpacks a GuildNameplate into setSvgaIconAndText. That
 * method builds the background, then decodes the animation from a URL, and shows the static icon
 * through Glide instead when no animation is wanted or decoding reports an error.
 */
package com.tellalor.sing.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import app.log.Logger
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.LocaleHelper
import com.dravivo.common.R
import pb.nano.JmCommonExt
import java.net.URL

/**
 * Open so a subclass can supply another layout. Every layout must define unionAvatarIV,
 * unionNameTV, unionContainer and svga_icon. An id it lacks leaves that field null, and the safe
 * calls then skip it.
 */
open class UnionInfoView : FrameLayout {

    companion object {
        const val TAG = "UnionInfoView"
    }

    private var mUnionAvatarIV: ImageView? = null
    private var mUnionNameTV: TextView? = null
    private var mUnionContainer: FrameLayout? = null

    private var svgaIcon: SVGAImageView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Calls the open getLayoutResId while the superclass constructor is still running. A
        // subclass override therefore runs before the subclass's own initializers and must not
        // read its fields.
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true)
        mUnionAvatarIV = findViewById(R.id.unionAvatarIV)
        mUnionNameTV = findViewById(R.id.unionNameTV)
        mUnionContainer = findViewById(R.id.unionContainer)
        svgaIcon = findViewById(R.id.svga_icon)
    }

    /**
     * A null or empty icon hides the image view. bgColor may come with or without a leading '#',
     * so "FF0000" becomes "#FF0000". A null or empty bgColor keeps the current background.
     */
    fun setIconAndText(icon: String?, text: String?, bgColor: String? = "") {
        if (!TextUtils.isEmpty(icon)) {
            mUnionAvatarIV?.setVisibility(View.VISIBLE)
            GlideLoader.loadImage(mUnionAvatarIV, icon)
        } else {
            mUnionAvatarIV?.setVisibility(View.GONE)
        }

        // Hides any animation left from an earlier setSvgaIconAndText call, so it does not stay
        // visible next to the static icon.
        svgaIcon?.gone()

        mUnionNameTV?.setText(text)

        if (!TextUtils.isEmpty(bgColor)) {
            val drawable = mUnionContainer?.getBackground()
            // The tint only applies when the layout's container background is a GradientDrawable.
            // Any other background is left untouched.
            if (drawable is GradientDrawable) {
                if (bgColor != null) try {
                    // A '#' anywhere in the string sends it to parseColor as it stands. An
                    // unparseable value is logged and the old color stays.
                    if (bgColor.contains("#"))
                        drawable.setColor(Color.parseColor(bgColor))
                    else
                        drawable.setColor(Color.parseColor("#" + bgColor))
                } catch (e: Exception) {
                    Logger.errorMessage(e.message)
                }
            }
        }
    }

    /**
     * url is the static fallback icon and svgaUrl is the animation. bgColor only matters when both
     * gradient colors are blank.
     */
    fun setSvgaIcon(guildInfo: JmCommonExt.GuildNameplate) {
        setSvgaIconAndText(
            guildInfo.url,
            guildInfo.name,
            guildInfo.borderColor,
            guildInfo.bgColor,
            guildInfo.bgColorStart,
            guildInfo.bgColorEnd,
            guildInfo.svgaUrl,
            guildInfo.svgaWidth,
            guildInfo.svgaHeight
        )
    }

    /**
     * strokeColor, startColor and endColor are expected without '#', because one is prepended to
     * each. Any exception stops the method where it happened, and the outer catch only logs it.
     */
    fun setSvgaIconAndText(
        iconUrl: String?, text: String?,
        strokeColor: String,
        bgColor: String? = "",
        startColor: String,
        endColor: String,
        svgaUrl: String?,
        iconWidth: Int,
        iconHeight: Int
    ) {

        try {
            // If either gradient color is present, a new left-to-right gradient replaces the
            // container background. Otherwise the existing background is tinted with bgColor, as
            // in setIconAndText.
            if (startColor.isNotBlank() || endColor.isNotBlank()) {
                val gradientColors = intArrayOf(
                    Color.parseColor("#${startColor.trim()}"),
                    Color.parseColor("#${endColor.trim()}")
                )
                // 绘制GradientDrawable
                val drawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
                drawable.shape = GradientDrawable.RECTANGLE
                // cornerRadii holds four x/y pairs: top-left, top-right, bottom-right,
                // bottom-left. For Arabic, the left corners get radii (top 3dp, bottom 10dp),
                // mirroring the other locales, which round the right corners. The unset entries
                // stay 0, so the opposite side keeps square corners.
                val radii = FloatArray(8)
                val radiiLeft = DensityUtil.dp2px(3f)
                val radiusRIght = DensityUtil.dp2px(10f)

                if (LocaleHelper.isLocalAr()) {
                    radii[0] = radiiLeft.toFloat()
                    radii[1] = radii[0]
                    radii[6] = radiusRIght.toFloat()
                    radii[7] = radii[6]
                } else {
                    radii[2] = radiiLeft.toFloat()
                    radii[3] = radii[2]
                    radii[4] = radiusRIght.toFloat()
                    radii[5] = radii[4]
                }

                // The stroke width is 2 raw pixels, not dp.
                drawable.setStroke(2, Color.parseColor("#${strokeColor.trim()}"))
                drawable.cornerRadii = radii
                drawable.gradientType = GradientDrawable.LINEAR_GRADIENT

                mUnionContainer?.setBackground(drawable)
            } else {
                val drawable = mUnionContainer?.getBackground()
                if (drawable is GradientDrawable) {
                    if (bgColor != null) try {
                        if (bgColor.contains("#"))
                            drawable.setColor(Color.parseColor(bgColor))
                        else
                            drawable.setColor(Color.parseColor("#" + bgColor))


                    } catch (e: Exception) {
                        Logger.errorMessage(e.message)
                    }
                }
            }


            mUnionNameTV?.setText(text)

            // Only a non-null blank svga url falls back to the static icon
            if (svgaUrl == null || svgaUrl.isNotBlank()) {
                mUnionAvatarIV?.gone()
                svgaIcon?.visable()

                // Keeps the design aspect ratio against the view's fixed height. For example, a
                // height of 60px with iconWidth 3 and iconHeight 2 gives a width of 60*3/2 = 90.
                // The multiplication comes before the integer division, so less precision is lost
                // to truncation.
                if (iconWidth > 0 && iconHeight > 0) {
                    val params = svgaIcon?.layoutParams
                    if (params != null) {
                        params.width = params.height * iconWidth / iconHeight
                    }
                    svgaIcon?.layoutParams = params
                }

                // Decoding is asynchronous. The view is shown empty right away and gets its frames
                // in onComplete.
                val parser = SVGAParser.shareParser()

                val parseCompletion = object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svgaIcon?.setVideoItem(videoItem)
                        svgaIcon?.startAnimation()
                    }

                    // Posts to the main handler so the fallback view changes run on the UI thread.
                    // It repeats the static-icon branch below, including the aspect-ratio resize.
                    override fun onError() {
                        Logger.error(TAG, "setSvgaIconAndText load svga error")
                        getMainHandler().post {
                            mUnionAvatarIV?.visable()
                            svgaIcon?.gone()
                            val params = mUnionAvatarIV?.layoutParams
                            if (params != null && iconWidth > 0 && iconHeight > 0) {
                                params.width = params.height * iconWidth / iconHeight
                            }
                            mUnionAvatarIV?.layoutParams = params

                            GlideLoader.loadImage(
                                mUnionAvatarIV,
                                JMPathData.getOssCdnAlphaUrl(iconUrl)
                            )
                        }
                    }
                }
                // A malformed URL throws here and lands in the outer catch, with the animation
                // view already visible.
                parser.decodeFromURL(URL(JMPathData.getOssCdnAlphaUrl(svgaUrl)), parseCompletion, null)
            } else {
                // A blank svgaUrl shows the static icon at the scaled width.
                mUnionAvatarIV?.visable()
                svgaIcon?.gone()
                if (iconWidth > 0 && iconHeight > 0) {
                    val params = mUnionAvatarIV?.layoutParams
                    if (params != null) {
                        params.width = params.height * iconWidth / iconHeight
                    }
                    mUnionAvatarIV?.layoutParams = params
                }

                GlideLoader.loadImage(
                    mUnionAvatarIV,
                    JMPathData.getOssCdnAlphaUrl(iconUrl)
                )
            }


        } catch (e: Throwable) {
            // Catching Throwable covers color parse errors and URL errors. The views are left in
            // whatever partial state the method had reached.
            Logger.errorWithException(TAG, "setSvgaIconAndText error", e)
        }

    }

    /**
     * Read once, from the constructor, to pick the inflated layout.
     */
    open fun getLayoutResId(): Int {
        return R.layout.layout_union_info_view
    }
}
