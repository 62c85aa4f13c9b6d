package app.refresh;

/**
 * 满足 刷新 和 加载更多 的一个接口;
 *
 * @see OnRefreshListener
 * @see OnLoadMoreListener
 */
public interface RefreshLoadListener extends OnRefreshListener, OnLoadMoreListener {
}
