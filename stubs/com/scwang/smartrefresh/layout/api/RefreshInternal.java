// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, JCenter only; the
// served 2.x has other packages), written from its callers: what a header or footer is told by its layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /** The header/footer is pulled (isDragging) or springs back to offset. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Returns the delay in ms before the header/footer closes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
