/*
 * Callbacks a pull-to-refresh header receives while pulled, refreshing and completing, plus its
 * height, visibility and last refresh time.
 */
package refresh;

public interface RefreshHeader {

  /**
   * 开始下拉
   */
    void onPullStart();

  /**
   * 结束下拉
   */
    void onPullEnd();

  /**
   * 设置刷新状态
   */
    void setRefreshing(boolean refreshing);

  /**
   * 刷新完成回调
   */
    void onRefreshComplete();

  /**
   * 拖动Y回调
   */
    void onPullOffset(double fraction,int offsetY,int totalOffset);

    int getHeaderHeight();

    void hide();

    void setRefreshTime(long time);

    void show();
}
