/*
 * Abstract base for one chat row: it wraps an IMMessage and supplies view-holder logic that
 * subclasses reuse around their own getSummary, showMessage and save. The isOld flag takes
 * timestamp, side, status and deletion from the local fields timestamp, isSelf, mStatus and oId
 * instead of the wrapped message, so those must be filled for old-store rows. Most methods
 * dereference message without a null check, so it must be set first. The fee and diamond helpers
 * read mTimCloudCustomData, which stays null until initCloudCustomData parses the message's cloud
 * data. Fee-tip display is coordinated across rows through two shared-preference keys: a pinned
 * message id and a capped counter.
 */
package com.tellalor.sing.service.im.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.init.AppEnv;

import com.dalsarel.data.SharedData;
import com.renvovia.app.BaseApplication;
import com.tencent.qcloud.timchat.utils.TimeUtil;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.app.im.bean.IMPaymentInfo;
import com.tellalor.sing.app.im.bean.TIMCloudCustomData;
import com.tellalor.sing.util.JsonUtils;
import com.dravivo.common.R;

import app.im.ImContext;

import app.log.Logger;

import app.service.ServiceLocator;

public abstract class JMTMessage {
    public final String TAG = "TMessage";

    /**
     * Used only by getBubbleView for old-store rows; isSelf() ignores it and reads the wrapped
     * message.
     */
    protected boolean isSelf;
    public boolean isOld = false;
    /**
     * Computed by setHasTime against the previous row and read by getBubbleView to show or hide
     * the time header.
     */
    public boolean hasTime;
    public long timestamp;
    public long oId;
    public long identifer;
    private String desc;
    /**
     * No setter exists here, so it is assigned directly; updateMessage copies into this object
     * rather than replacing it.
     */
    public IMMessage message;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int styleType;
    private boolean isTipMsg = false;

    public RecyclerView.Adapter mMessageAdpater;

    /**
     * Null until initCloudCustomData parses successfully; while it is null, setupImFeeTips4Sender
     * changes nothing and both show* checks return false.
     */
    public TIMCloudCustomData mTimCloudCustomData;

    public JMTMessage() {
    }


    /**
     * 获取消息的摘要用于在聊天界面显示
     */
    public abstract String getSummary();

    /**
     * 将消息内容显示到Bubble中
     */
    public abstract void showMessage(final JMChatAdapterViewHolder holder, final Context context);

    /**
     * 将消息保存到DB
     */
    public abstract void save();


    public boolean isTipMsg() {
        return isTipMsg;
    }

    public void setTipMsg(boolean tipMsg) {
        isTipMsg = tipMsg;
    }

    public RecyclerView.Adapter getMessageAdpater() {
        return mMessageAdpater;
    }

    public void setMessageAdpater(RecyclerView.Adapter mMessageAdpater) {
        this.mMessageAdpater = mMessageAdpater;
    }

    /**
     * The base returns null; a revoked row shows getSummary() instead, through checkRevoke.
     */
    public String getRevokeSummary() {
        return null;
    }


    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Read only by showStatus, and only for old-store rows.
     */
    private int mStatus;

    /**
     * 获取消息发送者,为空时返回空字符串
     */
    public String getSender() {
        if (message.getSender() == null) {
            return "";
        }
        return message.getSender();
    }

