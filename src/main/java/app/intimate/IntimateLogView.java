/*
 * View contract through which IntimateRecordPresenter shows logs and requests refreshes.
 */
package app.intimate;

import java.util.List;

import pb.nano.JmFriendExt;

public interface IntimateLogView {
    void showIntimateLogs(List<JmFriendExt.JmIntimateLog> list);

    void refreshRecords();
}
