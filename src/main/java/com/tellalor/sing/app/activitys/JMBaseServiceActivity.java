package com.tellalor.sing.app.activitys;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import mvp.BasePresenter;

/**
 * Base of the music and password screens: an MVP activity whose presenter talks to the app's
 * services.
 */
public abstract class JMBaseServiceActivity<UIInterface, Presenter extends BasePresenter<UIInterface>>
        extends MVPBaseActivity<UIInterface, Presenter> {
}
