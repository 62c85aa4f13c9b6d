/*
 * Lists unlocked-user conversations in a RecyclerView and works directly on the ArrayList that the
 * caller passes in. The static bindConversation fills a ConversationHolder row and is shared with
 * JXMessageHelpAdapter; onBindViewHolder adds this adapter's unlocked mark and the click handlers.
 * Each mutator changes the list first and then sends the matching notify call, so the rows stay in
 * step with it. A tap reports a position and a long press reports the conversation, both to the
 * one OnItemClickListener. onDestroy detaches that listener.
 */
package com.tellalor.sing.app.im.ui.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.image.glide.GlideLoader;
import com.dravivo.common.R;
import com.tellalor.sdk.im.interfaces.beans.IMConversation;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.app.im.model.MessageFactory;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.im.bean.JMTMessage;
import com.tencent.qcloud.timchat.utils.TimeUtil;

import java.util.ArrayList;

import app.init.AppEnv;

/**
 * The conversations with users whose chat is unlocked: avatar, name, last message, its time and
 * the unread count. Rows hold conversations only, so a row's position is its index in the list.
 */
public class UnlockedUserMessageAdapter extends RecyclerView.Adapter<UnlockedUserMessageAdapter.ConversationHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, IMConversation conversationInfo);
    }

    /**
     * This is the caller's own list, not a copy, so every mutator here also changes the caller's
     * list, and getConversationList returns that same list.
     */
    private final ArrayList<IMConversation> conversationList;
    private OnItemClickListener onItemClickListener;
    /**
     * This is false until setShowOnLockedUser turns it on.
     */
    private boolean showOnLockedUser;

    public UnlockedUserMessageAdapter(ArrayList<IMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    public ArrayList<IMConversation> getConversationList() {
        return conversationList;
    }

    /** Rows before the first conversation; this list has none. */
    public int getTypeNumber() {
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** With true, a row with unread messages also shows the unlocked-user mark. */
    public void setShowOnLockedUser(boolean show) {
        this.showOnLockedUser = show;
        // The whole list is refreshed because the flag affects every bound row.
        notifyDataSetChanged();
    }

    public void setUnlockedConversationList(ArrayList<IMConversation> list) {
        // If list is the adapter's own list, clear empties it before addAll runs, and no rows
        // remain.
        conversationList.clear();
        conversationList.addAll(list);
        notifyDataSetChanged();
    }

    /** Replaces the row of the same conversation, or puts a new conversation on top. */
    public void updateConversation(IMConversation conversation) {
        // Rows match by conversation ID through TextUtils.equals, which treats two null IDs as
        // equal, and the first match wins. Example: with [A, B], an update to B replaces index 1;
        // an update to a new C puts C at index 0 and moves A and B down to 1 and 2.
        for (int i = 0; i < conversationList.size(); i++) {
            if (TextUtils.equals(conversationList.get(i).getConversationId(), conversation.getConversationId())) {
                conversationList.set(i, conversation);
                notifyItemChanged(i);
                return;
            }
        }
        conversationList.add(0, conversation);
        notifyItemInserted(0);
    }

    public void removeItem(int position) {
        // An out-of-range position, such as -1, is ignored.
        if (position < 0 || position >= conversationList.size()) {
            return;
        }
        conversationList.remove(position);
        notifyItemRemoved(position);
    }

    public void onDestroy() {
        // After this, taps and long presses report nothing, because both handlers check for null.
        onItemClickListener = null;
    }

    @NonNull
    @Override
    public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
        return new ConversationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ConversationHolder holder, int position) {
        final IMConversation conversation = conversationList.get(position);
        bindConversation(holder, conversation);
        // Example: the flag on with 3 unread makes the mark visible; the flag off, or 0 unread,
        // hides it.
        holder.unlockedUnreadView.setVisibility(showOnLockedUser && conversation.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read when the tap happens, so it reflects inserts and
                    // removals made since binding. Since getTypeNumber is 0, it equals the list
                    // index, and it is -1 while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition() + getTypeNumber());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    // This passes the conversation captured at bind time, not one looked up by the
                    // current position.
                    onItemClickListener.onItemLongClick(v, conversation);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return conversationList.size();
    }

    /**
     * Fills a conversation row: the unread count shows up to 99, above that the "more" text.
     */
    public static void bindConversation(ConversationHolder holder, IMConversation conversation) {
        // The avatar path goes through JMPathData.getHeadImgUrl, and the default round head
        // resource is handed to the loader along with it.
        GlideLoader.loadCircleAvatar(holder.avatar, JMPathData.getHeadImgUrl(conversation.getAvatar()),
                R.mipmap.skin_ic_default_round_dark_head);
        holder.name.setText(conversation.getTitle());
        IMMessage lastMessage = conversation.getLastMessage();
        // The summary comes from MessageFactory's message when one is created; otherwise it falls
        // back to the raw message's summary, or to an empty string when there is no last message.
        JMTMessage message = MessageFactory.createMessage(lastMessage);
        if (message != null) {
            holder.lastMessage.setText(message.getSummary());
        } else {
            holder.lastMessage.setText(lastMessage == null ? "" : lastMessage.summary);
        }
        // With no last message, the time stays blank.
        holder.time.setText(lastMessage == null ? "" : TimeUtil.getTimeStrV2(lastMessage.timestamp));
        int unread = conversation.getUnreadCount();
        // Example: 0 or less hides the count, 42 shows "42", and 100 shows the time_more string.
        if (unread <= 0) {
            holder.unread.setVisibility(View.GONE);
        } else {
            holder.unread.setVisibility(View.VISIBLE);
            holder.unread.setText(unread > 99 ? AppEnv.getString(R.string.time_more) : String.valueOf(unread));
        }
    }

    public static class ConversationHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView lastMessage;
        public final TextView time;
        public final TextView unread;
        /**
         * Only UnlockedUserMessageAdapter can show this mark; JXMessageHelpAdapter hides it on
         * every bind.
         */
        public final View unlockedUnreadView;

        public ConversationHolder(@NonNull View itemView) {
            super(itemView);
            // The six views are looked up once per holder, so the item_conversation layout has to
            // contain all of these IDs.
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            lastMessage = itemView.findViewById(R.id.last_message);
            time = itemView.findViewById(R.id.message_time);
            unread = itemView.findViewById(R.id.unread_num);
            unlockedUnreadView = itemView.findViewById(R.id.unlock_user_unread);
        }
    }
}
