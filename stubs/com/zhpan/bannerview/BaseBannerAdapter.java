// Stand-in for BannerViewPager (io.github.zhpanvip:bannerviewpager 3.x, not on Maven Central), written
// from its callers: makes and fills the pages of a BannerViewPager.
package com.zhpan.bannerview;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> {
    /** The pages' data; the BannerViewPager this adapter is set on shares its list here. */
    protected List<T> mList = new ArrayList<>();

    public abstract int getLayoutId(int viewType);

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public int getViewType(int position) {
        return 0;
    }
}
