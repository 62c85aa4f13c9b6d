/*
 * Lets a page turn pull-to-refresh and load-more on or off independently in one call.
 */
package app.refresh;

/**
 * 实现了这个接口的页面，需要refresh页面可以主动触发开/关方法
 */
public interface RefreshLoadMoreToggle {

    void setRefreshLoadMoreEnabled(boolean refreshEnabled, boolean loadMoreEnabled);
}
