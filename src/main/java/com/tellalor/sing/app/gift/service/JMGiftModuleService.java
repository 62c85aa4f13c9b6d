/*
 * Turns gift, combo, broadcast and intimacy events into room chat messages, prompts and dialogs,
 * and caches seat coordinates for gift display. The four factory methods each build a fresh gift
 * display view and plug it into an optional stub. Subscriber methods run on the main thread: gift
 * events become JMTalkMessage objects handed to the room talk controller, and intimacy events
 * become chat lines or prompts. Treasure box messages are posted later on the UI thread, after the
 * box countdown. Seat, room owner and screen centre coordinates arrive as events, are kept in
 * fields until logout and are read back through the getters.
 */
package com.tellalor.sing.app.gift.service;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.tellalor.sing.app.common.data.JMBlackGoldPhotoMessage;
import com.tellalor.sing.app.common.data.JMFlyScreenBean;
import com.tellalor.sing.app.gift.api.IJMGiftModuleService;
import com.tellalor.sing.app.gift.gifteffect.BigGiftStateManager;
import com.tellalor.sing.app.gift.notice.dialog.JMNoticeGiftInputDialog;
import com.tellalor.sing.app.gift.ui.display.AudioCallGalleVioView;
import com.tellalor.sing.app.gift.ui.display.GalleVioView;
import com.tellalor.sing.app.gift.ui.display.IMGalleVioView;
import com.tellalor.sing.app.gift.ui.display.VideoCallGalleVioView;
import com.tellalor.sing.service.gift.OperationResult;
import com.tellalor.sing.service.gift.data.JMGiftAnimBean;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.intimate.IntimateStatus;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.bean.JMChairCoordinateBean;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import app.gift.GiftManager;
import app.gift.TalkMessageHolder;

import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmFriendExt;
import pb.nano.JmGiftExt;
import pb.nano.JmRoomExt;

import app.log.Logger;

import com.tellalor.sing.util.ResourceUtils;

import router.Router;

import app.seat.SeatCoordinateHolder;
import app.seat.SeatCoordinateWrapper;
import app.seat.SeatPosition;

import app.service.BaseService;
import app.service.IService;
import app.service.ServiceLocator;

import event.EventBus;

public class JMGiftModuleService extends BaseService implements IJMGiftModuleService {

    private static final String TAG = "GiftModuleService";
    /**
     * Room owner coordinate. It is null until a SeatCoordinateHolder event carries a non-null
     * coordinate, and null again after logout.
     */
    private JMChairCoordinateBean mRoomOwnerCoordinateBean;
    /**
     * Screen centre coordinate. It is set only from SeatCoordinateWrapper events with a non-null
     * coordinate and cleared on logout.
     */
    private JMChairCoordinateBean mScreenCoordinateBean;
    /**
     * Seat coordinates keyed by chair order. A later save for the same order replaces the earlier
     * one, and a lookup for an order never saved returns null.
     */
    private SparseArray<JMChairCoordinateBean> mChaiCoordinateArray = new SparseArray<>();

    /**
     * Each call builds a new view, so repeated calls never share one. When the stub is null the
     * view is returned without being attached anywhere, and the caller must place it.
     */
    @Override
    public View createAudioCallGiftView(Context context, BaseViewStub stub) {
        AudioCallGalleVioView avAudioDisplayView = new AudioCallGalleVioView(context);
        if (stub != null) {
            stub.setStubView(avAudioDisplayView);
        }
        return avAudioDisplayView;
    }

    /**
     * Same pattern as the audio call factory, but with the general room gift view.
     */
    @Override
    public View createGiftView(Context context, BaseViewStub stub) {
        GalleVioView giftView = new GalleVioView(context);
        if (stub != null) {
            stub.setStubView(giftView);
        }
        return giftView;
    }

