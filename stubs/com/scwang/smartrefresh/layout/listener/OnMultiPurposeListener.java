// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, JCenter only; the
// served 2.x has other packages), written from its callers: the listener of setOnMultiPurposeListener (the callers
// use its refresh and load-more events).
package com.scwang.smartrefresh.layout.listener;

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
}
