/*
 * A vertical LinearLayout holding a header at index 0, the scrolling content, and a footer
 * appended after it, which turns drags into refresh and load-more requests. onInterceptTouchEvent
 * watches each gesture. A downward drag past the touch slop with the content at its top hands the
 * gesture to onTouchEvent. That method feeds the pull distance to the header and calls
 * startRefresh on release once the header's height is reached. An upward drag with the content at
 * its end calls startLoadMore directly. The refreshing and loadingMore flags block repeats until
 * the owner calls stopRefresh or stopLoadMore, and each start and end is passed on to the header
 * and footer.
 */
package com.tellalor.sing.app.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import refresh.RefreshFooter;
import refresh.RefreshHeader;

/**
 * Pull-to-refresh around a scrolling list: pulling the list down past the header's height
 * refreshes, pulling it up at its end loads more. The header and footer are the custom views set
 * on it (RefreshHeader / RefreshFooter); the listener hears onRefresh and onLoadMore, and the
 * owner ends them with stopRefresh / stopLoadMore.
 */
public class JMRefreshLayout extends LinearLayout {

    /** Told when the user asked to refresh or to load more. */
    public interface RefreshListener {
        /**
         * Within this class it is always called with true.
         */
        void onRefresh(boolean isPullDown);

        /**
         * Within this class it is always called with false.
         */
        void onLoadMore(boolean isSilence);
    }

    /**
     * Any View may be set; only a RefreshHeader is told of pulls and refreshes.
     */
    private View headerView;
    private View footerView;
    private RefreshListener refreshListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean moveForHorizontal;
    /**
     * When true, the header follows a pull even with pull-to-refresh off, but release then only
     * hides it.
     */
    private boolean moveHeadWhenDisablePullRefresh = true;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * This is measured from the ACTION_DOWN point and reset to 0 after each release.
     */
    private float pullDistance;
    /**
     * It is true from the interception of a downward pull until its up or cancel, and routes
     * onTouchEvent into the pull handling.
     */
    private boolean pulling;

    public JMRefreshLayout(Context context) {
        this(context, null);
    }

