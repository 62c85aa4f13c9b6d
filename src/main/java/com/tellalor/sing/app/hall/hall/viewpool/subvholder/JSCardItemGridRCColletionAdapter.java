/*
 * Fills one grid cell of the collected-rooms card from a RoomInfo5 and enters that room on a tap.
 * The constructor gives the base adapter the room cell layout and the click listener.
 * getViewHolder wraps the base's item view in a RoomViewHolder, which finds its views in initView
 * and fills them in bindData for the entry at pos.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.RoomInfo5;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.dravivo.common.R;

import java.util.List;

/**
 * Grid item of the collected rooms card: the room's cover, name and heat. A tap enters the room.
 */
public class JSCardItemGridRCColletionAdapter extends JYCommonBaseCardAdapter {

    public JSCardItemGridRCColletionAdapter(Context context) {
        super(context, R.layout.hall_card_item_room3p);
        this.setOnItemClickListener(new JMBaseCardItemAdapter.OnItemClickListener<RoomInfo5>() {
            @Override
            public void onItemClick(RoomInfo5 room) {
                // The room's ids and name go to enterRoom with 1; the player grid passes 2 for its
                // cells.
                enterRoom(room.id, room.roomId, room.name, 1);
            }
        });
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new RoomViewHolder(this.getItemView());
    }

    /**
     * This is an inner class, so bindData can reach the adapter's getDefalutImageUrl through the
     * outer instance.
     */
    public class RoomViewHolder extends JMBaseCardItemViewHolder<RoomInfo5> {
        public TextView heatText;
        public ImageView coverImage;
        public TextView roomNameText;

        public RoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            heatText = itemView.findViewById(R.id.hall_card_index_tv);
            coverImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
        }

        @Override
        public void bindData(List<RoomInfo5> list, int pos) {
            RoomInfo5 item = list.get(pos);
            // Heat is printed as plain digits, so a heat of 980 shows as 980.
            heatText.setText(String.valueOf(item.heat));
            // The base chooses the image from the cover and the icon with 2 as its last argument,
            // where the player grid passes 0.
            GlideLoader.loadRoundImage(coverImage, JSCardItemGridRCColletionAdapter.this.getDefalutImageUrl(item.coverPic, item.icon, 2), 5,
                    R.drawable.skin_ic_rectangle_dark_placeholder);
            roomNameText.setText(item.name);
        }
    }
}
