package masterlevel;

import app.model2.MasterLevelEvent;

import fq.l_2;

import org.greenrobot.eventbus.ThreadMode;

import mvp.BasePresenter;

public class MasterLevelPresenter extends BasePresenter<MasterLevelView> {
  @l_2(threadMode = ThreadMode.MAIN)
  public void onMasterLevelRsp(MasterLevelEvent event) {
    // Failed responses are dropped silently, as are responses arriving while no view is attached.
    if (event.isSuccess() && getView() != null) {
      getView().showMasterLevel(event.getLevelRes());
    }
  }
}
