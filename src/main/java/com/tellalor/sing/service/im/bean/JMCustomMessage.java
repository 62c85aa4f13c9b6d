/*
 * Wraps one custom instant message so the chat list can show it as a chat bubble, and builds
 * outgoing typing-status and clear messages. The IMMessage constructor hands the element to
 * parseToAll, which picks a kind from the element's desc and decodes the payload into at most one
 * bean field, or hands other descs to parse for typing status. showMessage then reads those bean
 * fields to fill the text, the click action, the bubble background and the sender nickname.
 * getSummary and showMessage check the same three beans in the same order: room invite, greeting,
 * then follow.
 */
package com.tellalor.sing.service.im.bean;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalsarel.image.glide.GlideLoader;
import com.renvovia.app.BaseApplication;
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.im.imElem.GroupChatInviteBean;
import com.tellalor.sing.service.im.imElem.GuildInviteBean;
import com.tellalor.sing.service.im.imElem.JMBroadcastGreet;
import com.tellalor.sing.service.im.imElem.JMFollowBean;
import com.tellalor.sing.service.im.imElem.RoomInviteBean;
import com.tellalor.sing.service.im.imElem.SudgameInviteBean;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.JsonUtils;
import com.tellalor.sing.util.StringUtils;
import com.tellalor.sing.widget.privilege.LinearGradientFontSpanKt;
import com.dravivo.common.R;

import app.display2.DensityUtil;

import app.log.Logger;

import app.im.payload.ImPayloads;

import app.service.ServiceLocator;

import event.EventBus;

import toast.ToastUtil;

import cache.ChatCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import pb.nano.JmUserExt;

public class JMCustomMessage extends JMTMessage {

    /**
     * Stays null until parsing sets it. GuildInvite, GroupInvite, RecommendExpired and desc "6"
     * never set it, and neither does a null payload in parse.
     */
    private Type type = null;
    private String desc;
    private String data;
    public JMBroadcastGreet mGreetBean;
    private JMFollowBean followBean;
    public RoomInviteBean mRoomInviteBean;
    public SudgameInviteBean sudgameInviteBean;
    public GuildInviteBean mGuildInviteBean; // 公会邀请
    public GroupChatInviteBean mGroupChatInviteBean; // 邀请进群聊
    public ImPaymentNotReplyTip mImPaymentNotReplyTip; // IM付费过期未回复提示
    public String TAG = getClass().getSimpleName();
    /**
     * Fetched lazily in showGreetMessage. It holds one margin that all greeting rows share.
     */
    private ChatCache mChatCache;
    /**
     * The userAction value that marks an input-status payload, both when parse reads one and when
     * the Type constructor writes one.
     */
    private final int TYPE_INPUT = 14;

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getSummary() {
        // Uses the same priority as showMessage, so the list preview and the bubble agree. A
        // message with none of the three beans has an empty summary.
        if (mRoomInviteBean != null) {
            return mRoomInviteBean.getContent();
        } else if (mGreetBean != null) {
            return mGreetBean.getContent();
        } else if (followBean != null) {
            return followBean.getContent();
        }
        return "";
    }

    public String getData() {
        return data;
    }

    public enum Type {
        TYPING(),
        INVALID(),
        SHARE_ROOM(),
        INVITE_SUDGAME(),
        GREET(),
        END,
        CLEAR_MESSAGE,
        COMMUNITY_INVITE,
        COMMUNITY_SHARE,
        FOLLOW_GREET,
        COMMUNITY_GROUP_SHARE,
        ORDER,
        Gift
    }

    /**
     * Decoding happens at construction, so the bean fields and type are ready before showMessage
     * or getSummary runs.
     */
    public JMCustomMessage(IMMessage msg) {
        message = msg;
        IMCustomElement element = (IMCustomElement) msg.getElement();
        parseToAll(element);
    }

