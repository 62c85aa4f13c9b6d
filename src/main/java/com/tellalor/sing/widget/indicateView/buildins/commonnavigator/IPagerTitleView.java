package com.tellalor.sing.widget.indicateView.buildins.commonnavigator;

/**
 * A title of the navigator. onEnter/onLeave report how far the selection has moved onto or off
 * this title during a swipe (0..1); onSelected/onDeselected report the settled state.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
