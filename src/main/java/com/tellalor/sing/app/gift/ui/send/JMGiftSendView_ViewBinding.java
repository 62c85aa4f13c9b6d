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
import i.b;
import i.c_2;

/**
 * Binds the views and click handlers of one JMGiftSendView. Each instance serves a single target
 * and can be unbound only once.
 */
public class JMGiftSendView_ViewBinding implements Unbinder {
    public JMGiftSendView target;

    public View llSendToView;

    public View btnSendView;

    public View llGiftNumView;

    public View btnBuyView;

    @UiThread
    public JMGiftSendView_ViewBinding(final JMGiftSendView target, View source) {
        this.target = target;

        target.mTvReceiverName = c_2.d(source, R.id.tv_receiver_name, "field 'mTvReceiverName'", TextView.class);
        View view;
        // Clickable views are also kept in this class's own fields, so unbind can still detach
        // their listeners after the target's fields are nulled.
        view = c_2.c(source, R.id.ll_send_to, "field 'mLlSendTo' and method 'onLlSendToClicked'");
        target.mLlSendTo = c_2.a(view, R.id.ll_send_to, "field 'mLlSendTo'", RelativeLayout.class);
        llSendToView = view;
        // The listener holds the captured target, not this.target. It keeps calling into the
        // target until unbind removes it.
        view.setOnClickListener(new b() {
            @Override
            public void b(View clicked) {
                target.onLlSendToClicked();
            }
        });
        target.mGiftRightArrow = c_2.d(source, R.id.gift_right_arrow, "field 'mGiftRightArrow'", ImageView.class);
        target.mBtnSendContainer = c_2.d(source, R.id.rl_send_container, "field 'mBtnSendContainer'", RelativeLayout.class);
        view = c_2.c(source, R.id.btn_Send, "field 'mBtnSend' and method 'onBtnSendClicked'");
        target.mBtnSend = c_2.a(view, R.id.btn_Send, "field 'mBtnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new b() {
            @Override
            public void b(View clicked) {
                target.onBtnSendClicked();
            }
        });
        target.mTvGiftNum = c_2.d(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
        view = c_2.c(source, R.id.ll_gift_num, "field 'mLlGiftNum' and method 'onGiftNumClicked'");
        target.mLlGiftNum = c_2.a(view, R.id.ll_gift_num, "field 'mLlGiftNum'", LinearLayout.class);
        llGiftNumView = view;
        view.setOnClickListener(new b() {
            @Override
            public void b(View clicked) {
                target.onGiftNumClicked();
            }
        });
        view = c_2.c(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onBuyClicked'");
        target.mBtnBuy = c_2.a(view, R.id.btn_buy, "field 'mBtnBuy'", GradientButton.class);
        btnBuyView = view;
        view.setOnClickListener(new b() {
            @Override
            public void b(View clicked) {
                target.onBuyClicked();
            }
        });
        target.mGiftPropertyView = c_2.d(source, R.id.giftPropertyView, "field 'mGiftPropertyView'", JMGiftPropertyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JMGiftSendView target = this.target;
        // Nulling target before anything else makes a second unbind fail here, rather than on the
        // already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // The listeners are removed before the stored views are dropped, because each one still
        // references the target.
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
