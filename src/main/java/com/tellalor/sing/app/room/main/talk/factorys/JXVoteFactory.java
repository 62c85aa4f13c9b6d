/*
 * Turns a chat message whose content is a JSON array of vote results into a vertical list of text
 * rows. create inflates the row container. bind clears it, parses the array with Gson, then adds
 * one clickable TextView per result, marking first and tied-first places. When the last result has
 * type 1, a results heading is inserted above the rows.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.gift.chat.BaseChatViewFactory;

import com.google.gson.reflect.TypeToken;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.room.data.JXVoteResultBean;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import java.util.List;

import com.tellalor.sing.util.JsonUtils;

public class JXVoteFactory extends BaseChatViewFactory {
    /**
     * Shared by all holders of this factory. Each holder's constructor overwrites it with its own
     * view's context, and bind uses it to create row views.
     */
    public Context context;

    @NonNull
    @Override
    public VoteViewHolder create(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_vote, parent, false);
        return new VoteViewHolder(itemView);
    }

    public class VoteViewHolder extends JMBaseViewHolder<JMTalkMessage> {

        public LinearLayout container;
        public int voteType;

        public VoteViewHolder(@NonNull View itemView) {
            super(itemView);

            // The inflated layout's root must be a LinearLayout, since rows are added to it
            // directly.
            container = (LinearLayout) itemView;
            context = itemView.getContext();
        }

        @Override
        public void bind(JMTalkMessage data) {
            super.bind(data);
            // Cleared first because the holder is reused, so rows from the previous message are
            // dropped.
            container.removeAllViews();
            String json = data.getContent();
            List<JXVoteResultBean> resultBeans = JsonUtils.gson.fromJson(json, new TypeToken<List<JXVoteResultBean>>() {
            }.getType());
            // A null parse result, such as from empty content, adds nothing. An empty array adds
            // no rows and no heading.
            if (resultBeans != null) {
                int voteFirst = 0;
                voteType = 0;
                for (int i = 0; i < resultBeans.size(); i++) {
                    JXVoteResultBean result = resultBeans.get(i);
                    // Overwritten for every result, so after the loop it holds the type of the
                    // last one, which decides the heading.
                    voteType = result.getType();
                    SpannableStringBuilder builder = null;
                    builder = new SpannableStringBuilder();
                    TextView textView = new TextView(context);
                    textView.setTextSize(12f);
                    textView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.room_chat_yellow));
                    String name = result.getName();
                    if (!TextUtils.isEmpty(name)) {
                        builder.append(name);
                        ForegroundColorSpan span = new ForegroundColorSpan(BaseApplication.getApplication().getResources().getColor(R.color.color_chat_name));
                        // The name span covers only the name's characters; the content appended
                        // next keeps the default yellow.
                        builder.setSpan(span, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    builder.append(result.getContent());
                    // Only entry 0 can claim first place and set voteFirst; later entries with the
                    // same count are marked as tied. With counts 5, 5, 3 the rows read first,
                    // tied, plain. If entry 0 has zero votes or another type, voteFirst stays 0
                    // and no later entry is marked, since a tie also needs a positive count.
                    if (result.getType() == 1 && result.getVoteNum() > 0) {
                        if (i == 0) {
                            builder.append(",获得本轮投票第一");
                            voteFirst = result.getVoteNum();
                        } else if (voteFirst == result.getVoteNum()) {
                            builder.append(",并列本轮投票第一");
                        }
                    }
                    textView.setText(builder);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each row opens the profile of its own result's player id, which the
                            // listener captures.
                            showUserProfile(result.getPlayerId());
                        }
                    });
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Raw pixels, not dp; the text size above is in sp.
                    params.topMargin = 5;
                    container.addView(textView, params);
                }
                if (voteType == 1) {
                    TextView textView = new TextView(context);
                    textView.setTextSize(12f);
                    textView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.room_chat_yellow));
                    textView.setText("投票结果：");
                    // Index 0 places the heading above all result rows.
                    container.addView(textView, 0);
                }
            }
        }
    }

    @Override
    public void destory() {
    }
}
