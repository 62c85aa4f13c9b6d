package com.tellalor.sing.app.user.ui.setting.account;

import mvp.BasePresenter;

/**
 * A presenter for IAccountAndSecurityView that adds nothing to BasePresenter.
 */
public final class AccountAndSecurityPresenter extends BasePresenter<IAccountAndSecurityView> {
}
