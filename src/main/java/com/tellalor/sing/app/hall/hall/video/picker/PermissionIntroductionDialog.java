/*
 * Shows a non-cancelable permission explanation dialog, pinned to the top or the bottom of the
 * screen. The title, message and position survive recreation through the saved-instance bundle.
 * The listener does not, so the caller sets it again after a restore. Confirming records a
 * "beauty" flag in the "permission" preferences, notifies the listener and closes the dialog; the
 * negative button only closes it.
 */
package com.tellalor.sing.app.hall.hall.video.picker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.util.PreferenceHelper;
import com.dravivo.common.R;

public class PermissionIntroductionDialog extends DialogFragment {
    public String title;
    public String message;
    public DialogPosition position;

    public TextView titleView;
    public TextView messageView;

    public Button positiveButton;
    public Button negativeButton;

    public ConfirmListener listener;

    public Dialog dialog;
    public ConstraintLayout buttonPanel;
    public View divider;

    /**
     * The no-argument constructor is what the framework uses when it recreates the fragment. In
     * that case the fields come from the bundle in onCreateDialog.
     */
    public PermissionIntroductionDialog() {
    }

    public PermissionIntroductionDialog(String title, String message, DialogPosition position) {
        this.title = title;
        this.message = message;
        this.position = position;
    }

    /**
     * Writes true under key "beauty" in the "permission" preference store via PreferenceHelper,
     * using the application context so no activity is needed.
     */
    public static void markBeautyShown() {
        new PreferenceHelper(BaseApplication.getApplication(), "permission")
                .putValue("beauty", Boolean.TRUE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Restoring here covers recreation after a configuration change, since the fields set by
        // the three-argument constructor are lost then.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            position = (DialogPosition) savedInstanceState.getSerializable("position");
        }
        dialog = new Dialog(getActivity(), R.style.DialogFragment);
        dialog.setContentView(R.layout.ugckit_fragment_dialog_permission_introduction);
        positiveButton = dialog.findViewById(R.id.btn_positive);
        negativeButton = dialog.findViewById(R.id.btn_negative);
        titleView = dialog.findViewById(R.id.tv_title);
        messageView = dialog.findViewById(R.id.tv_message);
        buttonPanel = dialog.findViewById(R.id.cl_button_panel);
        divider = dialog.findViewById(R.id.view);

        messageView.setText(message);
        titleView.setText(title);
        // With cancel disabled, back presses and outside taps do nothing, so the dialog closes
        // only through the two buttons.
        setCancelable(false);

        // top-位置
        divider.setVisibility(position == DialogPosition.TOP ? View.GONE : View.VISIBLE);
        // The TOP form hides the divider and the button panel and acts as a plain notice; BOTTOM,
        // or a null position, shows both.
        buttonPanel.setVisibility(position == DialogPosition.TOP ? View.GONE : View.VISIBLE);

        bindPositiveButton();
        bindNegativeButton();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A null position is not TOP, so it falls to bottom gravity. The window spans the full
        // width and wraps its content height.
        params.gravity = position == DialogPosition.TOP ? Gravity.TOP : Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putSerializable("position", position);
    }

    public final void bindNegativeButton() {
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * When no listener is set, the click does nothing: the flag is not stored and the dialog stays
     * open. With a listener, the flag is saved before onConfirm runs, then the dialog is
     * dismissed.
     */
    public final void bindPositiveButton() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    markBeautyShown();
                    listener.onConfirm();
                    dialog.dismiss();
                }
            }
        });
    }

    public interface ConfirmListener {
        /**
         * 确认按钮点击事件
         */
        void onConfirm();
    }

    public enum DialogPosition {
        TOP,
        BOTTOM
    }
}
