/*
 * View callbacks for photo deletion and report-submission results.
 */
package cynodex;

public interface PhotoView2 {
  void onDeletePhoto();

  /**
   * 举报提交接口返回的数据
   */
  void onReportCommitCallBack(String msg);
}
