/*
 * Bottom sheet of visitor-record actions: a toggle row whose label depends on the hide and
 * invisible flags, a rule text, a remove action and a cancel button. Flags and rule text are fixed
 * at construction. onUpdate binds the texts and clicks, and show pins the sheet to the bottom
 * centre. Actions are reported through VisitorMoreListener, which is set with
 * setOnClickDialogListener.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.tellalor.sing.app.widgets.dialog.BaseDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.dravivo.common.R;

public class VisitorMoreDialog extends BaseDialog {

    public boolean hideRecordEnabled;
    public boolean recordHidden;
    public boolean recordInvisible;
    public String ruleText;
    public VisitorMoreListener listener;

    public VisitorMoreDialog(Context context, String ruleText, boolean hideEnable, boolean recordHidden, boolean recordInvisible) {
        super(context);
        this.hideRecordEnabled = hideEnable;
        this.recordHidden = recordHidden;
        this.recordInvisible = recordInvisible;
        this.ruleText = ruleText;
    }

    public interface VisitorMoreListener{
        void onClickHideRecord();

        void onClickCancel();

        void onClickRemoveRecord();
    }

    /**
     * Picks the label from two flags: with hiding enabled it follows recordHidden, otherwise
     * recordInvisible. For example, hideRecordEnabled true with recordHidden false gives
     * visitor_hide_record. hideRecordEnabled false with recordInvisible true gives
     * visitor_cancel_invisible_record.
     */
    public final String getActionText() {
        if (hideRecordEnabled) {
            return recordHidden ? mContext.getString(R.string.visitor_cancel_hide_record) : mContext.getString(R.string.visitor_hide_record);
        } else {
            return recordInvisible ? mContext.getString(R.string.visitor_cancel_invisible_record) : mContext.getString(R.string.visitor_invisible_record);
        }
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        TextView tv_hide_record = helper.getRootView().findViewById(R.id.tv_hide_record);
        tv_hide_record.setText(getActionText());

        ((TextView)helper.getRootView().findViewById(R.id.tv_hide_rule)).setText(ruleText == null ? "" : ruleText);

        // Cancel closes the dialog even when no listener is set.
        helper.getRootView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickCancel();
                }
                dismiss();
            }
        });

        // The hide row and the remove row close the dialog only when a listener exists; without
        // one, a tap on either does nothing.
        helper.getRootView().findViewById(R.id.ll_hide_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickHideRecord();
                    dismiss();
                }
            }
        });
        helper.getRootView().findViewById(R.id.tv_remove_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClickRemoveRecord();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Gravity and width scale 1 are applied after super.show, each time the dialog is shown.
        mLlTop.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        widthScale(1f);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_zone_dialog_visitor_more;
    }

   public void setOnClickDialogListener(VisitorMoreListener listener){
       this.listener = listener;
   }

}
