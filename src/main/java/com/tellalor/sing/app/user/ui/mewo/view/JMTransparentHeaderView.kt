/*
 * A fully transparent SmartRefresh header that draws nothing and only reports the header's pull
 * offset to a listener. Every onMoving call passes the offset on. After release, an offset past
 * the threshold arms a flag, and when the header later settles at 1 px or less, onCanRefresh fires
 * once and the flag clears. The other RefreshHeader callbacks are empty.
 */
package com.tellalor.sing.app.user.ui.mewo.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import app.display2.DensityUtil

/**
 * description: 裕女的空间顶部头兼容SmartRefresh
 */
class JMTransparentHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), RefreshHeader {

    /**
     * 是否已经通知刷新
     */
    private var mIsNotifyRefresh = false

    /**
     * 可刷新距离
     */
    private var mCanRefreshDistance = 0

    /**
     * 头部滚动距离回调
     */
    private var mOffsetChangeListener: OnHeaderOffsetChangeListener? = null

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // Offset in onMoving must exceed DensityUtil.dp(50f) after release to arm onCanRefresh.
        mCanRefreshDistance = DensityUtil.dp(50f)
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returning 0 asks the layout to close the header with no extra delay after a refresh
        // finishes.
        return 0
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, headerHeight: Int, extendHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        extendHeight: Int
    ) {

        // While the finger is down, only the offset is forwarded, so the threshold is checked only
        // once the header moves on its own after release.
        if (isDragging) {
            mOffsetChangeListener?.onOffsetChange(offset)
        } else {
            mOffsetChangeListener?.onOffsetChange(offset)
            //可刷新距离
            if (offset > mCanRefreshDistance && !mIsNotifyRefresh) {
                mIsNotifyRefresh = true

            }
            // The flag is cleared here even when it was never armed, so each release starts fresh.
            // For example, with a 150 px threshold, releasing at 200 px arms the flag, and the
            // spring back to 0 fires onCanRefresh once. Releasing at 100 px never arms it, so
            // nothing fires.
            if (offset <= 1) {
                if (mIsNotifyRefresh) {
                    mOffsetChangeListener?.onCanRefresh()
                }
                mIsNotifyRefresh = false
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, headerHeight: Int, extendHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, headerHeight: Int, extendHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState

    ) {

    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * Translate makes the header move down together with the content instead of staying fixed
     * behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): View = this

    override fun isSupportHorizontalDrag(): Boolean = false

    /**
     * Until a listener is set, the calls in onMoving go to null and do nothing.
     */
    fun setOffsetChangeListener(listener: OnHeaderOffsetChangeListener  ) {
        mOffsetChangeListener = listener
    }

    interface OnHeaderOffsetChangeListener {
        fun onCanRefresh()
        fun onOffsetChange(offset: Int)
    }
}
