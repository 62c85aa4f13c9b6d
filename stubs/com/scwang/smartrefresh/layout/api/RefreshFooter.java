// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, JCenter only; the
// served 2.x has other packages), written from its callers: a footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns whether the footer shows the no-more-data state. */
    boolean setNoMoreData(boolean noMoreData);
}
