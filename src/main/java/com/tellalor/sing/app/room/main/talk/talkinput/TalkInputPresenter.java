/*
 * Presenter behind the room chat input: it turns typed text into talk messages and runs the image
 * pick, compress and upload flow. sendChatMessage fills a message from the user session and marks
 * game-center links and mentions. It then sends the message to the server or, when throttled in an
 * activity room, only adds it locally. Event-bus subscribers show or hide the input, forward
 * picker results to the view and react to one send-failure code, while ChatImageSender does the
 * upload and calls back getMyUserId.
 */
package com.tellalor.sing.app.room.main.talk.talkinput;

import android.content.Intent;
import android.os.Bundle;

import app.glide.MatisseImageEngine;
import app.model.ActivityResult;
import talkevent.RoomTalkClickedEvent;
import talkevent.ChatSendStartEvent;
import talkevent.RootViewClickedEvent;
import app.dialog.common.PunishmentDialog;
import app.room.EggShowEvent;
import app.room.TimedEntry;
import app.service.ServiceLocator;

import pub.devrel.easypermissions.AfterPermissionGranted;

import com.dalvenix.core.ui.baseview.SupportActivity;
import com.tellalor.sing.analytics.AnalyticsHelper;
import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.EmptyRankEvent;
import com.tellalor.sing.service.room.basicmgr.ErrorInfo;
import com.tellalor.sing.service.room.bean.AtTalkUser;
import com.tellalor.sing.service.room.bean.JMTalkBean;
import com.tellalor.sing.service.room.bean.JMTalkMessage;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import event.EventBus;

import org.greenrobot.eventbus.ThreadMode;

public class TalkInputPresenter extends RoomBasePresenter<TalkInputView> {
    public ChatImageSender imageUploader;
    /**
     * Request codes for the storage permission and the image picker, and the error code handled in
     * onSendChatFail.
     */
    public final int permissionRequestCode = 35;
    public final int activityRequestCode = 2535;

    public final int sendFailCode = 34020;

    public TalkInputPresenter() {
        imageUploader = new ChatImageSender(this);
    }

    /**
     * The text must be non-empty because the last character is read first; sendText never passes
     * empty text. The result is true only when the text starts with one of the two link prefixes
     * and ends with a digit.
     */
    public boolean isGameCenterLink(String text) {
        // 如果是link
        char lastChar = text.charAt(text.length() - 1);
        // 以qqlink开头,并且最后一位是数字
        return (text.startsWith("http://gamecenter.qq.com/gcjump?appid=") ||
                text.startsWith("https://gamecenter.qq.com/gcjump?appid=")) && (lastChar >= '0' && lastChar <= '9');
    }

    /**
     * The result arrives as an ActivityResult event carrying activityRequestCode, which
     * onActivityResult handles.
     */
    public void openImagePicker(SupportActivity activity) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .imageEngine(new MatisseImageEngine())
                .forResult(activityRequestCode);
    }

    /**
     * The start event is posted before compression, which runs on the calling thread.
     */
    public void onImageSelected(String path) {
        EventBus.post(new ChatSendStartEvent());
        imageUploader.compressAndUpload(path);
    }

    public void sendChatMessage(String text, boolean isConstraint, Bundle extra) {
        AnalyticsHelper.INSTANCE.trackSendChatMessageInRoom();
        EventBus.post(new ChatSendStartEvent());

        JMTalkMessage msg = new JMTalkMessage(getMyUserId());
        JMTalkBean data = new JMTalkBean();

        // Game links get type 3 on both the message and the data, with the link in gameGlory;
        // other text gets type 0 and an empty gameGlory.
        if (isGameCenterLink(text)) { // 如果是游戏分享
            msg.setType(3);
            data.setGameGlory(text);
            data.setType(3);
        } else {
            data.setGameGlory("");
            msg.setType(0);
            data.setFreeFlag(0);
        }


        // The 120-char cap is applied after the link check and counts UTF-16 chars, so a 130-char
        // text keeps its first 120.
        if (text.toCharArray().length > 120) {
            text = text.substring(0, 120);
        }
        data.setName(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getName());
        data.setWealthLevel(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getWealthLevel());
        data.setCreateAt(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getCreateAt());
        msg.setIcon(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getIcon());
        msg.setFlags(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getFlag());
        msg.setFlags2(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getFlag2());
        // This reads msg's flags, so it must come after setFlags above.
        data.setFirstCharge(ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().hasBit(msg.getFlags(), 32L));

        if (extra != null) {
            Serializable atObj = extra.getSerializable("atTalkUser");
            // A mention sets the content type to "ait" and lists the single mentioned user.
            if (atObj instanceof AtTalkUser) {
                AtTalkUser atTalkUser = (AtTalkUser) atObj;
                data.setContentType("ait");

                List<AtTalkUser> atUsers = new ArrayList<>();
                atUsers.add(atTalkUser);
                data.setAtPlayers(atUsers);
            }
        }

        msg.setData(data);
        msg.setContent(text);
        msg.setType(msg.getType());

        // isConstraint comes from the view's activity-room throttle.
        if (isConstraint) {
            addToLocalChat(msg);
        } else {
            sendToServer(msg);
        }

    }

    @AfterPermissionGranted(permissionRequestCode)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResult(ActivityResult resultActivity) {
        // Results with other request codes are ignored, and a null view drops the result.
        if (resultActivity.getRequestCode() != activityRequestCode) {
            return;
        }
        if (getView() != null) {
            Intent data = resultActivity.getData();
            getView().handleImagePicked(data);
        }
    }

    /**
     * TimedEntry, which RoomchatUtils also posts when a profile is opened, hides the input and
     * clears its @ target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidenInputWhenCard(TimedEntry event) {
        if (getView() != null) {
            getView().hideInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidenInputWhenEgg(EggShowEvent event) {
        if (getView() != null) {
            getView().hideInput();
        }
    }

    /**
     * A click on the room talk entry shows the input; root-view clicks and egg events hide it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomTalkClickedAction(RoomTalkClickedEvent event) {
        if (getView() != null) {
            getView().showInput();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootViewClickedAction(RootViewClickedEvent event) {
        if (getView() != null) {
            getView().hideInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChatFail(ErrorInfo errorInfo) {
        if (getView() == null) return;
        // Only code 34020 is handled: it posts EmptyRankEvent and shows a PunishmentDialog over
        // the top activity with the server's message.
        if (errorInfo.getCode() == sendFailCode) {
            EventBus.post(new EmptyRankEvent());
            PunishmentDialog punishmentDialog9 = new PunishmentDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), 2, errorInfo.getMessage());
            punishmentDialog9.show();
        }
    }

    public void sendToServer(JMTalkMessage msg) {
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getTalkCtrl().sendTalkMessage(msg);
    }
}
