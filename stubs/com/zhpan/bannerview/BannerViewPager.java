// Stand-in for BannerViewPager (io.github.zhpanvip:bannerviewpager 3.x, not on Maven Central), written
// from its callers: a ViewPager2 of pages made by a BaseBannerAdapter; with auto play it turns the page
// every interval ms (from startLoop() until stopLoop() or the lifecycle's end), wrapping round when it
// may loop. The indicator settings are kept but no indicator is drawn.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come from an inner RecyclerView adapter over data, the list setAdapter shares with the
 * BaseBannerAdapter, so refreshData's refill reaches both; create must run to attach that adapter
 * to the ViewPager2. The turnPage runnable reposts itself on the main looper every interval ms and
 * wraps with next % count, so four pages at item 3 go back to item 0 by a smooth scroll. Without
 * canLoop it stops reposting at the last page, and stopLoop, setAutoPlay(false) or a lifecycle
 * destroy removes it.
 */
public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> data = new ArrayList<>();
    private BaseBannerAdapter<T> bannerAdapter;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int interval = 3000;
    private int indicatorStyle;
    private int indicatorSlideMode;
    private int indicatorSliderGap;
    private int indicatorGravity;
    private int indicatorVisibility = VISIBLE;
    private int indicatorNormalColor;
    private int indicatorCheckedColor;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (count > 1 && autoPlay) {
                int next = viewPager.getCurrentItem() + 1;
                if (next < count || canLoop) {
                    viewPager.setCurrentItem(next % count, true);
                    handler.postDelayed(this, interval);
                }
            }
        }
    };

    private final RecyclerView.Adapter<BaseViewHolder<T>> pages = new RecyclerView.Adapter<BaseViewHolder<T>>() {
        @Override
        public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(bannerAdapter.getLayoutId(viewType), parent, false);
            return new BaseViewHolder<>(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
            bannerAdapter.bindData(holder, data.get(position), position, data.size());
        }

        @Override
        public int getItemViewType(int position) {
            return bannerAdapter.getViewType(position);
        }

        @Override
        public int getItemCount() {
            return bannerAdapter == null ? 0 : data.size();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.bannerAdapter = adapter;
        adapter.mList = data;
        return this;
    }

    /** Stops the loop when the lifecycle ends. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    stopLoop();
                }
            });
        }
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorSliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Puts the pages in place (with the data given so far). */
    public void create() {
        if (viewPager.getAdapter() != pages) {
            viewPager.setAdapter(pages);
        }
    }

    public void refreshData(List<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        pages.notifyDataSetChanged();
        startLoop();
    }

    public void startLoop() {
        handler.removeCallbacks(turnPage);
        if (autoPlay) {
            handler.postDelayed(turnPage, interval);
        }
    }

    public void stopLoop() {
        handler.removeCallbacks(turnPage);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }
}
