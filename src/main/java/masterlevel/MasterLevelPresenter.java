/*
 * Shows the level result of a successful MasterLevelEvent on the attached MasterLevelView; failed
 * events, or no view, are ignored.
 */
package masterlevel;

import app.model2.MasterLevelEvent;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import mvp.BasePresenter;

public class MasterLevelPresenter extends BasePresenter<MasterLevelView> {
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMasterLevelRsp(MasterLevelEvent event) {
    if (event.isSuccess() && getView() != null) {
      getView().showMasterLevel(event.getLevelRes());
    }
  }
}
