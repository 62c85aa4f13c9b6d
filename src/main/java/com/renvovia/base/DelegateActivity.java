package com.renvovia.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.immersion.ActivityFeature;
import support.FragmentHelper;
import support.SupportFragment;
import ui.page.ActivityPage;
import ui.page.PageView;

/**
 * Activity基类: 页面由 ActivityPage 构建 (布局, 可选的标题栏); features added in initVariable
 * are started once the page is built and stopped when the activity is destroyed.
 */
public abstract class DelegateActivity extends AppCompatActivity implements PageView {

    private ActivityPage mPage;
    private final List<ActivityFeature> mFeatures = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = new ActivityPage(this);
        mPage.initVariables(savedInstanceState);
        setContentView(mPage.initRootView());
        for (ActivityFeature feature : mFeatures) {
            feature.start();
        }
        mPage.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ActivityFeature feature : mFeatures) {
            feature.stop();
        }
    }

    public void addFeature(ActivityFeature feature) {
        mFeatures.add(feature);
    }

    public View getRootView() {
        return mPage.getRootView();
    }

    public View findView(int id) {
        return mPage.findView(id);
    }

    public LayoutInflater inflater() {
        return mPage.getInflater();
    }

    public void openActivity(Class<?> clazz, Bundle bundle) {
        mPage.startActivity(clazz, bundle);
    }

    public void openActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        mPage.startActivityForResult(clazz, bundle, requestCode);
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    public void initVariable(Bundle bundle) {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Makes this activity the click listener of each view; null views are skipped.
     */
    public void setListener(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    @Override
    public Activity activity() {
        return this;
    }

    /**
     * The added fragment of exactly this class; null when there is none.
     */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    /**
     * Shows the fragment in the given container of this activity's page, replacing what is there.
     */
    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
