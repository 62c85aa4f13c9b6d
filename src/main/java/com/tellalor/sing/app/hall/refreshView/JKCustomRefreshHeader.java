/*
 * Provides a pull-to-refresh header that shows a rotating icon while the user pulls and while a
 * refresh runs. The refresh layout drives it through the pull, refresh and complete hooks. All of
 * them share one animation loaded in initView. setRefreshing(false) is the only hook that hides
 * the icon, and hide and show toggle the whole header.
 */
package com.tellalor.sing.app.hall.refreshView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravivo.common.R;

import refresh.RefreshHeader;

public class JKCustomRefreshHeader extends LinearLayout implements RefreshHeader {

    public ImageView refreshIcon;
    public RotateAnimation rotateAnimation;

    public JKCustomRefreshHeader(Context context) {
        super(context);
        initView();

    }

    @Override
    public void onPullOffset(double pullDistance, int pullRatio, int height) {

    }

    @Override
    public void onPullStart() {
        // Clearing first makes a pull that starts during a running rotation begin again from the
        // start angle.
        refreshIcon.clearAnimation();
        refreshIcon.setVisibility(VISIBLE);
        refreshIcon.startAnimation(rotateAnimation);
    }

    @Override
    public void onPullEnd() {
        refreshIcon.setVisibility(VISIBLE);
        refreshIcon.startAnimation(rotateAnimation);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Stops any current rotation first, so that true always restarts from the start angle.
        refreshIcon.clearAnimation();
        // True restarts the rotation and shows the icon. False stops it and hides the icon.
        if (isRefreshing) {
            refreshIcon.setVisibility(VISIBLE);
            refreshIcon.startAnimation(rotateAnimation);
        } else {
            refreshIcon.setVisibility(INVISIBLE);
        }
    }

    @Override
    public int getHeaderHeight() {
        // Reports 0 until the header has been measured.
        return getMeasuredHeight();
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {

    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so the header no longer takes up space in the layout.
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onRefreshComplete() {
        // After completion the icon stays visible and keeps spinning, and only
        // setRefreshing(false) hides it.
        refreshIcon.clearAnimation();
        refreshIcon.setVisibility(VISIBLE);
        refreshIcon.startAnimation(rotateAnimation);

    }

    public final void initView() {
        // Inflates the layout into this header, and the icon is looked up inside it.
        View mRootView = LayoutInflater.from(getContext()).inflate(R.layout.prtrefresh_head, this);
        refreshIcon = (ImageView) mRootView.findViewById(R.id.refreshing_icon);
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.headrotating);

    }
}
