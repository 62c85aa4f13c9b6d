/*
 * Ties a presenter made by the subclass to the fragment's lifecycle: onCreate builds and attaches
 * it once, and each later lifecycle step is passed on after the super call. A null presenter
 * switches all of this off.
 */
package com.dalvenix.core.ui.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import mvp.BasePresenter;

import com.dalvenix.core.ui.baseview.BaseFragment;

/**
 * 使用了mvp的Fragment,该类继承自{@code BaseFragment}类
 * @param <UIInterface> UI界面对应的接口
 * @param <Presenter> 该{@code Fragment}对应的{@code Precenter}
 */
public abstract class MVPBaseFragment<UIInterface,Presenter extends BasePresenter<UIInterface>>  extends BaseFragment{
    /**
     * presenter对象
     */
    public Presenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so the subclass must itself implement UIInterface; nothing
            // here verifies it.
            mPresenter.attachView((UIInterface) this);
            mPresenter.onCreate();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (mPresenter != null) {
            // Attached again because onDestroyView detaches it; a fragment that gets a new view
            // from the back stack skips onCreate, so only this call reconnects it.
            mPresenter.attachView((UIInterface) this);
            mPresenter.onCreateView();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroyView();
            mPresenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            // Release comes before onDestroy, and the view is detached a second time, so the
            // presenter must accept repeated detachView calls; mPresenter itself is not cleared.
            mPresenter.release();
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
    }

    public abstract Presenter createPresenter();
}
