package refresh;

import com.tellalor.sing.app.widgets.refresh.JMRefreshLayout;

/**
 * 上拉加载底部接口
 */
public interface RefreshFooter {

    /**
     * 刷新开始
     */
    void onRefreshStart();

    /**
     * 刷新结束
     */
    void onRefreshEnd();

    /**
     * 设置加载更多是否可用
     */
    void setLoadMoreEnabled(boolean enabled);

    /**
     * 设置是否刷新
     */
    void setRefreshEnabled(boolean enabled);

    /**
     * 绑定刷新
     */
    void bindRefreshLayout(JMRefreshLayout refreshLayout);

    /**
     * 加载更多开始
     */
    void onLoadMoreStart();

    /**
     * 加载更多结束
     */
    void onLoadMoreEnd();

    /**
     * 脚的高度
     */
    int getFooterHeight();

    /**
     * 脚显示状态
     */
    boolean isShowing();
}
