package com.tellalor.sing.widget.indicateView;

/**
 * What a JMMagicIndicator hosts: a view that follows the pager's page changes.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called when the indicator takes this navigator, so it can build its views.
     */
    void onAttachToMagicIndicator();
}
