/*
 * Tip dialog with a title, a message and confirm and cancel buttons, configured through public
 * fields before it is shown. onViewCreated looks up the four text views. initViewAndData fills
 * them from the fields and wires both buttons to run their listener, if any, and then dismiss.
 */
package com.tellalor.sing.app.widgets.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.init.AppEnv;

import com.renvovia.base.BaseDialogFragment;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

public class NormalTipDialogV3 extends BaseDialogFragment {

    public String title, message;
    public SureListener sureListener;
    public CancelListener cancelListener;
    public TextView messageView;
    public Boolean hideCancelInit = false;

    public TextView titleView;
    public TextView sureView;
    public TextView cancelView;

    public String sureText;
    public String cancelText;
    public int sureTextColor = AppEnv.getColor(R.color.white);// 确定按钮text颜色
    /**
     * Copied from hideCancelInit when the object is built; set this field itself before showing to
     * hide the cancel button.
     */
    public Boolean hideCancel = hideCancelInit;

    @Override
    public int getLayout() {
        return R.layout.dialog_normal_tip_v3;
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
    }

    @Override
    public void initViewAndData() {
        // An empty or null title falls back to the shared tips string.
        titleView.setText(TextUtils.isEmpty(title) ? ResourceUtils.getAppString(R.string.tips) : title);

        // Empty button texts keep whatever text the layout defines.
        if (!TextUtils.isEmpty(sureText)) {
            sureView.setText(sureText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }

        sureView.setTextColor(sureTextColor);

        messageView.setText(message);

        sureView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, and the dialog closes even when no listener is
                // set.
                if (sureListener != null) {
                    sureListener.onSure();
                }
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });

        if (hideCancel) {
            cancelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);

        cancelView = view.findViewById(R.id.tv_cancel);
        sureView = view.findViewById(R.id.tv_submit);
        // Views are found before calling super so the fields are assigned before the base class
        // continues with the view.
        super.onViewCreated(view, savedInstanceState);
    }
}
