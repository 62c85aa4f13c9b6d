/*
 * Builds the chat row announcing that two users' intimacy level has gone up. bind shortens both
 * nicknames, writes a line of the form "A与B的挚友升至N级~", and turns each name into a coloured,
 * underline-free clickable span. Tapping the first name passes the message id to showUserProfile,
 * and tapping the second passes the target user's id. The ids sit in holder fields, so the click
 * callbacks read the values from the latest bind.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.chat.BaseChatViewFactory;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

public class JXIntimateUpLevelFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_talk_intimate_tip_factory, parent, false);
        return new IntimateUpLevelViewHolder(itemView);
    }

    public class IntimateUpLevelViewHolder extends JMBaseViewHolder<JMTalkMessage> {
        public long messageId;
        public long toUserId;
        public TextView levelText;

        public IntimateUpLevelViewHolder(@NonNull View itemView) {
            super(itemView);
            levelText = itemView.findViewById(R.id.tv_intimate_up_level);
        }

        /**
         * Keeps the first three characters and adds "..." to longer names. "Jennifer" becomes
         * "Jen...", while "Bo" is returned unchanged.
         */
        public final String compressNickname(String name) {
            if (name.length() > 3) {
                name = name.substring(0, 3) + "...";
            }
            return name;
        }

        @Override
        public void bind(JMTalkMessage message) {
            super.bind(message);
            if (message != null) {
                messageId = message.getId();
                JMTalkBean talkBean = message.getData();
                toUserId = talkBean.getToId();
                String name1 = compressNickname(talkBean.getName());
                String name2 = compressNickname(talkBean.getToName());
                String msg = name1 + "与";
                // With names "Jennifer" and "Bo" and value 5, the text is "Jen...与Bo的挚友升至5级~". The
                // first span covers 0 to 6 (including the dots) and the second covers 7 to 9.
                int name2Start = msg.length();
                msg += name2;
                int name2End = msg.length();
                msg += "的挚友升至";
                msg += talkBean.getValue() + "级~";
                SpannableStringBuilder sb = new SpannableStringBuilder(msg);
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.color_FFB109));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        showUserProfile(messageId);
                    }
                }, 0, name1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.color_FFB109));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        showUserProfile(toUserId);
                    }
                }, name2Start, name2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                levelText.setText(sb);
                // LinkMovementMethod is what routes taps to the ClickableSpans. Without it the
                // names would be coloured but their onClick would not run.
                levelText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
