/*
 * Supplies the bottom load-more indicator for a SmartRefreshLayout by inflating a layout into this
 * LinearLayout and keeping two of its children: a no-more-data TextView and an SVGA loading view.
 * The refresh layout drives it through the RefreshFooter callbacks. onStartAnimator shows the
 * loading view when loading begins, onFinish hides it again and asks for no extra delay, and
 * setNoMoreData shows or hides the text. The footer slides along with the content (Translate) and
 * ignores drag progress, colors and horizontal drags.
 */
package com.tellalor.sing.app.widgets.headFooters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.AttrRes

import app.log.Logger

import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.dravivo.common.R

class JQHomeRefreshFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), RefreshFooter {

    companion object {
        const val TAG = "JQHomeRefreshFooter"
    }

    /**
     * Both views are set once by initView, which runs from init, and stay null if the inflated
     * layout lacks the id, which is why every use goes through ?.
     */
    private var mNoMoreDataTV: TextView? = null
    private var mProgressBar: SVGAImageView? = null

    init {
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the inflated children directly to the footer; this
        // must run before the findViewById calls below, or they find nothing.
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        mNoMoreDataTV = findViewById<TextView>(R.id.noMoreDataTV)
        mProgressBar = findViewById<SVGAImageView>(R.id.loadingIV)
    }

    private fun getLayoutResId(): Int {
        return R.layout.layout_jq_home_refresh_footer
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate //指定为平移，不能null
    }

    override fun getView(): View {
        return this //真实的视图就是自己，不能null
    }

    /**
     * Left empty: the footer's look does not depend on theme colors, the kernel or the drag
     * offset.
     */
    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        //开始释放的回调
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        //刷新动画开始的回调
        mProgressBar?.setVisibility(VISIBLE)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        //动画执行结束的回调
        //返回延迟时间
        mProgressBar?.setVisibility(GONE)
        return 0 //延迟0毫秒之后再弹回
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        //状态变更回调
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        Logger.debug(TAG, "setNoMoreData---visibility=$visibility, noMoreData=$noMoreData")
        if (noMoreData) {
            mNoMoreDataTV?.visibility = VISIBLE
        } else {
            mNoMoreDataTV?.visibility = GONE
        }
        // Returns true for both values of noMoreData.
        return true
    }

    override fun isSupportHorizontalDrag(): Boolean {
        //如果你的Footer支持横向拖拽，请在此方法中返回true
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        //开始横向拖动，可用于同步横向偏移的View同步移动HorizontalDrag
    }
}
