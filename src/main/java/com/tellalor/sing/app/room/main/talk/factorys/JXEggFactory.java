/*
 * Builds the chat rows for egg messages in a room and decides what each row says and does when
 * tapped. create inflates the row layout and wraps it in an EggHolder. bind reads the message's
 * free flag, charm level and content to choose one builder. The chosen text goes either to the
 * time prompt or to the name line beside the award area. Most builders split copy on "%@" and "%g"
 * markers, splice in the user name, gift name or gift count, and colour each piece through
 * setClickSpan. The span type sets the tap: 0 opens the egg panel, 1 posts a TimedEntry for the
 * id, and 2 does nothing. Copy text comes from EggManagerHost's copywriting manager through
 * ServiceLocator.
 */
package com.tellalor.sing.app.room.main.talk.factorys;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.gift.chat.BaseChatViewFactory;

import com.tellalor.sing.app.egg.serviceapi.bean.JMEggCopywritingBean;
import com.tellalor.sing.app.widgets.chat.JMBaseViewHolder;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.util.CharSequenceUtils;
import com.dravivo.common.R;

import app.egg.contract.EggManagerHost;
import app.egg.contract.EggViewProvider;

import event.EventBus;

import app.gift.GiftManager;

import java.util.Calendar;
import java.util.List;

import app.log.Logger;

import app.room.TimedEntry;

import app.service.ServiceLocator;

