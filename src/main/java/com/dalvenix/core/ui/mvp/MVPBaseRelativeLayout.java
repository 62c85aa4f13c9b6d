/*
 * A RelativeLayout base that inflates its content layout in its constructors and wires a presenter
 * to the lifecycle hooks it overrides from BaseRelativeLayout, each calling super first. onCreate
 * attaches the presenter, runs findView, setView and setListener once for the instance, and then
 * calls the presenter's onCreate. onCreateView, onResume and onPause are passed on, and onDestroy
 * calls release, onDestroy and detachView on the presenter in that order.
 */
package com.dalvenix.core.ui.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import mvp.BasePresenter;

import com.dalvenix.core.ui.baseview.BaseRelativeLayout;

/**
 *  使用了mvp的RelativeLayout,该类继承自{@code BaseRelativeLayout}类
 * @param <UIInterface> UI界面对应的接口
 * @param <Presenter> 该{@code View}对应的{@code Precenter}
 */
public abstract class MVPBaseRelativeLayout<UIInterface, Presenter extends BasePresenter<UIInterface>> extends BaseRelativeLayout {
    /**
     * presenter对象
     */
    public Presenter mPresenter;
    /**
     * Never reset, so findView, setView and setListener run at most once even across repeated
     * onCreate calls.
     */
    private boolean mViewInitialized = false;

    public MVPBaseRelativeLayout(Context context) {
        super(context);
        // This runs inside the constructor, before the subclass's fields are initialized, so
        // getContentViewId must return a value that needs none of them.
        inflateContent();
    }

    public MVPBaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContent();
    }

    public MVPBaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateContent();
    }

    private void inflateContent() {
        int layoutId = getContentViewId();
        // A layout id of 0 inflates nothing.
        if (layoutId != 0) {
            // With attachToRoot true, the inflated views are added as children of this layout.
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
    }

    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The presenter is made on the first attach and kept for later ones.
        if (mPresenter == null) {
            // A null presenter is allowed; every hook checks for it.
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView((UIInterface) this);
        }
        // Views are looked up after the subclass constructor has run, so its field initializers
        // don't overwrite them, and before the presenter's onCreate, which may already show state.
        if (!mViewInitialized) {
            mViewInitialized = true;
            findView();
            setView();
            setListener();
        }
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        if (mPresenter != null) {
            mPresenter.onCreateView();
        }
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
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // mPresenter stays set afterwards, so a later onCreate attaches this same presenter
            // again.
            mPresenter.release();
            mPresenter.onDestroy();
            mPresenter.detachView();
        }
    }

    public abstract int getContentViewId();

    public abstract void findView();

    public abstract void setView();

    public abstract void setListener();

    public abstract Presenter createPresenter();
}