    public boolean checkRevoke(JMChatAdapterViewHolder holder) {

        // 6: 已撤回
        if (message.getStatus() == 6) {

            // Status 6 hides both bubble panels and reuses the system-message line to show the
            // summary; true marks the row as handled.
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.GONE);
            //可用系统消息中
            holder.systemMessage.setVisibility(View.VISIBLE);
            holder.systemMessage.setText(getSummary());
            return true;
        }
        return false;

    }

    public void initCloudCustomData() {
        // Empty data leaves the field unchanged, and a parse exception is logged and also keeps
        // the previous value.
        String cloudCustomData = message.getCloudCustomData();
        Logger.debug(TAG, "cloudCustomData=" + cloudCustomData);
        if (!TextUtils.isEmpty(cloudCustomData)) {
            try {
                mTimCloudCustomData = JsonUtils.fromJson(cloudCustomData, TIMCloudCustomData.class);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        }
    }


    /**
     * 判断消息是否为自己发出的
     */
    public boolean isSelf() {
        // Reads the wrapped message's flag, not the field set by setSelf.
        return message.isSelf();
    }

    /**
     * 判断消息是否发送失败
     *
     * @return 是否发送失败
     */
    public boolean isSendFail() {
        // Status 3 is the same value that showStatus treats as a failed send.
        return message.getStatus() == 3;
    }

    /**
     * 获取消息时间戳
     *
     * @return 时间戳
     */
    public long getTimestamp() {
        // Old-store rows use the stored field; other rows always defer to the message, so
        // setTimestamp has no effect on them.
        if (isOld) {
            return timestamp;
        } else {
            return message.getTimestamp();
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 获取消息UID
     *
     * @return 返回消息UID
     */
    public long getOid() {
        return oId;
    }

    public void setOid(long oId) {
        this.oId = oId;
    }

    public long getIdentifer() {
        return identifer;
    }

    public void setIdentifer(long identifer) {
        this.identifer = identifer;
    }

    public IMMessage getMessage() {
        return message;
    }

    /**
     * 获取消息描述
     *
     * @return 消息描述
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 判断消息是否需要显示时间
     *
     * @return 是否显示
     */
    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * 判断消息是否是旧的（旧库）
     *
     * @return 是否是旧的
     */
    public boolean isOld() {
        return isOld;
    }

    public void setOld(boolean isOld) {
        this.isOld = isOld;
    }

    public void setSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }


    /**
     * 删除消息
     */
    public void remove() {
        // Old-store rows are removed by deleting the conversation keyed by oId; live rows are
        // recalled through the message manager instead.
        if (isOld) {
            ServiceLocator.getService(ImContext.class).getIImBasicMgr().getMessageMgr().deleteConversation(oId);
        } else {
            ServiceLocator.getService(ImContext.class).getIImBasicMgr().getMessageMgr().recallMessage(message);
        }
    }

    /**
     * 获取气泡部分的布局
     */
    public LinearLayout getBubbleView(JMChatAdapterViewHolder holder) {
        // This local shadows the field, so the side comes from the field for old rows and from the
        // message otherwise.
        boolean isSelf = false;

        // 处理系统消息
        holder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);

        // The time header text is set even when hidden, using the timestamp source that matches
        // isOld.
        if (isOld) {
            holder.systemMessage.setText(TimeUtil.getChatTimeStrV2(timestamp));
            isSelf = this.isSelf;
        } else {
            holder.systemMessage.setText(TimeUtil.getChatTimeStrV2(message.getTimestamp()));
            isSelf = message.isSelf();
        }

       
        // The description always goes to rightDesc, whichever side the bubble is on.
        showDesc(holder);
        if (isSelf) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            holder.rightMessage.setVisibility(View.VISIBLE);
            return holder.rightMessage;
        } else {
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.leftMessage.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.GONE);
            return holder.leftMessage;
        }
    }

    private void showDesc(JMChatAdapterViewHolder holder) {
    	// Null, empty and "20006" all hide the description; any other text is shown verbatim.
    	if (desc == null || desc.equals("")){
    		holder.rightDesc.setVisibility(View.GONE);
    	} else {
    		// "20006" 不显示描述
    		if(desc.equals("20006")){
                holder.rightDesc.setVisibility(View.GONE);
            } else {
                holder.rightDesc.setVisibility(View.VISIBLE);
                holder.rightDesc.setText(desc);
            }
    	}
    }

    /**
     * 设置是否需要显示时间
     */
    public void setHasTime(JMTMessage message) {
        // A null previous row means this row is first, so the header is forced on. Example: 1061
        // after 1000 differs by 61 > 60, so the header shows; 1060 after 1000 differs by 60, so it
        // does not. Both rows are read the same way: from the fields for old rows and from message
        // otherwise.
        if (message == null) {
            hasTime = true;
            return;
        }

        hasTime = false;
        if (isOld) {
            if ((this.timestamp - message.timestamp) > 60) {
                hasTime = true;
            }
        } else {
            if ((this.message.getTimestamp() - message.message.getTimestamp()) > 60) {
                hasTime = true;
            }
        }
    }

    /**
     * 清理View
     */
    public void clearView(JMChatAdapterViewHolder holder) {
        // Each getBubbleView call also re-applies panel visibility and the time header, and both
        // calls return the same bubble. The holder is reused across rows, so every media and
        // invite container on both sides is emptied or hidden here.
        getBubbleView(holder).removeAllViews();

        // 清除点击事件
        getBubbleView(holder).setOnClickListener(null);

        // clear图片
        holder.leftImgMessage.setVisibility(View.GONE);
        holder.leftImgMessage.removeAllViews();
        holder.rightImgMessage.setVisibility(View.GONE);
        holder.rightImgMessage.removeAllViews();

        holder.leftGiftMessage.setVisibility(View.GONE);
        holder.leftGiftMessage.removeAllViews();
        holder.rightGiftMessage.setVisibility(View.GONE);
        holder.rightGiftMessage.removeAllViews();

        holder.leftVideoMessage.setVisibility(View.GONE);
        holder.leftVideoMessage.removeAllViews();
        holder.rightVideoMessage.setVisibility(View.GONE);
        holder.rightVideoMessage.removeAllViews();

        holder.leftRoomInviteView.setVisibility(View.GONE);
        holder.rightRoomInviteView.setVisibility(View.GONE);

        holder.leftSudgameInviteView.setVisibility(View.GONE);
        holder.rightSudgameInviteView.setVisibility(View.GONE);

        holder.leftGuildInviteView.setVisibility(View.GONE);
        holder.rightGuildInviteView.setVisibility(View.GONE);

        holder.leftGroupChatInviteMessageView.setVisibility(View.GONE);
        holder.rightGroupChatInviteMessageView.setVisibility(View.GONE);

        holder.error.setVisibility(View.GONE);
        holder.errorMsg.setVisibility(View.GONE);
        // These three containers are null-checked, unlike the views above, so a holder without
        // them is tolerated.
        if (holder.imDiamondInfoContainer != null) {
            holder.imDiamondInfoContainer.setVisibility(View.GONE);
        }
        if (holder.imFeeInfoContainer != null) {
            holder.imFeeInfoContainer.setVisibility(View.GONE);
        }
        if (holder.topTitleTV != null) {
            holder.topTitleTV.setVisibility(View.GONE);
        }

    }

    /**
     * msg error tips,imFee tips,imDiamond tips
     */
    public void setupImFeeTips4Sender(JMChatAdapterViewHolder holder) {
        // Messages of the messageTypeCode type get no fee, diamond or title handling at all.
        if (message.getMsgType() == IMMessage.messageTypeCode) {
            return;
        }

        if (mTimCloudCustomData != null) {
            IMPaymentInfo paymentInfo = mTimCloudCustomData.getPayment_info();
            if (paymentInfo != null) {
                // On an own message the fee tip shows with the price, and the message id is pinned
                // so that only this message passes the pin check afterwards.
                if (isSelf() && showImFeeTips()) {
                    holder.imFeeInfoContainer.setVisibility(View.VISIBLE);
                    holder.imFeeInfoTV.setText(AppEnv.getFormattedString(R.string.MessageNeedGoldCoinsFollowingFree, paymentInfo.getPrice() + ""));
                    //保存targetMsgId
                    cacheShowImFeeTipsMsgId();
                }

                if (!isSelf()) {

                    // A received row shows the diamond amount only when it is positive and
                    // sys_custom_type is 2 or 3. A grey icon with the reply prompt means the
                    // diamonds are not yet earned; a coloured icon with the plain amount means
                    // they are.
                    if (paymentInfo.getDiamond() > 0 &&
                            (mTimCloudCustomData.getSys_custom_type() == 2
                                    || mTimCloudCustomData.getSys_custom_type() == 3)) {

                        holder.imDiamondInfoContainer.setVisibility(View.VISIBLE);
                        if (!paymentInfo.is_get_diamond()) {
                            holder.imDiamondIconIV.setImageResource(R.mipmap.ic_im_diamond_grey);
                            holder.imDiamondInfoTV.setText(AppEnv.getFormattedString(R.string.ReplyMessageNumDiamond, paymentInfo.getDiamond() + ""));
                            holder.imDiamondInfoTV.setTextColor(AppEnv.getColor(R.color.c_949494));
                        } else {
                            holder.imDiamondIconIV.setImageResource(R.mipmap.ic_im_diamond);
                            holder.imDiamondInfoTV.setText(AppEnv.getFormattedString(R.string.Diamond, paymentInfo.getDiamond() + ""));
                            holder.imDiamondInfoTV.setTextColor(AppEnv.getColor(R.color.c_f941ff));

                        }
                    } else {
                        holder.imDiamondInfoContainer.setVisibility(View.GONE);
                    }
                }
            } else {
                // Without payment info, an own message that failed with code 120009 shows the
                // error icon, and may also show a gold-needed tip read from its local custom
                // string.
                if (isSelf() && message.getErrorCode() == 120009) {
                    holder.error.setVisibility(View.VISIBLE);
                    String showImFeeTipsTargetMsgId = SharedData.getInstance().getString("SHOW_MESSAGE_FEE_TIPS_TARGET_MSG_ID", "");
                    Logger.debug(TAG, "showErrorDesc showImFeeTipsTargetMsgId=" + showImFeeTipsTargetMsgId);
                    Logger.info(TAG, "localCustomString:" + message.getLocalCustomString());

                    // Returning here also skips the top-title block at the end of the method.
                    if (TextUtils.isEmpty(message.getLocalCustomString())) {
                        return;
                    }

                    IMFeeErrorMessageBean errorMessageBean = null;
                    try {
                        errorMessageBean = JsonUtils.fromJson(message.getLocalCustomString(), IMFeeErrorMessageBean.class);
                    } catch (Exception e) {
                        Logger.error(TAG, e.getMessage());
                    }

                    // The tip shows only for a positive gold amount on a sent message, and only
                    // when no id is pinned yet or this message is the pinned one. Otherwise the
                    // container keeps whatever visibility it already had.
                    if (errorMessageBean != null && errorMessageBean.getGold() > 0
                            && message.isSendMsg() && (TextUtils.isEmpty(showImFeeTipsTargetMsgId)
                            || (!TextUtils.isEmpty(showImFeeTipsTargetMsgId) && showImFeeTipsTargetMsgId.equals(message.getMsgId())))) {
                        holder.imFeeInfoContainer.setVisibility(View.VISIBLE);
                        holder.imFeeInfoTV.setText(AppEnv.getFormattedString(R.string.MessageNeedGoldCoinsFollowingFree, errorMessageBean.getGold() + ""));
                        Logger.debug(TAG, "消息发起方,发送消息时金币不足;显示IM付费提示.");
                        //保存targetMsgId
                        cacheShowImFeeTipsMsgId();
                    }
                } else {
                    holder.imFeeInfoContainer.setVisibility(View.GONE);
                }
            }

            // top title
            if (holder.topTitleTV != null) {
                // The top title applies only to received messages and follows
                // is_reply_cupid_match; sent rows leave its visibility untouched.
                if (!message.isSendMsg()) {
                    holder.topTitleTV.setVisibility(mTimCloudCustomData.is_reply_cupid_match() ? View.VISIBLE : View.GONE);
                    holder.topTitleTV.setText(AppEnv.getString(R.string.CupidFindyouDestinedToday));
                }
            }


        }
    }

    /**
     * Write-once pin: the id is stored only when nothing is stored yet. Example: with nothing
     * stored, message A shows the tip and pins A; message B then fails the pin check in
     * showImFeeTips, while A still passes.
     */
    public void cacheShowImFeeTipsMsgId() {
        String showImFeeTipsTargetMsgId = SharedData.getInstance().getString("SHOW_MESSAGE_FEE_TIPS_TARGET_MSG_ID", "");
        Logger.debug(TAG, "cacheShowImFeeTipsMsgId showImFeeTipsTargetMsgId=" + showImFeeTipsTargetMsgId);
        if (TextUtils.isEmpty(showImFeeTipsTargetMsgId) && message != null) {
            SharedData.getInstance().putString("SHOW_MESSAGE_FEE_TIPS_TARGET_MSG_ID", message.getMsgId());
        }
    }

    // 回复得钻石提示最多计数 3 次
    public void cacheReplyMsgGainDiamondCount() {
        // Reads through the static, context-taking getInt, while showReplyGainDiamondTips uses
        // getInstance().getInt on the same key. Once the count reaches 3 it is never written
        // again: 2 becomes 3, and 3 stays 3.
        int count = SharedData.getInt(BaseApplication.getApplication(), "REPLY_GAIN_DIAMOND_TIPS_COUNT", 0);
        if (count < 3) {
            count++;
            SharedData.getInstance().putInt(BaseApplication.getApplication(), "REPLY_GAIN_DIAMOND_TIPS_COUNT", count);
        }
    }

    public boolean showReplyGainDiamondTips() {
        if (mTimCloudCustomData == null || mTimCloudCustomData.getPayment_info() == null) {
            return false;
        }
        IMPaymentInfo paymentInfo = mTimCloudCustomData.getPayment_info();

        int count = SharedData.getInstance().getInt("REPLY_GAIN_DIAMOND_TIPS_COUNT", 0);
        Logger.debug(TAG, "showReplyGainDiamondTips count=" + count);
        // True only when the diamond was earned, the message was sent from this side, and the
        // counter is still below 3.
        return paymentInfo.is_get_diamond() && message.isSendMsg() && count < 3;
    }

    /**
     * msg error tips
     */
    public void showErrorDesc(JMChatAdapterViewHolder holder) {
        // error tips
        if (message.getErrorCode() == 120003) {
            // Code 120003 sets only the error text and leaves the error icon as it was; 120002
            // hides the icon. 120004, 120005 and 120006 show the icon plus any text. 1000 hides
            // the icon and shows text only when present, without hiding an empty one. Other codes
            // change nothing.
            if (TextUtils.isEmpty(message.getLocalCustomString())) {
                holder.errorMsg.setVisibility(View.GONE);
            } else {
                holder.errorMsg.setVisibility(View.VISIBLE);
                holder.errorMsg.setText(message.getLocalCustomString());
            }
        } else if (message.getErrorCode() == 120002) {
            holder.error.setVisibility(View.GONE);
        } else if (message.getErrorCode() == 120004
                || message.getErrorCode() == 120005
                || message.getErrorCode() == 120006) {
            holder.error.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(message.getLocalCustomString())) {
                holder.errorMsg.setVisibility(View.GONE);
            } else {
                holder.errorMsg.setVisibility(View.VISIBLE);
                holder.errorMsg.setText(message.getLocalCustomString());
            }
        } else if (message.getErrorCode() == 1000) {
            holder.error.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message.getLocalCustomString())) {
                holder.errorMsg.setVisibility(View.VISIBLE);
                holder.errorMsg.setText(message.getLocalCustomString());
            }
        }
    }

    /**
     * True only for a first paid message sent from this side, when no id is pinned or this message
     * is the pinned one.
     */
    public boolean showImFeeTips() {
        boolean isShowTips = false;
        if (mTimCloudCustomData != null && mTimCloudCustomData.getPayment_info() != null) {
            IMPaymentInfo paymentInfo = mTimCloudCustomData.getPayment_info();

            String showImFeeTipsTargetMsgId = SharedData.getInstance().getString("SHOW_MESSAGE_FEE_TIPS_TARGET_MSG_ID", "");
            Logger.debug(TAG, "showImFeeTips showImFeeTipsTargetMsgId=" + showImFeeTipsTargetMsgId);
            if (paymentInfo.is_first() && message.isSendMsg()
                    && (TextUtils.isEmpty(showImFeeTipsTargetMsgId) || (!TextUtils.isEmpty(showImFeeTipsTargetMsgId) && showImFeeTipsTargetMsgId.equals(message.getMsgId())))) {
                isShowTips = true;
            }
        }
        return isShowTips;
    }

    /**
     * sending status
     */
    public void showStatus(JMChatAdapterViewHolder holder) {
        int status;
        // Old rows take their status from mStatus; live rows take it from the message.
        if (isOld) {
            status = mStatus;
        } else
            status = message.getStatus();

        // 设置消息发送状态
        switch (status) {
            case 1: // 发送中
                holder.error.setVisibility(View.GONE);
                holder.errorMsg.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                break;

            case 2: // 发送成功
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.errorMsg.setVisibility(View.GONE);
                break;

            case 3: // 发送失败
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                // A failed send also hides leftPanel.
                holder.leftPanel.setVisibility(View.GONE);
                break;

            default:
                break;
        }

        // Runs after the switch so the error-code rules override the status defaults; for example,
        // status 3 with code 120002 ends with the error icon hidden.
        showErrorDesc(holder);
    }

    public TIMCloudCustomData getTimCloudCustomData() {
        return mTimCloudCustomData;
    }


    /**
     * Copies values into the existing message object instead of swapping the reference. Timestamp,
     * sender and the self flag are not copied, and mTimCloudCustomData is not re-parsed, so
     * initCloudCustomData must run again to pick up new cloud data.
     */
    public void updateMessage(IMMessage message) {
        if (message == null) {
            return;
        }
        this.message.setTargetId(message.getTargetId());
        this.message.setMsgId(message.getMsgId());
        this.message.setMsgType(message.getMsgType());
        this.message.setAccount(message.getAccount());
        this.message.setText(message.getText());
        this.message.setSessionId(message.getSessionId());
        this.message.setSeq(message.getSeq());
        this.message.setRoomId(message.getRoomId());
        this.message.setRemark(message.getRemark());
        this.message.setSendMsg((message.isSendMsg()));
        this.message.setGroupId((message.getGroupId()));
        this.message.setReceiver((message.getReceiver()));
        this.message.setPriority((message.getPriority()));
        this.message.setFaceUrl((message.getFaceUrl()));
        this.message.setCustomData((message.getCustomData()));
        this.message.setNickName((message.getNickName()));
        this.message.setStatus((message.getStatus()));
        this.message.setConversationId((message.getConversationId()));
        this.message.setErrorCode((message.getErrorCode()));
        this.message.setLocalCustomString((message.getLocalCustomString()));
        this.message.setCloudCustomData((message.getCloudCustomData()));
        this.message.setRandom((message.getRandom()));
    }


    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

}
