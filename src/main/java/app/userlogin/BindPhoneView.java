/*
 * View callbacks for bind-phone id results and account token switch outcomes.
 */
package app.userlogin;

import pb.nano.JmUserExt;

public interface BindPhoneView {
    void onBindPhoneIdsReceived(JmUserExt.JmShowBindPhoneIdsRes res);

    void onTokenSwitchSuccess();

    void onTokenSwitchFailed();
}
