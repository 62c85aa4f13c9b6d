/*
 * Connects the blacklist screen to the user service. Two main-thread event handlers pass a
 * cancel-delete event and an account list to the attached view. unblockUser and loadBlacklist go
 * straight to the live-room listener of the user service's basic manager.
 */
package blacklist;

import com.tellalor.sing.service.user.IJMUserService;

import userevent.CancelDeleteStateEvent;
import app.model2.AccountListHolder;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.service.ServiceLocator;

import mvp.BasePresenter;

public class BlacklistPresenter extends BasePresenter<BlacklistView> {

  /**
   * View calls here are skipped when no view is attached, so such events are dropped.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCancelDeleteState(CancelDeleteStateEvent event) {
    if (getView() != null) {
      getView().onDeleteStateCanceled();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginFailed(AccountListHolder accountListHolder) {
    if (getView() != null) {
      getView().showBlacklist(accountListHolder.getAccounts());
    }
  }

  /**
   * rid and type are forwarded unchanged to onProgress.
   */
  public void unblockUser(long rid, int type) {
    ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getLiveRoomListener().onProgress(rid, type);
  }

  public void loadBlacklist() {
    ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getLiveRoomListener().onReset();
  }
}
