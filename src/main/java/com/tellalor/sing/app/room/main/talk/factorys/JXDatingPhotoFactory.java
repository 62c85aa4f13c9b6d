/*
 * Shows a dating photo row. bind clears the row first. When the bean has a gameGlory value, it
 * loads the image path built from that value, sets the sender's name, and adds a click listener. A
 * click posts a LabelHolder event carrying the gameGlory currently stored on the holder.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LabelHolder;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import app.log.Logger;

import app.gift.chat.BaseChatViewFactory;

import event.EventBus;

public class JXDatingPhotoFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_dating_photo_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void destory() {

    }

    public class PhotoViewHolder extends JMBaseViewHolder<JMTalkMessage> {
        public ImageView photoView;
        public TextView nameView;
        /**
         * Shared by bind and onPhotoClick. The click reads the current value, so a rebound holder
         * posts the latest one.
         */
        public String gameGlory;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_photo_name);
            photoView = (ImageView) itemView.findViewById(R.id.civ_photo_imag);

        }

        @Override
        public void bind(JMTalkMessage item) {
            super.bind(item);

            JMTalkBean data = item.getData();
            // The views are cleared first, so null data leaves them empty.
            gameGlory = null;
            // gameGlory is reset to null just above. A click listener left over from an earlier
            // bind therefore does nothing after a bind without this value.
            photoView.setImageDrawable(null);
            nameView.setText("");
            if (data != null) {

                gameGlory = data.getGameGlory();

                // With no gameGlory value, the photo, listener and name are not set, so the views
                // stay cleared.
                if (TextUtils.isEmpty(gameGlory) == true) return;

                // Logs the same path, variant 1, that is loaded on the next line.
                Logger.debugMessage(" 互选   100145------photo: " + JMPathData.getDatingImage(gameGlory, 1));
                GlideLoader.loadImage(photoView, JMPathData.getDatingImage(gameGlory, 1));
                // The listener is added only when gameGlory is non-empty, and no bind ever removes
                // it.
                photoView.setOnClickListener(view -> onPhotoClick(view));
                nameView.setText(data.getName());
            }

        }

        /**
         * The check repeats the non-empty test, because the listener can outlive the bind that
         * added it.
         */
        private void onPhotoClick(View view) {
            if (TextUtils.isEmpty(gameGlory) == false) {
                EventBus.post(new LabelHolder(gameGlory));
            }
        }
    }
}
