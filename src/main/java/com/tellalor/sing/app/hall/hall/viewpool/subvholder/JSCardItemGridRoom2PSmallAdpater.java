/*
 * Binds RoomInfo5 records into small two-per-row room cards inflated from
 * hall_card_item_room2p_small, and opens the tapped room through enterRoom. The base adapter gets
 * holders from getViewHolder. Each holder finds its views once in initView, then bindData fills
 * them from the item at the given position: the week-star badge, a connect-mic line built from
 * chairs, the heat value, a JWOvalImageView cover given radii before its image loads, and the room
 * name.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.RoomInfo5;

import com.dalsarel.core.ResourceTool;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.viewpool.widget.JWOvalImageView;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import java.util.List;

import app.service.ServiceLocator;

public class JSCardItemGridRoom2PSmallAdpater extends JYCommonBaseCardAdapter<JSCardItemGridRoom2PBigAdapter.RoomViewHolder, RoomInfo5> {

    public JSCardItemGridRoom2PSmallAdpater(Context context) {
        super(context, R.layout.hall_card_item_room2p_small);
        this.setOnItemClickListener(new JMBaseCardItemAdapter.OnItemClickListener<RoomInfo5>() {
            @Override
            public void onItemClick(RoomInfo5 user) {
                // Unlike the big two-per-row adapter, taps go to enterRoom with no throttle, so
                // each quick repeated tap calls it.
                enterRoom(user.id, user.roomId, user.name, 1);
            }
        });
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        // Returns a new holder around getItemView on each call.
        return new RoomViewHolder(this.getItemView());
    }

    public class RoomViewHolder extends JMBaseCardItemViewHolder<RoomInfo5> {
        public TextView indexText;
        public JWOvalImageView coverImage;
        public TextView roomNameText;
        public ImageView weekStarImage;
        public TextView micText;

        public RoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = (TextView) itemView.findViewById(R.id.hall_card_index_tv);
            coverImage = (JWOvalImageView) itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            weekStarImage = itemView.findViewById(R.id.hall_call_weekstar_iv);
            micText = itemView.findViewById(R.id.hall_card_room_mic_tv);

        }

        @Override
        public void bindData(List<RoomInfo5> list, int pos) {
            RoomInfo5 item = list.get(pos);
            // Tests bit 5 of item.flags through the session flags helper, and sets the badge
            // visibility both ways so a recycled holder is reset.
            boolean isWeekStar = ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(item.flags, 5L);
            weekStarImage.setVisibility(isWeekStar ? View.VISIBLE : View.GONE);
            // Fills the hall_card_room_connect_mic string resource with item.chairs through
            // String.format, using the adapter's mContext; the resource's format specifiers decide
            // how chairs is shown.
            String micInfo = String.format(JSCardItemGridRoom2PSmallAdpater.this.mContext.getString(R.string.hall_card_room_connect_mic), item.chairs);
            micText.setText(micInfo);
            indexText.setText(String.valueOf(item.heat));
            // Radii are set again on every bind, before the image is loaded into the view.
            coverImage.setRids(new float[]{ResourceTool.dp2px(5.0F), ResourceTool.dp2px(5.0F), ResourceTool.dp2px(5.0F), ResourceTool.dp2px(5.0F), 0, 0, 0, 0});
            GlideLoader.loadImage(coverImage, JSCardItemGridRoom2PSmallAdpater.this.getDefalutImageUrl(item.coverPic, item.icon, 2),
                    R.drawable.skin_ic_rectangle_dark_placeholder);
            roomNameText.setText(item.name);
        }


    }
}
