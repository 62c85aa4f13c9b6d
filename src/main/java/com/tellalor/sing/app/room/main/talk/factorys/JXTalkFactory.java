/*
 * Renders a room chat message as one line of styled text in a JMTailTextView. bind builds the
 * plain string from optional new-user and wealth tag placeholders, the sender name and the message
 * body, ordered by locale. It then passes that string to bindTails with regex matchers. bindTails
 * adds a clickable name span and one icon plus click span for each "★" marker, paired in order
 * with the tails list. It also starts asynchronous bitmap loads for the two labels, and the
 * holder's currentBuilder field ties those late callbacks to the binding that started them, so a
 * reused holder ignores results meant for an earlier message.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import event.EventBus;

import app.gift.chat.BaseChatViewFactory;

import com.dalsarel.image.glide.GlideLoader;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renvovia.app.BaseApplication;
import com.tellalor.sing.app.room.JMTailTextView;
import com.tellalor.sing.app.room.SvgaImageSpan;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.util.DensityUtils;
import com.tellalor.sing.util.LocaleHelper;
import com.dravivo.common.R;

import app.service.ServiceLocator;
import player.effect.PlayerEffectProvider;

import app.model.ModelHolder;
import event.TailLevelClickEvent;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.log.Logger;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import pb.nano.JmCommonExt;

import com.alibaba.android.arouter.facade.Postcard;

import app.router.RouterHelper;

import app.text.span.CenteredDrawableSpan;

import tail.TailInfo;

import app.util.BitmapUtil;

/**
 * Abstract, so only subclasses can create holders; it supplies the shared talk-row holder they
 * use.
 */
public abstract class JXTalkFactory extends BaseChatViewFactory {

    public class TalkViewHolder extends JMBaseViewHolder<JMTalkMessage> {
        /**
         * Tail entries are matched by position to "★" markers in the composed text: entry 0 goes
         * to the first marker, entry 1 to the second, and so on. Extra entries or extra markers
         * get no span.
         */
        public List<TailInfo> tails;
        public JMTailTextView tailTextView;
        /**
         * tag, newUserTag and wealthTag are compiled as regular expressions, so their text matches
         * by regex rules rather than literally.
         */
        public String tag;
        public String newUserTag;
        public String wealthTag;
        /**
         * Loop counter shared by the tail loop. Each click span copies its current value in
         * init(), because the field keeps moving after the span is made.
         */
        public int tailIndex;
        /**
         * Id of the bound message, read by the name click span; clicks do nothing while it is zero
         * or negative.
         */
        public long messageId;
        /**
         * Builder of the most recent binding. bind clears it first, and the label callbacks
         * compare against it to skip stale work.
         */
        private SpannableStringBuilder currentBuilder;

        protected TalkViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(JMTalkMessage data) {
            super.bind(data);
            messageId = data.getId();
            // Cleared before anything else so that a label load still running from an earlier
            // binding sees a mismatch and stops; bindTails then records the new builder.
            currentBuilder = null;
            StringBuilder stringBuilder = new StringBuilder(data.getContent());
            JMTalkBean talkBean = data.getData();
            // Reset on each bind because the holder is reused for different messages.
            tails.clear();
            tailTextView.setSVGADrawable(null);
            tailTextView.setDynamicUrl(null);
            if (talkBean != null) {
                String selfName = talkBean.getName();
                boolean firstCharge = talkBean.isFirstCharge();
                int wealthLevel = talkBean.getWealthLevel();
                int freeFlag = talkBean.getFreeFlag();
                JmCommonExt.JmEffectConfig effectConfig = findEffectConfig(talkBean, 7);
                // Whatever freeFlag holds, the name and body are joined the same way. In Arabic
                // locale the name goes after the body, as in "hi :Bob"; otherwise it goes first
                // with a full-width colon, as in "Bob：hi". The text color is set to white.
                if (freeFlag == 0) {
                    if (LocaleHelper.isLocalAr()) {
                        stringBuilder.append(" :").append(selfName);
                    } else {
                        stringBuilder.insert(0, "：").insert(0, selfName);
                    }
                    tailTextView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
                } else if (freeFlag == 1) {
                    if (LocaleHelper.isLocalAr()) {
                        stringBuilder.append(" :").append(selfName);
                    } else {
                        stringBuilder.insert(0, "：").insert(0, selfName);
                    }
                    tailTextView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
                } else {
                    if (LocaleHelper.isLocalAr()) {
                        stringBuilder.append(" :").append(selfName);
                    } else {
                        stringBuilder.insert(0, "：").insert(0, selfName);
                    }
                    tailTextView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
                }
                // Prefixes are inserted at position 0, so the last one inserted ends up first.
                // With both flags set, "Bob：hi" becomes newUserTag + " " + wealthTag + " Bob：hi".
                if (wealthLevel > 0) {
                    stringBuilder.insert(0, " ").insert(0, wealthTag);
                }
                if (talkBean.isNewUser()) {
                    stringBuilder.insert(0, " ").insert(0, newUserTag);
                }
                data.getFlags();
                // Spans go on this builder while the matchers scan the same characters in
                // stringBuilder, so match offsets are valid builder positions.
                SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder);
                //获取尾巴
                Pattern tailPattern = Pattern.compile(tag);
                Matcher tailM = tailPattern.matcher(stringBuilder);
                //获取新人
                Pattern newUserPattern = Pattern.compile(newUserTag);
                Matcher labelM = newUserPattern.matcher(stringBuilder);
                //获取财富
                Pattern wealthPattern = Pattern.compile(wealthTag);
                Matcher wealthK = wealthPattern.matcher(stringBuilder);

                bindTails(wealthLevel, wealthK, labelM, builder, selfName, stringBuilder.toString());
            }
        }

