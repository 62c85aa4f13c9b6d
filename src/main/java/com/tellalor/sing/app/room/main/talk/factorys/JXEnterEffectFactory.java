/*
 * Fills room-entry rows. create inflates the row layout, stores the player effect provider on the
 * factory, and returns a WeekHolder. WeekHolder.bind first clears the text and wealth icons left
 * from the last message. It then picks the ride line or the name line, asks for an effect config,
 * shows a wealth or new-user badge, and sets how wide the name may grow. The holder keeps the
 * message id for the name's tap, which posts a TimedEntry. The invite view posts a
 * ShowInviteEvent.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.chat.BaseChatViewFactory;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import player.effect.PlayerEffectProvider;

import app.init.AppEnv;

import event.EventBus;

import invite.ShowInviteEvent;

import pb.nano.JmCommonExt;

import app.room.TimedEntry;

import app.service.ServiceLocator;

/**
 * Factory for room enter rows. A row with a car privilege shows the ride entrance line when its
 * message was marked to show the ride. Other rows show the plain name and room id.
 */
public class JXEnterEffectFactory extends BaseChatViewFactory {

    @Override
    public void destory() {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_enter_special_effect_item, parent, false);
        // Every create call stores the provider again in this factory-level field. It stays unset
        // until the first holder is made.
        effectService = ServiceLocator.getService(PlayerEffectProvider.class);
        return new WeekHolder(view);
    }

    public PlayerEffectProvider effectService;

    public class WeekHolder extends JMBaseViewHolder<JMTalkMessage> {

        public TextView playName;
        public TextView inviteView;
        public TextView roomIdText;
        public TextView rideEnterText;
        public LinearLayout containerLayout;
        public ImageView wealthIconNormal;   //普通财富值
        public ImageView wealthIconSpecial;  //特殊财富值
        public ImageView newIcon;  //新用小标识

        public long flags2;

        public long messageId;

        public boolean skipWealth = false;

        public boolean needEffect = false;

        public boolean compactName = false;

        public WeekHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.ll_container);
            playName = itemView.findViewById(R.id.play_name);
            inviteView = itemView.findViewById(R.id.img_invite);
            roomIdText = itemView.findViewById(R.id.play_inroomid);
            rideEnterText = itemView.findViewById(R.id.enter_room_with_ride);
            wealthIconNormal = itemView.findViewById(R.id.iv_wealth_icon_normal);
            wealthIconSpecial = itemView.findViewById(R.id.iv_wealth_icon_special);
            newIcon = itemView.findViewById(R.id.iv_new_icon);

            playName.setOnClickListener(view -> {
                // messageId stays 0 until the first bind, so tapping the name before that posts
                // nothing.
                if (messageId > 0) {
                    EventBus.post(new TimedEntry(messageId, true));
                }
            });

            inviteView.setOnClickListener(view -> EventBus.post(new ShowInviteEvent()));
        }

        /**
         * Shows the new-user badge when flagged. bind hides the badge first, so it only appears
         * when reached through bindWealthLevel.
         */
        public final void applyEnterInfo(long flags, JMTalkBean data) {
            ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(flags, 32L);

            findEffectConfig(data, 7);

            if (data.isNewUser()) {
                newIcon.setVisibility(View.VISIBLE);
            }

            if (data.getWealthLevel() > 0) {
                wealthIconSpecial.setVisibility(View.VISIBLE);
                GlideLoader.loadImage(wealthIconSpecial, JMPathData.getWealthLevel(data.getWealthLevel()));
            } else {
                wealthIconSpecial.setVisibility(View.GONE);
            }
        }

        /**
         * Clears what a recycled row showed for its last message. The new-user badge is hidden
         * later in bind.
         */
        public final void resetViews() {
            playName.setText("");
            rideEnterText.setText("");
            wealthIconNormal.setVisibility(View.GONE);
            wealthIconSpecial.setVisibility(View.GONE);
        }

        /**
         * A positive wealth level loads the matching icon with Glide. Zero or below hides the icon
         * and falls through to applyEnterInfo, where the new-user badge is decided.
         */
        public final void bindWealthLevel(long flags, JMTalkBean data) {
            if (data.getWealthLevel() > 0) {
                wealthIconSpecial.setVisibility(View.VISIBLE);
                GlideLoader.loadImage(wealthIconSpecial, JMPathData.getWealthLevel(data.getWealthLevel()));
            } else {
                skipWealth = true;
                wealthIconSpecial.setVisibility(View.GONE);
                applyEnterInfo(flags, data);
            }
        }

        public final void updateLayout() {
        }

        @Override
        public void bind(JMTalkMessage message) {
            super.bind(message);
            if (message == null || message.getData() == null) {
                return;
            }
            resetViews();
            needEffect = false;
            JMTalkBean data = message.getData();
            // Kept on the holder because the name's click listener reads it at tap time.
            messageId = message.getId();

            String name = data.getName();

            // Whether this entry shows the ride was decided once, when the enter message was made
            // (UserListController.showEnterEffect), so a row bound again keeps its ride line.
            boolean showRideEffect = data.shouldShowRide;

            if ((data.getCarPrivilege() != null) && showRideEffect) {
                rideEnterText.setVisibility(View.VISIBLE);
                playName.setVisibility(View.GONE);
                roomIdText.setVisibility(View.GONE);
                String privilegeNm = data.getCarPrivilege().getPrivilegeNm();
                String msg = AppEnv.getFormattedString(R.string.UserPrivilege_EntrancIntroduce, name, privilegeNm);

                // Spans are added only when both the name and the privilege name are non-empty.
                // Otherwise rideEnterText keeps the plain formatted text.
                rideEnterText.setText(msg);
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(privilegeNm)) {
                    int mainTextColor = AppEnv.getColor(R.color.main_text_color);
                    SpannableString highlight = new SpannableString(msg);
                    // indexOf takes the first occurrence of each string in the formatted text.
                    // nameStart comes from the name passed into the format.
                    int nameStart = msg.indexOf(name);
                    int roadCarStart = msg.indexOf(privilegeNm);
                    // Both colour spans are added only when the privilege name is found in the
                    // text.
                    if (roadCarStart >= 0) {
                        int roadCarLength = privilegeNm.length();
                        ForegroundColorSpan nameColor = new ForegroundColorSpan(mainTextColor);
                        ForegroundColorSpan roadCarColor = new ForegroundColorSpan(mainTextColor);
                        highlight.setSpan(nameColor, nameStart, nameStart + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        highlight.setSpan(roadCarColor, roadCarStart, roadCarStart + roadCarLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    rideEnterText.setText(highlight);
                }
            } else {
                playName.setText(name);
                playName.setVisibility(View.VISIBLE);
                roomIdText.setVisibility(View.VISIBLE);
                rideEnterText.setVisibility(View.GONE);
            }

            flags2 = message.getFlags2();
            // The badge is hidden before the wealth lookup, so only applyEnterInfo can show it
            // again for this message.
            newIcon.setVisibility(View.GONE);

            // When no config is found, the wealth level sets the badge and needEffect asks for the
            // enter-light config (index 6) below.
            JmCommonExt.JmEffectConfig cfg = getEffectConfig(data);
            if (cfg == null) {
                //读取 财富值
                this.bindWealthLevel(message.getFlags(), data);
                needEffect = true;
            }

            updateLayout();

            if (needEffect) {
                applyEffectConfig(data, findEffectConfig(data, 6));
            }
            // Both modes keep the name to one line with an end ellipsis. compactName only narrows
            // the width from 6 ems to 3.
            if (this.compactName) {
                playName.setMaxLines(1);
                playName.setMaxEms(3);
                playName.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                playName.setMaxLines(1);
                playName.setMaxEms(6);
                playName.setEllipsize(TextUtils.TruncateAt.END);
            }
        }

        public final void applyEffectConfig(JMTalkBean talkBean, JmCommonExt.JmEffectConfig enterLight) {
        }
    }

    public final JmCommonExt.JmEffectConfig findEffectConfig(JMTalkBean data, int i) {
        if (data != null && data.getEffects() != null && data.getEffects().size() > 0) {
            // the effects are walked but no config is resolved, so this always returns null
            for (JmCommonExt.JmEffect effect : data.getEffects()) {
            }
        }
        return null;
    }

    public final JmCommonExt.JmEffectConfig getEffectConfig(JMTalkBean data) {
        return findEffectConfig(data, 2);
    }
}
