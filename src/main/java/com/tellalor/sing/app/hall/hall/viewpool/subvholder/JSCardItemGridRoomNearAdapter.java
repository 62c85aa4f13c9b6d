/*
 * Binds AnchorInfo records into nearby cards from hall_card_item_nearby, and enters the tapped
 * anchor's room through enterRoom with 2 as its last argument. Each card shows a cover loaded
 * through loadRoundImage, the name, a gender icon, and either a distance or the municipality text.
 * bindData reads the item at the given position, and formatDistance turns a meter count into the
 * display text.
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
import com.tellalor.sing.util.DecimalUtils;
import com.dravivo.common.R;

import java.util.List;

public class JSCardItemGridRoomNearAdapter extends JYCommonBaseCardAdapter {

    public JSCardItemGridRoomNearAdapter(Context context) {
        super(context, R.layout.hall_card_item_nearby);
        this.setOnItemClickListener(new JMBaseCardItemAdapter.OnItemClickListener<AnchorInfo>() {
            @Override
            public void onItemClick(AnchorInfo user) {
                enterRoom(user.id, user.roomId, user.name, 2);
            }
        });
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new RoomViewHolder(this.getItemView());
    }

    /**
     * Typed to AnchorInfo, matching the click listener set up in the adapter's constructor.
     */
    public class RoomViewHolder extends JMBaseCardItemViewHolder<AnchorInfo> {
        public TextView indexText;
        public ImageView coverImage;
        public ImageView genderImage;
        public TextView roomNameText;

        public RoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = (TextView) itemView.findViewById(R.id.hall_card_index_tv);
            coverImage = (ImageView) itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            genderImage = itemView.findViewById(R.id.hall_card_user_gender_iv);
        }

        @Override
        public void bindData(List<AnchorInfo> list, int pos) {
            AnchorInfo item = list.get(pos);
            GlideLoader.loadRoundImage(coverImage, JSCardItemGridRoomNearAdapter.this.getDefalutImageUrl(item.coverPic, item.icon, 2), 5,
                    R.drawable.skin_ic_rectangle_dark_placeholder);
            roomNameText.setText(item.name);
            // Only sex 1 gets the boy icon; any other value, including 0, shows the girl icon.
            if (item.sex == 1) {
                genderImage.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderImage.setImageResource(R.drawable.skin_ic_dark_girl);
            }
            int distance = item.distances;
            // A negative distance shows municipality instead of a distance; zero counts as a
            // distance and shows "0m".
            if (distance < 0) {
                indexText.setText(item.municipality);
            } else
                indexText.setText(formatDistance(distance));
        }

        /**
         * Up to and including 1000 meters shows whole meters, so 1000 gives "1000m". Above that
         * the value is divided by 1000 and passed to DecimalUtils.round with 1, so 2500 becomes
         * 2.5 and then "2.5km". If round throws IllegalAccessException, the stack trace is printed
         * and the empty string is returned.
         */
        public final String formatDistance(int distance_meter) {
            String distanceStr = "";
            if (distance_meter > 1000) {
                try {
                    distanceStr = DecimalUtils.round(((double) distance_meter / (double) 1000), 1) + "km";
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                distanceStr = distance_meter + "m";
            }
            return distanceStr;
        }
    }
}
