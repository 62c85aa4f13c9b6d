/*
 * Dialog with a fixed layout whose detail image closes the dialog when tapped. The quality passed
 * in is kept in a public field.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

public class HighQualityDialog extends BaseDialog {

    public int quality;

    /**
     * quality is stored as given, with no range check.
     */
    public HighQualityDialog(Context context, int quality) {
        super(context);
        this.quality = quality;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        ImageView iv = findViewById(R.id.iv_hight_quality_detail);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_dialog_hight_quality;
    }
}
