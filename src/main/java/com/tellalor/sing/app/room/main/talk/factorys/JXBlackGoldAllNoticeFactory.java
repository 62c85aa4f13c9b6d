/*
 * Builds a fixed-wording broadcast row about a black-gold headline. bind joins the sender name, a
 * phrase containing the room id, the recipient name and a closing phrase into one string. It
 * computes the span offsets from the lengths of those pieces instead of searching, so the offsets
 * stay exact even when the names repeat. The sender and recipient spans open a profile, and the
 * bracketed tail jumps to the room through RoomNavigator.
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

import app.room.RoomNavigator;

import app.service.ServiceLocator;

public class JXBlackGoldAllNoticeFactory extends BaseChatViewFactory {

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_blackgoldallnotice_item, parent, false);
        return new EggHolder(view);
    }

    @Override
    public void destory() {

    }

    public class EggHolder extends JMBaseViewHolder<JMTalkMessage> {
        /**
         * Both fields get the same getSendId value, and only senderId is used by the click
         * handler.
         */
        public long senderId;
        public long senderUserId;

        public long toUserId;
        public long roomId;
        public TextView contentView;


        public EggHolder(@NonNull View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.tv_blackgold_tip_content);
        }

        @Override
        public void bind(JMTalkMessage item) {
            super.bind(item);
            JMTalkBean talkBean = item.getData();
            toUserId = talkBean.getToId();
            senderUserId = talkBean.getSendId();
            senderId = talkBean.getSendId();

            String sendName = talkBean.getName();
            String toName = talkBean.getToName();
            // The shown room id prefers roomId2 when it is positive. The jump link below reads
            // getRoomId directly, not this chosen value.
            if (talkBean.getRoomId2() > 0) {
                roomId = talkBean.getRoomId2();
            } else {
                roomId = talkBean.getRoomId();
            }

            String content1 = sendName;
            String content2 = "  在ID:" + roomId + "房间挥洒万金，让 ";
            // content3 is everything before the recipient name, so its length is where the
            // recipient span starts. With sendName "Ann" and roomId 1234, content2 has 15 + 4 = 19
            // characters. The span then starts at 3 + 19 = 22 and ends at 22 plus the length of
            // toName.
            String content3 = content1 + content2;
            String content4 = toName;
            String content6 = " 登上了传说中的黑金头条，瑰丽无双，诸君快前去围观这令人窒息的操作吧！[点击前往]";
            String content = content1 + content2 + content4 + content6;
            SpannableStringBuilder builder = new SpannableStringBuilder(content);


            // The sender name comes first, so its span is always [0, sendName.length()).
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.gray));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    showUserProfile(senderId);
                }
            }, 0, sendName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Uses the offsets from content3 worked out above. Its link opens the recipient's
            // profile.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.gray));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    showUserProfile(toUserId);
                }
            }, content3.length(), content3.length() + content4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The closing phrase ends in the bracketed text "[点击前往]", which is exactly six
            // characters, so content.length() - 6 covers just that bracket. If content6 changes,
            // this 6 must change with it.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.room_chat_yellow));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    //跳转
                    RoomNavigator roomNavigator = ServiceLocator.getService(RoomNavigator.class);
                    // Reads talkBean when clicked. The anonymous span keeps the bean from this
                    // bind even if the holder is rebound later.
                    roomNavigator.jumpRoom(talkBean.getRoomId());
                }
            }, content.length() - 6, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            contentView.setText(builder);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
