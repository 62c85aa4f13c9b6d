/*
 * Binds the fortune-bag receive layout to RoomFortuneBagReceiveFragment. Eleven views become
 * fragment fields, and eight clickable views are routed to five handlers. Three handlers have two
 * entry points: the sender avatar and the follow button both reach onFollow, the receive icon and
 * the pick-up button both reach onReceiveRedEnvelope, and closeDialogBtn and closeContainer both
 * reach onCloseDialog. Four of the clickable views are kept only in this class and never on the
 * fragment, so unbind is the only place that releases their listeners. The constructor must run
 * first and unbind once after it.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.opensource.svgaplayer.SVGAImageView;
import com.tellalor.sing.app.widgets.view.JMCircleImageView;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RoomFortuneBagReceiveFragment_ViewBinding implements Unbinder {
    public RoomFortuneBagReceiveFragment target;
    public View receiveDetailsView;
    public View senderAvatarView;
    public View followButtonView;
    public View receiveIconView;
    public View pickUpButtonView;
    public View recordButtonView;
    public View closeButtonView;
    public View closeContainerView;

    /**
     * source must contain every id below. The first missing id throws IllegalStateException with
     * its description string in the message, and fragment fields already assigned before the
     * failure stay set.
     */
    @UiThread
    public RoomFortuneBagReceiveFragment_ViewBinding(
            final RoomFortuneBagReceiveFragment target, View source) {
        this.target = target;

        View view;

        // bubble_send_user_iv feeds mUserHeadIv here, while senderAvatarIV below feeds
        // mUserAvatarIV; both are bound, but only the latter is clickable.
        target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.bubble_send_user_iv, "field 'mUserHeadIv'", ImageView.class);

        target.mWhosEnvelopeTv = Utils.findRequiredViewAsType(source, R.id.bubble_whos_envelope_tv, "field 'mWhosEnvelopeTv'", TextView.class);
        target.mGreetingTv = Utils.findRequiredViewAsType(source, R.id.bubble_greeting_tv, "field 'mGreetingTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bubble_receive_details_ll, "field 'mReceiveDetailsLl' and method 'onOpenReceiveDetails'");
        target.mReceiveDetailsLl = Utils.castView(view, R.id.bubble_receive_details_ll, "field 'mReceiveDetailsLl'", LinearLayout.class);
        receiveDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenReceiveDetails();
            }
        });
        target.mReceiveAnimIv = Utils.findRequiredViewAsType(source, R.id.bubble_receive_anim_iv, "field 'mReceiveAnimIv'", ImageView.class);
        // Tapping the avatar and tapping the follow button both call onFollow with no arguments,
        // so that handler cannot tell which view was pressed.
        view = Utils.findRequiredView(source, R.id.senderAvatarIV, "field 'mUserAvatarIV' and method 'onFollow'");
        target.mUserAvatarIV = Utils.castView(view, R.id.senderAvatarIV, "field 'mUserAvatarIV'", JMCircleImageView.class);
        senderAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollow();
            }
        });
        target.mSendersFortuneBagTV = Utils.findRequiredViewAsType(source, R.id.sendersFortuneBagTV, "field 'mSendersFortuneBagTV'", TextView.class);
        target.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'mSVGAImageView'", SVGAImageView.class);
        view = Utils.findRequiredView(source, R.id.followBtnIV, "field 'mFollowBtnIV' and method 'onFollow'");
        target.mFollowBtnIV = Utils.castView(view, R.id.followBtnIV, "field 'mFollowBtnIV'", ImageView.class);
        followButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollow();
            }
        });
        target.mFortuneBagCodeTV = Utils.findRequiredViewAsType(source, R.id.fortuneBagCodeTV, "field 'mFortuneBagCodeTV'", TextView.class);
        // The receive icon is stored as a plain View. The debouncing base class keeps one enabled
        // flag shared by all its listeners, so quick taps on this icon and the pick-up button
        // before the flag is re-enabled reach onReceiveRedEnvelope once.
        view = Utils.findRequiredView(source, R.id.bubble_receive_iv, "field 'bubble_receive_iv' and method 'onReceiveRedEnvelope'");
        target.bubble_receive_iv = view;
        receiveIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReceiveRedEnvelope();
            }
        });
        // Click-only binding: the fragment gets no field for pickUpFortuneBagBtn, and
        // pickUpButtonView is the only handle unbind has for clearing its listener.
        view = Utils.findRequiredView(source, R.id.pickUpFortuneBagBtn, "method 'onReceiveRedEnvelope'");
        pickUpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReceiveRedEnvelope();
            }
        });
        // Click-only binding to onClickRecord; the fragment never receives the record button view.
        view = Utils.findRequiredView(source, R.id.bubble_record_btn, "method 'onClickRecord'");
        recordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRecord();
            }
        });
        // closeDialogBtn and closeContainer are two separate views that both close the dialog
        // through onCloseDialog.
        view = Utils.findRequiredView(source, R.id.closeDialogBtn, "method 'onCloseDialog'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeContainer, "method 'onCloseDialog'");
        closeContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseDialog();
            }
        });
    }

    @Override
    public void unbind() {
        RoomFortuneBagReceiveFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the eleven fragment fields set by the constructor, including bubble_receive_iv,
        // which was stored untyped.
        target.mUserHeadIv = null;
        target.mWhosEnvelopeTv = null;
        target.mGreetingTv = null;
        target.mReceiveDetailsLl = null;
        target.mReceiveAnimIv = null;
        target.mUserAvatarIV = null;
        target.mSendersFortuneBagTV = null;
        target.mSVGAImageView = null;
        target.mFollowBtnIV = null;
        target.mFortuneBagCodeTV = null;
        target.bubble_receive_iv = null;

        // All eight listeners are removed, including those on the four click-only views. Each
        // anonymous listener holds target, so leaving any of them attached would keep the fragment
        // reachable from its view.
        receiveDetailsView.setOnClickListener(null);
        receiveDetailsView = null;
        senderAvatarView.setOnClickListener(null);
        senderAvatarView = null;
        followButtonView.setOnClickListener(null);
        followButtonView = null;
        receiveIconView.setOnClickListener(null);
        receiveIconView = null;
        pickUpButtonView.setOnClickListener(null);
        pickUpButtonView = null;
        recordButtonView.setOnClickListener(null);
        recordButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        closeContainerView.setOnClickListener(null);
        closeContainerView = null;
    }
}
