/*
 * Shows a black-gold photo row with the sender's name and a wealth badge. bind keeps the inner
 * item in a field. It sets the name followed by a full-width colon, and it shows the badge only
 * for a positive wealth level. The name view's click listener, set once in the constructor, reads
 * that stored item to open the sender's profile.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.common.data.JMBlackGoldPhotoMessage;
import com.tellalor.sing.app.common.data.JMFlyScreenBean;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import app.gift.chat.BaseChatViewFactory;

public class JXBlackGoldPhotoFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_blackgoldphoto_item, parent, false);
        return new BlackGoldPhotoHolder(view);
    }

    @Override
    public void destory() {

    }

    public class BlackGoldPhotoHolder extends JMBaseViewHolder<JMBlackGoldPhotoMessage> {
        public TextView roomNameView;
        public LinearLayout photoLayout;
        public ImageView wealthIcon;
        public ImageView photoView;
        /**
         * Updated on each bind so the listener made in the constructor always acts on the latest
         * data.
         */
        public JMFlyScreenBean item;

        public BlackGoldPhotoHolder(@NonNull View itemView) {
            super(itemView);
            wealthIcon = itemView.findViewById(R.id.wealth);
            roomNameView = itemView.findViewById(R.id.room_name);
            photoView = itemView.findViewById(R.id.room_blackgoldphoto);
            photoLayout = itemView.findViewById(R.id.Linear_blackgoldphoto);
            photoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // item is null until a non-null message has been bound, so a click before that does
            // nothing. Sender ids of zero or less are ignored as well.
            roomNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击跳转
                    if (item != null) {
                        long senderId = item.getSenderId();
                        if (senderId > 0)
                            showUserProfile(senderId);
                    }
                }
            });
        }

        @Override
        public void bind(JMBlackGoldPhotoMessage item) {
            super.bind(item);

            // A null message leaves the views and item from the previous bind in place.
            if (item != null) {
                this.item = item.getItem();
                roomNameView.setText(this.item.getFromName() + "：");
                // The badge image is loaded from the path for this level. For levels of zero or
                // less the badge is hidden, so a recycled row does not keep an old badge.
                int wealthLevel = this.item.getWealthLevel();
                if (wealthLevel > 0) {
                    wealthIcon.setVisibility(View.VISIBLE);
                    GlideLoader.loadImage(wealthIcon, JMPathData.getWealthLevel(wealthLevel));
                } else {
                    wealthIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
