/*
 * Confirm-or-cancel dialog without a title view, whose message is parsed as HTML. Callers fill the
 * fields through the setters, or assign the public colour fields directly, before showing.
 * onUpdate then applies the texts and colours and wires both buttons. Each button runs its
 * listener, if one is set, and then dismisses the dialog.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravivo.common.R;

public class NoTitleTipDialog extends BaseDialog {
    public String content;
    public String cancelText;
    public String sureText;
    public CancelListener cancelListener;
    public SureListener sureListener;
    /**
     * Read from resources when the dialog is constructed, after the base constructor has set
     * mContext. Assigning the public field before showing overrides it.
     */
    public int sureTextColor = mContext.getResources().getColor(R.color.white);
    /**
     * There is no setter here, so callers change the message colour by assigning this public field
     * before onUpdate runs.
     */
    public int messageColor = mContext.getResources().getColor(R.color.color_333333);
    public Context context;
    public Boolean hideCancel = false;
    public Boolean fallbackHideCancel = false;
    public Boolean titleVisibleDefault = true;

    public NoTitleTipDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTextCancel(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setTextSure(String sureText) {
        this.sureText = sureText;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setHideCancel(Boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_normal_tip_no_title;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        widthScale(0.75f);
        final TextView tvMessage = (TextView) helper.getView(R.id.tv_message);
        final TextView tvCancel = (TextView) helper.getView(R.id.tv_cancel);
        final TextView tvSure = (TextView) helper.getView(R.id.tv_submit);

        // Empty texts keep the layout's button labels.
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        tvSure.setTextColor(sureTextColor);
        tvMessage.setTextColor(messageColor);
        // Parsed with Html.fromHtml, so tags in content become styled spans and HTML entities are
        // decoded.
        tvMessage.setText(Html.fromHtml(content));

        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sureListener != null) {
                    sureListener.onSure();
                }
                // The listener runs first, then the dialog closes itself.
                NoTitleTipDialog.this.dismiss();
            }
        });
        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                NoTitleTipDialog.this.dismiss();
            }
        });
        // A null hideCancel throws on unboxing here; false leaves the cancel button visible.
        if (hideCancel) {
            tvCancel.setVisibility(View.GONE);
        }
    }
}
