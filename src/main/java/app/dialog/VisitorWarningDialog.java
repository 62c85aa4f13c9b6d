/*
 * Dialog that shows a warning message, with a confirm button that closes it. The message is empty
 * when content is null.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

public class VisitorWarningDialog extends BaseDialog {

    public String content;

    public VisitorWarningDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        // The confirm handler only dismisses; no result is sent back to the caller.
        helper.getRootView().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ((TextView)helper.getRootView().findViewById(R.id.tv_content)).setText(content == null ? "" : content);
    }

        @Override
    public int getLayoutResId() {
        return R.layout.user_zone_dialog_visitor_warning;
    }

    /**
     * Adds nothing to the base show; layout and position come from the base dialog.
     */
    @Override
    public void show() {
        super.show();
    }
}