    /**
     * Same pattern, with the IM gift view.
     */
    @Override
    public View createIMGiftView(Context context, BaseViewStub stub) {
        IMGalleVioView giftView = new IMGalleVioView(context);
        if (stub != null) {
            stub.setStubView(giftView);
        }
        return giftView;
    }

    /**
     * Same pattern, with the video call gift view.
     */
    @Override
    public View createVideoCallGiftView(Context context, BaseViewStub stub) {
        VideoCallGalleVioView avVideoDisplayView = new VideoCallGalleVioView(context);
        if (stub != null) {
            stub.setStubView(avVideoDisplayView);
        }
        return avVideoDisplayView;
    }


    /**
     * Builds a chat message of type 17 in the sender's name with empty content. The receiver id
     * goes into both toId and receiveId, and the room id and specific room id go into separate
     * fields. showGlobalBroadcast calls it for gift id 108 while the user is in a room.
     */
    public final void sendBroadcastChat(JMGiftAnimBean animBean) {
        JMTalkMessage broadcast = new JMTalkMessage(animBean.getSenderId());
        broadcast.setName(animBean.getSenderName());
        broadcast.setContent("");
        broadcast.setType(17);
        JMTalkBean data = new JMTalkBean();
        data.setToName(animBean.getReceiverName());
        data.setName(animBean.getSenderName());
        data.setToId(animBean.getReceiverId());
        data.setReceiveId(animBean.getReceiverId());
        data.setSendId(animBean.getSenderId());
        data.setRoomId2(animBean.getSpecificRoomId());
        data.setRoomId(animBean.getRoomId());
        broadcast.setData(data);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(broadcast);
    }

    /**
     * Copies sender, receiver, gift and wealth details into a fly-screen bean and wraps it in a
     * type 16 message. The room id fills both roomId and sceneId, and the attached talk bean is
     * left empty.
     */
    public final void sendFlyScreenMessage(JMGiftAnimBean animBean) {
        JMFlyScreenBean flyScreenBean = new JMFlyScreenBean();
        flyScreenBean.setRoomCornet(animBean.getSpecificRoomId());
        flyScreenBean.setRoomId(animBean.getRoomId());
        flyScreenBean.setSceneId(animBean.getRoomId());
        flyScreenBean.setFromName(animBean.getSenderName());
        flyScreenBean.setSenderIconUrl(animBean.getSenderIconUrl());
        flyScreenBean.setSenderId(animBean.getSenderId());
        flyScreenBean.setToId(animBean.getReceiverId());
        flyScreenBean.setToName(animBean.getReceiverName());
        flyScreenBean.setReceive_icon(animBean.getReceiverIconUrl());
        flyScreenBean.setIcon(animBean.getImgSmallAnimUrl());
        flyScreenBean.setGiftName(animBean.getGiftName());
        flyScreenBean.setGiftIcon(animBean.getGiftIconUrl());
        flyScreenBean.setGiftNumber(animBean.getGiftNum());
        flyScreenBean.setGiftName(animBean.getGiftName());
        flyScreenBean.setWealthLevel(animBean.getGiftWealthLevel());
        JMBlackGoldPhotoMessage blackGoldPhotoMessage = new JMBlackGoldPhotoMessage(animBean.getSenderId());
        blackGoldPhotoMessage.setItem(flyScreenBean);
        blackGoldPhotoMessage.setContent("");
        blackGoldPhotoMessage.setType(16);
        JMTalkBean talkBean = new JMTalkBean();
        blackGoldPhotoMessage.setData(talkBean);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(blackGoldPhotoMessage);
    }


