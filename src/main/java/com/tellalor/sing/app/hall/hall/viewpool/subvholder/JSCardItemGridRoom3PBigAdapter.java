/*
 * Binds RoomInfo5 records into large three-per-row room cards inflated from hall_card_item_room3p,
 * and opens the tapped room through enterRoom. getViewHolder wraps getItemView in a RoomViewHolder
 * whose initView finds the card views once. bindData then writes the heat, a cover loaded through
 * loadRoundImage, the room name and the week-star badge for one position.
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
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import java.util.List;

import app.service.ServiceLocator;

public class JSCardItemGridRoom3PBigAdapter extends JYCommonBaseCardAdapter<JSCardItemGridRoom3PBigAdapter.RoomViewHolder, RoomInfo5> {

    public JSCardItemGridRoom3PBigAdapter(Context context) {
        super(context, R.layout.hall_card_item_room3p);
        this.setOnItemClickListener(new JMBaseCardItemAdapter.OnItemClickListener<RoomInfo5>() {
            @Override
            public void onItemClick(RoomInfo5 user) {
                // Passes 1 as the last argument, like the two-per-row adapters, and applies no
                // click throttle.
                enterRoom(user.id, user.roomId, user.name, 1);
            }
        });
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new RoomViewHolder(this.getItemView());
    }

    public class RoomViewHolder extends JMBaseCardItemViewHolder<RoomInfo5> {
        public TextView indexText;
        public ImageView coverImage;
        public TextView roomNameText;
        public TextView clanDescText;
        public ImageView weekStarImage;

        public RoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = (TextView) itemView.findViewById(R.id.hall_card_index_tv);
            clanDescText = (TextView) itemView.findViewById(R.id.hall_clan_desc_tv);
            coverImage = (ImageView) itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            weekStarImage = itemView.findViewById(R.id.hall_call_weekstar_iv);

        }

        @Override
        public void bindData(List<RoomInfo5> list, int pos) {
            RoomInfo5 item = list.get(pos);
            // Heat, not onlineNum, fills the index text on this card.
            indexText.setText(String.valueOf(item.heat));
            // Loads through loadRoundImage with 5 passed between the URL and the placeholder,
            // whereas the small cards configure a JWOvalImageView or load a plain image.
            GlideLoader.loadRoundImage(coverImage, JSCardItemGridRoom3PBigAdapter.this.getDefalutImageUrl(item.coverPic, item.icon, 2), 5,
                    R.drawable.skin_ic_rectangle_dark_placeholder);
            roomNameText.setText(item.name);
            // Checked after the text and image are set. Bit 5 of item.flags decides the badge, and
            // otherwise the badge is reset to GONE so reused cards drop it.
            boolean isWeekStar = ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(item.flags, 5L);
            weekStarImage.setVisibility(isWeekStar ? View.VISIBLE : View.GONE);

        }


    }
}
