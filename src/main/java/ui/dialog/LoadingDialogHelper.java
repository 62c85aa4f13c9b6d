/*
 * Shows a non-cancellable spinner dialog for the given context and dismisses it on request.
 */
package ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialogHelper {
  public ProgressDialog dialog;
  public Context context;

  public LoadingDialogHelper(Context context) {
    this.context = context;
  }

  public void dismiss() {
    if(dialog != null) {
      dialog.dismiss();
    }
  }

  public void show() {
    // Each call creates a new dialog and replaces the reference, so dismiss() reaches only the
    // most recent one.
    dialog = new ProgressDialog(this.context);
    // Style 0 is ProgressDialog.STYLE_SPINNER.
    dialog.setProgressStyle(0);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }
}
