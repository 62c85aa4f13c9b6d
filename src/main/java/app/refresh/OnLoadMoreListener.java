package app.refresh;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 包含 加载更多 监听方法
 *
 * @see OnRefreshListener
 */
public interface OnLoadMoreListener {

    /**
     * Called when loading more starts, with the layout that triggered it.
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

}