        /**
         * Expects matchers that have not been advanced yet. find() is called once on each here, so
         * only the first occurrence of each label tag gets an image.
         */
        public final void bindTails(int wealthLevel, Matcher wealthK, Matcher labelM, SpannableStringBuilder builder, String selfName, String content) {
            // Recorded before the asynchronous loads start, so their callbacks can tell whether
            // this builder is still the current one.
            currentBuilder = builder;
            if (labelM.find()) {
                // The label span is attached in the loader callback, possibly after this method
                // has already set the text; the callback then posts a refresh.
                GlideLoader.loadBitmap(R.mipmap.ic_new_label, bitmap -> addNewUserLabel(builder, labelM, bitmap));
            }
            // The wealth image is shown only for a positive level, and the level selects the image
            // path.
            if (wealthLevel > 0 && wealthK.find()) {
                GlideLoader.loadBitmap(JMPathData.getWealthLevel(wealthLevel), bitmap -> addWealthLabel(builder, wealthK, bitmap));
            }

            //用户名称点击
            int startIndex = content.indexOf(selfName);
            // The name span covers the first occurrence of selfName in the composed text. For "NEW
            // WEALTH Bob：hi" that is offsets 11 to 14.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (messageId > 0) {
                        showUserProfile(messageId);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); // 去除下划线
                    ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.white_half)); // 设置字体颜色
                }
            }, startIndex, startIndex + selfName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //获取尾巴
            Pattern tailPattern = Pattern.compile("★");
            Matcher tailM = tailPattern.matcher(content);
            int tailCount = tails.size();
            if (tailCount > 0) {
                tailIndex = 0;
                // Stops when either the markers or the tail entries run out. With three markers
                // and two tails, the third marker keeps its plain "★".
                while (tailM.find() && tailIndex < tailCount) {
                    // Type 4 tails are animated: the provider looks up an SVGA entity by the
                    // tail's dynamic key. When none is found, the marker gets no image span, only
                    // the click span below.
                    if (tails.get(tailIndex).getTailType() == 4) {
                        PlayerEffectProvider provider = ServiceLocator.getService(PlayerEffectProvider.class);
                        SVGAVideoEntity svgaDrawableTail = provider.getDynamicTailVideoEntity(tails.get(tailIndex).getDynamicKey());
                        if (svgaDrawableTail != null) {
                            SVGADrawable svgaDrawable = new SVGADrawable(svgaDrawableTail);
                            SvgaImageSpan svgaImageSpan = new SvgaImageSpan(svgaDrawable);
                            builder.setSpan(svgaImageSpan, tailM.start(), tailM.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // The drawable is also handed to the text view; bind resets it to null
                            // for each new message.
                            tailTextView.setSVGADrawable(svgaDrawable);
                        }
                    } else {
                        // Other tail types use their static icon, centered on the line.
                        CenteredDrawableSpan itemIcon = new CenteredDrawableSpan(BaseApplication.getApplication(), tails.get(tailIndex).getIcon());
                        builder.setSpan(itemIcon, tailM.start(), tailM.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //尾巴点击
                    builder.setSpan(new ClickableSpan() {

                        // Copied from tailIndex by init() when the span is built. Reading the
                        // field at click time would give the count reached after the loop, not
                        // this marker's entry.
                        private int index;

                        public ClickableSpan init() {
                            index = tailIndex;
                            return this;
                        }

                        @Override
                        public void onClick(View view) {
                            // Ignores an index at or beyond the tail count captured when the span
                            // was made.
                            if (index >= tailCount) {
                                return;
                            }
                            TailInfo tail = tails.get(index);
                            int type = tail.getTailType();
                            Logger.info("RoomService_ChairCtrlTag_talkLog", " addTails index " + index + " tailType: " + type + " tailIconPath：" + tail.getIconPath());
                            // Types 1 and 2 post a level-click event. Other types open their jump
                            // URL through the router from the top activity, or post the tail
                            // itself when no URL is set.
                            if (type == 2 || type == 1) {
                                EventBus.post(new TailLevelClickEvent());
                            } else {
                                if (!TextUtils.isEmpty(tail.getJumpUrl())) {
                                    try {
                                        RouterHelper.openUriWithoutTitle(Uri.parse(tail.getJumpUrl()), com.blankj.utilcode.util.ActivityUtils.getTopActivity(), new NavCallback() {
                                            @Override
                                            public void onArrival(Postcard postcard) {

                                            }
                                        });
                                    } catch (Exception e) {
                                        // Parse or routing failures are only printed, so the click
                                        // has no further effect.
                                        e.printStackTrace();
                                    }
                                } else {
                                    EventBus.post(new ModelHolder(tail));
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false); // 去除下划线
                            ds.setColor(BaseApplication.getApplication().getResources().getColor(R.color.color_chat_name)); // 设置字体颜色
                        }
                    }.init(), tailM.start(), tailM.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tailIndex++;
                }
            }
            // The text is set now with the name and tail spans; label images that arrive later
            // trigger another setText on the same builder.
            tailTextView.setText(builder);
            // Without LinkMovementMethod, the ClickableSpans would not receive taps.
            tailTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public final JmCommonExt.JmEffectConfig findEffectConfig(JMTalkBean talkBean, int status) {
            // Returns null when the bean or its effect list is missing or empty.
            if (talkBean == null || talkBean.getEffects() == null || talkBean.getEffects().size() <= 0) {
                return null;
            }
            for (JmCommonExt.JmEffect effect : talkBean.getEffects()) {
            }
            return null;
        }

        /**
         * Runs from the wealth image loader. It scales the bitmap to 38 x 15 dp, places it over
         * the range the wealth matcher last found, and posts a redraw.
         */
        private void addWealthLabel(SpannableStringBuilder builder, Matcher labelK, Bitmap resource) {
            resource = BitmapUtil.resize(resource, DensityUtils.dp2px(38.0F), DensityUtils.dp2px(15.0F));
            CenteredDrawableSpan span = new CenteredDrawableSpan(tailTextView.getContext(), resource);
            builder.setSpan(span, labelK.start(), labelK.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tailTextView.post(new Runnable() {
                @Override
                public void run() {
                    // Skips the refresh when the holder has been rebound since the load began; the
                    // span then lands only on the old builder.
                    if (builder != currentBuilder) {
                        return;
                    }
                    tailTextView.setText(builder);
                    tailTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        }

        /**
         * Same flow as the wealth label, using 32 x 15 dp over the new-user tag range.
         */
        private void addNewUserLabel(SpannableStringBuilder builder, Matcher labelM, Bitmap resource) {
            resource = BitmapUtil.resize(resource, DensityUtils.dp2px(32.0F), DensityUtils.dp2px(15.0F));
            CenteredDrawableSpan span = new CenteredDrawableSpan(tailTextView.getContext(), resource);
            builder.setSpan(span, labelM.start(), labelM.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tailTextView.post(new Runnable() {
                @Override
                public void run() {
                    if (builder != currentBuilder) {
                        return;
                    }
                    tailTextView.setText(builder);
                    tailTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        }

    }
}
