package com.tellalor.sing.app.user.ui.setting.account;

/**
 * A view contract with one callback, setPwdRedPoint, that takes a show-or-hide flag.
 */
public interface IAccountAndSecurityView  {


    void setPwdRedPoint(boolean show);

}
