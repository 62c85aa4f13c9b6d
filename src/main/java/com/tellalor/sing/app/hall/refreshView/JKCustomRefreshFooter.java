/*
 * Provides a load-more footer that shows a spinning icon while more items load and can collapse
 * its content to zero height. A refresh layout calls these hooks: onLoadMoreStart shows the icon
 * and starts the rotation, and onLoadMoreEnd, onRefreshStart and setLoadMoreEnabled stop and hide
 * it. setRefreshEnabled records in contentShown whether the content is shown, and isShowing
 * reports it. onRefreshEnd starts the spinner again and re-expands the content.
 */
package com.tellalor.sing.app.hall.refreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tellalor.sing.app.widgets.refresh.JMRefreshLayout;
import com.dravivo.common.R;

import refresh.RefreshFooter;

public class JKCustomRefreshFooter extends LinearLayout implements RefreshFooter {

    public ImageView loadingIcon;
    public View contentView;
    public RotateAnimation rotateAnimation;
    //布局是否是显示的
    public boolean contentShown = true;

    public JKCustomRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JKCustomRefreshFooter(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onRefreshStart() {
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(INVISIBLE);
    }

    @Override
    public void onRefreshEnd() {
        // Restarts the spinner and forces the content back to full height, which undoes any
        // earlier collapse.
        loadingIcon.setVisibility(VISIBLE);
        loadingIcon.startAnimation(rotateAnimation);
        setRefreshEnabled(true);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(INVISIBLE);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Returns when the state is unchanged, so the content's layout params are reassigned only
        // on a real toggle.
        if (enabled == contentShown) {
            return;
        }
        contentShown = enabled;
        // The cast expects the content view's params to be LinearLayout params; any other type
        // throws ClassCastException.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // A height of 0 collapses the content but keeps the footer attached, and WRAP_CONTENT
        // gives it back its natural height.
        lp.height = enabled ? LayoutParams.WRAP_CONTENT : 0;
        contentView.setLayoutParams(lp);
    }

    @Override
    public void onLoadMoreStart() {
        loadingIcon.setVisibility(VISIBLE);
        loadingIcon.startAnimation(rotateAnimation);
    }

    @Override
    public void bindRefreshLayout(JMRefreshLayout layout) {

    }

    @Override
    public void onLoadMoreEnd() {
        loadingIcon.clearAnimation();
        loadingIcon.setVisibility(INVISIBLE);
    }

    @Override
    public boolean isShowing() {
        return contentShown;
    }

    @Override
    public int getFooterHeight() {
        // Measured height is 0 until the first measure pass has run.
        return getMeasuredHeight();
    }

    public final void initView(Context context) {
        // Because the layout is inflated into this view, the returned root is this footer, so the
        // params apply to the footer itself.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.refresh_footer, this);
        root.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = root.findViewById(R.id.refreshview_footer_content);
        loadingIcon = (ImageView) root.findViewById(R.id.foot_refreshing_icon);
        // One animation instance is loaded here and reused by every start call.
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.headrotating);
    }
}
