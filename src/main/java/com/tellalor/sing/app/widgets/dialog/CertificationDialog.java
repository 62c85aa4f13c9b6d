/*
 * Confirm-or-cancel dialog with a title and a plain-text message. Callers set texts, listeners and
 * flags through the setters before showing, and onUpdate then copies them onto the layout's views
 * and wires both buttons. Each button runs its listener, if one is set, and then dismisses the
 * dialog, so listeners never need to close it themselves. An empty title falls back to a shared
 * tips string, and empty button texts keep whatever labels the layout defines.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

public class CertificationDialog extends BaseDialog {
    public String title;
    public String content;
    public String cancelText;
    public String sureText;
    public CancelListener cancelListener;
    public SureListener sureListener;
    /**
     * Field initializers run after super(context) returns, so this reads the mContext left by the
     * base constructor. There is no setter, but callers can assign the public field before
     * showing.
     */
    public int sureTextColor = mContext.getResources().getColor(R.color.white);
    public Context context;
    /**
     * Boxed value: a null passed to setHideCancel makes onUpdate throw when it unboxes the value
     * in its if check.
     */
    public Boolean hideCancel = false;
    public Boolean fallbackHideCancel = false;

    public CertificationDialog(Context context) {
        super(context);
        this.context = context;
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
    public void setFallbackHideCancel(Boolean fallbackHideCancel) {
        this.fallbackHideCancel = fallbackHideCancel;
    }
    public void setHideCancel(Boolean hideCancel) {
        this.hideCancel = hideCancel;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_certification_new;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        widthScale(0.75f);
        final TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        final TextView tvMessage = (TextView) helper.getView(R.id.tv_message);
        final TextView tvCancel = (TextView) helper.getView(R.id.tv_cancel);
        final TextView tvSure = (TextView) helper.getView(R.id.tv_submit);

        // A null or empty title shows the default tips string instead.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(ResourceUtils.getAppString(R.string.tips));
        } else {
            tvTitle.setText(title);
        }

        // Only non-empty texts replace the layout's own button labels.
        if (!TextUtils.isEmpty(sureText)) {
            tvSure.setText(sureText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }
        tvSure.setTextColor(sureTextColor);
        // Set as plain text, unlike the HTML parsing in NormalTipDialog, so any markup in content
        // shows literally.
        tvMessage.setText(content);

        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sureListener != null) {
                    sureListener.onSure();
                }
                // Dismissal follows the listener call, so the listener still runs while the dialog
                // is showing.
                CertificationDialog.this.dismiss();
            }
        });
        helper.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                CertificationDialog.this.dismiss();
            }
        });
        // Only the view is hidden; its click listener stays attached but cannot be tapped while
        // the view is gone.
        if (hideCancel) {
            tvCancel.setVisibility(View.GONE);
        }
    }
}
