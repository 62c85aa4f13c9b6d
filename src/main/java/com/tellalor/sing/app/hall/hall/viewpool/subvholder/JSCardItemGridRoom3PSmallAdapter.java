/*
 * Binds RoomInfo5 records into small three-per-row room cards from hall_card_item_room3p_small,
 * and opens the tapped room through enterRoom. The class extends the base adapter without type
 * arguments, so the item and holder types are fixed only by the listener's and RoomViewHolder's
 * generics. Each bind logs the name, cover and icon, then sets the week-star badge, heat, cover,
 * name and a room id line.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.proto.RoomInfo5;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.viewpool.widget.JWOvalImageView;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import java.util.List;

import app.log.Logger;

import app.service.ServiceLocator;

public class JSCardItemGridRoom3PSmallAdapter extends JYCommonBaseCardAdapter {

    public JSCardItemGridRoom3PSmallAdapter(Context context) {
        super(context, R.layout.hall_card_item_room3p_small);
        this.setOnItemClickListener(new JMBaseCardItemAdapter.OnItemClickListener<RoomInfo5>() {
            @Override
            public void onItemClick(RoomInfo5 user) {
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
        public JWOvalImageView coverImage;
        public TextView roomNameText;
        public ImageView weekStarImage;
        public LinearLayout hotLayout;
        public TextView clanDescText, roomIdText;

        public RoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = (TextView) itemView.findViewById(R.id.hall_card_index_tv);
            coverImage = (JWOvalImageView) itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            weekStarImage = itemView.findViewById(R.id.hall_call_weekstar_iv);
            roomIdText = itemView.findViewById(R.id.hall_card_room_id_tv);
            hotLayout = (LinearLayout) itemView.findViewById(R.id.hall_hot_ll);
            clanDescText = (TextView) itemView.findViewById(R.id.hall_clan_desc_tv);

        }

        @Override
        public void bindData(List<RoomInfo5> list, int pos) {
            RoomInfo5 item = list.get(pos);
            // The badge follows bit 5 of item.flags via the session flags helper; both branches
            // set visibility so a recycled card is reset.
            boolean isWeekStar = ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(item.flags, 5L);
            weekStarImage.setVisibility(isWeekStar ? View.VISIBLE : View.GONE);
            indexText.setText(String.valueOf(item.heat));
            // Writes one info log line per bind, so scrolling a long list logs once for each card
            // bound.
            Logger.infoMessage(String.format("name->%s coverpic->%s   icon->%s", item.name, item.coverPic, item.icon));
            // The URL comes from the base adapter's getDefalutImageUrl with coverPic, icon and 2;
            // unlike the small two-per-row card, no radii are set on this JWOvalImageView here.
            GlideLoader.loadImage(coverImage, JSCardItemGridRoom3PSmallAdapter.this.getDefalutImageUrl(item.coverPic, item.icon, 2),
                    R.drawable.skin_ic_rectangle_dark_placeholder);
            roomNameText.setText(item.name);
            // A non-zero id2 is shown in place of id. Example: id2 0 and id 123 gives "ID 123",
            // while id2 456 gives "ID 456" whatever id is.
            if(item.id2 != 0){
                roomIdText.setText("ID " + item.id2);
            }
            else{
                roomIdText.setText("ID " + item.id);
            }
        }


    }
}
