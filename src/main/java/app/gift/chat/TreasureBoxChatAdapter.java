/*
 * Builds one rich-text chat line for a treasure box event: a muted greeting, the tappable sender
 * name, the box name, the tappable receiver name, and then either the gift image or the gift name.
 * The adapter inflates the row, and TreasureBoxViewHolder's bind stores the two ids that the name
 * spans read and then builds the text. The text view is filled only when the asynchronous gift
 * image load calls back. boundMessage ties that callback to the message currently bound.
 */
package app.gift.chat;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.dravivo.common.R;

import app.display2.DensityUtil;
import app.util.BitmapUtil;
import app.text.span.BaselineImageSpan;
import app.room.TimedEntry;
import event.EventBus;

public class TreasureBoxChatAdapter extends BaseChatViewFactory {
    @Override
    public @NonNull RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        View circleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_chat_treasure_box, parent, false);
        return new TreasureBoxViewHolder(circleView);
    }

    public static class TreasureBoxViewHolder extends JMBaseViewHolder<JMTalkMessage> {

        public TextView treasureBoxText;
        /**
         * The sender span reads this field when tapped rather than capturing it, so the tap uses
         * the latest bind's talk message id.
         */
        public long messageId;
        /**
         * The receiver span reads this field at tap time in the same way.
         */
        public long toUserId;
        /**
         * Holds the message whose image load may still append to the text; a callback for any
         * other message is dropped.
         */
        private JMTalkBean boundMessage;

        public TreasureBoxViewHolder(View itemView) {
            super(itemView);
            treasureBoxText = itemView.findViewById(R.id.tv_treasure_box);
        }

        @Override
        public void bind(JMTalkMessage talkMsg) {
            super.bind(talkMsg);
            // A null message, or one without data, leaves the ids, text and boundMessage from the
            // previous bind in place.
            if (talkMsg != null && talkMsg.getData() != null) {
                JMTalkBean talkBean = talkMsg.getData();
                messageId = talkMsg.getId();
                toUserId = talkBean.getToId();
                bindTreasureBoxText(talkBean);
            }
        }

        public final void bindTreasureBoxText(JMTalkBean message) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("恭喜 ");
            // Muted words use translucent white (#b3FFFFFF), while the names and the box name use
            // #F9D100.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#b3FFFFFF")), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Each segment's bounds come from the builder length before and after its append, so a
            // span covers exactly the appended text whatever its length.
            int from_start = spannableStringBuilder.length();
            spannableStringBuilder.append(message.getName());
            int from_end = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A tap with an id of zero or below opens nothing.
                    if (messageId > 0) {
                        EventBus.post(new TimedEntry(messageId, true));
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#F9D100"));
                }
            }, from_start, from_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int openStart = spannableStringBuilder.length();
            spannableStringBuilder.append(" 打开 ");
            int openEnd = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#b3FFFFFF")), openStart, openEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int name_start = spannableStringBuilder.length();
            spannableStringBuilder.append(message.getTreasureBoxName());
            int name_end = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F9D100")), name_start, name_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            int sendToStart = spannableStringBuilder.length();
            spannableStringBuilder.append(" 为 ");
            int sendToEnd = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#b3FFFFFF")), sendToStart, sendToEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int to_start = spannableStringBuilder.length();
            spannableStringBuilder.append(message.getToName());
            int to_end = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (toUserId > 0) {
                        EventBus.post(new TimedEntry(toUserId, true));
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#F9D100"));
                }
            }, to_start, to_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int sendStart = spannableStringBuilder.length();
            spannableStringBuilder.append(" 送出一个 ");
            int sendEnd = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#b3FFFFFF")), sendStart, sendEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            boundMessage = message;
            // The loader replies later, possibly after this holder has been rebound. The reference
            // check against boundMessage keeps such a stale reply from writing its text into a row
            // that now shows another message. Until the reply arrives, this bind has not set any
            // text.
            GlideLoader.loadBitmap(message.getGiftImg(), bitmap -> {
                if (boundMessage == message) {
                    appendGiftPreview(spannableStringBuilder, message, bitmap);
                }
            });

        }
        /**
         * A non-null bitmap is scaled to 40x40 dp and drawn by a BaselineImageSpan over the single
         * ★ character, which gives the span one character to replace. A null bitmap is shown as
         * the gift name in #EF6868. Only here is the text set, together with the movement method
         * that lets the two ClickableSpans receive taps.
         */
        private void appendGiftPreview(SpannableStringBuilder spannableStringBuilder, JMTalkBean message, Bitmap bitmap) {
            //加载礼物，加载失败时显示礼物名
            if (bitmap != null) {
                int giftStart = spannableStringBuilder.length();
                spannableStringBuilder.append("★");
                int giftEnd = spannableStringBuilder.length();
                Bitmap newBitmap = BitmapUtil.scale(bitmap, DensityUtil.dpToPx(40f), DensityUtil.dpToPx(40f));
                spannableStringBuilder.setSpan(new BaselineImageSpan(BaseApplication.getApplication(), newBitmap), giftStart, giftEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int giftStart = spannableStringBuilder.length();
                spannableStringBuilder.append(message.getGiftName());
                int giftEnd = spannableStringBuilder.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#EF6868")), giftStart, giftEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            treasureBoxText.setText(spannableStringBuilder);
            treasureBoxText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
