/*
 * Callback invoked with the refresh layout when a pull-to-refresh is triggered.
 */
package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 包含 下拉刷新监听方法
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
