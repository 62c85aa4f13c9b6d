/*
 * Connects a JMGiftSendView to its inflated layout. The constructor finds each required view in
 * source, stores it in the matching field of the target, and gives four of the views click
 * listeners that forward to the target's handler methods. It keeps those four clickable views in
 * its own fields so that unbind can detach their listeners after it has nulled the target's
 * fields. The constructor must run once on a fully inflated layout, and unbind at most once
 * afterwards.
 */
package com.tellalor.sing.app.gift.ui.send;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.gift.ui.property.JMGiftPropertyView;
import com.tellalor.sing.app.widgets.button.GradientButton;
import com.dravivo.common.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JMGiftSendView_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null and uses it to detect a
     * repeated call.
     */
    public JMGiftSendView target;

    /**
     * Kept separately so unbind can still reach the clickable views after it has cleared the
     * target's fields.
     */
    public View llSendToView;

    public View btnSendView;

    public View llGiftNumView;

    public View btnBuyView;

    @UiThread
    public JMGiftSendView_ViewBinding(final JMGiftSendView target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view has another type; the quoted
        // text names the field in that error.
        target.mTvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'mTvReceiverName'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the view is found once and
        // then cast to the field's type.
        view = Utils.findRequiredView(source, R.id.ll_send_to, "field 'mLlSendTo' and method 'onLlSendToClicked'");
        target.mLlSendTo = Utils.castView(view, R.id.ll_send_to, "field 'mLlSendTo'", RelativeLayout.class);
        llSendToView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so the
        // handler does not fire twice for one rapid double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLlSendToClicked();
            }
        });
        target.mGiftRightArrow = Utils.findRequiredViewAsType(source, R.id.gift_right_arrow, "field 'mGiftRightArrow'", ImageView.class);
        target.mBtnSendContainer = Utils.findRequiredViewAsType(source, R.id.rl_send_container, "field 'mBtnSendContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_Send, "field 'mBtnSend' and method 'onBtnSendClicked'");
        target.mBtnSend = Utils.castView(view, R.id.btn_Send, "field 'mBtnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnSendClicked();
            }
        });
        target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_gift_num, "field 'mLlGiftNum' and method 'onGiftNumClicked'");
        target.mLlGiftNum = Utils.castView(view, R.id.ll_gift_num, "field 'mLlGiftNum'", LinearLayout.class);
        llGiftNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onGiftNumClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onBuyClicked'");
        target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", GradientButton.class);
        btnBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBuyClicked();
            }
        });
        target.mGiftPropertyView = Utils.findRequiredViewAsType(source, R.id.giftPropertyView, "field 'mGiftPropertyView'", JMGiftPropertyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JMGiftSendView target = this.target;
        // A second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call fails at the check above.
        this.target = null;

        target.mTvReceiverName = null;
        target.mLlSendTo = null;
        target.mGiftRightArrow = null;
        target.mBtnSendContainer = null;
        target.mBtnSend = null;
        target.mTvGiftNum = null;
        target.mLlGiftNum = null;
        target.mBtnBuy = null;
        target.mGiftPropertyView = null;

        // The anonymous listeners capture target, so removing them stops the views from holding
        // the target or calling into it after unbinding.
        llSendToView.setOnClickListener(null);
        llSendToView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        llGiftNumView.setOnClickListener(null);
        llGiftNumView = null;
        btnBuyView.setOnClickListener(null);
        btnBuyView = null;
    }
}
