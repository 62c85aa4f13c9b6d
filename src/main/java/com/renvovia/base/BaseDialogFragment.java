package com.renvovia.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ui.page.FragmentPage;
import ui.page.PageView;

/**
 * DialogFragment基类: 页面由 FragmentPage 构建 (布局, 可选的标题栏); 子类在 initVariable 读参数,
 * 在 initViewAndData / initListener 绑定视图和数据.
 */
public abstract class BaseDialogFragment extends DialogFragment implements PageView {

    private FragmentPage mPage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = new FragmentPage(this);
        mPage.initVariables(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mPage.initRootView(container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPage.initData();
    }

    public View getRootView() {
        return mPage.getRootView();
    }

    /**
     * The view of this dialog's page with the given id, or null.
     */
    public View f(int id) {
        return getRootView().findViewById(id);
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Makes this dialog the click listener of each view; null views are skipped.
     */
    public void setListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void shortToast(String msg) {
        mPage.showShortToast(msg);
    }

    @Override
    public Activity activity() {
        return getActivity();
    }
}
