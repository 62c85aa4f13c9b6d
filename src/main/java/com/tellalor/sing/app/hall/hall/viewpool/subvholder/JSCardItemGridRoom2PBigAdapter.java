/*
 * Binds RoomInfo5 records into large two-per-row room cards inflated from hall_card_item_room2p,
 * and opens the tapped room through enterRoom from the base adapter. The base adapter gets a
 * RoomViewHolder from getViewHolder. The holder's initView looks up each child view once, and
 * bindData then fills them for one list position: the week-star badge, online count, square cover,
 * name, recommend word, fortune-bag label and up to four player avatars. bindData stores the item
 * in room before reading its player list, and calls showViews before loading avatars so visibility
 * matches the player count.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.proto.PlayerInfo;
import app.proto.RoomInfo5;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.Throttle;
import com.dravivo.common.R;

import java.util.List;

import app.service.ServiceLocator;

public class JSCardItemGridRoom2PBigAdapter extends JYCommonBaseCardAdapter<JSCardItemGridRoom2PBigAdapter.RoomViewHolder, RoomInfo5> {
    /**
     * One throttle is shared by every card of this adapter. A tap enters the room only when
     * isThrottled returns false, so taps are dropped while the throttle built with 5000 reports
     * throttled.
     */
    public Throttle clickThrottle = new Throttle(5000);

    public JSCardItemGridRoom2PBigAdapter(Context context) {
        super(context, R.layout.hall_card_item_room2p);
        this.setOnItemClickListener(new JMBaseCardItemAdapter.OnItemClickListener<RoomInfo5>() {

            @Override
            public void onItemClick(RoomInfo5 user) {
                if (!clickThrottle.isThrottled()) {
                    // The 1 passed last is the value the other room-card adapters here pass as
                    // well; the nearby adapter passes 2.
                    enterRoom(user.id, user.roomId, user.name, 1);
                }
            }
        });
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        // Builds a new holder around getItemView on each call; the declared return type is the
        // base holder, so callers see only the JMBaseCardItemViewHolder API.
        return new RoomViewHolder(this.getItemView());
    }

    public class RoomViewHolder extends JMBaseCardItemViewHolder<RoomInfo5> {
        public TextView indexText;
        public ImageView coverImage;
        public TextView roomNameText;
        public ImageView weekStarImage;
        public LinearLayout hotLayout;
        public TextView clanDescText;
        public TextView onlineUser1Name;
        public ImageView onlineUser1Avatar, onlineUser2Avatar, onlineUser3Avatar, onlineUser4Avatar;
        public TextView recommendText;
        public ImageView fortuneBagLabel;
        /**
         * Item from the latest bindData call, replaced on every bind; the player list below is
         * read from it.
         */
        public RoomInfo5 room;

        public RoomViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View itemView) {
            indexText = (TextView) itemView.findViewById(R.id.hall_card_index_tv);
            coverImage = itemView.findViewById(R.id.hall_card_room_iv);
            roomNameText = itemView.findViewById(R.id.hall_card_room_tv);
            fortuneBagLabel = itemView.findViewById(R.id.fortuneBagLabelIV);
            // 房间推荐词
            recommendText = itemView.findViewById(R.id.tvRecommendTagDesc);
            weekStarImage = itemView.findViewById(R.id.hall_call_weekstar_iv);
            hotLayout = (LinearLayout) itemView.findViewById(R.id.hall_hot_ll);
            clanDescText = (TextView) itemView.findViewById(R.id.hall_clan_desc_tv);

            onlineUser1Name = (TextView) itemView.findViewById(R.id.tv_online_user1_name);
            onlineUser1Avatar = (ImageView) itemView.findViewById(R.id.iv_online_user1_avatar);
            onlineUser2Avatar = (ImageView) itemView.findViewById(R.id.iv_online_user2_avatar);

            onlineUser3Avatar = (ImageView) itemView.findViewById(R.id.iv_online_user3_avatar);
            onlineUser4Avatar = (ImageView) itemView.findViewById(R.id.iv_online_user4_avatar);

        }

        @Override
        public void bindData(List<RoomInfo5> list, int pos) {
            RoomInfo5 item = list.get(pos);
            room = item;
            // The badge follows bit 5 of item.flags, tested through the current user session's
            // flags helper. Both branches set visibility so a recycled holder does not keep an
            // earlier room's badge.
            boolean isWeekStar = ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(item.flags, 5L);
            weekStarImage.setVisibility(isWeekStar ? View.VISIBLE : View.GONE);
            // This card shows onlineNum, while the other room cards in this package show heat.
            indexText.setText(String.valueOf(item.onlineNum));
            GlideLoader.loadImage(coverImage, JSCardItemGridRoom2PBigAdapter.this.getDefalutImageUrl(item.coverPic, item.icon, 2),
                    R.drawable.skin_ic_rectangle_dark_placeholder);

            // Posted rather than called directly because the cover's measured width is known only
            // after layout, and forceSquareCover copies that width into the height.
            coverImage.post(() -> forceSquareCover());


            roomNameText.setText(item.name);

            // A non-empty word gets a "#" prefix, e.g. "party" becomes "#party". Otherwise the text is cleared.
            if (!TextUtils.isEmpty(item.recommendWord)) {
                recommendText.setText("#" + item.recommendWord);
            } else {
                recommendText.setText("");
            }
            // 红包
            if (item.redNum > 0) {
                fortuneBagLabel.setVisibility(View.VISIBLE);
            } else {
                fortuneBagLabel.setVisibility(View.GONE);
            }
            String clanIcon = "";
            String user1Icon = "";
            String user2Icon = "";
            String user3Icon = "";
            PlayerInfo[] roomPlayerList = room.roomPlayerList;
            // An empty list hides the whole player row in the else branch; a non-empty list shows
            // hotLayout again, since a recycled holder may have hidden it.
            if (roomPlayerList.length > 0) {
                // Example: with three players, showViews hides the name and the fourth avatar and
                // shows avatars one to three.
                this.showViews(roomPlayerList.length);
                hotLayout.setVisibility(View.VISIBLE);
                user1Icon = roomPlayerList[0].icon;
                // Concatenating with an empty string turns a null nickName into the text "null".
                onlineUser1Name.setText(roomPlayerList[0].nickName + "");
                if (roomPlayerList.length >= 2) user2Icon = roomPlayerList[1].icon;
                if (roomPlayerList.length >= 3) user3Icon = roomPlayerList[2].icon;
                // Only the first four players are read: the fourth player's icon goes into
                // clanIcon and feeds onlineUser4Avatar, and any further players are ignored.
                if (roomPlayerList.length >= 4) clanIcon = roomPlayerList[3].icon;
                // The first avatar is loaded without an emptiness check, unlike the other three.
                GlideLoader.loadCircleAvatar(onlineUser1Avatar, JMPathData.getHeadImgUrl(user1Icon), R.drawable.ic_placeholder);
                if (!TextUtils.isEmpty(user2Icon)) {
                    GlideLoader.loadCircleAvatar(onlineUser2Avatar, JMPathData.getHeadImgUrl(user2Icon), R.drawable.ic_placeholder);
                } else {
                    // Clears the view through GlideLoader and then sets the placeholder, so the
                    // slot does not keep an avatar from a room this holder bound earlier.
                    GlideLoader.INSTANCE.clean(onlineUser2Avatar);
                    onlineUser2Avatar.setImageResource(R.drawable.ic_placeholder);
                }
                if (!TextUtils.isEmpty(user3Icon)) {
                    GlideLoader.loadCircleAvatar(onlineUser3Avatar, JMPathData.getHeadImgUrl(user3Icon), R.drawable.ic_placeholder);
                } else {
                    GlideLoader.INSTANCE.clean(onlineUser3Avatar);
                    onlineUser3Avatar.setImageResource(R.drawable.ic_placeholder);
                }
                if (!TextUtils.isEmpty(clanIcon)) {
                    GlideLoader.loadCircleAvatar(onlineUser4Avatar, JMPathData.getHeadImgUrl(clanIcon), R.drawable.ic_placeholder);
                } else {
                    GlideLoader.INSTANCE.clean(onlineUser4Avatar);
                    onlineUser4Avatar.setImageResource(R.drawable.ic_placeholder);
                }
            } else {
                // Hides each player view individually as well as the row, so showViews must run
                // again in a later non-empty bind to make them visible.
                onlineUser1Name.setVisibility(View.GONE);
                onlineUser1Avatar.setVisibility(View.GONE);
                onlineUser2Avatar.setVisibility(View.GONE);
                onlineUser3Avatar.setVisibility(View.GONE);
                onlineUser4Avatar.setVisibility(View.GONE);
                hotLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Makes the cover square by setting its layout height to its measured width. It runs via
         * post because before layout the measured width can still be 0.
         */
        private void forceSquareCover() {
            ViewGroup.LayoutParams para;
            para = coverImage.getLayoutParams();
            para.height = coverImage.getMeasuredWidth();
            coverImage.setLayoutParams(para);
        }

        /**
         * Visibility follows the player count: the name shows only when count is exactly 1, and
         * avatar n shows when count is at least n. Example: count 1 shows the name and first
         * avatar; count 5 shows four avatars and no name; count 0 hides everything.
         */
        public final void showViews(int count) {
            onlineUser1Name.setVisibility(count == 1 ? View.VISIBLE : View.GONE);
            onlineUser1Avatar.setVisibility(count >= 1 ? View.VISIBLE : View.GONE);
            onlineUser2Avatar.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
            onlineUser3Avatar.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
            onlineUser4Avatar.setVisibility(count < 4 ? View.GONE : View.VISIBLE);
        }
    }
}
