/*
 * Shows a maintenance notice that the user cannot dismiss by back press or outside tap, and whose
 * confirm button shuts the app down. The message given to a constructor is read in onUpdate, which
 * fills the title and description and hides the type and time lines. Pressing confirm clears the
 * session token, finishes the activity stack and then kills the process.
 */
package app.dialog.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import session.AppSessionProvider;
import app.service.ServiceLocator;

import com.renvovia.app.CoreApplication;
import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

public class MaintenanceDialog extends BaseDialog {
    public TextView titleView, descView, typeView,timeView;
    public Context context;
    public String message;

    public MaintenanceDialog(Context context, String message) {
        // Passes an empty third argument; the three-argument constructor never stores or reads it.
        this(context, message, "");
    }

    public MaintenanceDialog(Context context, String message, String unused) {
        super(context);
        this.context = context;
        this.message = message;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        titleView = helper.getView(R.id.tv_title);
        descView = helper.getView(R.id.tv_desc);
        typeView = helper.getView(R.id.tv_type);
        timeView = helper.getView(R.id.tv_time);

        // Fill in the dialog only when there is a message
        if (!TextUtils.isEmpty(message)) {
            String cause = message;
            titleView.setText("系统维护");
            descView.setText(cause);
            // The layout is shared with PunishmentDialog, so the penalty type and end-time lines
            // are hidden here.
            typeView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);

            helper.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit the app
                    ServiceLocator.getService(AppSessionProvider.class).getAppSession().getAccount().setToken("");
                    // Open activities are finished before the process is killed; System.exit then
                    // ends the VM.
                    CoreApplication.gStack.finishAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_punishment; // Reuse the same layout
    }
}
