/*
 * Presenter for the multiple-tab view that supplies the default sub-navigation id from the hall
 * service.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.multiple;

import mvp.BasePresenter;

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr;
import com.tellalor.sing.app.hall.ui.home.tab.multiple.JMITabMultipleView;

import app.service.ServiceLocator;

public final class JMTabMultiplePresenter extends BasePresenter<JMITabMultipleView> {

    /**
     * Looks up IJMHallSvr through ServiceLocator on every call and returns whatever id it reports.
     */
    public final int getDefaultSubNavId() {
        return ServiceLocator.getService(IJMHallSvr.class).getHallSubNavigationDefaultId();
    }
}
