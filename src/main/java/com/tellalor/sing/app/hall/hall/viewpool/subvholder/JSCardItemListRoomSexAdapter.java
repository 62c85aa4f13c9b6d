/*
 * Shows hot-room cards from RoomInfo5 items in the hall_card_list_item_2 layout, and a tap on a
 * row enters that room. RoomSexHolder fills each row with the heat, avatar, name and display ID, a
 * weekly-star badge, decoration medals looked up through the room decorate config manager, the
 * gender icon and a last-active time. The showHot and showGender hooks let subclasses switch the
 * hot and gender views without changing the binding code.
 */
package com.tellalor.sing.app.hall.hall.viewpool.subvholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.proto.DecorateInfo;
import app.proto.RoomInfo5;

import com.google.gson.Gson;
import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.hall.hall.yule.commonbase.JYCommonBaseCardAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter;
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.roomdecorateconfig.IJMRoomDecorateConfigManager;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmRoomExt;

import app.service.ServiceLocator;

// 热门
public class JSCardItemListRoomSexAdapter extends JYCommonBaseCardAdapter {

    public JSCardItemListRoomSexAdapter(Context context) {
        super(context, R.layout.hall_card_list_item_2);

        // The click listener is set once in the constructor and enters the tapped room with 1 as
        // the last argument.
        setOnItemClickListener((JMBaseCardItemAdapter.OnItemClickListener<RoomInfo5>) data -> {
            onItemClick(data);
        });
    }

    /**
     * Hook for subclasses; returning false here keeps the hot view hidden on every card.
     */
    public boolean showHot() {
        return false;
    }

    /**
     * Hook for subclasses; JSCardItemListRoomAdapter returns false to hide the gender icon.
     */
    public boolean showGender() {
        return true;
    }

    private void onItemClick(RoomInfo5 data) {
        enterRoom(data.id, data.roomId, data.name, 1);
    }

    @Override
    public JMBaseCardItemViewHolder getViewHolder() {
        return new RoomSexHolder(getItemView());
    }

    public class RoomSexHolder extends JMBaseCardItemViewHolder<RoomInfo5> {
        public TextView fansView;
        public ImageView avatarView;
        public TextView roomView;
        public TextView skillView;
        public ImageView genderView;
        public TextView idView;
        public RelativeLayout weekStarLayout;
        public TextView timeView;
        public TextView hotView;

        public ImageView medalView;
        public ImageView medalFrameView;

        public RoomSexHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            this.fansView = (TextView) view.findViewById(R.id.hall_card_index_tv);
            this.avatarView = (ImageView) view.findViewById(R.id.hall_card_room_iv);
            this.roomView = (TextView) view.findViewById(R.id.hall_card_room_tv);
            this.skillView = (TextView) view.findViewById(R.id.hall_card_room_skill_tv);
            this.genderView = (ImageView) view.findViewById(R.id.hall_card_user_gender_iv);
            this.weekStarLayout = (RelativeLayout) view.findViewById(R.id.hall_card_week_star_rl);
            this.idView = (TextView) view.findViewById(R.id.hall_card_room_id_tv);
            this.timeView = (TextView) view.findViewById(R.id.hall_card_time_tv);
            this.hotView = (TextView) view.findViewById(R.id.hall_card_hot_tv);

            this.medalView = view.findViewById(R.id.hall_card_medal_iv);
            this.medalFrameView = view.findViewById(R.id.hall_card_medal_frame_iv);
        }

        @Override
        public void bindData(List<RoomInfo5> beans, int position) {
            RoomInfo5 data = beans.get(position);
            System.out.println("CardItemListRoomSexAdapter:" + new Gson().toJson(data));

            // 周星
            boolean isWeeklyStar = ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(data.flags, 5L);
            // The badge shows when the session flag helper's hasBit check with 5 passes on
            // data.flags, and a frame decoration below can hide it again.
            this.weekStarLayout.setVisibility(isWeeklyStar ? View.VISIBLE : View.GONE);

            // 房间装饰
            List<JmRoomExt.JmBaseDecorateConfItem> decorates = getDecorates(data.roomDecorate);
            // Both medal views start hidden on each bind, so only the current item's decorations
            // show even when the holder last showed another room.
            medalFrameView.setVisibility(View.GONE);
            medalView.setVisibility(View.GONE);

            if (decorates.size() > 0) {
                for (JmRoomExt.JmBaseDecorateConfItem target : decorates) {
                    // Type 3 shows the medal frame and hides the weekly-star badge, overriding the
                    // flag check. Type 2 shows the medal, and other types change nothing. If
                    // several items share a type, each load targets the same view and the last one
                    // in the list is requested last.
                    if (target.decorateType == 3) {
                        medalFrameView.setVisibility(View.VISIBLE);
                        weekStarLayout.setVisibility(View.GONE);
                        GlideLoader.loadImage(medalFrameView, JMPathData.getOssCdnUrl(target.bgUrl));
                    } else if (target.decorateType == 2) {
                        medalView.setVisibility(View.VISIBLE);
                        GlideLoader.loadImage(medalView, JMPathData.getOssCdnUrl(target.bgUrl));
                    }
                }
            }

            // This card shows the room's heat in the fans view, not a fans count.
            fansView.setText(String.valueOf(data.heat));
            GlideLoader.loadCircleImage(avatarView, getDefalutImageUrl(data.coverPic, data.icon, 0), Integer.valueOf(R.mipmap.skin_ic_default_round_dark_head));
            roomView.setText(data.name);

            // id2 is used when it is not 0. For example, id2 0 with id 123 gives "ID 123", while
            // id2 456 gives "ID 456".
            if (data.id2 != 0){
                idView.setText("ID " + data.id2);
            }else {
                idView.setText("ID " + data.id);
            }

            hotView.setVisibility(showHot() ? View.VISIBLE : View.GONE);

            // Only sex 1 gets the boy icon and other values get the girl icon; showGender then
            // decides whether the icon is shown at all.
            if (data.sex == 1) {
                genderView.setImageResource(R.drawable.skin_ic_dark_boy);
            } else {
                genderView.setImageResource(R.drawable.skin_ic_dark_girl);
            }
            genderView.setVisibility(showGender() ? View.VISIBLE : View.GONE);

            // Only a lastTime above 1 shows a date from DateUtils.formatDateOrYesterday, so 0 and
            // 1 hide the view.
            if (data.lastTime > 1) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(DateUtils.formatDateOrYesterday(data.lastTime));
            } else {
                timeView.setVisibility(View.GONE);
            }
        }

        /**
         * Maps each decorate id to its config item through the room decorate config manager,
         * keeping array order. A null array gives an empty list without fetching the manager. Ids
         * without a config are skipped, so the result can be shorter than the input.
         */
        public final List<JmRoomExt.JmBaseDecorateConfItem> getDecorates(DecorateInfo[] roomDecorate){
            List<JmRoomExt.JmBaseDecorateConfItem> result = new ArrayList<>();
            if (roomDecorate != null) {
                IJMRoomDecorateConfigManager configManager =
                        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr()
                                .getRoomThemeCtrl().getRoomDecorateConfigManager();
                for (DecorateInfo decorate : roomDecorate) {
                    JmRoomExt.JmBaseDecorateConfItem target = configManager.getDecorateConfigById(decorate.decorateId);
                    if (target != null){
                        result.add(target);
                    }
                }
            }
            return result;
        }
    }
}
