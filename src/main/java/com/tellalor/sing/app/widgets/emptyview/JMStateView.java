/*
 * The state view starts GONE and is made visible only by showEmpty, which rebuilds its single
 * child on each call. showContent just hides it again, leaving the content underneath. wrap takes
 * a content view that either has a parent or is free, and returns the state view stacked above the
 * content in a new FrameLayout.
 */
package com.tellalor.sing.app.widgets.emptyview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 状态视图: laid over a content view, it shows either the content (showContent) or an empty page
 * (showEmpty). The empty page is the retry layout if one was set, else a centred text; tapping it
 * calls the retry listener.
 */
public class JMStateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private int mRetryResource;
    private int mLoadingResource;
    private CharSequence mEmptyText;
    private OnRetryClickListener mRetryClickListener;

    public JMStateView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    /**
     * Puts the content view and a state view in a new FrameLayout at the content's place.
     */
    public static JMStateView wrap(View content) {
        ViewGroup parent = (ViewGroup) content.getParent();
        FrameLayout frame = new FrameLayout(content.getContext());
        if (parent != null) {
            // The frame takes the content's index and layout params, so the parent places it
            // exactly where the content was. Inside the frame, the content fills it with
            // MATCH_PARENT.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // The content must be removed first because a view can have only one parent. Adding it
            // to the frame while it is still attached would throw.
            parent.removeViewAt(index);
            parent.addView(frame, index, lp);
        }
        frame.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        JMStateView stateView = new JMStateView(content.getContext());
        // The state view is added after the content, so when visible it draws over the content and
        // gets touches first.
        frame.addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public static JMStateView attach(View content) {
        return wrap(content);
    }

    public void setRetryResource(int layoutRes) {
        mRetryResource = layoutRes;
    }

    public void setLoadingResource(int layoutRes) {
        mLoadingResource = layoutRes;
    }

    public void setEmptyText(CharSequence text) {
        mEmptyText = text;
        // This updates a text page already on screen. A page built later by showEmpty reads
        // mEmptyText anyway.
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child instanceof TextView) {
            ((TextView) child).setText(text);
        }
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showEmpty() {
        // Clearing first means repeated calls never stack pages, and a retry layout set afterwards
        // takes effect on the next call.
        removeAllViews();
        View page;
        if (mRetryResource != 0) {
            page = LayoutInflater.from(getContext()).inflate(mRetryResource, this, false);
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(mEmptyText);
            page = text;
        }
        page.setOnClickListener(v -> {
            if (mRetryClickListener != null) {
                mRetryClickListener.onRetryClick();
            }
        });
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(VISIBLE);
    }
}
