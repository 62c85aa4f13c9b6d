/*
 * Shows player cards in a staggered grid using the hall_card_item_gird_staggered layout, and a tap
 * on a card enters that player's room with 2 as the last argument. StaggeredHolder binds each
 * AnchorInfo's fans count, image and name. It sets the card height from the item's position so
 * that neighbouring cards differ in height.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.proto.AnchorInfo;

import com.dalsarel.core.SysEnv;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.dravivo.common.R;

import java.util.List;

public class JSCardItemStaggeredAdapter extends JYCommonBaseCardAdapter {

    public JSCardItemStaggeredAdapter(Context context) {
        super(context, R.layout.hall_card_item_gird_staggered);

        setOnItemClickListener(new JMBaseCardItemAdapter.OnItemClickListener<AnchorInfo>() {
            @Override
            public void onItemClick(AnchorInfo data) {
                enterRoom(data.id, data.roomId, data.name, 2);
            }
        });
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new StaggeredHolder(getItemView());
    }

    public class StaggeredHolder extends JMBaseCardItemViewHolder<AnchorInfo> {
        public TextView fansView;
        public ImageView avatarView;
        public RelativeLayout cardContainer;
        public TextView descView;
        public TextView nameView;
        public ImageView weekStarIcon;

        public StaggeredHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.fansView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            this.avatarView = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            this.nameView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.cardContainer = (RelativeLayout) view.findViewById(R.id.hall_card_contaner_rl);
            this.weekStarIcon = (ImageView) view.findViewById(R.id.hall_call_weekstar_iv);
            this.descView = (TextView) view.findViewById(R.id.hall_card_room_desc_tv);
        }

        @Override
        public void bindData(List<AnchorInfo> beans, int position) {
            AnchorInfo data = beans.get(position);

            fansView.setText(String.valueOf(data.fans));
            //瀑布流还要区分高度
            if (position % 2 == 0) {
                //把高度设置为234
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SysEnv.dip2px(234));
                // Positions 0, 2 and 4 get 234 dp and positions 1, 3 and 5 get 175 dp, converted
                // to pixels by SysEnv.dip2px, so the height depends only on position, not on
                // content.
                cardContainer.setLayoutParams(params);
            } else {
                //把高度设置为175
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SysEnv.dip2px(175));
                // A new LayoutParams is set on every bind and carries no RelativeLayout rules or
                // margins, so any the container had in its layout file are not kept.
                cardContainer.setLayoutParams(params);
            }
            // The image passes 1 to getDefalutImageUrl, unlike the 0 the circular avatars pass,
            // and loads with 5 as the rounding argument and the rectangle placeholder.
            GlideLoader.loadRoundImage(this.avatarView, getDefalutImageUrl(data.coverPic, data.icon, 1), 5, R.drawable.skin_ic_rectangle_dark_placeholder);
            this.nameView.setText(data.name);

        }
    }
}
