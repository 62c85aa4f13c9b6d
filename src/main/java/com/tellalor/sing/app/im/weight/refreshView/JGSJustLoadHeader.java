/*
 * Acts as a SmartRefresh header that shows nothing but a centred, indeterminate ProgressBar. The
 * bar stays hidden until the layout calls onStartAnimator, when the refresh actually begins. It is
 * hidden again in onFinish. Drag progress, colours, horizontal drags and state changes are all
 * ignored, so pulling shows no hint. The header holds no state apart from the bar's visibility.
 */
package com.tellalor.sing.app.im.weight.refreshView;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Header that only loads: no pull hint, just a spinner while the older messages load.
 */
public class JGSJustLoadHeader extends FrameLayout implements RefreshHeader {
    /**
     * Public, so the owner can restyle or resize the bar.
     */
    public ProgressBar progressBar;

    public JGSJustLoadHeader(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        // Starts hidden, so nothing shows while the user is still pulling.
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move with the content instead of being stretched or held
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * The kernel is not kept, so the header never drives the layout itself.
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * Pull distance is ignored; the bar neither grows nor turns as the user drags.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        progressBar.setVisibility(GONE);
        // Returning 0 asks for no extra delay, so the header can close as soon as loading ends.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declared unsupported, so onHorizontalDrag is left empty.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
