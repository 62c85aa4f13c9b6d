/*
 * Renders a gift chat message, and parseToAll must run first. It decodes the custom element's JSON
 * payload into giftBean when the description is "20", and marks the message as a gift either way.
 * showMessage then clears the holder, flags the user's own unlock gifts with an error priority and
 * text, and shows the send status. It then looks up the gift's configuration through GiftManager.
 * For statuses 1, 2, 3 and 5 it swaps the plain bubbles for gift containers, adds the caption, and
 * adds an inflated image with the gift count on the sender's side.
 */
package com.tellalor.sing.service.im.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.init.AppEnv;

import com.dalsarel.image.glide.GlideLoader;
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.util.JsonUtils;
import com.tellalor.sing.util.CharSequenceUtils;
import com.dravivo.common.R;

import app.gift.GiftManager;

import app.log.Logger;

import app.service.ServiceLocator;

public class JMGiftMessage extends JMCustomMessage {

    private String TAG = "GiftMessage";

    private JMIMGiftBean giftBean;


    public JMGiftMessage(IMMessage message) {
        super(message);
    }

    /**
     * Chooses the send or receive template by isSelf and fills it with the gift name, then the
     * count. giftBean must be non-null here, and showMessage returns before reaching this when it
     * is null.
     */
    private String getGiftText(Context context, JMGiftsBean bean) {

        boolean isSelf = isSelf();
        String tip = isSelf ? context.getString(R.string.chat_gift_message_send_tips) : context.getString(R.string.chat_gift_message_receive_tips);
        return String.format(tip, bean.getName(), giftBean.getGiftNum());

    }


    private LinearLayout getImgMessage(JMChatAdapterViewHolder holder) {
        return this.isSelf() ? holder.rightGiftMessage : holder.leftGiftMessage;
    }

    public JMIMGiftBean getGiftBean() {
        return giftBean;
    }

    @Override
    public void parseToAll(IMCustomElement imCustomElement) {

        // Any other description leaves giftBean as it was, yet the type still becomes Gift. A
        // fresh message then reaches showMessage with a null giftBean, so it only logs and
        // returns.
        if (imCustomElement.getDesc().equals("20")) {
            try {
                // The payload bytes are read as UTF-8 text. On a decode or parse failure the error
                // is logged and giftBean keeps its earlier value.
                String jsonStr = new String(imCustomElement.getData(), "UTF-8");
                this.giftBean = JsonUtils.fromJson(jsonStr, JMIMGiftBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorMessage("解析礼物消息数据失败:" + e.getMessage());
            }
        }
        super.setType(Type.Gift);

        Logger.info(TAG, "parseToAll :" + giftBean);


    }

    @Override
    public void showMessage(JMChatAdapterViewHolder holder, Context context) {
        clearView(holder);

        //未解锁聊天，判断礼物~
        if (isSelf() && giftBean != null) {
            //自己未解锁聊天
            if (giftBean.getAction() == 1) {
                // Action 1 on the user's own gift marks the message for error display with the
                // chat-unlock text, and action 2 does the same with the picture-unlock text. Both
                // are written onto the message before showStatus runs.
                message.setPriority(JMImChatErrorCode.SHOW_ERROR_MSG);
                message.setExtInfo(AppEnv.getString(R.string.Unlocked_WithOtherChat));
            }
            //自己未解锁图片
            else if (giftBean.getAction() == 2) {
                message.setPriority(JMImChatErrorCode.SHOW_ERROR_MSG);
                message.setExtInfo(AppEnv.getString(R.string.UnlockedOtherPicture));
            }
        }


        // Runs even when giftBean is null, so an unparsed gift still shows its status.
        showStatus(holder);

        if (giftBean == null) {
            Logger.error(JMImConstant.TAG, "giftBean is null...");
            return;
        }

        GiftManager giftManager = ServiceLocator.getService(GiftManager.class);

        // Null when the gift id has no configuration. The display below still runs, but without a
        // caption and with an empty image URL.
        JMGiftsBean bean = giftManager.getIdGiftBean(giftBean.getGiftId());
        // A status not listed below, such as 0 or 4, draws no gift at all.
        int msgStatus = message.getMsgStatus();
        switch (msgStatus) {

            // Status 3 only adds a log line, then falls through to the display cases.
            case 3: {
                Logger.info(JMImConstant.TAG, "send message fail");
            }
            // a failed message is still shown
            case 1:
            case 2:
            case 5:
                showImgLayout(holder);
                showTextLayout(context, holder, bean);

                if (bean == null) {
                    Logger.errorMessage("GiftMessage---没有获取到礼物配置信息, giftId=" + giftBean.getGiftId());
                    showGiftImage(context, holder, "", giftBean.getGiftNum());
                } else {
                    // A small animation URL is preferred, and an empty one falls back to the
                    // static gift icon.
                    if (CharSequenceUtils.isEmpty(bean.getSmallAnimUrl())) {
                        showGiftImage(context, holder, bean.getGiftIcon(), giftBean.getGiftNum());
                    } else {
                        showGiftImage(context, holder, bean.getSmallAnimUrl(), giftBean.getGiftNum());
                    }
                }

                break;
        }

    }

    /**
     * Each call inflates a new gift view and appends it to the side container chosen by isSelf. It
     * then loads the image, passing default_loadfail to the loader. A null context draws nothing,
     * and any exception is logged instead of propagating to the list.
     */
    private void showGiftImage(Context context, JMChatAdapterViewHolder holder, String url, int num) {
        if (context == null) {
            return;
        }

        try {
            View view = View.inflate(context, R.layout.im_item_gift_image_message, null);
            ImageView imageView = view.findViewById(R.id.giftImageIV);
            TextView giftNum = view.findViewById(R.id.giftNumTV);
            giftNum.setText(num + "");
            this.getImgMessage(holder).addView(view);
            getImgMessage(holder).setVisibility(View.VISIBLE);
            GlideLoader.loadImage(imageView, url, R.drawable.default_loadfail);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.errorFormatted(JMImConstant.TAG, "ImageMessage showThumb has exception: %s", e.getMessage());
        }

    }

    /**
     * Builds an empty gift message of the given type, with no IMMessage behind it.
     */
    public JMGiftMessage(Type type) {
        super(type);
    }

    /**
     * The same text for every gift, with no name or count.
     */
    @Override
    public String getSummary() {
        return AppEnv.getString(R.string.IM_ChatList_Gift);
    }

    private void showTextLayout(Context context, JMChatAdapterViewHolder holder, JMGiftsBean bean) {
        // The caption needs both the text view and a gift configuration, so an unknown gift id
        // shows no caption.
        if (holder.receiverInfoText != null && bean != null) {
            holder.receiverInfoText.setVisibility(View.VISIBLE);
            holder.receiverInfoText.setText(getGiftText(context, bean));
        }
    }

    /**
     * Both gift containers are made visible and both plain bubbles hidden. The image view itself
     * is added only to the sender's side, by showGiftImage.
     */
    private void showImgLayout(JMChatAdapterViewHolder holder) {
        holder.leftGiftMessage.setVisibility(View.VISIBLE);
        holder.rightGiftMessage.setVisibility(View.VISIBLE);
        holder.rightMessage.setVisibility(View.GONE);
        holder.leftMessage.setVisibility(View.GONE);
        return;
    }
}
