// Stand-in for BannerViewPager (io.github.zhpanvip:bannerviewpager 3.x, not on Maven Central), written
// from its callers: the holder of one page's view.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