    /**
     * Sends a type 12 message. The message carries the sender's name, while the talk bean carries
     * the receiver's name and id. The type argument is stored as the bean's value, not as the
     * message type.
     */
    public final void sendFriendChat(long playerId, long playerIdTo, String playerName, String playerToName, int type, String publicText) {
        Logger.info(TAG, "sendFriendChat");
        JMTalkBean talkBean = new JMTalkBean();
        talkBean.setToId(playerIdTo);
        talkBean.setValue(type);
        talkBean.setName(playerToName);
        talkBean.setPublicText(publicText);
        JMTalkMessage jmTalkMessage = new JMTalkMessage(playerId);
        jmTalkMessage.setName(playerName);
        jmTalkMessage.setContent("");
        jmTalkMessage.setType(12);
        jmTalkMessage.setData(talkBean);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(jmTalkMessage);
    }

    /**
     * Same shape as sendFriendChat, but the message type is 13 and it logs under the intimacy tag.
     */
    public final void sendOnWheat(long playerId, long playerIdTo, String playerName, String playerToName, int type, String publicText) {
        Logger.info("Intimate_event", "sendOnWheat");
        JMTalkBean talkBean = new JMTalkBean();
        talkBean.setToId(playerIdTo);
        talkBean.setValue(type);
        talkBean.setName(playerToName);
        talkBean.setPublicText(publicText);
        JMTalkMessage jmTalkMessage = new JMTalkMessage(playerId);
        jmTalkMessage.setName(playerName);
        jmTalkMessage.setContent("");
        jmTalkMessage.setType(13);
        jmTalkMessage.setData(talkBean);
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(jmTalkMessage);
    }

    /**
     * Builds a type 26 chat line whose content is the animation's message text, with the event's
     * medals attached to the message itself. Gift, sender, receiver, room and effect details go
     * into the talk bean. showNoticeGiftChat calls it only for the current room.
     */
    public final void sendGiftChat(OperationResult.GiftAnimMedalsEvent animMedalsEvent) {
        JMGiftAnimBean animBean = animMedalsEvent.getAnimBean();
        JMTalkMessage broadcast = new JMTalkMessage(animBean.getSenderId());
        broadcast.setContent(animBean.getMessage());
        broadcast.setType(26);
        broadcast.setMedals(animMedalsEvent.getMedals());
        JMTalkBean data = new JMTalkBean();
        data.setName(animBean.getSenderName());
        data.setToId(animBean.getReceiverId());
        data.setToName(animBean.getReceiverName());
        data.setGiftNum(animBean.getGiftNum());
        data.setGiftImg(animBean.getGiftIconUrl());
        data.setGiftId(animBean.getGiftId());
        data.setGiftName(animBean.getGiftName());
        data.setSenderIcon(animBean.getSenderIconUrl());
        data.setReceiveIcon(animBean.getReceiverIconUrl());
        data.setRoomName(animBean.getRoomName());

        data.setSendTime(animBean.getSendTime());
        data.setId2(animBean.getSenderId2());
        data.setNewUser(animBean.isSenderNewPlayer());
        data.setEffects(animBean.getEffects());
        broadcast.setData(data);
        Logger.info(TAG, "gift chat " + broadcast.toString());
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(broadcast);
    }

    /**
     * Builds a type 23 message; the type is set on both the message and its bean. The gift name
     * starts as the animation's own value and is replaced by the catalogue name when the gift id
     * is found. The box name comes only from the catalogue, so an unknown box id leaves it unset.
     * The finished message goes out twice: as a TalkMessageHolder event and through the talk
     * controller.
     */
    public final void showTreasureBoxChat(JMGiftAnimBean animBean) {
        JMTalkMessage broadcast = new JMTalkMessage(animBean.getSenderId());
        broadcast.setContent(animBean.getReceiverName());
        broadcast.setType(23);
        JMTalkBean data = new JMTalkBean();
        data.setType(23);
        data.setName(animBean.getSenderName());
        data.setToId(animBean.getReceiverId());
        data.setToName(animBean.getReceiverName());
        data.setGiftNum(animBean.getGiftNum());
        data.setGiftImg(animBean.getGiftIconUrl());
        data.setGiftId(animBean.getGiftId());
        data.setGiftName(animBean.getGiftName());
        data.setTreasureBoxId(animBean.getBoxId());
        JMGiftsBean boxBean = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById(animBean.getBoxId());
        if (boxBean != null) {
            data.setTreasureBoxName(boxBean.getName());
        }
        JMGiftsBean giftsBean = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById(animBean.getGiftId());
        if (giftsBean != null) {
            data.setGiftName(giftsBean.getName());
        }
        broadcast.setData(data);

        Logger.info(TAG, "sendTreasureBoxChat" + broadcast.toString());
        EventBus.post(new TalkMessageHolder(broadcast));
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(broadcast);
    }

