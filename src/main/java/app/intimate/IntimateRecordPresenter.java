/*
 * Forwards two main-thread EventBus events to the attached log view. A log list is passed on for
 * display, while an update event only asks the view to refresh. Both are dropped when no view is
 * attached.
 */
package app.intimate;

import org.greenrobot.eventbus.Subscribe;

import com.tellalor.sing.service.intimate.IntimateStatus;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import mvp.BasePresenter;

import pb.nano.JmFriendExt;

public class IntimateRecordPresenter extends BasePresenter<IntimateLogView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntiRecordRsp(IntimateStatus.IntimateLogList logList) {
        if (logList != null && getView() != null) {
            List<JmFriendExt.JmIntimateLog> logs = logList.getLogs();
            getView().showIntimateLogs(logs);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecord(IntimateStatus.IntimateEmptyC event) {
        if (getView() != null) {
            getView().refreshRecords();
        }
    }


}
