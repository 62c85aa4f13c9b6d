/*
 * Turns a JmCommonNotice into a dialog: its title and content go to the parent dialog, and at most
 * one submit and one cancel button are picked from its button list. Each picked button is shown,
 * and any missing one is hidden. A click opens the button's route from the top activity, if it has
 * one, then dismisses. A static flag, readable through isNoticeShowing, is set by show and cleared
 * by the dismiss listener.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravivo.common.R;

import com.alibaba.android.arouter.facade.callback.NavCallback;
import event.EventBus;
import pb.nano.JmSystemExt;
import app.router.RouterHelper;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * 通知对话框，用于展示通知
 */
public class NoticeDialog extends CertificationDialog {

    public static boolean sShowing = false;

    /**
     * Returns its argument unchanged, so the call can be used inline.
     */
    public static boolean setNoticeShowing(boolean showing) {
        sShowing = showing;
        return showing;
    }

    public static boolean isNoticeShowing() {
        return sShowing;
    }

    public JmSystemExt.JmCommonNotice notice;
    public JmSystemExt.JmCommonNoticeButton submitButton;
    public JmSystemExt.JmCommonNoticeButton cancelButton;
    public JmSystemExt.JmCommonNoticeButton[] buttons;

    public NoticeDialog(Context context, JmSystemExt.JmCommonNotice notice) {
        super(context);
        this.notice = notice;
        this.buttons = notice.buttons;
        // Runs before any view exists, so it only stores state and settings; the buttons are bound
        // later in onUpdate.
        initView();
    }

    public final void openRoute(String route) {
        // Any failure while parsing or navigating is printed and swallowed, so the click handler
        // still goes on to dismiss the dialog.
        try {
            RouterHelper.openUriWithoutTitle(Uri.parse(route), com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initView() {
        setTitle(notice.title);
        setContent(notice.content);
        setCancelListener(new CancelListener() {
            @Override
            public void onCancel() {
                dismiss();
            }
        });
        setCancelable(false);
        // The back key never closes the notice, while a tap outside closes it only when the
        // notice's outCanPress flag is set.
        setCanceledOnTouchOutside(notice.outCanPress);
        // Clears the static flag on every dismissal; replacing this listener later through
        // setOnDismissListener also removes that reset.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setNoticeShowing(false);
            }
        });
        // Type 1 marks the submit button and type 2 the cancel button; other types are ignored,
        // and for a repeated type the last one wins. An empty list leaves both null.
        for (JmSystemExt.JmCommonNoticeButton button : buttons) {
            if (button.type == 1) {
                submitButton = button;
            } else if (button.type == 2) {
                cancelButton = button;
            }
        }
    }


    public final void bindButtons() {
        TextView cancel = helper.getView(R.id.tv_cancel);
        TextView submit = helper.getView(R.id.tv_submit);
        // A missing button is hidden, which also keeps its click handler below from reading a null
        // button.
        cancel.setVisibility(cancelButton != null ? View.VISIBLE : View.GONE);
        submit.setVisibility(submitButton != null ? View.VISIBLE : View.GONE);
        cancel.setText(cancelButton != null ? cancelButton.text : "");
        submit.setText(submitButton != null ? submitButton.text : "");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelButton.route.isEmpty()) {
                    dismiss();
                } else {
                    openRoute(cancelButton.route);
                    dismiss();
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitButton.route.isEmpty()) {
                    dismiss();
                } else {
                    openRoute(submitButton.route);
                    dismiss();
                }
            }
        });
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, paired with the unregister in onDetachedFromWindow.
        EventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.unregister(this);
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        super.onUpdate(helper);
        bindButtons();
    }

    @Override
    public void show() {
        // Calling show on a dialog that is already visible returns early.
        if (isShowing()) {
            return;
        }
        sShowing = true;
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
