// Stand-in for Banner 1.x (com.youth.banner:banner, JCenter only; the served 2.x has another API),
// written from its callers: a view that pages through its items (one ImageView each, filled by the
// ImageLoader), turns the page every delay ms while auto play is on, and reports clicks and page
// changes. The page indicator (banner style, indicator gravity) is not drawn.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Touching the banner doesn't pause auto play in this stub, unlike Banner 1.x, which stops it when
 * a finger goes down and starts it again when the finger lifts.
 */
public class Banner extends FrameLayout {
    private final BannerViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int bannerStyle;
    private int indicatorGravity;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1 && autoPlay) {
                // From the last page this stub scrolls back across every page to the first, unlike
                // Banner 1.x, which pads both ends with copies and jumps to the real page without
                // animation, so the loop looks endless.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        this.indicatorGravity = type;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // A transformer class that can't be instantiated throws here, unlike Banner 1.x, which
            // only logs an error and keeps the current transformer.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** Builds the pages from the images and starts auto play. */
    public Banner start() {
        pages.clear();
        for (int i = 0; i < images.size(); i++) {
            ImageView view = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), view);
            }
            final int position = i;
            view.setOnClickListener(v -> {
                if (bannerListener != null) {
                    bannerListener.OnBannerClick(position);
                }
            });
            pages.add(view);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(turnPage);
        if (autoPlay) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(turnPage);
    }
}
