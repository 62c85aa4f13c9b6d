/*
 * Renders an intimacy notice row. create inflates the row layout and wraps it in IntimateHolder.
 * bind hides the tip area when the bean's value is 0. Otherwise it shows the bean's public text,
 * with the sender and recipient names turned into links that open a user profile. Both links use
 * the same color and pass the same icon URL.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import app.gift.chat.BaseChatViewFactory;

public class JLIntimateFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_intimate_follow_item, parent, false);
        return new IntimateHolder(view);
    }

    @Override
    public void destory() {

    }

    public class IntimateHolder extends JMBaseViewHolder<JMTalkMessage> {
        public TextView contentView;
        public FrameLayout tipLayout;
        /**
         * The sender link passes this message id to showUserProfile. The recipient link passes
         * toUserId. Both are read at click time, so they reflect the latest bind.
         */
        public long messageId;
        public String iconUrl;
        public long toUserId;

        public IntimateHolder(@NonNull View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_intimate_tip_content);
            tipLayout = itemView.findViewById(R.id.fl_layout);
        }

        /**
         * Only the first occurrence of each name becomes a link. The contains check stops indexOf
         * from returning -1. name and toName must be non-null, since String.contains throws on
         * null.
         */
        public final void linkifyNames(String content, String name, String toName) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            if (content.contains(name)) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(BaseApplication.getApplication(),R.color.color_C8C7CC));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        showUserProfile(messageId, iconUrl);
                    }
                }, content.indexOf(name), content.indexOf(name) + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // When both names are equal, both spans cover the same first occurrence.
            if (content.contains(toName)) {
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(BaseApplication.getApplication(),R.color.color_C8C7CC));
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        showUserProfile(toUserId, iconUrl);
                    }
                }, content.indexOf(toName), content.indexOf(toName) + toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentView.setText(builder);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void bind(JMTalkMessage item) {
            super.bind(item);
            // A null item returns after super.bind, so the views keep whatever the previous bind
            // set.
            if(item==null) return;
            messageId = item.getId();
            iconUrl = item.getIcon();
            JMTalkBean talkBean = item.getData();
            // The sender name comes from the message itself, while the recipient name comes from
            // the bean's getName.
            String sendName = item.getName();
            String toName = talkBean.getName();
            toUserId = talkBean.getToId();
            // A value of 0 hides the whole tip area. contentView keeps its old text, but it is not
            // visible.
            if (talkBean.getValue() == 0) {
                tipLayout.setVisibility(View.GONE);
            } else {
                tipLayout.setVisibility(View.VISIBLE);
                // Empty text clears the view instead of linking names, so no text from an earlier
                // message stays visible.
                String content = talkBean.getPublicText();
                //找到content里面的sendName,跟toName超链接
                if (TextUtils.isEmpty(content) == false)
                    linkifyNames(content, sendName, toName);
                else
                    contentView.setText(null);

            }
        }
    }
}
