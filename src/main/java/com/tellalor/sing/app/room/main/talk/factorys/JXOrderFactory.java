/*
 * Builds a chat row for an order message showing a name, a target name and a number. create
 * inflates the row, and bind fills the three text views from the message data. Tapping the target
 * name opens that user's profile, using the id stored by the latest bind.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import app.gift.chat.BaseChatViewFactory;

public class JXOrderFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_order_item, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void destory() {
    }

    public class OrderHolder extends JMBaseViewHolder<JMTalkMessage> {

        public TextView nameText;
        public TextView otherText;
        public TextView numText;
        public long messageId;
        public long toUserId;

        public OrderHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.order_name);
            otherText = itemView.findViewById(R.id.other_text);
            numText = itemView.findViewById(R.id.num_text);
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // toUserId is read at tap time, so it reflects the message most recently bound to this
            // recycled holder.
            otherText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUserProfile(toUserId);
                }
            });
        }

        @Override
        public void bind(JMTalkMessage bean) {
            super.bind(bean);
            // bean and its data are dereferenced without a null check, so bind expects a populated
            // message.
            messageId = bean.getId();
            JMTalkBean orderBean = bean.getData();
            toUserId = orderBean.getToId();
            nameText.setText(orderBean.getName());
            otherText.setText(orderBean.getToName());
            // Integer division drops the remainder: a freeFlag of 250 shows "2", and 99 shows "0".
            numText.setText(String.valueOf(orderBean.getFreeFlag()/100));
        }
    }
}
