// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, JCenter only; the
// served 2.x has other packages), written from its callers: what a refresh layout offers its users.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Declares only the members that callers of this program use; the library's RefreshLayout
 * interface has many more, such as getLayout and setReboundDuration.
 */
public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnablePureScrollMode(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setEnableFooterTranslationContent(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled);

    RefreshLayout setDisableContentWhenRefresh(boolean disable);

    RefreshLayout setHeaderTriggerRate(float rate);

    RefreshLayout setFooterTriggerRate(float rate);

    RefreshLayout setFooterMaxDragRate(float rate);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    boolean autoRefresh();

    boolean autoRefresh(int delayed);

    boolean autoRefreshAnimationOnly();

    RefreshState getState();
}
