// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, JCenter only; the
// served 2.x has other packages), written from its callers: handed to a header or footer in onInitialized. No caller
// calls into it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
