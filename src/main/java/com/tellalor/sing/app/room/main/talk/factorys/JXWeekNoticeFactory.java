/*
 * Shows a notice-style chat entry in one of three TextViews, chosen by the message's freeFlag.
 * Flag 0 shows the content as HTML in contentView, and flag 1 shows it as plain text in tipView.
 * Other values show it in tipView with clickable spans at fixed offsets for the sender, the
 * receiver and a room link. The third view is hidden in every branch, and tapping contentView
 * posts a BlankContentClickEvent.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import event.EventBus;

import app.gift.chat.BaseChatViewFactory;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import event.BlankContentClickEvent;

import app.room.RoomNavigator;

import app.service.ServiceLocator;

import app.util.UiHelper;

public class JXWeekNoticeFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public BlankViewHolder create(@NonNull ViewGroup parent) {
        // The layout must contain the three TextView ids that the holder looks up.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_blank, parent, false);

        return new BlankViewHolder(itemView);
    }

    public class BlankViewHolder extends JMBaseViewHolder<JMTalkMessage> {

        public TextView contentView;
        public TextView tipView;
        public TextView textView;

        public BlankViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_blank_content);
            tipView = itemView.findViewById(R.id.tv_blank_tip);
            textView = itemView.findViewById(R.id.tv_blank_text);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is only broadcast; listeners decide what follows.
                    EventBus.post(new BlankContentClickEvent());
                }
            });
        }


        @Override
        public void bind(JMTalkMessage data) {
            super.bind(data);
            JMTalkBean talkBean = data.getData();
            // With no talk bean, bind changes no view.
            if (talkBean != null) {
                int type = talkBean.getFreeFlag();
                String content = data.getContent();
                if (type == 0) {
                    contentView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.room_chat_yellow));
                    // HTML markup in the content becomes styled text, and LinkMovementMethod below
                    // makes any links in it clickable.
                    Spanned spanned = Html.fromHtml(content);
                    contentView.setText(spanned);
                    contentView.setVisibility(View.VISIBLE);
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    tipView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else if (type == 1) {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.room_chat_yellow));
                    tipView.setText(data.getContent());
                    contentView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                } else {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.room_chat_yellow));
                    long playerId = talkBean.getSendId();
                    long toPlayerId = talkBean.getReceiveId();
                    String name = talkBean.getName();
                    String toName = talkBean.getToName();
                    // The offsets below assume a fixed content layout: 3 characters before the
                    // sender name, 3 between the names, and a 6-character room link just before
                    // the final character. Names must appear in the form UiHelper.ellipsize
                    // returns, because its length sizes the spans.
                    SpannableString builder = new SpannableString(data.getContent());
                    //自己
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // A sender id of zero or less opens no profile.
                            if (playerId > 0) {
                                showUserProfile(playerId);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.notice_999999));
                            ds.setUnderlineText(false);
                        }
                    }, 3, 3 + UiHelper.ellipsize(name).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Example: if ellipsize(name) has 4 characters, the sender span is 3 to 7 and
                    // the receiver span starts at 3 + 4 + 3 = 10.
                    int startTo = 3 + UiHelper.ellipsize(name).length() + 3;
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            // A receiver id of zero or less opens no profile.
                            if (toPlayerId > 0) {
                                showUserProfile(toPlayerId);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.notice_999999));
                            ds.setUnderlineText(false);
                        }
                    }, startTo, startTo + UiHelper.ellipsize(toName).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    // For 40-character content the link covers 33 to 39, leaving the final
                    // character outside it. Content shorter than 7 characters gives a negative
                    // start, which setSpan rejects.
                    int start = data.getContent().length() - 7;
                    int end = data.getContent().length() - 1;
                    builder.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.room_chat_yellow));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View view) {
                            // Passes the message's id to the navigator as the room to jump to.
                            ServiceLocator.getService(RoomNavigator.class).jumpRoom(data.getId());
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Needed so the ClickableSpans react to taps.
                    tipView.setMovementMethod(LinkMovementMethod.getInstance());
                    tipView.setText(builder);

                    contentView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                }

            }

        }
    }

}