    @Override
    public void onLogout() {
        // The base logout handling runs first, then the three coordinate caches are emptied so
        // that a new session starts without old positions.
        super.onLogout();
        if (null != mRoomOwnerCoordinateBean) {
            mRoomOwnerCoordinateBean = null;
        }
        if (null != mScreenCoordinateBean) {
            mScreenCoordinateBean = null;
        }
        mChaiCoordinateArray.clear();
    }

    @Override
    public void onStart(IService... dependencies) {
        super.onStart(dependencies);
        Logger.info(TAG, "onStart");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFlowerAnimation(OperationResult.GiftAnimHolder giftAnimRsp) {
        Logger.info(TAG, "WOOHOO_GIFT" + "---" + "showFlowerAnimation");
        if (giftAnimRsp == null) {
            return;
        }
        giftAnimRsp.getAnimBean();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoticeGiftChat(OperationResult.GiftAnimMedalsEvent giftAnimRsp) {
        if (giftAnimRsp.getAnimBean().getRoomId() == ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            sendGiftChat(giftAnimRsp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(OperationResult.GiftBroadcastEvent broadcastEvent) {
        if (broadcastEvent == null) {
            return;
        }
        if (broadcastEvent.getAnimBean() == null) {
            return;
        }
        JMGiftAnimBean animBean = broadcastEvent.getAnimBean();
        // The current-room comparison is computed once and reused by both checks below.
        boolean isCurrentRoomMessage = animBean.getRoomId() == ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getRoomId();
        if (isCurrentRoomMessage && animBean.isGemAnim()) {
            delayTreasureBoxChat(broadcastEvent.getAnimBean());
        }
        if (animBean.getGiftId() == 108 && ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().isInRoom()) {
            //广播消息
            sendBroadcastChat(animBean);
            if (isCurrentRoomMessage) {
                sendFlyScreenMessage(animBean);
            }

        }


    }

    // Posts the treasure box chat once the box countdown has elapsed
    public final void delayTreasureBoxChat(JMGiftAnimBean animBean) {
        // ThreadUtils treats the countdown as milliseconds. The lambda keeps the animation bean
        // until the task runs on the UI thread.
        ThreadUtils.runOnUiThreadDelayed(() -> sendTreasureBoxChat(animBean), animBean.getBoxCountDown());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftAnimation(OperationResult.GiftNameplateEvent nameplateEvent) {
        Logger.info(TAG, "WOOHOO_GIFT" + "---" + "showGiftAnimation");
        if (nameplateEvent == null || nameplateEvent.getAnimBean() == null) {
            return;
        }
        if (nameplateEvent.getAnimBean().isGemAnim()) {
            delayTreasureBoxChat(nameplateEvent.getAnimBean());
        }
    }

    /**
     * The delayed task calls this, and it forwards to showTreasureBoxChat unchanged.
     */
    private void sendTreasureBoxChat(JMGiftAnimBean animBean) {
        showTreasureBoxChat(animBean);
    }


    /**
     * Stores whatever bean is given, including null. The event handler onChairCoordinate filters
     * out null coordinates before calling it.
     */
    public final void saveChairCoordinate(int chairOrder, JMChairCoordinateBean chairCoordinateBean) {
        mChaiCoordinateArray.put(chairOrder, chairCoordinateBean);
    }

    @Override
    public ViewGroup getRootViewGroup() {
        // Always returns null, so callers get no root view from this service.
        return null;
    }

    @Override
    public JMChairCoordinateBean getChairCoordinates(int chairOrder) {
        return mChaiCoordinateArray.get(chairOrder);
    }

    @Override
    public JMChairCoordinateBean getRoomOwnerCoordinate() {
        return mRoomOwnerCoordinateBean;
    }

    @Override
    public JMChairCoordinateBean getScreenCenterCoordinate() {
        return mScreenCoordinateBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftComboEndNotify(JmGiftExt.GiftComboEndNotify notify) {
        Logger.info(TAG, "WOOHOO_GIFT" + "---" + "onGiftComboEndNotify");
        if (notify == null) {
            return;
        }
        JMTalkMessage broadcast = new JMTalkMessage(notify.playerId);
        broadcast.setContent(notify.receiverNick );
        broadcast.setType(2);
        broadcast.setIcon(notify.icon);
        if (notify.medals != null && notify.medals.length > 0) {
            broadcast.setMedals(Arrays.asList(notify.medals));
        }
        JMTalkBean data = new JMTalkBean();
        data.setName(notify.nick);
        data.setToId(notify.receiverId);
        data.setToName(notify.receiverNick);
        data.setReceiveIcon(notify.receiverIcon);
        // The total is the per-send count times the combo count, narrowed to int after
        // multiplying. For example, giftNum 10 and comboNum 5 give 50.
        data.setGiftNum((int) (notify.giftNum * notify.comboNum));
        JMGiftsBean giftId = ServiceLocator.getService(GiftManager.class).getGiftDataManager().getGiftById((int) notify.giftId);
        data.setGiftId((int) notify.giftId);
        if (giftId != null) {
            data.setGiftImg(giftId.getGiftIcon());
            data.setGiftName(giftId.getName());
        }
        data.setWealthLevel(notify.wealthLevel);
        data.setCharmLevel((int) notify.charmLevel);
        // The player id doubles as the second sender id.
        data.setId2(notify.playerId);
        data.setNewUser(notify.isNewPlayer);
        data.setEffects(Arrays.asList(notify.effect));
        data.setGuildNameplate(notify.guildNameplate);
        data.vipLevel = notify.vipLevel;

        broadcast.setData(data);
        Logger.info(TAG, "gift chat " + broadcast.toString());
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().onSendMessage(broadcast);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGemstoneAnimation(IntimateStatus.IntimateGiftAnimHolder giftAnimRsp) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showIntimate(IntimateStatus.IntimateMsgHolder data) {
        Logger.info("Intimate_event", "showIntimate");
        if (data != null && null != data.getMsg()) {
            JmFriendExt.JmIntimateMsg jmIntimateMsg = data.getMsg();
            Logger.infoFormatted(TAG, "showIntimate data %s", jmIntimateMsg.toString());
            //需要显示一串提示文字
            sendFriendChat(
                    jmIntimateMsg.playerId,
                    jmIntimateMsg.friendId,
                    jmIntimateMsg.playerName,
                    jmIntimateMsg.friendName,
                    jmIntimateMsg.type2,
                    jmIntimateMsg.publicText);
            Logger.infoFormatted(TAG, "showIntimate data %s", jmIntimateMsg.toString());
            //亲密文字提示
            long userId = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
            // The prompt names the other party. For example, if the current user id is 5, player 5
            // and friend 9 shows the friend's name. Player 9 and friend 5 shows the player's name.
            // A user who is neither party gets no prompt.
            if (jmIntimateMsg.playerId == userId) {
                showIntimateText(jmIntimateMsg.friendName, jmIntimateMsg.intimateText);
            } else if (jmIntimateMsg.friendId == userId) {
                showIntimateText(jmIntimateMsg.playerName, jmIntimateMsg.intimateText);
            }

        }
    }

    public final void showIntimateText(String name, String intimateText) {
        // The text uses "%@" placeholders, and the first one is replaced with the name. For
        // example, "You and %@ are close" with name "Kai" gives "You and Kai are
        // close". Only the first placeholder is filled from the single argument.
        int at = intimateText.indexOf("%@");
        // When no placeholder is found, indexOf returns -1 and the text is shown unchanged.
        // Otherwise at + 2 skips both placeholder characters. A null text would throw at indexOf.
        String result = at < 0 ? intimateText : intimateText.substring(0, at) + name + intimateText.substring(at + 2);
        Prompt.showDefault(result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showReceiverResult(IntimateStatus.IntimateApplyHolder data) {
        Logger.info("Intimate_event", "showReceiverResult");
        if (data != null && null != data.getNotice()) {
            JmFriendExt.JmIntimateApplyNotice receiveInfo = data.getNotice();
            Logger.infoFormatted(TAG, "showReceiverResult receiveInfo %s", receiveInfo.toString());
            if (!receiveInfo.agree) {
                if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().isInRoom()) {
                    Prompt.showDefault(ResourceUtils.getString(R.string.reject_request_tip));
                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveIntimateApplyResult(IntimateStatus.IntimateStatusFlagged statusFlag) {
        Logger.info("Intimate_event", "onReceiveIntimateApplyResult");
        if (statusFlag != null && !statusFlag.isEnabled()) {
            Prompt.showDefault(statusFlag.getLabel());

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showIntimateToSeatAnimation(IntimateStatus.IntimateSitChairHolder data) {
        Logger.info("Intimate_event", "showIntimate");
        if (data != null && null != data.getSitChair()) {
            JmRoomExt.JmBroadcastIntimateSitChair jmIntimateMsg = data.getSitChair();

            sendOnWheat(
                    jmIntimateMsg.playerId,
                    jmIntimateMsg.friendId,
                    jmIntimateMsg.playerName,
                    jmIntimateMsg.friendName,
                    jmIntimateMsg.type,
                    jmIntimateMsg.publicText);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairCoordinate(SeatPosition coordinate) {
        if (coordinate != null && coordinate.getCoordinate() != null) {
            saveChairCoordinate(coordinate.getSeatIndex(), coordinate.getCoordinate());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomScreenCoordinate(SeatCoordinateWrapper coordinate) {
        Logger.debug(TAG, "onRoomScreenCoordinate");
        if (coordinate != null && coordinate.getCoordinate() != null) {
            mScreenCoordinateBean = coordinate.getCoordinate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomOwnerCoordinate(SeatCoordinateHolder coordinate) {
        Logger.debug(TAG, "onRoomOwnerCoordinate");
        if (coordinate != null && coordinate.getCoordinate() != null) {
            mRoomOwnerCoordinateBean = coordinate.getCoordinate();
        }
    }

    @Override
    public void resetBigGift() {
        BigGiftStateManager.getInstance().setShowingBigGiftAnim(false);
    }


    @Override
    public void showNoticeCardDialog(int giftId, String noticeText, String senderName, String sendToName, long senderId, long sendToId) {
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity) {
            JMNoticeGiftInputDialog giftNoticeDialog = (JMNoticeGiftInputDialog) Router.getInstance().build("/gift/noticeDialog").withInt("giftId", giftId)
                    .withBoolean("showCard", true)
                    .withString("noticeContent", noticeText)
                    .withString("fromName", senderName)
                    .withString("toName", sendToName)
                    .withLong("fromId", senderId)
                    .withLong("toId", sendToId)
                    .withInt("fromType", 2)
                    .navigation();
            if (!giftNoticeDialog.isAdded()) {
                giftNoticeDialog.show(((FragmentActivity) activity)
                        .getSupportFragmentManager(), "NoticeGiftInputDialog");
            }

        }


    }

}
