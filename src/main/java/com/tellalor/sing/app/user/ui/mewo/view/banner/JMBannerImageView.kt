/*
 * A center-cropped ImageView used as one banner page. It loads its URL through GlideLoader with a
 * placeholder resource. It starts or stops animation only when the current drawable is a
 * GifDrawable and ignores any other drawable. The auto-play flag is only stored.
 */
package com.tellalor.sing.app.user.ui.mewo.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R

/**
 * description: 用户裕女的轮播图的ImageView
 */
class JMBannerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageView(context, attrs, defStyle), IJMBannerView {

    /**
     * 当前的View是否可以自动播放GIF
     */
    private var mIsAutoPlay = false

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * If this is called before the image has loaded, the drawable is not yet a GifDrawable, so
     * nothing starts.
     */
    override fun startPlay() {
        if (drawable is GifDrawable) {
            val mGifDrawable = drawable as GifDrawable
            mGifDrawable.start()
        }
    }

    override fun stopPlay() {
        if (drawable is GifDrawable) {
            val mGifDrawable = drawable as GifDrawable
            mGifDrawable.stop()
        }
    }

    override fun loadMedia(url: String) {
        GlideLoader.loadImage(this, url, R.mipmap.img_info_top_bg)
    }

    override fun setIsCanAutoPlay(isPlay: Boolean) {
        mIsAutoPlay = isPlay
    }
}