public class JXEggFactory extends BaseChatViewFactory {
    @Override
    public void destory() {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder create(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself. The holder
        // looks up its three views once and reuses them for every message bound into it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_chat_egg_item, parent, false);
        return new EggHolder(view);
    }

    public class EggHolder extends JMBaseViewHolder<JMTalkMessage> {
        public TextView nameText;
        public TextView timePrompt;
        public LinearLayout awardLinear;

        public EggHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            timePrompt = itemView.findViewById(R.id.time_prompt);
            awardLinear = itemView.findViewById(R.id.award_linear);
            // The listener is set once per holder, so any text later shown in the prompt opens the
            // egg panel on tap. That covers both the hour copy and the award pool line.
            timePrompt.setOnClickListener(view -> {ServiceLocator.getService(EggViewProvider.class).showEggPanel();});
        }

        @NonNull
        public final SpannableStringBuilder buildEggText(String message, long id, JMTalkBean talkBean) {
            String[] msgs = message.split("%@");
            // String.split drops trailing empty strings. A template ending right after its only
            // "%@" therefore also yields one part and an empty result.
            if (msgs.length < 2) {
                return new SpannableStringBuilder("");
            }
            String msg1 = msgs[0];
            String msg2Tmp = msgs[1];
            String[] msg2s = msg2Tmp.split("%g");
            String msg2 = "";
            // Without "%g" the whole second part becomes the text after the user name, and nothing
            // follows the gift name.
            if (msg2s.length >= 2) {
                msg2 = msg2s[1];
            }
            String name = msg2s[0];
            SpannableStringBuilder sb = new SpannableStringBuilder(msg1);
            setClickSpan(sb, 0, sb.toString().length(), "#B3FFFFFF", 2, id);
            int start = sb.toString().length();
            // end is computed before the append, so it marks where the user name stops. The
            // following grey span starts from there.
            int end = start + talkBean.getName().length();
            sb.append(talkBean.getName());
            setClickSpan(sb, start, end, "#F9D100", 1, id);

            sb.append(name);
            setClickSpan(sb, end, sb.toString().length(), "#B3FFFFFF", 2, id);

            start = sb.toString().length();
            end = start + talkBean.getGiftName().length();
            sb.append(talkBean.getGiftName());
            setClickSpan(sb, start, end, "#F9D100", 0, id);

            sb.append(msg2);
            setClickSpan(sb, end, sb.toString().length(), "#B3FFFFFF", 2, id);
            return sb;
        }

        /**
         * Template "Pool %@ left" with gift count 50 gives "Pool 50 left": gold from 0 to 5, grey
         * 5 to 7, gold from 7 to the end. These are plain colour spans; the whole prompt is
         * clickable through the holder's listener.
         */
        public SpannableStringBuilder buildAwardPoolText(JMTalkBean talkBean) {
            String strTmp = ServiceLocator.getService(EggManagerHost.class).getEggCopywritingMgr().getCopywriting().getAwardPoolFull();
            if (TextUtils.isEmpty(strTmp)) {
                return new SpannableStringBuilder("");
            }
            String[] msgs = strTmp.split("%@");
            if (msgs.length < 2) {
                return new SpannableStringBuilder("");
            }
            String tipText = msgs[0];
            int position = tipText.length();
            tipText += talkBean.getGiftNum();
            int position2 = tipText.length();
            tipText += msgs[1];
            SpannableStringBuilder sb = new SpannableStringBuilder(tipText);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#F9D100")),
                    0, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#B3FFFFFF")),
                    position, position2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#F9D100")),
                    position2, tipText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;

        }

        /**
         * Returns the content of the first hour entry whose id equals currentHour. It returns ""
         * when the copy has no hour list or no entry matches.
         */
        public final String getEggContent(int currentHour) {
            List<JMEggCopywritingBean.EggHourInfo> eggHourInfos = ServiceLocator.getService(EggManagerHost.class).getEggCopywritingMgr().getCopywriting().getEggHourInfo();
            if (eggHourInfos != null) {
                for (JMEggCopywritingBean.EggHourInfo eggHourInfo : eggHourInfos) {
                    if (eggHourInfo.getId() == currentHour) {
                        return eggHourInfo.getContent();
                    }
                }
            }
            return "";
        }

        /**
         * The user name sits between the fixed prefix and the position mark. Only the name posts a
         * TimedEntry; the surrounding text opens the egg panel.
         */
        @NonNull
        public final SpannableStringBuilder buildLuckyNotice(JMTalkBean talkBean, long id) {
            String msg = "大吉大利，";
            msg += talkBean.getName();
            int position = msg.length();
            msg += "在新春";
            msg += ServiceLocator.getService(EggManagerHost.class).getEggCopywritingMgr().getCopywriting().getName();
            msg += "中爆出[不渝宝石]，就问还有谁有这么6的操作？";
            SpannableStringBuilder sb = new SpannableStringBuilder(msg);
            // The 5 is the length of the fixed prefix "大吉大利，". Editing that prefix means editing
            // these offsets too.
            setClickSpan(sb, 0, 5, "#B3FFFFFF", 0, id);
            setClickSpan(sb, 5, position, "#F9D100", 1, id);
            setClickSpan(sb, position, msg.length(), "#B3FFFFFF", 0, id);
            return sb;
        }

        /**
         * Shaped like buildEggText, but it inserts the gift count instead of the gift name. Every
         * non-name piece opens the egg panel. It logs the bean before building.
         */
        public final SpannableStringBuilder buildLuckEggPrizeNotice(JMTalkBean talkBean, long id) {

            Logger.infoFormatted("EggFactory", "getLuckEggPrizeNotice data %s", talkBean.toString());
            if (TextUtils.isEmpty(talkBean.getMsg())) {
                return new SpannableStringBuilder("");
            }
            String[] msgs = talkBean.getMsg().split("%@");
            if (msgs.length < 2) {
                return new SpannableStringBuilder("");
            }
            String msg1 = msgs[0];
            String msg2Tmp = msgs[1];
            String[] msg2s = msg2Tmp.split("%g");
            // Unlike buildEggText, a missing "%g" makes the whole notice empty instead of leaving
            // the tail blank.
            if (msg2s.length < 2) {
                return new SpannableStringBuilder("");
            }
            String name = msg2s[0];
            String msg2 = msg2s[1];
            SpannableStringBuilder sb = new SpannableStringBuilder(msg1);
            setClickSpan(sb, 0, sb.toString().length(), "#B3FFFFFF", 0, id);
            //用户
            int start = sb.toString().length();
            int end = start + talkBean.getName().length();
            sb.append(talkBean.getName());
            setClickSpan(sb, start, end, "#F9D100", 1, id);
            sb.append(name);
            setClickSpan(sb, end, sb.toString().length(), "#B3FFFFFF", 0, id);
            //礼物数量
            String giftNum = talkBean.getGiftNum() + "";
            start = sb.toString().length();
            end = start + giftNum.length();
            sb.append(giftNum);
            setClickSpan(sb, start, end, "#F9D100", 0, id);
            sb.append(msg2);
            setClickSpan(sb, end, sb.toString().length(), "#B3FFFFFF", 0, id);
            return sb;
        }

        /**
         * Two layouts. If the gift looked up from the free flag matches the cost-free flag, the
         * text is name, egg phrase, then the cost-free name. Otherwise the text goes on with
         * "，再赠送" and the looked-up gift's name.
         */
        @NonNull
        public final SpannableStringBuilder buildGiftNotice(JMTalkBean talkBean, JMGiftsBean usbaleBean, long id) {

            String name = talkBean.getName();
            String gift1 = talkBean.getCostFreeFlagName();
            int position = name.length();
            int position2;
            String msg = "在" + ServiceLocator.getService(EggManagerHost.class).getEggCopywritingMgr().getCopywriting().getName() + "中获得了";
            int type = 0;
            if (usbaleBean.getGiftId() == talkBean.getCostFreeFlag()) {
                msg = name + msg;
                type = 1;
                position2 = msg.length();
                msg += gift1;
            } else {
                msg = name + msg + gift1 + "，再赠送";
                position2 = msg.length();
                msg += usbaleBean.getName();
            }
            SpannableStringBuilder sb = new SpannableStringBuilder(msg);
            // In the matching case the text between the name and position2 gets no span and shows
            // the TextView's grey. In the other case the name is grey but tappable, and the egg
            // phrase plus cost-free name are gold without a tap action.
            if (type != 0) {
                setClickSpan(sb, 0, talkBean.getName().length(), "#F9D100", 1, id);
            } else {
                setClickSpan(sb, 0, position, "#B3FFFFFF", 1, id);
                setClickSpan(sb, position, position2, "#F9D100", 2, id);
            }

            setClickSpan(sb, position2, msg.length(), "#B3FFFFFF", 0, id);

            return sb;
        }

        /**
         * Maps the four car flags that bind sends here to fixed gift labels. Any other flag keeps
         * the two-space label.
         */
        @NonNull
        public final SpannableStringBuilder buildFreeFlagNotice(JMTalkBean talkBean, long id) {
            String gift2 = "  ";
            if (talkBean.getFreeFlag() == 102) {
                gift2 = "跑车";
            } else if (talkBean.getFreeFlag() == 111) {
                gift2 = "水晶跑车";
            } else if (talkBean.getFreeFlag() == 117) {
                gift2 = "海盗船";
            } else if (talkBean.getFreeFlag() == 90001) {
                gift2 = "蛋蛋菌尾灯";
            }
            String msg = "666666，[";
            msg += talkBean.getName();
            int position3 = msg.length();
            msg += "]在获得";
            msg += talkBean.getCostFreeFlagName();
            msg += "的同时，再赠送[";
            msg += gift2;
            msg += "]，真是帅炸了~";
            SpannableStringBuilder sb = new SpannableStringBuilder(msg);
            // The 8 is the length of "666666，[", so the user name span starts right after the
            // bracket.
            setClickSpan(sb, 0, 8, "#B3FFFFFF", 2, id);
            setClickSpan(sb, 8, position3, "#F9D100", 1, id);
            setClickSpan(sb, position3, msg.length(), "#B3FFFFFF", 0, id);
            return sb;
        }

        /**
         * Flags -100 and -200 fill the time prompt. Otherwise the name line shows one notice,
         * picked from the message content, the charm level and the free flag in that order. Both
         * views' visibility is set on every path, so a recycled holder never keeps its last
         * layout.
         */
        @Override
        public void bind(JMTalkMessage message) {
            super.bind(message);
            if (message == null || message.getData() == null) {
                return;
            }
            long id = message.getId();
            JMTalkBean talkBean = message.getData();
            if (talkBean.getFreeFlag() == -100 || talkBean.getFreeFlag() == -200) {
                String str = "";
                int currentHour = 0;
                if (talkBean.getFreeFlag() == -100) {
                    // The hour is clamped to 0–23. Value 30 becomes 23, and a value of 0 or below
                    // stays at hour 0.
                    if (talkBean.getValue() > 0) {
                        currentHour = talkBean.getValue();
                        if (currentHour >= 24) {
                            currentHour = 23;
                        }
                    }

                    if (talkBean.getFreeFlag() == -200) {
                        str = ServiceLocator.getService(EggManagerHost.class).getEggCopywritingMgr().getCopywriting().getEggChangeHappen();
                    } else {
                        str = getEggContent(currentHour);
                    }
                } else {
                    // Only flag -200 reaches this branch, so it shows the change-happen copy and
                    // the calendar hour is not used.
                    Calendar cal = Calendar.getInstance();
                    if (talkBean.getFreeFlag() == -200) {
                        str = ServiceLocator.getService(EggManagerHost.class).getEggCopywritingMgr().getCopywriting().getEggChangeHappen();
                    } else {
                        str = getEggContent(cal.get(Calendar.HOUR_OF_DAY));
                    }
                }

                awardLinear.setVisibility(View.GONE);
                timePrompt.setVisibility(View.VISIBLE);
                timePrompt.setText(str);
                return;
            }
            timePrompt.setVisibility(View.GONE);
            awardLinear.setVisibility(View.VISIBLE);
            // Grey is the default for text with no span. LinkMovementMethod lets the
            // ClickableSpans receive taps.
            nameText.setTextColor(Color.parseColor("#B3FFFFFF"));
            nameText.setMovementMethod(LinkMovementMethod.getInstance());
            if (CharSequenceUtils.isEmpty(message.getContent())) {
                if (talkBean.getCharmLevel() == 2002) {
                    SpannableStringBuilder sb = buildLuckyNotice(talkBean, id);
                    nameText.setText(sb);
                } else {
                    SpannableStringBuilder sb = new SpannableStringBuilder("");
                    if (talkBean.getFreeFlag() == -400) {
                        Logger.info("EggFactory", "show luck egg prize notice");
                        sb = buildLuckEggPrizeNotice(talkBean, id);
                        nameText.setText(sb);
                    } else if (talkBean.getFreeFlag() == -300) { //当前奖池
                        Logger.info("EggFactory", "show egg luck notice");
                        // The award pool reverses the visibility set above, so its text appears in
                        // the time prompt.
                        awardLinear.setVisibility(View.GONE);
                        timePrompt.setVisibility(View.VISIBLE);
                        sb = buildAwardPoolText(talkBean);
                        timePrompt.setText(sb);
                    } else if ((talkBean.getFreeFlag() == 102) || (talkBean.getFreeFlag() == 111)
                            || (talkBean.getFreeFlag() == 117) || (talkBean.getFreeFlag() == 90001)) {
                        sb = buildFreeFlagNotice(talkBean, id);
                        nameText.setText(sb);
                    } else {
                        Logger.info("EGGFactory", "" + talkBean.getFreeFlag());
                        // Other free flags are looked up as gift ids. If no gift is found, bind
                        // clears nameText and returns.
                        JMGiftsBean usbaleBean = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById(talkBean.getFreeFlag());
                        if (usbaleBean == null) {
                            nameText.setText(sb);
                            return;
                        } else {
                            sb = buildGiftNotice(talkBean, usbaleBean, id);
                            nameText.setText(sb);
                        }
                    }
                }
            } else {
                // Non-empty content is used as the "%@"/"%g" template for buildEggText.
                SpannableStringBuilder sb = buildEggText(message.getContent(), id, talkBean);
                nameText.setText(sb);
            }
        }

        /**
         * Callers pass the message id as userId. Type 1 needs a positive id and is skipped
         * otherwise, leaving that range grey and inert. Types 0 and 2 always get a span, even
         * though type 2 only colours text.
         */
        public final void setClickSpan(SpannableStringBuilder sb, int start, int end, String color, int type, long userId) {
            if (type == 1) {
                if (userId <= 0) {
                    return;
                }

            }
            sb.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    if (type == 0) {
                        ServiceLocator.getService(EggViewProvider.class).showEggPanel();
                    } else if (type == 1) {
                        EventBus.post(new TimedEntry(userId, true));
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor(color));
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
