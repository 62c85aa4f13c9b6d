/*
 * Shows player cards in a hall list, where each row binds one AnchorInfo to the views of the
 * hall_card_list_item_1 layout. The adapter gives the base class a PlayerHolder built around
 * getItemView(). The holder caches its views in initView and fills them in bindData. It also wires
 * two clicks per row: one enters the player's room and the other opens a chat with the player.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.proto.AnchorInfo;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.tellalor.sing.app.widgets.JMUserSexLayout;
import com.tellalor.sing.app.widgets.JMUserVoiceLayout;
import com.tellalor.sing.service.im.bean.JMFriendBean;
import com.dravivo.common.R;

import router.Router;

import java.util.List;

/*
 * 玩家
 * */
public class JSCardItemListPlayerAdpater extends JYCommonBaseCardAdapter {

    public JSCardItemListPlayerAdpater(Context context) {
        super(context, R.layout.hall_card_list_item_1);
    }
    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new PlayerHolder(getItemView());
    }

    /**
     * Row holder whose fields are assigned in initView and read in bindData, so initView must run
     * on the same view before any bind.
     */
    public class PlayerHolder extends JMBaseCardItemViewHolder<AnchorInfo> {
        public TextView fansView;
        public ImageView avatarView;
        public TextView recommendView;
        public TextView skillView;
        public ImageView genderView;
        public TextView nameView;
        public JMUserSexLayout sexLayout;
        public ImageView chatView;
        public LinearLayout guideLayout;
        public JMUserVoiceLayout voiceLayout;

        public PlayerHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.fansView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            this.avatarView = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            this.recommendView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.skillView = (TextView) view.findViewById(R.id.hall_card_room_skill_tv);
            this.genderView = (ImageView) view.findViewById(R.id.hall_card_user_gender_iv);
            this.nameView = (TextView) view.findViewById(R.id.tvUserName);
            this.sexLayout = (JMUserSexLayout) view.findViewById(R.id.userSexLayout);
            this.chatView = (ImageView) view.findViewById(R.id.ivChat);
            this.guideLayout = (LinearLayout) view.findViewById(R.id.llRoomGuide);
            this.voiceLayout = (JMUserVoiceLayout) view.findViewById(R.id.userVoiceLayout);
        }

        @Override
        public void bindData(List<AnchorInfo> beans, int position) {
            AnchorInfo data = beans.get(position);

            this.fansView.setText(String.valueOf(data.fans));
            // The avatar URL comes from getDefalutImageUrl with the cover picture, the icon and 0,
            // and the round default head drawable is passed as the fallback image.
            GlideLoader.loadCircleImage(this.avatarView, getDefalutImageUrl(data.coverPic, data.icon, 0), Integer.valueOf(R.mipmap.skin_ic_default_round_dark_head));
            this.recommendView.setText(data.recommendWord);
            this.nameView.setText(data.name);
            // setSex gets true only when sex equals 2, so any other value, including 0, gives
            // false.
            this.sexLayout.setSex(data.sex == 2);
            this.sexLayout.setAge(data.age);

            // Both listeners are set again on every bind and capture this row's data, so a holder
            // rebound to another item sends clicks for the new item.
            guideLayout.setOnClickListener(v -> onRoomClick(data, v));
            this.chatView.setOnClickListener(v -> openChat(data, v));
            voiceLayout.setVisibility(View.GONE);
        }

        /**
         * Builds a chat target from the player's id, icon and name and routes to the chat screen
         * path, passing it under the FriendBean key; the clicked view is not read.
         */
        public void openChat(AnchorInfo data, View v) {
            JMFriendBean.SimpleBean friendBean = JMFriendBean.createSimpleBean(data.id, data.icon,data.name);
            Router.getInstance().build("/im/ui/ChatActivity")
            .withSerializable("FriendBean", friendBean)
            .navigation();
        }

        private void onRoomClick(AnchorInfo data, View v) {
            // Enters the player's room with 2 as the last argument, the same value the staggered
            // adapter passes, while the hot-room list passes 1.
            enterRoom(data.id, data.roomId, data.name, 2);
        }
    }
}
