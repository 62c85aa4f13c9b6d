// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, JCenter only; the
// served 2.x has other packages), written from its callers: an OnMultiPurposeListener that does nothing until overridden.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
