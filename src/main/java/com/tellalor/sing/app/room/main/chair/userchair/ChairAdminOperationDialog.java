/*
 * Shows a bottom dialog listing chair admin operations as tappable rows, with an optional message
 * above them. The labels come from the constructor, and a click listener may be registered.
 * onUpdate then binds the message and list views from the helper, builds a row adapter over the
 * labels and attaches the listener.
 */
package com.tellalor.sing.app.room.main.chair.userchair;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.util.ResourceUtils;
import com.tellalor.sing.util.CharSequenceUtils;
import com.dravivo.common.R;

import java.util.Arrays;

import adapter.ViewHolder;
import adapter.SingleLayoutListAdapter;

public class ChairAdminOperationDialog extends HelperBottomDialog {

    /**
     * Row labels in display order. It must be non-null by the time onUpdate runs, which wraps it
     * with Arrays.asList and reads its length.
     */
    public String[] operations;
    public AdapterView.OnItemClickListener itemClickListener;
    public ListView chairOperList;
    public TextView messageView;
    public String message;
    public ChairAdminOperationDialog(Context context, String[] operations) {
        super(context);
        this.operations = operations;
    }
    /**
     * A null or empty message leaves the layout's own text in tv_message.
     */
    public ChairAdminOperationDialog(Context context, String[] operations,String message) {
        super(context);
        this.operations = operations;
        this.message=message;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.room_chairs_admin_dialog;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        chairOperList = helper.getView(R.id.chair_oper_lv);
        messageView = helper.getView(R.id.tv_message);
        if (!CharSequenceUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        SingleLayoutListAdapter adapter = new SingleLayoutListAdapter<String>(getContext(), R.layout.room_chair_admin_operation_item, Arrays.asList(operations)) {

            @Override
            public void onUpdate(ViewHolder holder, String s, int position) {
                TextView operateText = (TextView) holder.findView(R.id.room_chair_tv_operate);
                ViewGroup rootView = (ConstraintLayout) holder.findView(R.id.room_chair_admin_item_root);
                View lineView = holder.findView(R.id.room_chair_admin_item_line);
                operateText.setText(s);
                // Only the last row drops its divider: with three operations, position 2 gets GONE
                // and positions 0 and 1 stay VISIBLE.
                lineView.setVisibility(position == operations.length - 1 ? View.GONE : View.VISIBLE);
                // The cancel row is found by its text, compared with the localized cancel string,
                // so any label equal to that string gets the grey background and black text
                // wherever it sits.
                if (ResourceUtils.getAppString(R.string.cancel).equals(s)) {
                    rootView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
                    operateText.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    rootView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    operateText.setTextColor(mContext.getResources().getColor(R.color.COLOR_DT10));
                }

            }
        };
        chairOperList.setAdapter(adapter);

        // The listener is read only here, so it must be set before this runs for rows to respond.
        if (itemClickListener != null) {
            chairOperList.setOnItemClickListener(itemClickListener);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        itemClickListener = l;
    }
}
