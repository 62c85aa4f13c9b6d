/*
 * Footer view for a pull-up "load more" gesture in a SmartRefreshLayout. It inflates its own
 * layout into itself and keeps references to an arrow icon, an SVGA loading view and a text line.
 * The layout calls onStartAnimator when loading begins and onFinish when it ends, and these two
 * calls show and then hide the loading view. setNoMoreData changes the text only when
 * noMoreDataEnabled was set first through setNoMoreDataEnabled. The drag, release, color and state
 * callbacks are left empty, so the footer does not react to finger movement.
 */
package com.tellalor.sing.app.widgets.headFooters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.dravivo.common.R;

public class JMSRefreshFooter extends LinearLayout implements RefreshFooter {
    public View contentView;
    //拉加载动画及箭头动画相关
    public ImageView refreshIcon = null;    //拉动箭头
    public SVGAImageView loadingView;      //加载动画
    //状态显示相关
    public TextView contentText;     //提示内容
    //其他属性
    public boolean pullEnabled = true;
    /**
     * Gates setNoMoreData. With the default false, that method leaves the text view untouched.
     */
    public boolean noMoreDataEnabled = false;    //是否显示加载更多内容提示

    public JMSRefreshFooter(Context context) {
        this(context, null);
    }

    public JMSRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMSRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Because inflate is given this as root, it attaches the layout to this footer and returns
     * this. The layout params set below therefore give the footer itself full width and content
     * height. All four ids must exist in the layout, because onFinish and onStartAnimator use
     * loadingView with no null check.
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        ViewGroup baseView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.refresh_footer, this);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        baseView.setLayoutParams(lp);

        contentView = baseView.findViewById(R.id.refreshview_footer_content);
        refreshIcon = (ImageView) baseView.findViewById(R.id.foot_refreshing_icon);
        loadingView = (SVGAImageView) baseView.findViewById(R.id.loadingIV);

        contentText = (TextView) baseView.findViewById(R.id.tv_content);
    }

    /**
     * 加载完成 ↓↓↓ 重点接口 ↓↓↓
     *
     * @param layout the RefreshLayout
     * @param success the result of the final refresh
     */
    @Override
    @SuppressLint("RestrictedApi")
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The returned 0 asks the layout not to add any delay before it closes the footer.
        loadingView.setVisibility(GONE);
        return 0;
    }

    /**
     * 没有更多数据的时候，底部会显示没有更多数据的标识符 ↓↓↓ 重点接口 ↓↓↓
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean setNoMoreData(boolean noMoreData) {
        // When the flag is off, both true and false are ignored. The method returns false in every
        // case.
        if (noMoreDataEnabled) {
            if (noMoreData) {
                contentText.setText(getResources().getString(R.string.refresh_footer_content));
                contentText.setVisibility(VISIBLE);
            } else {
                contentText.setVisibility(GONE);
            }
        }
        return false;
    }

    /**
     * Returns this so the call can be chained right after construction. It must run before
     * setNoMoreData for that method to have any effect.
     */
    public JMSRefreshFooter setNoMoreDataEnabled(boolean noMoreData) {
        this.noMoreDataEnabled = noMoreData;

        return this;
    }


    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer slide in together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void setPrimaryColors(int... colors) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Pairs with onFinish. The loading view is visible only between the start of loading and
        // its end.
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
}
