// Stand-in for Banner 1.x (com.youth.banner:banner, JCenter only; the served 2.x has another API),
// written from its callers: told which page of a banner was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
