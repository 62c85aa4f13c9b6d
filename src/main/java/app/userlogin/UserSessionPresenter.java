/*
 * Presenter that switches the logged-in account and passes bind-phone events to its view.
 * switchAccount asks the login manager to create a new token for the chosen user and log in. The
 * EventBus handlers run on the main thread and report token success or failure or pass bind-phone
 * id responses on, skipping the view when it is detached.
 */
package app.userlogin;

import app.friend.FriendNoviceCache;
import app.model2.BindPhoneEvents;
import app.service.ServiceLocator;
import mvp.BasePresenter;
import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.user.IJMUserService;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import pb.nano.JmUserExt;
import music.MusicService;

public class UserSessionPresenter extends BasePresenter<BindPhoneView> {
    public UserSessionPresenter() {

        resetState();
    }

    public void switchAccount(final JmUserExt.JmBindPhonePlayer user) {
        ServiceLocator.getService(IJMUserService.class)
                .getLoginManager().createNewTokenAndLogin(user.id, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewToken(final BindPhoneEvents.NewTokenEvent event) {
        // A null token counts as failure, and the "switch account failed" prompt is shown even
        // when no view is attached.
        if (event.token != null) {
            if (getView() != null) {
                getView().onTokenSwitchSuccess();
            }
        } else {
            Prompt.showDefault("切换账号失败");
            if (getView() != null) {
                getView().onTokenSwitchFailed();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBindPhoneIdEvent(final BindPhoneEvents.BindPhoneIdEvent event) {
        if (getView() != null) {
            getView().onBindPhoneIdsReceived(event.getResponse());
        }
    }

    public void clearUserSession() {
        // Clears the friend novice cache, the music player config and the egg setting on the
        // current user info, in that order around resetState.
        FriendNoviceCache.getInstance().updateNovices(null);
        resetState();
        ServiceLocator.getService(MusicService.class).getMusicContext().cleanPlayerConfig();
        ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().clearEggSetting();
    }

    public void resetState(){

    }
}
