// Stand-in for Banner 1.x (com.youth.banner:banner, JCenter only; the served 2.x has another API),
// written from its callers: a Scroller whose page changes take a set time.
package com.youth.banner;

import android.content.Context;
import android.widget.Scroller;

public class BannerScroller extends Scroller {
    private int mDuration = 800;

    public BannerScroller(Context context) {
        super(context);
    }

    public void setDuration(int time) {
        mDuration = time;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
