/*
 * Callbacks from BindSelectPresenter: show the bound players, then report login.
 */
package app.bindphone;

import pb.nano.JmUserExt;

public interface BindSelectView {
    void onLoginComplete();

    void showBindPhones(JmUserExt.JmBindPhonePlayer[] players);
}
