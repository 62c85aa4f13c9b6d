/*
 * Routes each click by the time since the last accepted click: a gap over mInterval (500 ms by
 * default) calls onSingleClick, and a shorter gap calls onDoubleClick, which does nothing unless
 * overridden.
 */
package ui.click;

import android.os.SystemClock;
import android.view.View;

/**
 * 防抖点击事件监听器
 * 超过时间间隔的点击回调 onSingleClick，间隔内的再次点击回调 onDoubleClick。
 * 默认时间间隔：500ms，可自己设定，单位：毫秒
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    private int mInterval = 500;

    /**
     * 防抖事件监听器
     * @param mInterval 时间间隔，单位：毫秒
     */
    public DebouncedClickListener(int mInterval) {
        this.mInterval = mInterval;
    }

    public DebouncedClickListener() {
    }

    @Override
    public void onClick(View v) {
        long nowTime = SystemClock.elapsedRealtime();
        // Only single clicks move lastClickTime. With 500 ms, clicks at 1000, 1300 and 1600 give
        // single, double, single.
        if ((nowTime - lastClickTime) > mInterval) {
            onSingleClick(v);
            lastClickTime = nowTime;
        } else {
            onDoubleClick(v);
        }
    }

    public abstract void onSingleClick(View view);

    public void onDoubleClick(View view) {
    }
}
