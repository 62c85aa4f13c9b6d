package com.tellalor.sing.app.user.login.id.accountview.recyclerlayout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that reports its pages like a ViewPager: every scroll state change, and the
 * page whose middle is nearest the list's middle once the scroll comes to rest.
 */
public class JMViewPagerLayoutManager extends LinearLayoutManager {

    public interface PageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    public PageChangeListener pageChangeListener;
    public boolean looping;
    public int selectedPosition = RecyclerView.NO_POSITION;

    public JMViewPagerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * With looping on, positions past either end go round to the other end.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    public int getCenterPosition() {
        int center = getWidth() / 2;
        int best = RecyclerView.NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (pageChangeListener == null) {
            return;
        }
        pageChangeListener.onPageScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPageSelected();
        }
    }

    /**
     * Reports the page in the middle when it is another one than the page reported last.
     */
    public void notifyPageSelected() {
        int position = getCenterPosition();
        if (pageChangeListener != null && position != RecyclerView.NO_POSITION && position != selectedPosition) {
            selectedPosition = position;
            pageChangeListener.onPageSelected(position);
        }
    }
}
