package com.tellalor.sing.app.user.ui.setting;

import mvp.BasePresenter;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.service.user.event.CloseSettingSubPageEvent;

import fq.l_2;

import org.greenrobot.eventbus.ThreadMode;

public abstract class SettingSubPageActivity<UIInterface, Presenter extends BasePresenter<UIInterface>> extends MVPBaseActivity<UIInterface, Presenter> {

    @l_2(threadMode = ThreadMode.MAIN)
    public void onCloseSettingSubPageEvent(CloseSettingSubPageEvent event) {
        // Every open subclass screen finishes when it handles this event, and ThreadMode.MAIN
        // keeps finish() on the main thread.
        finish();
    }
}
