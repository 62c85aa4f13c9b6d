/*
 * Builds a SmartRefreshLayout header from an inflated layout holding the refresh icon, with a
 * TextView added under it for the last refresh time. The layout drives it through the
 * RefreshHeader callbacks. onMoving turns the icon with the pull while the finger is down, and
 * onStartAnimator starts the rotate animation. onFinish stops the animation and, after a
 * successful refresh, stores the current time in lastRefreshTime. onStateChanged shows that time
 * on entering PullDownToRefresh and hides it again on returning to None.
 */
package com.tellalor.sing.app.widgets.headFooters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.dravivo.common.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * Header for a RefreshLayout: the refresh icon turns while the layout refreshes. With
 * setEnableLastTime(true) the time of the last finished refresh shows under the icon while pulling.
 */
public class JMSRefreshHeader extends LinearLayout implements RefreshHeader {
    public ImageView refreshIcon;          //刷新图标
    public Animation rotateAnimation;      //旋转动画
    public TextView lastTimeText;          //上次刷新时间
    public boolean enableLastTime = false;
    /**
     * 0 means no refresh has succeeded yet; onStateChanged shows the time only when this is above
     * 0.
     */
    public long lastRefreshTime = 0;

    public JMSRefreshHeader(Context context) {
        this(context, null);
    }

    public JMSRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMSRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Both shorter constructors chain to the three-argument one, so this runs once per instance.
     * The icon is looked up by id in the inflated layout.
     */
    public final void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.prtrefresh_head, this);
        refreshIcon = (ImageView) findViewById(R.id.refreshing_icon);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.headrotating);
        // It is added after the inflated views, so the vertical layout puts it below them. GONE
        // keeps it from taking space until onStateChanged shows it.
        lastTimeText = new TextView(context);
        lastTimeText.setVisibility(GONE);
        addView(lastTimeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows or hides the last refresh time. Returns this for chaining.
     */
    public JMSRefreshHeader setEnableLastTime(boolean enable) {
        this.enableLastTime = enable;
        // Enabling does not show the text at once; it appears on the next pull, once a refresh has
        // succeeded.
        if (!enable) {
            lastTimeText.setVisibility(GONE);
        }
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
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The icon turns with the pull until the refresh animation takes over.
        if (isDragging) {
            // percent is the pull offset over the header height, so half a pull turns the icon 180
            // degrees and 1.25 turns it 450. After the finger lifts, the rotation stays where it
            // was.
            refreshIcon.setRotation(percent * 360f);
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        refreshIcon.startAnimation(rotateAnimation);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        refreshIcon.clearAnimation();
        if (success) {
            lastRefreshTime = System.currentTimeMillis();
        }
        // The return value is the delay in milliseconds before the layout closes the header, so 0
        // closes it straight away.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh && enableLastTime && lastRefreshTime > 0) {
            // The format is a short time in the default locale with no date, so a refresh from
            // another day shows only its hour and minute.
            lastTimeText.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(lastRefreshTime)));
            lastTimeText.setVisibility(VISIBLE);
        } else if (newState == RefreshState.None) {
            lastTimeText.setVisibility(GONE);
        }
    }
}
