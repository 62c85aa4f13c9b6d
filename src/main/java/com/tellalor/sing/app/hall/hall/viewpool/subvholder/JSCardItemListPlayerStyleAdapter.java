/*
 * Shows player style cards, binding each AnchorInfo's fans count, avatar, recommend text, name and
 * age through a StyleHolder that the adapter builds around getItemView() for the base class.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.AnchorInfo;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.dravivo.common.R;

import java.util.List;

/*
 * 人设风采
 * */
public class JSCardItemListPlayerStyleAdapter extends JYCommonBaseCardAdapter {

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new StyleHolder(getItemView());
    }

    protected JSCardItemListPlayerStyleAdapter() {
        super(null);
    }

    /**
     * Row holder whose views initView caches before bindData writes them.
     */
    public class StyleHolder extends JMBaseCardItemViewHolder<AnchorInfo> {
        public TextView fansView;
        public ImageView avatarView;
        public TextView roomView;
        public TextView skillView;
        public ImageView genderView;
        public TextView nameView;
        public TextView ageView;

        public StyleHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.fansView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            this.avatarView = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            this.roomView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.skillView = (TextView) view.findViewById(R.id.hall_card_room_skill_tv);
            this.genderView = (ImageView) view.findViewById(R.id.hall_card_user_gender_iv);
            this.nameView = (TextView) view.findViewById(R.id.tvUserName);
            this.ageView = (TextView) view.findViewById(R.id.tvAge);
        }

        @Override
        public void bindData(List<AnchorInfo> beans, int position) {
            AnchorInfo data = beans.get(position);

            this.fansView.setText(String.valueOf(data.fans));
            // Uses the same avatar lookup as the other player cards: the cover picture and icon
            // with 0, falling back to the round default head.
            GlideLoader.loadCircleImage(this.avatarView, getDefalutImageUrl(data.coverPic, data.icon, 0), Integer.valueOf(R.mipmap.skin_ic_default_round_dark_head));
            // The room text view carries the recommendWord, not a room name.
            this.roomView.setText(data.recommendWord);
            this.nameView.setText(data.name);
            // Concatenating with an empty string turns the age into text, so an age of 0 shows as
            // "0" rather than being hidden.
            this.ageView.setText(data.age + "");
        }
    }
}
