// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, JCenter only; the
// served 2.x has other packages), written from its callers. A ViewGroup that lays out its content child
// with the header above it and the footer below; pulling the content down past the header (or up past
// the footer) and letting go, autoRefresh(), or scrolling the content to its end (auto load more) starts
// a refresh (or a load), which the header/footer and the listeners are told of; finishRefresh() /
// finishLoadMore() end it. Headers and footers are laid out as SpinnerStyle.Translate. Like the library,
// which puts its default header in when none is set, a layout without a header refreshes too (the
// stand-in has no default header to show, so the content stays in place).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private View content;
    private RefreshState state = RefreshState.None;
    private int spinner;                 // content offset: > 0 header shown, < 0 footer shown
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enablePureScrollMode = false;
    private boolean noMoreData = false;
    private float headerTriggerRate = 1f;
    private float footerTriggerRate = 1f;
    private float headerMaxDragRate = 2.5f;
    private int headerHeightPx;
    private float footerMaxDragRate = 2.5f;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    /**
     * The kernel handed to headers and footers in onInitialized overrides nothing here. In the
     * library, a header or footer can use its kernel to move the spinner, change the state or ask
     * for a remeasure, so such calls have no effect through this stub.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
    };
    private final int touchSlop;
    private final int defaultSpinnerHeight;
    private float downY;
    private boolean dragging;
    private View scrollWatched;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::onContentScrolled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultSpinnerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- children and layout ----------------------------------------------------------------------

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && refreshFooter == null) {
                refreshFooter = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollWatched = content;
        if (scrollWatched != null) {
            scrollWatched.getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollWatched != null) {
            scrollWatched.getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
            scrollWatched = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
            if (child == content) {
                int mode = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY;
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(innerHeight, mode));
            } else {
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && content != null) {
            height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + spinner;
        int contentBottom = top;
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            contentBottom = top + content.getMeasuredHeight();
        }
        if (refreshHeader != null) {
            View v = refreshHeader.getView();
            v.layout(left, top - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top);
        }
        if (refreshFooter != null) {
            View v = refreshFooter.getView();
            v.layout(left, contentBottom, left + v.getMeasuredWidth(), contentBottom + v.getMeasuredHeight());
        }
        if (changed) {
            if (refreshHeader != null) {
                refreshHeader.onInitialized(kernel, headerHeight(), (int) (headerHeight() * headerMaxDragRate));
            }
            if (refreshFooter != null) {
                refreshFooter.onInitialized(kernel, footerHeight(), (int) (footerHeight() * footerMaxDragRate));
            }
        }
    }

    private int headerHeight() {
        if (headerHeightPx > 0) {
            return headerHeightPx;
        }
        int h = refreshHeader == null ? 0 : refreshHeader.getView().getMeasuredHeight();
        return h > 0 ? h : defaultSpinnerHeight;
    }

    private int footerHeight() {
        int h = refreshFooter == null ? 0 : refreshFooter.getView().getMeasuredHeight();
        return h > 0 ? h : defaultSpinnerHeight;
    }

    private void replaceChild(RefreshInternal old, RefreshInternal now, int index) {
        if (old != null) {
            removeView(old.getView());
        }
        if (now != null) {
            View v = now.getView();
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            addView(v, Math.min(index, getChildCount()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    // ---- gestures -----------------------------------------------------------------------------------

    private boolean canRefresh() {
        return enableRefresh && !enablePureScrollMode;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !enablePureScrollMode && !noMoreData;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == RefreshState.None && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && canRefresh() && (content == null || !content.canScrollVertically(-1))) {
                        dragging = true;
                    } else if (dy < 0 && canLoadMore() && (content == null || !content.canScrollVertically(1))) {
                        dragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state != RefreshState.None && state != RefreshState.PullDownToRefresh && state != RefreshState.PullUpToLoad) {
                    return true;
                }
                int offset = (int) ((ev.getY() - downY) * DRAG_RATE);
                if (offset > 0 && canRefresh()) {
                    offset = Math.min(offset, (int) (headerHeight() * headerMaxDragRate));
                    setState(RefreshState.PullDownToRefresh);
                } else if (offset < 0 && canLoadMore()) {
                    offset = Math.max(offset, -(int) (footerHeight() * footerMaxDragRate));
                    setState(RefreshState.PullUpToLoad);
                } else {
                    offset = 0;
                }
                moveSpinner(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.PullDownToRefresh && spinner >= headerHeight() * headerTriggerRate) {
                    startRefresh(true);
                } else if (state == RefreshState.PullUpToLoad && -spinner >= footerHeight() * footerTriggerRate) {
                    startLoadMore();
                } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
                    moveSpinner(0, false);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onContentScrolled() {
        if (state == RefreshState.None && enableAutoLoadMore && canLoadMore() && content != null
                && !content.canScrollVertically(1) && content.canScrollVertically(-1)) {
            startLoadMore();
        }
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        if (offset >= 0 && refreshHeader != null) {
            int h = headerHeight();
            refreshHeader.onMoving(isDragging, offset / (float) h, offset, h, (int) (h * headerMaxDragRate));
        }
        if (offset <= 0 && refreshFooter != null) {
            int h = footerHeight();
            refreshFooter.onMoving(isDragging, -offset / (float) h, -offset, h, (int) (h * footerMaxDragRate));
        }
        requestLayout();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, old, newState);
        }
        if (refreshFooter != null) {
            refreshFooter.onStateChanged(this, old, newState);
        }
    }

    // ---- refresh and load more ------------------------------------------------------------------

    private void startRefresh(boolean notify) {
        int h = headerHeight();
        if (refreshHeader != null) {
            refreshHeader.onReleased(this, h, (int) (h * headerMaxDragRate));
        }
        moveSpinner(refreshHeader == null ? 0 : h, false);
        setState(RefreshState.Refreshing);
        if (refreshHeader != null) {
            refreshHeader.onStartAnimator(this, h, (int) (h * headerMaxDragRate));
        }
        if (notify) {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
            if (multiPurposeListener != null) {
                multiPurposeListener.onRefresh(this);
            }
        }
    }

    private void startLoadMore() {
        int h = footerHeight();
        if (refreshFooter != null) {
            refreshFooter.onReleased(this, h, (int) (h * footerMaxDragRate));
        }
        moveSpinner(-h, false);
        setState(RefreshState.Loading);
        if (refreshFooter != null) {
            refreshFooter.onStartAnimator(this, h, (int) (h * footerMaxDragRate));
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (multiPurposeListener != null) {
            multiPurposeListener.onLoadMore(this);
        }
    }

    private void closeSpinner(RefreshInternal who, boolean success, RefreshState from) {
        if (state != from) {
            return;
        }
        int delay = who == null ? 0 : who.onFinish(this, success);
        postDelayed(() -> {
            if (state == from) {
                moveSpinner(0, false);
                setState(RefreshState.None);
            }
        }, Math.max(delay, 0));
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (state != RefreshState.None || !canRefresh()) {
            return false;
        }
        postDelayed(() -> {
            if (state == RefreshState.None) {
                startRefresh(true);
            }
        }, delayed);
        return true;
    }

    /** Shows the refresh without telling the listeners. */
    @Override
    public boolean autoRefreshAnimationOnly() {
        if (state != RefreshState.None || !canRefresh()) {
            return false;
        }
        startRefresh(false);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> closeSpinner(refreshHeader, true, RefreshState.Refreshing), delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        closeSpinner(refreshHeader, success, RefreshState.Refreshing);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> closeSpinner(refreshFooter, true, RefreshState.Loading), delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        closeSpinner(refreshFooter, success, RefreshState.Loading);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(0);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (refreshFooter != null) {
            refreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- settings ---------------------------------------------------------------------------------

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        replaceChild(refreshHeader, header, 0);
        refreshHeader = header;
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        replaceChild(refreshFooter, footer, getChildCount());
        refreshFooter = footer;
        enableLoadMore = true;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    /** Pure scroll mode: the content may be dragged, but no refresh or load more starts. */
    @Override
    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        enablePureScrollMode = enabled;
        return this;
    }

    // Nested scrolling, content translation, over-scroll, footer following and content locking are
    // details of the real layout's animation that the stand-in doesn't model: these setters take no effect.

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        return this;
    }

    /** The share of the header's height it must be pulled past to refresh. */
    @Override
    public RefreshLayout setHeaderTriggerRate(float rate) {
        headerTriggerRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setFooterTriggerRate(float rate) {
        footerTriggerRate = rate;
        return this;
    }

    /** The header's height in dp, used instead of its measured height. */
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeightPx = (int) (dp * getResources().getDisplayMetrics().density);
        return this;
    }

    /** How far (in header heights) the header may be pulled. */
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    /** The stand-in moves the content without animation, so the duration is not used. */
    public RefreshLayout setReboundDuration(int duration) {
        return this;
    }

    /** How far (in footer heights) the footer may be pulled. */
    @Override
    public RefreshLayout setFooterMaxDragRate(float rate) {
        footerMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // The library's setEnableLoadMore also records that load more was set by hand, and after
        // that a non-null listener no longer turns load more on. This stub keeps no such record,
        // so calling setEnableLoadMore(false) and then setOnLoadMoreListener or
        // setOnRefreshLoadMoreListener with a non-null listener turns load more back on here,
        // while the library would leave it off.
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }
}
