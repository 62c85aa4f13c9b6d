/*
 * Builds the chat row for a magic-wand message: create inflates the row layout and wraps it in a
 * holder, and bind composes one sentence from the sender name, the target name and the message
 * content, then makes the three name runs tappable. The span offsets come from the same prefix
 * strings used to build the sentence, so the sentence layout and the span ranges must change
 * together.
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

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import app.gift.chat.BaseChatViewFactory;

public class JXMagicWandFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_magic_wand, parent, false);
        return new MagicWandFactoryViewHolder(view);
    }

    /**
     * messageId and toUserId are overwritten on every bind, and the span click handlers read these
     * fields when tapped, so a tap uses the values of the message currently bound to this recycled
     * row.
     */
    public class MagicWandFactoryViewHolder extends JMBaseViewHolder<JMTalkMessage> {
        public TextView contentText;
        public long messageId;
        public long toUserId;

        public MagicWandFactoryViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_onwheat_content);
        }

        @Override
        public void bind(JMTalkMessage bean) {
            super.bind(bean);
            if (bean != null) {
                messageId = bean.getId();
                JMTalkBean data = bean.getData();
                String name = data.getName();
                String toName = data.getToName();
                toUserId = data.getToId();
                // The sentence is built in three cumulative stages so that s1 and s2 also serve as
                // span start offsets. With the five-character prefix, name "Ann", toName "Bo" and
                // content "X", s1 has length 9 and the second span covers 9..11. s2 has length 16,
                // so the third span covers 16..18, where toName appears a second time.
                String nameStr = "喵咪咪喵啾";
                final String s1 = nameStr + name + "对";
                final String s2 = s1 + toName + "施展了"+bean.getContent()+"，";
                String s3 = s2 + toName + "获得了魔法特效~";

                SpannableStringBuilder span = new SpannableStringBuilder(s3);
                //消息来源
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.color_FAD201));
                    }

                    @Override
                    public void onClick(@NonNull View v) {
                        showUserProfile(messageId);
                    }
                }, 5, 5 + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The second and third spans both cover toName, at its two positions in the
                // sentence, and both open the target user's profile.
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.color_FAD201));
                    }

                    @Override
                    public void onClick(@NonNull View v) {
                        showUserProfile(toUserId);
                    }
                }, s1.length(), s1.length() + toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.color_FAD201));
                    }

                    @Override
                    public void onClick(@NonNull View v) {
                        showUserProfile(toUserId);
                    }
                }, s2.length(), s2.length() + toName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                contentText.setText(span);
                // LinkMovementMethod is needed for the ClickableSpans to receive taps; without it
                // the colour is drawn but clicks are ignored.
                contentText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
