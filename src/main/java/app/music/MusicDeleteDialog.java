/*
 * Confirmation dialog for deleting music: a CommonDialog, built with the given listener, that sets
 * localized cancel and confirm labels and the delete-tip text.
 */
package app.music;

import android.content.Context;

import com.dravivo.common.R;

import app.dialog.common.CommonDialog;

public class MusicDeleteDialog extends CommonDialog {

  public MusicDeleteDialog(Context context, CommonDialog.Listener listener) {
    super(context, listener);

    setCancelText(context.getString(R.string.cancel));
    setConfirmText(context.getString(R.string.confirm));
    setContent(context.getString(R.string.music_tips_del_content));
  }
}
