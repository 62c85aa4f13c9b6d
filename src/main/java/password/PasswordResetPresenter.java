/*
 * Sends a phone-based password reset request and reacts to its outcome through EventBus events
 * delivered on the main thread. A successful login closes the view, and each reset response shows
 * its message as a prompt.
 */
package password;

import app.model2.BindPhoneEvents;

import app.service.ServiceLocator;

import mvp.BasePresenter;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.user.IJMUserService;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class PasswordResetPresenter extends BasePresenter<PasswordResetView> {

    public void resetPassword(String country, String phoneNo, String smsToken, String passwd) {
        // These four keys are the request fields passed unchanged to the login manager.
        Map<String, String> params = new HashMap();
        params.put("country", country);
        params.put("phoneNo", phoneNo);
        params.put("smsToken", smsToken);
        params.put("passwd", passwd);
        ServiceLocator.getService(IJMUserService.class).getLoginManager().shotLinkResetPassword(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(BindPhoneEvents.LoginCompleteEvent event) {
        if (event.isSuccess() && this.getView() != null) {
            this.getView().finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetPasswordRsp(BindPhoneEvents.ResetPasswordEvent event) {
        // Appending an empty string turns a null message into the text null.
        Prompt.showDefault(event.getMessage() + "");
    }

}
