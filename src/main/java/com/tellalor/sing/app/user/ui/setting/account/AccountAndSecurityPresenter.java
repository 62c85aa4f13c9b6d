package com.tellalor.sing.app.user.ui.setting.account;

import presenter.BasePresenter;

/**
 * Adds nothing of its own to BasePresenter for IAccountAndSecurityView.
 */
public final class AccountAndSecurityPresenter extends BasePresenter<IAccountAndSecurityView> {
}
