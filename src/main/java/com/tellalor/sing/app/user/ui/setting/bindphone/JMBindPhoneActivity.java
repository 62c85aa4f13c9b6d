package com.tellalor.sing.app.user.ui.setting.bindphone;

import androidx.annotation.NonNull;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import com.dalvenix.core.ui.mvp.EmptyPresenter;

/**
 * @description:  绑定手机号
 */
public class JMBindPhoneActivity extends MVPBaseActivity<Object, EmptyPresenter<Object>> {


    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void setView() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void setListener() {

    }

    @NonNull
    @Override
    public EmptyPresenter<Object> createPresenter() {
        // A fresh presenter with an Object view type, so no view interface is required of this
        // activity.
        return new EmptyPresenter<>();
    }
}
