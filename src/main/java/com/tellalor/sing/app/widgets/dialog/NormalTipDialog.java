/*
 * Confirm-or-cancel dialog with an optional title and an HTML message. Callers set text, colour,
 * listeners and visibility flags through the setters before showing, and onUpdate applies them and
 * wires both buttons. Each button runs its listener, if one is set, and then dismisses the dialog.
 * An empty title falls back to a shared tips string, and empty button texts keep the layout's
 * labels.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

public class NormalTipDialog extends BaseDialog {
    public String title;
    public String content;
    public String cancelText;
    public String sureText;
    public CancelListener cancelListener;
    public SureListener sureListener;
    /**
     * Initialized after super(context) returns, so it reads the mContext that the base constructor
     * set.
     */
    public int sureTextColor = mContext.getResources().getColor(R.color.white);
    public int messageColor = mContext.getResources().getColor(R.color.c_949494);
    public Context context;
    public Boolean hideCancel = false;
    public Boolean fallbackHideCancel = false;
    public Boolean titleVisible = true;

    public NormalTipDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Takes a packed ARGB colour value, not a colour resource id, as the ColorInt annotation
     * marks.
     */
    public void setMessageColor(@ColorInt int messageColor) {
        this.messageColor = messageColor;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_normal_tip_v2;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        widthScale(0.75f);
        final TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        final TextView tvMessage = (TextView) helper.getView(R.id.tv_message);
        final TextView tvCancel = (TextView) helper.getView(R.id.tv_cancel);
        final TextView tvSure = (TextView) helper.getView(R.id.tv_submit);

        // A null or empty title falls back to the default tips string.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(ResourceUtils.getAppString(R.string.tips));
        } else {
            tvTitle.setText(title);
        }
        // The title text is filled even when the title is hidden; visibility is decided separately
        // by titleVisible.
        tvTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);


        // Only non-empty texts replace the layout's button labels.
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        tvSure.setTextColor(sureTextColor);
        tvMessage.setTextColor(messageColor);
        // The colour is set before the text, and the content is parsed as HTML, so tags become
        // styling and entities are decoded.
        tvMessage.setText(Html.fromHtml(content));

        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sureListener != null) {
                    sureListener.onSure();
                }
                // Dismissal always follows the listener call, whether or not a listener was set.
                NormalTipDialog.this.dismiss();
            }
        });
        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                NormalTipDialog.this.dismiss();
            }
        });
        // Hiding is one-way within onUpdate: false leaves the visibility the layout gave, and a
        // null value throws on unboxing.
        if (hideCancel) {
            tvCancel.setVisibility(View.GONE);
        }
    }
}
