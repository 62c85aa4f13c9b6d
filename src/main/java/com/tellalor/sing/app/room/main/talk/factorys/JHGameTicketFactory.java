/*
 * Builds and binds the chat rows registered under number 3 in JXRoomTalkView: create inflates the
 * row into a GameTicketHolder, and bind fills the sender name and the wealth badge from the
 * message's JMTalkBean. Tapping the name area calls the inherited showUserProfile with the id and
 * icon saved at bind. Tapping the enter area posts the bean's gameGlory on EventBus as a
 * TextHolder, but only when it is not empty. destory does nothing.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import event.EventBus;
import app.gift.chat.BaseChatViewFactory;
import app.model.TextHolder;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

public class JHGameTicketFactory extends BaseChatViewFactory {


    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_game_ticket, parent, false);
        return new GameTicketHolder(view);
    }

    @Override
    public void destory() {

    }

    public class GameTicketHolder extends JMBaseViewHolder<JMTalkMessage> {

        public TextView nameView;
        public LinearLayout enterLayout;
        public LinearLayout sendNameLayout;
        public ImageView wealthIcon;
        public String gameGlory;
        public String icon;
        /**
         * These hold the last bound message, so the click listener set once in the constructor
         * reads current values after the holder is recycled.
         */
        public long messageId;

        public GameTicketHolder(View itemView) {
            super(itemView);

            enterLayout = (LinearLayout) itemView.findViewById(R.id.llt_game_enter);
            sendNameLayout = (LinearLayout) itemView.findViewById(R.id.llt_send_name);
            nameView = (TextView) itemView.findViewById(R.id.tv_game_name);
            wealthIcon = (ImageView) itemView.findViewById(R.id.iv_game_wealth);

            sendNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUserProfile(messageId, icon);
                }
            });

        }

        @Override
        public void bind(final JMTalkMessage message) {
            super.bind(message);
            // The id and icon are stored before the null-data check, so the profile click still
            // works with no data. The other views are cleared so nothing from an earlier bind stays.
            messageId = message.getId();
            icon = message.getIcon();
            JMTalkBean bean = message.getData();
            if (bean == null) {
                gameGlory = null;
                nameView.setText("");
                wealthIcon.setVisibility(View.GONE);
                return;
            }
            gameGlory = bean.getGameGlory();

            // A new listener is set on each bind; after a bind with null data the old listener
            // stays, but gameGlory is null then, so a tap posts nothing.
            enterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(gameGlory)) {
                        EventBus.post(new TextHolder(gameGlory));
                    }
                }
            });

            // The name is followed by a full-width colon.
            nameView.setText(bean.getName() + "：");
            int level = bean.getWealthLevel();
            // A level of zero or below hides the badge; hiding it in the else branch keeps a
            // recycled row from showing a badge from an earlier bind.
            if (level > 0) {
                wealthIcon.setVisibility(View.VISIBLE);
                GlideLoader.loadImage(wealthIcon, JMPathData.getWealthLevel(level));
            }else {
                wealthIcon.setVisibility(View.GONE);
            }

        }

    }

}
