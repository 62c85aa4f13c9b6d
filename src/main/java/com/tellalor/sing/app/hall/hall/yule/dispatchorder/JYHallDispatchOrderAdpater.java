/*
 * Feeds the dispatch dialog's list of order send types. Each row inflates the send-type item
 * layout and shows one SendTypeItem's icon and label. The item list is built by createItems during
 * construction and handed to the base adapter. The dialog reads getSendType from the tapped item.
 */
package com.tellalor.sing.app.hall.hall.yule.dispatchorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

public class JYHallDispatchOrderAdpater extends JMBaseRecyclerAdapter<JYHallDispatchOrderAdpater.SendTypeItem, JYHallDispatchOrderAdpater.SendTypeViewHolder> {

    public JYHallDispatchOrderAdpater(Context context) {
        super(context);
        // createItems is final and runs inside the constructor, so the initial list cannot be
        // changed by a subclass override.
        setItems(createItems());
    }

    @Override
    public SendTypeViewHolder customViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the layout parameters on the XML root are not
        // applied; the RecyclerView supplies default ones instead.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hall_order_send_type_item, null);
        return new SendTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SendTypeViewHolder holder, int position) {
        SendTypeItem sendTypeItem = getItem(position);
        if (SendTypeItem.getType(sendTypeItem) != 1 && SendTypeItem.getType(sendTypeItem) != 2) {
            SendTypeItem.getType(sendTypeItem);
        }
        // iconRes must be a drawable resource id, and text is shown as given.
        SendTypeViewHolder.getIcon(holder).setImageResource(SendTypeItem.getIconRes(sendTypeItem));
        SendTypeViewHolder.getText(holder).setText(SendTypeItem.getText(sendTypeItem));
    }

    public final List<SendTypeItem> createItems() {
        List<SendTypeItem> items = new ArrayList<>();

        return items;
    }

    public static class SendTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView icon;
        public LinearLayout background;

        public SendTypeViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder; if an id is absent from the inflated layout,
            // its field stays null.
            text = itemView.findViewById(R.id.order_send_type_tv);
            icon = itemView.findViewById(R.id.order_type_icon_iv);
            background = itemView.findViewById(R.id.order_type_bg);
        }

        public static ImageView getIcon(SendTypeViewHolder holder) {
            return holder.icon;
        }

        public static TextView getText(SendTypeViewHolder holder) {
            return holder.text;
        }
    }

    /**
     * Row model: text is the label, iconRes a drawable resource id, and type the send type value.
     * getSendType and the static getter both return type.
     */
    public static class SendTypeItem {
        public String text;
        public int iconRes;
        public int type;

        public static int getType(SendTypeItem vo) {
            return vo.type;
        }

        public static int getIconRes(SendTypeItem vo) {
            return vo.iconRes;
        }

        public static String getText(SendTypeItem vo) {
            return vo.text;
        }

        public int getSendType() {
            return type;
        }
    }
}
