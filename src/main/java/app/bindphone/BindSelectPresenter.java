/*
 * Lists the players bound to a phone and logs in as one of them. BindPhoneIdEvent fills the view's
 * list, and loginWithToken asks the user service's login manager to create a new token and log in.
 * A successful LoginCompleteEvent then tells the view.
 */
package app.bindphone;

import app.model2.BindPhoneEvents;

import app.service.ServiceLocator;

import com.tellalor.sing.service.user.IJMUserService;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmUserExt;

public class BindSelectPresenter extends BasePresenter<BindSelectView> {

    /**
     * Holds no resources of its own, so there is nothing to free.
     */
    public void release() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginIntercpetProcess(BindPhoneEvents.BindPhoneIdEvent event) {
        if (getView() != null) {
            JmUserExt.JmShowBindPhoneIdsRes response = event.getResponse();
            getView().showBindPhones(response.list);
        }
    }

    public void loginWithToken(long userId) {
        IJMUserService userService = ServiceLocator.getService(IJMUserService.class);
        userService.getLoginManager().createNewTokenAndLogin(userId, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(BindPhoneEvents.LoginCompleteEvent event) {
        // A failed login is dropped without telling the view.
        if (event.isSuccess() && getView() != null) {
            getView().onLoginComplete();
        }
    }
}
