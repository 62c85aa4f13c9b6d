package com.tellalor.sing.widget.indicateView.buildins.commonnavigator;

import java.util.List;

/**
 * The mark drawn under the titles. It gets the titles' bounds after each layout and the pager's
 * scroll position.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPositionDataProvide(List<PositionData> dataList);
}