    public JMRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    public void setCustomHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        // Index 0 puts the header above the content. A replaced header is removed first, and the
        // new one starts hidden until a pull.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (header instanceof RefreshHeader) {
            ((RefreshHeader) header).hide();
        }
    }

    public void setCustomFooterView(View footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        footerView = footer;
        // The footer is appended as the last child, so it sits below the content only if the
        // content is already a child.
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (footer instanceof RefreshFooter) {
            ((RefreshFooter) footer).bindRefreshLayout(this);
            ((RefreshFooter) footer).setLoadMoreEnabled(pullLoadEnable);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (footerView instanceof RefreshFooter) {
            ((RefreshFooter) footerView).setRefreshEnabled(enable);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (footerView instanceof RefreshFooter) {
            ((RefreshFooter) footerView).setLoadMoreEnabled(enable);
        }
    }

    public void setLoadMoreEnabled(boolean enable) {
        setPullLoadEnable(enable);
    }

    /** Loads more as soon as the list is scrolled to its end, without a pull. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** Whether a mostly horizontal drag may still move the header. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    /** Whether the header follows a pull while pull-to-refresh is off. */
    public void setMoveHeadWhenDisablePullRefresh(boolean move) {
        moveHeadWhenDisablePullRefresh = move;
    }

    /** True: nothing more to load, so pulling up no longer loads. */
    public void setLoadComplete(boolean complete) {
        // Setting true also ends a load in progress without hiding the footer; setting false
        // starts nothing.
        loadComplete = complete;
        if (complete) {
            stopLoadMore(false);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        if (headerView instanceof RefreshHeader) {
            RefreshHeader header = (RefreshHeader) headerView;
            header.setRefreshing(false);
            header.onRefreshComplete();
            // The time stored is when the owner ends the refresh, not when it began.
            header.setRefreshTime(System.currentTimeMillis());
            header.hide();
        }
        if (footerView instanceof RefreshFooter) {
            ((RefreshFooter) footerView).onRefreshEnd();
        }
    }

    public void finishRefreshing() {
        stopRefresh();
    }

    /** Ends loading more; hideFooter also hides the footer. */
    public void stopLoadMore(boolean hideFooter) {
        // Clearing the flag lets the next upward drag at the end load again.
        loadingMore = false;
        if (footerView instanceof RefreshFooter) {
            ((RefreshFooter) footerView).onLoadMoreEnd();
        }
        if (hideFooter && footerView != null) {
            // Nothing in this class makes the footer visible again.
            footerView.setVisibility(GONE);
        }
    }

    /** The scrolling list: the first child that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private boolean atTop() {
        View content = content();
        // With no content child, the layout counts as being at the top, so a pull still works on
        // an empty layout.
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean atBottom() {
        View content = content();
        return content == null || !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // DOWN is never intercepted, so the content still gets the touch while this resets
                // for the new gesture.
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // The drag is measured from the DOWN point on each move, so a gesture that turns
                // mostly horizontal is left to the content unless moveForHorizontal is set.
                if (!moveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
                    break;
                }
                // For example, with a slop of 16, a 20px downward drag at the top intercepts.
                // Returning true sends the child ACTION_CANCEL, and onTouchEvent gets the rest of
                // the gesture.
                if (dy > touchSlop && atTop() && !refreshing && (pullRefreshEnable || moveHeadWhenDisablePullRefresh)) {
                    pulling = true;
                    return true;
                }
                // An upward drag is not intercepted, and each such move calls startLoadMore, whose
                // flags stop repeats. autoLoadMore only widens startLoadMore's check, so here
                // loading still starts from this drag.
                if (dy < -touchSlop && atBottom()) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        // A header that is not a RefreshHeader counts as 0 high, so any released pull refreshes
        // while pull-to-refresh is on.
        int headerHeight = headerView instanceof RefreshHeader ? ((RefreshHeader) headerView).getHeaderHeight() : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                pullDistance = Math.max(0, event.getY() - downY);
                if (headerView instanceof RefreshHeader) {
                    RefreshHeader header = (RefreshHeader) headerView;
                    header.show();
                    // The fraction is not capped: a 150px pull on a 100px header passes 1.5.
                    double fraction = headerHeight > 0 ? pullDistance / headerHeight : 0;
                    header.onPullOffset(fraction, (int) pullDistance, headerHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Only ACTION_UP can refresh. For example, an 80px pull on a 100px header, or any
                // cancel, just hides the header.
                if (pullRefreshEnable && pullDistance >= headerHeight && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (headerView instanceof RefreshHeader) {
                    ((RefreshHeader) headerView).hide();
                }
                pullDistance = 0;
                return true;
            default:
                // Returning true keeps the rest of the pull here.
                return true;
        }
    }

    private void startRefresh() {
        // The flag is set before the listener runs, so a stopRefresh called inside onRefresh is
        // not overwritten afterwards.
        refreshing = true;
        if (headerView instanceof RefreshHeader) {
            ((RefreshHeader) headerView).setRefreshing(true);
        }
        if (footerView instanceof RefreshFooter) {
            ((RefreshFooter) footerView).onRefreshStart();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(true);
        }
    }

    private void startLoadMore() {
        // Either pullLoadEnable or autoLoadMore enables loading; loadComplete, a load in progress
        // or a refresh each block it.
        if (!pullLoadEnable && !autoLoadMore || loadComplete || loadingMore || refreshing) {
            return;
        }
        // The flag is set before the listener runs, so a stopLoadMore called inside onLoadMore
        // takes effect.
        loadingMore = true;
        if (footerView instanceof RefreshFooter) {
            ((RefreshFooter) footerView).onLoadMoreStart();
        }
        if (refreshListener != null) {
            refreshListener.onLoadMore(false);
        }
    }
}
