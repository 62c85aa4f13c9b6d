/*
 * Generic base for room screens that binds a UI interface type to a presenter of that interface.
 * Its onCreate adds no behaviour beyond the base activity.
 */
package com.tellalor.sing.app.room;

import android.os.Bundle;

import mvp.BasePresenter;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;

import org.jetbrains.annotations.Nullable;

public abstract class RoomBaseActivity<UIInterface, Presenter extends BasePresenter<UIInterface>> extends MVPBaseActivity<UIInterface, Presenter> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

}
