/*
 * Turns a gift message into one chat line of styled text. bind fills a localized format string
 * with the sender, the recipient, the gift name, the count and the placeholder tags, and puts the
 * new-user tag in front when the sender is new. bindSpans then makes the sender and recipient
 * names clickable and shows the text at once. For each tag it finds, it starts an asynchronous
 * bitmap load. When a load finishes, the matching apply method puts a centered image span over the
 * tag and shows the text again. The holder's currentBuilder links those late callbacks to the
 * latest bind, so a recycled row ignores images that belong to an earlier message.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.room.JMTailTextView;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.util.LocaleHelper;
import com.tellalor.sing.util.DensityUtils;
import com.dravivo.common.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.gift.chat.BaseChatViewFactory;

import event.EventBus;

import app.util.BitmapUtil;

import app.room.TimedEntry;

import app.text.span.CenteredDrawableSpan;

public abstract class JKGiftFactory extends BaseChatViewFactory {
    public static Context contextOf(JKGiftFactory factory) {
        throw null;
    }

    public class GiftFactoryViewHolder extends JMBaseViewHolder<JMTalkMessage> {
        public JMTailTextView textView;
        /**
         * Each tag string is passed into the format string and is also compiled as a regular
         * expression. All three must be set before bind, and regex metacharacters in them are
         * treated as pattern syntax. The first region that matches is later covered by an image.
         */
        public String wealthTag;
        public String giftTag;
        public String newUserTag;
        public long messageId;
        public long toUserId;
        /**
         * Holds the builder from the most recent bindSpans call. Posted callbacks compare their
         * own builder with it, and they drop their result when the holder has since been bound to
         * another message.
         */
        private SpannableStringBuilder currentBuilder;

        protected GiftFactoryViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Scales the new-user badge to 32x15 dp and spans it over the tag region that newUserMc
         * found. The span is added after the text was first shown, so a posted task sets the
         * builder on the view again and reapplies the movement method so the name links keep
         * working.
         */
        private void applyNewLabelSpan(SpannableStringBuilder builder, Matcher matcher, Bitmap bitmap) {
            Bitmap bitmap1 = BitmapUtil.scale(bitmap, DensityUtils.dp2px(32f), DensityUtils.dp2px(15f));
            CenteredDrawableSpan span = new CenteredDrawableSpan(JKGiftFactory.contextOf(null), bitmap1);
            // These offsets come from a find() run against a snapshot of this same builder, so
            // they stay valid only while no text is inserted into it afterwards.
            builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // A different builder means the holder was rebound, so showing this one would
                    // bring back the previous message's text.
                    if (builder != currentBuilder) {
                        return;
                    }
                    textView.setText(builder);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        }

        /**
         * Works the same way as the new-user badge, but scales the wealth-level badge to 38x15 dp.
         */
        private void applyWealthLevelSpan(SpannableStringBuilder builder, Matcher matcher, Bitmap bitmap) {
            Bitmap bitmap1 = BitmapUtil.scale(bitmap, DensityUtils.dp2px(38f), DensityUtils.dp2px(15f));
            CenteredDrawableSpan span = new CenteredDrawableSpan(JKGiftFactory.contextOf(null), bitmap1);
            builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (builder != currentBuilder) {
                        return;
                    }
                    textView.setText(builder);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        }

        private void applyGiftImageSpan(SpannableStringBuilder builder, Matcher matcher, Bitmap bitmap) {
            // When the callback delivers no bitmap, a bundled placeholder drawable is decoded so
            // the gift tag still gets an image.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(JKGiftFactory.contextOf(null).getResources(), R.drawable.mysterious);
            }
            // The width keeps the source aspect ratio. A 200x100 bitmap with a height of 45 px
            // becomes 200*45/100 = 90 px wide. Multiplying before dividing in int arithmetic keeps
            // the truncation to one step.
            int height = DensityUtils.dp2px(15f);
            // 按原图宽高比缩放到固定高度
            Bitmap giftImag = BitmapUtil.scale(bitmap, bitmap.getWidth() * height / bitmap.getHeight(), height);
            CenteredDrawableSpan span = new CenteredDrawableSpan(JKGiftFactory.contextOf(null), giftImag);
            builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (builder != currentBuilder) {
                        return;
                    }
                    textView.setText(builder);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        }

        @Override
        public void bind(JMTalkMessage message) {
            super.bind(message);
            String content = message.getContent();
            JMTalkBean data = message.getData();
            // Resets the extra drawable and the dynamic URL so a recycled view shows nothing left
            // over from an earlier message.
            textView.setSVGADrawable(null);
            textView.setDynamicUrl(null);
            messageId = message.getId();
            // data is used without a null check here and below.
            toUserId = data.getToId();
            String text = "";
            int wealthLevel = data.getWealthLevel();
            // A positive level puts wealthTag as the first format argument. Otherwise an empty
            // string goes there, so no wealth tag text appears, and bindSpans skips that load
            // because it checks the same level.
            if (wealthLevel > 0) {
                //添加财富等级标签
                if (LocaleHelper.isLocalAr() == true) {
                    // Both locales use the same format resource. For Arabic only the gift name and
                    // the recipient name swap places, as the third and fourth arguments.
                    text = JKGiftFactory.contextOf(null).getString(R.string.room_talk_list_send_gift_message, wealthTag, data.getName(), data.getGiftName(), data.getToName(), giftTag, String.valueOf(data.getGiftNum()));

                } else {
                    text = JKGiftFactory.contextOf(null).getString(R.string.room_talk_list_send_gift_message, wealthTag, data.getName(), data.getToName(), data.getGiftName(), giftTag, String.valueOf(data.getGiftNum()));
                }


            } else {
                if (LocaleHelper.isLocalAr() == true) {
                    text = JKGiftFactory.contextOf(null).getString(R.string.room_talk_list_send_gift_message, "", data.getName(), data.getGiftName(), data.getToName(), giftTag, String.valueOf(data.getGiftNum()));
                } else {
                    text = JKGiftFactory.contextOf(null).getString(R.string.room_talk_list_send_gift_message, "", data.getName(), data.getToName(), data.getGiftName(), giftTag, String.valueOf(data.getGiftNum()));
                }

            }
            final SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The two inserts at index 0 happen in order, so the result is newUserTag, then a
            // space, then the message text.
            if (data.isNewUser()) {
                //添加新人标签
                builder.insert(0, " ").insert(0, newUserTag);
            }
            // Each matcher runs over a snapshot of the final text. The tags are compiled even when
            // they were not inserted, and a matcher whose tag is absent simply finds nothing in
            // bindSpans.
            Pattern newUserPt = Pattern.compile(newUserTag);
            Matcher newUserMc = newUserPt.matcher(builder.toString());
            Pattern wealthLevelPt = Pattern.compile(wealthTag);
            Matcher wealthLevelMc = wealthLevelPt.matcher(builder.toString());
            Pattern giftImagPt = Pattern.compile(giftTag);
            Matcher giftImageMc = giftImagPt.matcher(builder.toString());
            bindSpans(wealthLevel, wealthLevelMc, giftImageMc, newUserMc, builder, data.getName(), data.getToName(), builder.toString(), data.getGiftImg());
        }

        public final void bindSpans(int wealthLevel, Matcher wealthLevelMc, Matcher giftImageMc, Matcher newUserMc, SpannableStringBuilder builder, String name, String toName, String content, String giftImgUrl) {
            // Set before any load begins, so every callback started in this call sees its own
            // builder as the current one.
            currentBuilder = builder;
            if (newUserMc.find()) {
                GlideLoader.loadBitmap(R.mipmap.ic_new_label, bitmap -> {
                    applyNewLabelSpan(builder, newUserMc, bitmap);
                });
            }
            // find() moves the matcher to the first match. The callback later reads start() and
            // end() from that same matcher state.
            if (wealthLevel > 0 && wealthLevelMc.find()) {
                GlideLoader.loadBitmap(JMPathData.getWealthLevel(wealthLevel), bitmap -> {
                    applyWealthLevelSpan(builder, wealthLevelMc, bitmap);
                });
            }
            // With a null URL no load is started, and the gift tag stays in the line as plain
            // text.
            if (giftImgUrl != null && giftImageMc.find()) {
                GlideLoader.loadBitmap(giftImgUrl, bitmap -> {
                    applyGiftImageSpan(builder, giftImageMc, bitmap);
                });
            }
            int nameStart;
            int nameEnd;
            // indexOf uses the first occurrence and returns -1 when the name is missing. The guard
            // then skips the span, and the end value is not used.
            nameStart = builder.toString().indexOf(name);
            nameEnd = nameStart + name.length();
            if (nameStart >= 0)
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The sender link posts an event that carries the message id. Ids of zero or
                    // less do nothing.
                    if (messageId > 0)
                        EventBus.post(new TimedEntry(messageId, true));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // The sender name is drawn in half-white and the recipient name in white, both
                    // without underline.
                    ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.white_half));
                }
            }, nameStart, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int toNameStart;
            int toNameEnd;
            // The recipient name is found the same way, by its first occurrence. Its link posts
            // the toUserId saved in bind.
            toNameStart = builder.toString().indexOf(toName);
            toNameEnd = toNameStart + toName.length();
            if (toNameStart >= 0)
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (toUserId > 0)
                        EventBus.post(new TimedEntry(toUserId, true));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
                }
            }, toNameStart, toNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // This shows the text with the name links right away. Image spans appear later,
            // through the posted tasks in the apply methods.
            textView.setText(builder);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
