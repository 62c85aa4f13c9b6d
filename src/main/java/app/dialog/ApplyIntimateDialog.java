/*
 * Dialog that answers a pending intimate request for the user in userId. The submit view replies
 * true and the cancel view replies false, both passing applyType, and every click closes the
 * dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravivo.common.R;

import app.event.MicEvent;
import app.service.ServiceLocator;
import intimate.IntimateService;

public class ApplyIntimateDialog extends Dialog implements View.OnClickListener {
    public long userId;
    public int applyType;

    public ApplyIntimateDialog(@NonNull Context context, int themeResId, MicEvent appConstant) {
        super(context, themeResId);
        throw null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_submit) {
            // userId and applyType must be set before a click, because they are read only here.
            ServiceLocator.getService(IntimateService.class).replyApplyIntimate(userId,true,applyType);
        } else if (id == R.id.tv_cancel) {
            ServiceLocator.getService(IntimateService.class).replyApplyIntimate(userId,false,applyType);
        }

        dismiss();
    }
}
