package setpwd;

import com.dalvenix.core.data.exception.DataException;

import app.log.Logger;
import app.model2.BindPhoneEvents;
import app.net.request.UserExtRequest;
import mvp.BasePresenter;
import pb.nano.JmUserExt;

/**
 * Sets the first login password of an account that has none: UpdatePasswd without an old
 * password, with the new one twice (the server compares the two).
 */
public class SetPwdPresenter extends BasePresenter<SetPwdView> {

    private static final String TAG = "SetPwdPresenter";

    public void initPassword(String password, String confirmPassword) {
        JmUserExt.JmUpdatePasswdReq req = new JmUserExt.JmUpdatePasswdReq();
        req.oldPasswd = "";
        req.newPasswd1 = password;
        req.newPasswd2 = confirmPassword;
        new UserExtRequest.UpdatePasswdRequest(req) {
            @Override
            public void onError(DataException e, boolean cached) {
                super.onError(e, cached);
                Logger.error(TAG, "initPassword failed: " + e.getMessage());
                showResult(new BindPhoneEvents.InitPasswordResult(e.getErrorCode(), e.getMessage()));
            }

            @Override
            public void onResponse(JmUserExt.JmUpdatePasswdRes response, boolean cached) {
                super.onResponse(response, cached);
                showResult(new BindPhoneEvents.InitPasswordResult(0, ""));
            }
        }.execute();
    }

    private void showResult(BindPhoneEvents.InitPasswordResult result) {
        // The screen may have closed before the answer came.
        if (getView() != null) {
            getView().onInitPasswordSuccess(result);
        }
    }
}
