/*
 * Shows one MediaItem as a cell of the nine-image grid: it inflates its own layout, binds its
 * child views and loads a single image through the image loader. The grid calls setMaxSide,
 * setPosition, isCanAutoPlay and isSupportScale before loadData. The order matters because
 * loadData reads the auto-play flag to pick between the cover URL and the media URL.
 */
package com.tellalor.sing.app.hall.module.community.view.nineGrid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import app.proto.MediaItem

import butterknife.BindView
import butterknife.ButterKnife

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.CharSequenceUtils
import com.dravivo.common.R

class JMGridImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IJMGridView {


    @BindView(R.id.gif_icon_iv)
    lateinit var mGifIconIv: ImageView

    @BindView(R.id.grid_parent_rl)
    lateinit var mGridParentRl: RelativeLayout

    @BindView(R.id.place_iv)
    lateinit var mPlaceIv: ImageView

    @BindView(R.id.image_view)
    lateinit var mImageView: ImageView;

    private var mLoadUrl: String? = null;
    private var mIsScale: Boolean = false;
    private var mIsGif: Boolean = false;
    private var mIsAutoPlay: Boolean = false;
    private var mMaxScaleWidth = 0
    private var mMaxScaleHeight = 0
    private var mPosition = 0

    init {
        // Inflating into this layout must come before binding, so the bound ids exist as children
        // when ButterKnife looks them up.
        LayoutInflater.from(context).inflate(R.layout.trend_view_image_grid, this)
        ButterKnife.bind(this)
    }

    override fun provideView(): View {
        return this
    }

    override fun loadData(data: Any) {
        if (data is MediaItem) {
            // Type 2 items show the cover when auto-play is off and a cover exists; otherwise the
            // media URL is used. For example, a type 2 item with auto-play on loads mediaUrl.
            var url = if (data.mediaType == 2 && !mIsAutoPlay && !CharSequenceUtils.isEmpty(data.coverUrl)) {
                data.coverUrl
            } else {
                data.mediaUrl
            }

            // 默认占位资源时使用封面，否则按动图处理
            if (data.mediaType == 2) {
                // If either URL contains the placeholder path, the cover replaces the URL chosen
                // above even when auto-play is on. Otherwise the item is marked as a gif.
                if (data.coverUrl?.contains("default/green") == true
                        || data.mediaUrl?.contains("default/green") == true) {
                    url = data.coverUrl
                } else {
                    mIsGif = true
                }
            }
            // The chosen path is mapped to a CDN URL before loading, and loading is skipped when
            // the mapped result is null.
            mLoadUrl = JMPathData.getOssCdnUrl(url)
            mLoadUrl?.run {
                GlideLoader.loadImage(mImageView, mLoadUrl!!)
            }

        }
    }


    override fun setMaxSide(maxWidth: Int, maxHeight: Int) {
        mMaxScaleWidth = maxWidth
        mMaxScaleHeight = maxHeight
    }

    override fun isCanAutoPlay(isPlay: Boolean) {
        mIsAutoPlay = isPlay

    }

    override fun setPosition(position: Int) {
        mPosition = position
    }

    override fun isSupportScale(isSupport: Boolean) {
        mIsScale = isSupport

    }
}
