package contract;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.user.IJMUserService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model2.BindPhoneEvents;
import app.service.ServiceLocator;
import mvp.BasePresenter;

/**
 * Presenter of the password-change screen: sends the old password and the new one twice to the
 * login manager, and reports the outcome to the view.
 */
public class RoomRightEntrancePresenter extends BasePresenter<JMIDPasswordUpdateView> {

    public void submit() {
        JMIDPasswordUpdateView view = getView();
        if (view == null) {
            return;
        }
        ServiceLocator.getService(IJMUserService.class).getLoginManager().updatePassword(
                view.getOldPasswordEt().getText().toString(),
                view.getPasswordEditText().getText().toString(),
                view.getPasswordConfirmEditText().getText().toString());
    }

    /**
     * Code 0 is a changed password; any other code shows the server's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePasswordEvent(BindPhoneEvents.UpdatePasswordEvent event) {
        if (getView() == null) {
            return;
        }
        if (event.getCode() == 0) {
            getView().onUpdateSuccess(new BindPhoneEvents.Result());
        } else {
            Prompt.showDefault(event.getMessage());
        }
    }
}
