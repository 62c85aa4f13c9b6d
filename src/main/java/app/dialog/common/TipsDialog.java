/*
 * Simpler two-button dialog on the friend_dialog layout. Texts come from public fields or chained
 * setters, and onUpdate writes them into the views and wires both buttons. btnPositive shows
 * confirmText and reports confirm, btnNegative shows cancelText and reports cancel, and either
 * click then dismisses.
 */
package app.dialog.common;

import android.content.Context;
import android.view.View;

import app.init.AppEnv;
import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

public class TipsDialog extends BaseDialog {

    public interface ButtonListener {
        void confirm();
        void cancel();
    }

    public int mode = 3;
    public ButtonListener listener;
    public CharSequence content;
    public CharSequence title = AppEnv.getString(R.string.tips);
    public CharSequence confirmText = AppEnv.getString(R.string.confirm);
    public CharSequence cancelText = ResourceUtils.getAppString(R.string.cancel);

    /**
     * A null listener is allowed; both buttons then only dismiss.
     */
    public TipsDialog(Context context, ButtonListener listener) {
        super(context);
        this.listener = listener;
        if (listener == null) {
            mode = 0;
        }
    }

    public TipsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipsDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public TipsDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TipsDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    @Override
    public void onUpdate(final ViewHelper helper) {
        widthScale(0.76f);
        helper.setText(R.id.tvTitle, title);
        helper.setText(R.id.tvContent, content);
        helper.setText(R.id.btnNegative, cancelText);
        helper.setText(R.id.btnPositive, confirmText);

        // Both buttons are rewired on every onUpdate, and the listener is read at click time.
        helper.setOnClickListener(R.id.btnPositive, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirm();
                }
                dismiss();
            }
        });

        helper.setOnClickListener(R.id.btnNegative, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // This layout must hold tvTitle, tvContent, btnPositive and btnNegative.
        return R.layout.friend_dialog;
    }
}
