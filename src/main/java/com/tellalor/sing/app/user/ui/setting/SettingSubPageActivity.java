/*
 * An abstract MVP activity base that setting sub-pages extend, so that each of them finishes
 * itself when a CloseSettingSubPageEvent arrives.
 */
package com.tellalor.sing.app.user.ui.setting;

import mvp.BasePresenter;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.service.user.event.CloseSettingSubPageEvent;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class SettingSubPageActivity<UIInterface, Presenter extends BasePresenter<UIInterface>> extends MVPBaseActivity<UIInterface, Presenter> {

    /**
     * ThreadMode.MAIN makes EventBus call this on the Android main thread, so finish() runs there
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseSettingSubPageEvent(CloseSettingSubPageEvent event) {
        finish();
    }
}
