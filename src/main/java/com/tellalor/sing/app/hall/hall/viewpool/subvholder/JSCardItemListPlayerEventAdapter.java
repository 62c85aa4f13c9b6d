/*
 * Shows event cards, binding each RoomInfo5 item's fans count, avatar, name, recommend text and
 * gender icon through an EventHolder that the adapter builds around getItemView() for the base
 * class.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.RoomInfo5;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.tellalor.sing.util.StringUtils;
import com.dravivo.common.R;

import java.util.List;

/*
 * 活动
 * */
public class JSCardItemListPlayerEventAdapter extends JYCommonBaseCardAdapter {

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new EventHolder(getItemView());
    }

    protected JSCardItemListPlayerEventAdapter() {
        super(null);
    }

    public class EventHolder extends JMBaseCardItemViewHolder<RoomInfo5> {
        public TextView eventView;
        public ImageView avatarView;
        public TextView recommendView;
        public ImageView genderView;
        public TextView nameView;
        public ImageView eventIconView;

        public EventHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.eventView = (TextView) view.findViewById(R.id.hall_card_event_tv);
            this.avatarView = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            // In this holder the name goes into hall_card_room_tv and the recommend text into
            // hall_card_room_skill_tv.
            this.nameView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.recommendView = (TextView) view.findViewById(R.id.hall_card_room_skill_tv);
            this.genderView = (ImageView) view.findViewById(R.id.hall_card_user_gender_iv);
            this.eventIconView = (ImageView) view.findViewById(R.id.hall_card_icon_event_iv);
        }

        @Override
        public void bindData(List<RoomInfo5> beans, int position) {
            RoomInfo5 data = beans.get(position);

            // The event text view shows the item's fans count.
            this.eventView.setText(String.valueOf(data.fans));
            GlideLoader.loadCircleImage(this.avatarView, getDefalutImageUrl(data.coverPic, data.icon, 0), Integer.valueOf(R.mipmap.skin_ic_default_round_dark_head));
            this.nameView.setText(data.name);
            // An empty recommendWord hides the view with GONE, so it takes no space in the row.
            // Otherwise the text is set and the view is made visible again, which undoes a GONE
            // left by an earlier item bound to this holder.
            if (!StringUtils.isEmpty(data.recommendWord)) {
                this.recommendView.setText(data.recommendWord);
                this.recommendView.setVisibility(View.VISIBLE);
            } else {
                this.recommendView.setVisibility(View.GONE);
            }
            // Only sex equal to 1 gets the boy icon, and every other value, including 0, shows the
            // girl icon.
            if (data.sex == 1) {
                this.genderView.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                this.genderView.setImageResource(R.drawable.skin_ic_dark_girl);
            }
        }
    }
}
