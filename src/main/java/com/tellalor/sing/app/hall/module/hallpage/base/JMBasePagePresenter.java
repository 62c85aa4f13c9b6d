/*
 * Abstract presenter bound to an IJMHallView; each subclass must implement initNavigation for a
 * given int status.
 */
package com.tellalor.sing.app.hall.module.hallpage.base;

import mvp.BasePresenter;

import com.tellalor.sing.app.hall.module.hallpage.ui.home.IJMHallView;

/**
 * <dl>
 * <dt>JMBasePagePresenter</dt>
 * <dd>Description:大厅table页面基类presenter</dd>
 */
public abstract class JMBasePagePresenter extends BasePresenter<IJMHallView> {
    public abstract void initNavigation(int status);
}