    /**
     * A missing desc is read as empty, because it is compared with desc.equals below. A
     * failed decode leaves the matching bean null, and showMessage then shows empty text.
     */
    public void parseToAll(IMCustomElement element) {
        desc = element.getDesc() == null ? "" : element.getDesc();
        if (desc.equals("ShareRoom")) {
            type = Type.SHARE_ROOM;
            try {
                data = new String(element.getData(), "UTF-8");
                if (desc.equals("ShareRoom")) {
                    mRoomInviteBean = JsonUtils.fromJson(data, RoomInviteBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (desc.equals("InviteRoomGame")) {
            type = Type.INVITE_SUDGAME;
            try {
                data = new String(element.getData(), "UTF-8");
                if (desc.equals("InviteRoomGame")) {
                    sudgameInviteBean = JsonUtils.fromJson(data, SudgameInviteBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("GuildInvite".equals(desc)) {
            // 公会邀请
            try {
                data = new String(element.getData(), "UTF-8");
                if (desc.equals("GuildInvite")) {
                    mGuildInviteBean = JsonUtils.fromJson(data, GuildInviteBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("GroupInvite".equals(desc)) {
            // 邀请进群聊
            try {
                data = new String(element.getData(), "UTF-8");
                Logger.debug(TAG, "邀请进群聊自定义消息数据, str=" + data);
                if (desc.equals("GroupInvite")) {
                    mGroupChatInviteBean = JsonUtils.fromJson(data, GroupChatInviteBean.class);
                }
            } catch (Exception e) {
                Logger.error(TAG, "邀请进群聊自定义消息数据解析报错:" + e.getMessage());
                e.printStackTrace();
            }
        } else if ("RecommendExpired".equals(desc)) {
            // IM付费过期未回复提示
            try {
                if (element.getData() != null && element.getData().length > 0) {
                    data = new String(element.getData(), "UTF-8");
                    Logger.debug(TAG, "IM付费过期未回复提示自定义消息数据, str=" + data);
                    if (!TextUtils.isEmpty(data)) {
                        mImPaymentNotReplyTip = JsonUtils.fromJson(data, ImPaymentNotReplyTip.class);
                    }
                }
            } catch (Exception e) {
                Logger.error(TAG, "IM付费过期未回复提示自定义消息数据解析报错:" + e.getMessage());
                e.printStackTrace();
            }
        } else if (desc.equals("5")) {
            type = Type.GREET;
            try {
                // A malformed JSON payload is caught here as well and leaves mGreetBean null.
                data = new String(element.getData(), "UTF-8");
                if (desc.equals("5")) {
                    mGreetBean = new Gson().fromJson(data, JMBroadcastGreet.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (desc.equals("9")) {
            type = Type.FOLLOW_GREET;
            try {
                data = new String(element.getData(), "UTF-8");
                if (desc.equals("9")) {
                    followBean = new Gson().fromJson(data, JMFollowBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!desc.equals("6")) {
                // Any other desc is read as a typing-status JSON payload. Messages built by the
                // Type constructor with CLEAR_MESSAGE carry desc "6" and are skipped here, so they
                // keep a null type.
                parse(element.getData());
            }
        }
    }

    /**
     * Returns before setting INVALID when there is no payload, so type stays null. Otherwise, for
     * example, {"userAction":14,"actionParam":"EIMAMSG_InputStatus_End"} gives END, and a
     * userAction of 3 leaves INVALID. If actionParam is missing after userAction 14, the
     * JSONException is swallowed and type stays TYPING.
     */
    private void parse(byte[] data) {
        if (data == null) {
            return;
        }
        type = Type.INVALID;
        String str = null;
        try {
            str = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(str);
            int userAction = jsonObject.getInt("userAction");
            if (userAction == TYPE_INPUT) {
                //自定义消息是正在输入
                this.type = Type.TYPING;
                //正在输入
                this.data = jsonObject.getString("actionParam");
                // Any actionParam other than the End string leaves TYPING, because that was set
                // just above.
                if (this.data.equals("EIMAMSG_InputStatus_End")) this.type = Type.END;
                else if (this.data.equals("EIMAMSG_InputStatus_Ing")) this.type = Type.TYPING;
            }
        } catch (JSONException e) {

        } catch (IOException e) {

        }
    }

    /**
     * Builds an outgoing message with no bean fields and a null type field. TYPING and END carry a
     * JSON payload with an empty desc, so the receiver takes the parse path. CLEAR_MESSAGE sends
     * an empty payload with desc "6". Any other Type produces an empty payload and an empty desc.
     */
    public JMCustomMessage(Type type) {
        String data = "";
        String desc = "";
        try {
            JSONObject jsonObject = new JSONObject();
            switch (type) {
                case TYPING:
                    jsonObject.put("userAction", TYPE_INPUT);//正在输入
                    jsonObject.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    data = jsonObject.toString();
                    break;
                case END:
                    jsonObject.put("userAction", TYPE_INPUT);
                    jsonObject.put("actionParam", "EIMAMSG_InputStatus_End");
                    data = jsonObject.toString();
                    break;
                case CLEAR_MESSAGE:
                    desc = String.valueOf(6);
            }
        } catch (JSONException e) {

        }
        // String.getBytes() here uses the platform default charset, while the receiving side
        // decodes the payload as UTF-8.
        message = IMMessage.createCustom(data.getBytes(), desc, null);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    @Override
    public void save() {

    }

    @Override
    public void showMessage(JMChatAdapterViewHolder viewHolder, Context context) {
        // 清除控件
        clearView(viewHolder);
        // A revoked message has already drawn its own notice, so the text bubble is not built.
        if (checkRevoke(viewHolder)) {
            return;
        }
        TextView textView = new TextView(BaseApplication.getApplication());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (message.isSelfFlag()) {
            textView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.color_2c2c2c));
        }
        if (mRoomInviteBean != null) {
            String content = mRoomInviteBean.getContent();
            if (StringUtils.isNotEmpty(content)) {
                // The content is HTML-escaped before the font tag is inserted, so markup inside
                // the invite text is shown as text and only the injected tag is styled. For
                // example, with room 123, "Join #123" becomes "Join <font
                // color='#FFE741'>#123</font>" for the sender. An empty content leaves the
                // TextView with no text.
                content = TextUtils.htmlEncode(content);
                if (message.isSelfFlag()) {
                    content = content.replace("#" + mRoomInviteBean.getRoomId(), "<font color='#FFE741'>#" + mRoomInviteBean.getRoomId() + "</font>");
                } else {
                    content = content.replace("#" + mRoomInviteBean.getRoomId(), "<font color='#9365FF'>#" + mRoomInviteBean.getRoomId() + "</font>");
                }
                textView.setText(Html.fromHtml(content));
            }
        } else if (mGreetBean != null) {
            textView.setText(mGreetBean.getContent());
        } else if (followBean != null) {
            textView.setText(followBean.getContent());
        } else {
            // Sudgame, guild, group and payment-tip beans are not drawn here and fall through to
            // empty text.
            textView.setText("");
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mRoomInviteBean) {
                    // An invite to the room the user is already in only shows a toast. Other
                    // invites are posted on the EventBus as a RoomInviteRecord2 for another
                    // component to handle.
                    if (null != mRoomInviteBean && mRoomInviteBean.getRoomId() == ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getCurrentRoomInfo().getRoomId()) {
                        ToastUtil.show(R.string.api_is_same_room);
                        return;
                    }
                    EventBus.post(new ImPayloads.RoomInviteRecord2(mRoomInviteBean));
                }
            }
        });
        getBubbleView(viewHolder).addView(textView);
        // 展示消息状态
        showStatus(viewHolder);

        // 展示接受的打招呼消息
        if (mGreetBean != null && !message.isSelfFlag()) {
            // Only received greetings get the extra greeting image. Sent greetings show just their
            // text.
            showGreetMessage(viewHolder);
        }

        // 设置背景
        LinearLayout linearLayout = getBubbleView(viewHolder);
        if (isSelf()) {
            // 如果是自己发送的消息
            if (mTimCloudCustomData != null && mTimCloudCustomData.getUserPrivilegeConfID() != null && mTimCloudCustomData.getUserPrivilegeConfID().length > 0) {
                // 聊天气泡
                JmUserExt.PrivilegeConf[] privilegeConfs = null;
                JmUserExt.GetPrivilegeConfRes privilegeConfRes = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                if (privilegeConfRes != null) {
                    privilegeConfs = privilegeConfRes.privilegeConf;
                }
                // The nine-patch, padding and default background are reset first because view
                // holders are reused. Without this, a bubble from an earlier row could stay on a
                // message that has no privilege.
                GlideLoader.INSTANCE.dismissDotNineBg(linearLayout);
                linearLayout.setPadding(DensityUtil.dpToPx(15), DensityUtil.dpToPx(7), DensityUtil.dpToPx(15), DensityUtil.dpToPx(7));
                textView.setPadding(0, 0, 0, 0);
                linearLayout.setBackgroundResource(R.drawable.im_chat_msg_to_bg);
                if (privilegeConfs != null && privilegeConfs.length > 0) {
                    // has bubble
                    for (int privilege : mTimCloudCustomData.getUserPrivilegeConfID()) {
                        for (JmUserExt.PrivilegeConf conf : privilegeConfs) {
                            if ("22".equals(conf.privilegeTypeCode) && conf.userPrivilegeConfId == privilege) {
                                textView.setPadding(DensityUtil.dpToPx(15), 0, DensityUtil.dpToPx(15), DensityUtil.dpToPx(3));
                                GlideLoader.INSTANCE.setDotNineBg(linearLayout, JMPathData.getOssCdnPrivilegeUrl(conf.bubbleAndroid));
                                break;
                            }
                        }
                    }
                }
            } else {
                GlideLoader.INSTANCE.dismissDotNineBg(linearLayout);
                linearLayout.setPadding(DensityUtil.dpToPx(15), DensityUtil.dpToPx(7), DensityUtil.dpToPx(15), DensityUtil.dpToPx(7));
                textView.setPadding(0, 0, 0, 0);
                linearLayout.setBackgroundResource(R.drawable.im_chat_msg_to_bg);
            }
        } else {
            // 如果是对方发个自己的消息
            if (mTimCloudCustomData != null && mTimCloudCustomData.getUserPrivilegeConfID() != null && mTimCloudCustomData.getUserPrivilegeConfID().length > 0) {
                JmUserExt.PrivilegeConf[] privilegeConfs = null;
                JmUserExt.GetPrivilegeConfRes privilegeConfRes = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                if (privilegeConfRes != null) {
                    privilegeConfs = privilegeConfRes.privilegeConf;
                }
                GlideLoader.INSTANCE.dismissDotNineBg(linearLayout);
                linearLayout.setPadding(DensityUtil.dpToPx(15), DensityUtil.dpToPx(7), DensityUtil.dpToPx(15), DensityUtil.dpToPx(7));
                textView.setPadding(0, 0, 0, 0);
                // Same reset as for sent messages, but with the incoming background drawable.
                linearLayout.setBackgroundResource(R.drawable.im_chat_msg_from_bg);
                if (privilegeConfs != null && privilegeConfs.length > 0) {
                    // has bubble
                    for (int privilege : mTimCloudCustomData.getUserPrivilegeConfID()) {
                        for (JmUserExt.PrivilegeConf conf : privilegeConfs) {
                            if ("22".equals(conf.privilegeTypeCode) && conf.userPrivilegeConfId == privilege) {
                                textView.setPadding(DensityUtil.dpToPx(15), 0, DensityUtil.dpToPx(15), DensityUtil.dpToPx(3));
                                // On a matched privilege bubble, received text is also forced to
                                // white. Sent text is white already.
                                textView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
                                GlideLoader.INSTANCE.setDotNineBg(linearLayout, JMPathData.getOssCdnPrivilegeUrl(conf.bubbleAndroid));
                                break;
                            }
                        }
                    }
                }
            } else {
                GlideLoader.INSTANCE.dismissDotNineBg(linearLayout);
                linearLayout.setPadding(DensityUtil.dpToPx(15), DensityUtil.dpToPx(7), DensityUtil.dpToPx(15), DensityUtil.dpToPx(7));
                textView.setPadding(0, 0, 0, 0);
                linearLayout.setBackgroundResource(R.drawable.im_chat_msg_from_bg);
            }
        }
        // 昵称特权
        // 昵称
        if (!isSelf()) {
            if (viewHolder.leftNickNameTV != null) {
                // The nickname falls back to the summary text when the message has no extra info.
                String sendName = message.getExtraInfo();
                if (TextUtils.isEmpty(sendName))
                    sendName = message.getSummaryText();
                JmUserExt.PrivilegeConf nicknamePrivilegeConf = null;
                if (mTimCloudCustomData != null && mTimCloudCustomData.getUserPrivilegeConfID() != null && mTimCloudCustomData.getUserPrivilegeConfID().length > 0) {
                    JmUserExt.PrivilegeConf[] privilegeConfs = null;
                    JmUserExt.GetPrivilegeConfRes privilegeConfRes = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getPrivilegeConfRes();
                    if (privilegeConfRes != null) {
                        privilegeConfs = privilegeConfRes.privilegeConf;
                    }
                    if (privilegeConfs != null && privilegeConfs.length > 0) {
                        for (int privilege : mTimCloudCustomData.getUserPrivilegeConfID()) {
                            for (JmUserExt.PrivilegeConf conf : privilegeConfs) {
                                // An entry with type code "20" provides the gradient colors. As
                                // with the bubble, a later matching ID replaces an earlier match.
                                if ("20".equals(conf.privilegeTypeCode) && conf.userPrivilegeConfId == privilege) {
                                    nicknamePrivilegeConf = conf;
                                    break;
                                }
                            }
                        }
                    }
                    if (nicknamePrivilegeConf != null) {
                        String[] nameColor = nicknamePrivilegeConf.nicknameColors;
                        if (nameColor != null) {
                            try {
                                if (nameColor.length > 0) {
                                    int[] nameArr = new int[nameColor.length];
                                    for (int i = 0; i < nameColor.length; i++) {
                                        // Each color is trimmed and given a leading "#" when it
                                        // lacks one, so "FF00AA" and " #FF00AA " both parse as
                                        // #FF00AA. If any entry fails to parse, the exception is
                                        // caught and logged, and the nickname text is not set in
                                        // this pass. A null or empty color array also leaves it
                                        // unset.
                                        if (nameColor[i].trim().startsWith("#")) {
                                            nameArr[i] = Color.parseColor(nameColor[i].trim());
                                        } else {
                                            nameArr[i] = Color.parseColor("#" + nameColor[i].trim());
                                        }
                                    }
                                    LinearGradientFontSpanKt.setColorfulName(viewHolder.leftNickNameTV, nameArr, sendName, -1);
                                }
                            } catch (Exception e) {
                                Logger.error(TAG, e.getMessage());
                            }
                        }
                    } else {
                        viewHolder.leftNickNameTV.setText(sendName);
                    }
                } else {
                    viewHolder.leftNickNameTV.setText(sendName);
                }
            }
        }
    }

    /**
     * Makes room under the received bubble for the greeting image and centres that image
     * horizontally on the bubble.
     */
    private void showGreetMessage(final JMChatAdapterViewHolder viewHolder) {
        if (mChatCache == null) {
            mChatCache = ChatCache.getInstance();
        }
        // Adds 28dp of bottom padding so the greeting image has space below the text.
        viewHolder.leftMessage.setPadding(viewHolder.leftMessage.getPaddingLeft(), viewHolder.leftMessage.getPaddingTop(), viewHolder.leftMessage.getPaddingRight(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, BaseApplication.getApplication().getResources().getDisplayMetrics()));
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.greetMessageImg.getLayoutParams();
        //resize the layout  以适应内容的宽度显示
        RelativeLayout.LayoutParams leftLp = (RelativeLayout.LayoutParams) viewHolder.leftMessage.getLayoutParams();
        // Fixes the bubble at 208dp. Because that width is the same on every greeting row, one
        // cached margin can serve them all.
        leftLp.width = DensityUtil.dpToPx(208);
        viewHolder.leftMessage.setLayoutParams(leftLp);

        viewHolder.leftMessage.setGravity(Gravity.LEFT);
        viewHolder.receiverInfoText.setVisibility(View.VISIBLE);

        // A cached margin that is zero or negative counts as not yet measured and is computed
        // again.
        if (mChatCache.getCachedMargin() > 0) {
            params.leftMargin = mChatCache.getCachedMargin();
            viewHolder.greetMessageImg.setLayoutParams(params);
            viewHolder.greetMessageImg.setVisibility(View.VISIBLE);
        } else {
            // The width is read in a posted Runnable because getWidth() returns 0 until layout has
            // run. For example, with a bubble 624px wide and an image 120px wide, leftMargin = 312
            // - 60 = 252, and that value is cached.
            viewHolder.leftMessage.post(new Runnable() {
                @Override
                public void run() {
                    int width = viewHolder.leftMessage.getWidth();
                    params.leftMargin = width / 2 - (params.width / 2);
                    viewHolder.greetMessageImg.setLayoutParams(params);
                    mChatCache.setCachedMargin(params.leftMargin);
                    viewHolder.greetMessageImg.setVisibility(View.VISIBLE);
                }
            });
        }


        viewHolder.greetMessageImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click hands the greeting bean to an EventBus subscriber. Nothing else is
                // done here.
                EventBus.post(new ImPayloads.GreetHolder(mGreetBean));
            }
        });

    }

    public JMBroadcastGreet getGreetBean() {
        return mGreetBean;
    }
}
