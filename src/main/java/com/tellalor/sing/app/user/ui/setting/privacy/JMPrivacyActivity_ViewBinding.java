/*
 * ButterKnife binding that wires JMPrivacyActivity's views. The constructor finds each view by id
 * in the source view, stores it in the activity's fields, and attaches debounced click listeners
 * that forward to the activity's handler methods. Views that receive a listener are also kept in
 * this object's own fields so that unbind can detach them later. unbind clears every activity
 * field and listener and may be called only once, and the constructor is marked to run on the UI
 * thread.
 */
package com.tellalor.sing.app.user.ui.setting.privacy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.widgets.view.JMSwitchButton;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can release all bindings through a single unbind call.
 */
public final class JMPrivacyActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is also how a second unbind is detected.
     */
    public JMPrivacyActivity target;

    /**
     * Views that hold click listeners, kept only so unbind can remove those listeners; there is
     * one per switch plus one for the back button.
     */
    public View followSwitchView;

    public View locationSwitchView;

    public View invisibleSwitchView;

    public View visitorSwitchView;

    public View trendSwitchView;

    public View trendMessageSwitchView;

    public View trendPushSwitchView;

    public View btnBackView;

    /**
     * source is the view tree searched for ids; every lookup is required, so a missing id or a
     * wrong type throws at construction instead of leaving a null field.
     */
    @UiThread
    public JMPrivacyActivity_ViewBinding(JMPrivacyActivity target,
            View source) {
        this.target = target;

        // Plain lookups like this one only assign a field, while views that also need a click
        // handler go through findRequiredView and castView in two steps.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitleTv'", TextView.class);
        // Reused for each clickable view in turn; each value is copied into its own field before
        // it is overwritten.
        View view;
        // The description string names both the field and the handler, so a failed lookup reports
        // which binding broke.
        view = Utils.findRequiredView(source, R.id.privacy_follow_sbtn, "field 'mFollowSwitch' and method 'onFollowClick'");
        target.mFollowSwitch = Utils.castView(view, R.id.privacy_follow_sbtn, "field 'mFollowSwitch'", JMSwitchButton.class);
        followSwitchView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap on the switch calls onFollowClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowClick();
            }
        });
        // The same find, cast, store and listen pattern repeats for the location, invisible,
        // visitor, trend and trend-message switches, each forwarding to its own click method.
        view = Utils.findRequiredView(source, R.id.privacy_location_sbtn, "field 'mLocationSwitch' and method 'onLocationClick'");
        target.mLocationSwitch = Utils.castView(view, R.id.privacy_location_sbtn, "field 'mLocationSwitch'", JMSwitchButton.class);
        locationSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_invisible_sbtn, "field 'mInvisibleSwitch' and method 'onInvisibleClick'");
        target.mInvisibleSwitch = Utils.castView(view, R.id.privacy_invisible_sbtn, "field 'mInvisibleSwitch'", JMSwitchButton.class);
        invisibleSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInvisibleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_visitor_sbtn, "field 'mVisitorSwitch' and method 'onVisitorClick'");
        target.mVisitorSwitch = Utils.castView(view, R.id.privacy_visitor_sbtn, "field 'mVisitorSwitch'", JMSwitchButton.class);
        visitorSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVisitorClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_trend_sbtn, "field 'mTrendSwitch' and method 'onTrendClick'");
        target.mTrendSwitch = Utils.castView(view, R.id.privacy_trend_sbtn, "field 'mTrendSwitch'", JMSwitchButton.class);
        trendSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTrendClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_trend_message_sbtn, "field 'mTrendMessageSwitch' and method 'onTrendMessageClick'");
        target.mTrendMessageSwitch = Utils.castView(view, R.id.privacy_trend_message_sbtn, "field 'mTrendMessageSwitch'", JMSwitchButton.class);
        trendMessageSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTrendMessageClick();
            }
        });
        // mPrivacyVisibleTv gets no listener and therefore no saved view field; unbind only sets
        // it to null.
        target.mPrivacyVisibleTv = Utils.findRequiredViewAsType(source, R.id.privacy_visible_tv, "field 'mPrivacyVisibleTv'", TextView.class);
        // The push switch is stored as mTrendPushSwitch but forwards to onPushClick.
        view = Utils.findRequiredView(source, R.id.privacy_push_sbtn, "field 'mTrendPushSwitch' and method 'onPushClick'");
        target.mTrendPushSwitch = Utils.castView(view, R.id.privacy_push_sbtn, "field 'mTrendPushSwitch'", JMSwitchButton.class);
        trendPushSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPushClick();
            }
        });
        // The two trend rows and the trend title are lookup-only, like the title text view.
        target.mTrendMessageRl = Utils.findRequiredViewAsType(source, R.id.privacy_trend_message_rl, "field 'mTrendMessageRl'", RelativeLayout.class);
        target.mTrendRl = Utils.findRequiredViewAsType(source, R.id.privacy_trend_rl, "field 'mTrendRl'", RelativeLayout.class);
        target.mTrendTitleTv = Utils.findRequiredViewAsType(source, R.id.privacy_trend_title_tv, "field 'mTrendTitleTv'", TextView.class);
        // btnBack needs no castView because its field accepts the View exactly as it is returned.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
        target.btnBack = view;
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local first so the activity fields can still be cleared after this.target is
        // nulled.
        JMPrivacyActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references into the view tree.
        target.mTitleTv = null;
        target.mFollowSwitch = null;
        target.mLocationSwitch = null;
        target.mInvisibleSwitch = null;
        target.mVisitorSwitch = null;
        target.mTrendSwitch = null;
        target.mTrendMessageSwitch = null;
        target.mPrivacyVisibleTv = null;
        target.mTrendPushSwitch = null;
        target.mTrendMessageRl = null;
        target.mTrendRl = null;
        target.mTrendTitleTv = null;
        target.btnBack = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // holds the target; the saved view fields are then cleared as well.
        followSwitchView.setOnClickListener(null);
        followSwitchView = null;
        locationSwitchView.setOnClickListener(null);
        locationSwitchView = null;
        invisibleSwitchView.setOnClickListener(null);
        invisibleSwitchView = null;
        visitorSwitchView.setOnClickListener(null);
        visitorSwitchView = null;
        trendSwitchView.setOnClickListener(null);
        trendSwitchView = null;
        trendMessageSwitchView.setOnClickListener(null);
        trendMessageSwitchView = null;
        trendPushSwitchView.setOnClickListener(null);
        trendPushSwitchView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
