/*
 * Builds a chat row that shows a server-supplied public text with two names inside it made
 * tappable. create inflates the row. bind stores the message and target ids, hides the content
 * frame when the data value is 0, and otherwise passes the public text to highlightNames.
 * highlightNames finds each name by substring search and attaches a click span that opens the
 * matching profile.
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

public class JXOnWheatFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_onwheat_follow_item, parent, false);
        return new OnWheatHolder(view);
    }

    /**
     * The factory holds no fields, so teardown has nothing to release.
     */
    @Override
    public void destory() {

    }

    public class OnWheatHolder extends JMBaseViewHolder<JMTalkMessage> {

        public TextView contentText;
        public FrameLayout contentFrame;
        public long messageId;
        public long toUserId;

        public OnWheatHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_onwheat_content);
            contentFrame = itemView.findViewById(R.id.fl_layout);
        }

        /**
         * Each name is located by its first occurrence only. If userName is "Li" and content is
         * "Li and Lin", only offsets 0..2 are linked and later repeats stay plain. The userName
         * span opens the profile for messageId, and the heartName span opens the profile for
         * toUserId.
         */
        public final void highlightNames(String content, String userName, String heartName) {
            SpannableStringBuilder span = new SpannableStringBuilder(content);
            if (content.contains(userName)) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super is not called; both properties that ClickableSpan's default sets,
                        // link colour and underline, are assigned directly instead.
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.color_FAD201));
                    }

                    @Override
                    public void onClick(@NonNull View v) {
                        showUserProfile(messageId);
                    }
                }, content.indexOf(userName), content.indexOf(userName) + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (content.contains(heartName)) {
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(BaseApplication.getApplication(), R.color.color_FAD201));
                    }

                    @Override
                    public void onClick(@NonNull View v) {
                        showUserProfile(toUserId);
                    }
                }, content.indexOf(heartName), content.indexOf(heartName) + heartName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            contentText.setText(span);
            // Without LinkMovementMethod the spans are drawn, but taps do nothing.
            contentText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void bind(JMTalkMessage bean) {
            super.bind(bean);
            if (bean != null) {
                JMTalkBean data = bean.getData();
                // The ids are kept in fields because the span click handlers read them at tap
                // time.
                messageId = bean.getId();
                toUserId = data.getToId();
                // The sender name comes from the message itself, while heartName comes from its
                // data payload; these are the two strings searched for in the public text.
                String userName = bean.getName();
                String heartName = data.getName();
                // A value of 0 hides the whole content frame. Any other value shows it, and the
                // text is replaced only when the public text is non-empty.
                if (data.getValue() == 0) {
                    contentFrame.setVisibility(View.GONE);
                } else {
                    contentFrame.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(data.getPublicText())) {
                        highlightNames(data.getPublicText(), userName, heartName);
                    }
                }
            }
        }
    }
}
