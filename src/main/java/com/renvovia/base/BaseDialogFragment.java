package com.renvovia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment基类: 子类给出布局, 在 initVariable 读参数, 在 initViewAndData 绑定视图和数据
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private View mRootView;

    public abstract int getLayout();

    public abstract void initVariable(@Nullable Bundle savedInstanceState);

    public abstract void initViewAndData();

    public void initListener() {
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayout(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndData();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
    }
}
