/*
 * Builds chat rows for a follow entry. create inflates the row layout and wraps it in
 * FollowEnterViewHolder2. That holder's bind turns the message content into text in which the
 * sender's name and the followed user's name are clickable. Tapping either name posts a TimedEntry
 * on EventBus for that name's user id. The factory overrides destory with an empty body, so the
 * base constructor's EventBus registration is left in place.
 */
package app.gift.chat;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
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

import event.EventBus;
import app.room.TimedEntry;

public class FollowEnterViewFactory extends BaseChatViewFactory {
    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_envelope_factory, parent, false);
        return new FollowEnterViewHolder2(view);

    }

    public static class FollowEnterViewHolder2 extends JMBaseViewHolder<JMTalkMessage> {

        public final TextView followEnterView;


        public FollowEnterViewHolder2(View itemView) {
            super(itemView);

            followEnterView = itemView.findViewById(R.id.tv_follow_enter);
        }

        @Override
        public void bind(JMTalkMessage data) {
            super.bind(data);

            // The message's getId() value is the id that the first name's click posts.
            long userId = data.getId();
            JMTalkBean talkBean = data.getData();
            if (talkBean != null) {
                String name = talkBean.getName();
                String followName = talkBean.getFollowName();
                long followId = talkBean.getFollowId();

                int nameLen = TextUtils.isEmpty(name) ? 0 : name.length();
                int followNameLen = TextUtils.isEmpty(followName) ? 0 : followName.length();
                String content = data.getContent();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                // The sender's name is searched from the front and the follow name from the back.
                // For content "X joined X" with both names "X", the spans cover 0..1 and 9..10. An
                // empty or unmatched name gives start -1, and no span is added.
                int nameStart = TextUtils.isEmpty(name) ? -1 : content.indexOf(name);
                int nameEnd = nameStart + nameLen;
                if (nameStart >= 0) {
                    applyClickableName(spannableStringBuilder, userId, nameStart, nameEnd);
                }

                int followNameStart = TextUtils.isEmpty(followName) ? -1 : content.lastIndexOf(followName);
                int followNameEnd = followNameStart + followNameLen;
                if (followNameStart >= 0) {
                    applyClickableName(spannableStringBuilder, followId, followNameStart, followNameEnd);
                }
                // LinkMovementMethod routes touches on the TextView to the ClickableSpans. Without
                // it, taps on the names do nothing.
                followEnterView.setMovementMethod(new LinkMovementMethod());
                followEnterView.setText(spannableStringBuilder);
            }


        }

        /**
         * Spans the range [start, end) with EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
         * is not pulled into the span. Ids of zero or below make the click a no-op.
         */
        public void applyClickableName(SpannableStringBuilder handler, long id, int start, int end) {
            handler.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    if (id > 0) {
                        EventBus.post(new TimedEntry(id, true));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Drops the default link underline and colour and draws the name in
                    // main_text_color instead.
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.main_text_color));
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


    }

    @Override
    public void destory() {

    }
}
