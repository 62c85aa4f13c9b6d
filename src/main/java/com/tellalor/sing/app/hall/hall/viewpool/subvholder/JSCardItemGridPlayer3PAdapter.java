/*
 * Fills one grid cell from an AnchorInfo and opens that player's room on a tap. The constructor
 * gives the base adapter the cell layout and the click listener. getViewHolder wraps the base's
 * item view in a PlayerHolder. Its initView finds the three views once, and its bindData fills
 * them for the entry at pos.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.AnchorInfo;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.dravivo.common.R;

import java.util.List;

/**
 * Cell of the three-column player grid: the player's cover, name and fans. A tap goes to the
 * player's room.
 */
public class JSCardItemGridPlayer3PAdapter extends JYCommonBaseCardAdapter {

    public JSCardItemGridPlayer3PAdapter(Context context) {
        super(context, R.layout.hall_card_item_player3p);
        this.setOnItemClickListener(new JMBaseCardItemAdapter.OnItemClickListener<AnchorInfo>() {
            @Override
            public void onItemClick(AnchorInfo player) {
                // The player's id, room id and name go to the base's enterRoom with the fixed 2
                // that this grid passes; the collected-rooms grid passes 1.
                enterRoom(player.id, player.roomId, player.name, 2);
            }
        });
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new PlayerHolder(getItemView());
    }

    public class PlayerHolder extends JMBaseCardItemViewHolder<AnchorInfo> {
        public ImageView avatarView;
        public TextView nameView;
        public TextView fansView;

        public PlayerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            avatarView = itemView.findViewById(R.id.hall_card_room_iv);
            nameView = itemView.findViewById(R.id.tvUserName);
            fansView = itemView.findViewById(R.id.hall_card_index_tv);
        }

        @Override
        public void bindData(List<AnchorInfo> list, int pos) {
            AnchorInfo player = list.get(pos);
            // The base's getDefalutImageUrl chooses the URL from the cover and the icon with 0 as
            // its last argument; skin_ic_rectangle_dark_placeholder is passed along to the loader.
            GlideLoader.loadRoundImage(avatarView, getDefalutImageUrl(player.coverPic, player.icon, 0), 5,
                    R.drawable.skin_ic_rectangle_dark_placeholder);
            nameView.setText(player.name);
            // String.valueOf prints the count as plain digits, so 12345 fans shows as 12345, with
            // no grouping or unit.
            fansView.setText(String.valueOf(player.fans));
        }
    }
}
