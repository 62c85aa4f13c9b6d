package com.tellalor.sing.app.room.main.operation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tellalor.sing.app.room.common.RoomBasePresenter;
import com.tellalor.sing.manager.RouterManager;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.room.basicmgr.ChairModeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairPlayerChangeEvent;
import com.tellalor.sing.service.room.basicmgr.ChairSpeakChangeEvent;
import com.tellalor.sing.service.room.basicmgr.SpeakOnOffEvent;
import com.tellalor.sing.service.room.basicmgr.TypeHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.account2.FirstLoginFlag;
import app.room.RoomListItem;
import app.service.ServiceLocator;
import event.EventBus;
import pb.nano.JmRoomExt;
import roomevent.RoomBottomViewEvent;

/**
 * Presenter of the room's bottom operation bar. The bar's layout for the current role comes from
 * mRoomViewPatternStrategy.updateBottomsUi(this), which calls back the setters below; clicks go to
 * the room service's chair controller or open the matching room dialog.
 */
public class JHRoomOperationViewPresenter extends RoomBasePresenter<RoomOperationView> {

    private JmRoomExt.JmFirstChargeRes mFirstChargeRes;
    private boolean mShowFirstRecharge;

    @Override
    public void enterRoomSuccess() {
        super.enterRoomSuccess();
        updateBottomsUi();
        if (getView() != null) {
            getView().updateMicQueueSize(getRankingSize());
            getView().enterRoomSuccess();
        }
    }

    /**
     * Lets the room pattern lay out the bar for the current role, chair and queue state.
     */
    public void updateBottomsUi() {
        if (mRoomViewPatternStrategy != null) {
            mRoomViewPatternStrategy.updateBottomsUi(this);
        }
    }

    @Override
    public void handleAdminChangeEvent() {
        updateBottomsUi();
    }

    @Override
    public void onDispatchRoomChairModeEvent(ChairModeEvent chairModeEvent) {
        updateBottomsUi();
    }

    @Override
    public void onDispatchQueryChairQueueSuccess(TypeHolder typeHolder) {
        updateBottomsUi();
        if (getView() != null) {
            getView().updateMicQueueSize(getRankingSize());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairPlayerChange(ChairPlayerChangeEvent event) {
        updateBottomsUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairSpeakChange(ChairSpeakChangeEvent event) {
        updateBottomsUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeakOnOff(SpeakOnOffEvent event) {
        if (isMe(event.getPlayerId())) {
            updateBottomsUi();
        }
    }

    /**
     * The room service posts the first-charge tip response; it is kept for the tip dialog's jump.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstChargeRes(JmRoomExt.JmFirstChargeRes res) {
        mFirstChargeRes = res;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFirstChargeFlag(FirstLoginFlag flag) {
        if (getView() != null) {
            getView().isFirstReCharge(flag.isFirst);
        }
    }

    public JmRoomExt.JmFirstChargeRes getFirstChargeRes() {
        return mFirstChargeRes;
    }

    public void setShowFirstRecharge(boolean showFirstRecharge) {
        mShowFirstRecharge = showFirstRecharge;
    }

    public boolean isShowFirstRecharge() {
        return mShowFirstRecharge;
    }

    public boolean isBanSpeak() {
        return mRoomSession.getMasterInfo().getBanSpeak();
    }

    public boolean isSpeakOnOff() {
        return mRoomSession.getMasterInfo().getSpeakOnOff();
    }

    /**
     * -1 when the user is not in the mic queue.
     */
    public int getSelfRankIndex() {
        return mRoomSession.getMasterInfo().getSelfRankIndex();
    }

    /**
     * In the queue chair mode a seat is asked for through the mic queue.
     */
    public boolean isNeedRank() {
        return isRoomChairRankMode();
    }

    /**
     * The first free seat (never the owner's seat 0) the user may take, or -1.
     */
    public int findNormalPatternPosition() {
        return mRoomSession.getChairManager().findSeatForEntry();
    }

    /**
     * Off a chair: owners and admins, or anyone when no queue is needed, sit on a free seat;
     * others join the queue, or leave it when already queued.
     */
    public void uiUpMicClickAction() {
        if (isOnChair()) {
            return;
        }
        long myId = getMyUserId();
        if (isNeedRank() && !isMeRoomOwner() && !isMeAdmin()) {
            optChairQueue(getSelfRankIndex() < 0, myId);
            return;
        }
        int position = mRoomViewPatternStrategy.findEmptyChairPosition(myId, this);
        // -1 means no free seat, so nothing is asked for.
        if (position > 0) {
            sitChair(position, myId);
        }
    }

    /**
     * A banned user only sees the ban tip; otherwise the own speak switch is flipped.
     */
    public void UIMikeIconClickAction() {
        if (isBanSpeak()) {
            if (getView() != null) {
                getView().showBanMicTips();
            }
            return;
        }
        ServiceLocator.getService(RoomComponentProvider.class).getRoomBasicMgr().getChairCtrl()
                .onVisibilityChanged(!isSpeakOnOff());
    }

    /**
     * The room screen opens the gift panel for a RoomListItem without a target user.
     */
    public void UIRoomGiftClickAction() {
        EventBus.post(new RoomListItem());
    }

    public void UIBroadcastFriendClickAction() {
        EventBus.post(new RoomBottomViewEvent());
    }

    public void UIRoomChatClickAction() {
        if (getView() == null) {
            return;
        }
        FragmentActivity activity = getView().getFragmentActivity();
        Fragment page = RouterManager.INSTANCE.msgPage(activity);
        if (page instanceof DialogFragment) {
            ((DialogFragment) page).show(activity.getSupportFragmentManager(), "roomMsgDialog");
        }
    }

    public void UIRoomTalkClickAction() {
        if (getView() == null) {
            return;
        }
        RouterManager.roomChatInputDialog(getView().getFragmentActivity(), new Bundle());
    }

    public void setMicPlaceHolderVisibility(int visibility) {
        if (getView() != null) {
            getView().setMicPlaceHolderVisibility(visibility);
        }
    }

    public void setMikeIconVisibility(int visibility) {
        if (getView() != null) {
            getView().setMikeIconVisibility(visibility);
        }
    }

    public void setUpMicTipVisibility(int visibility) {
        if (getView() != null) {
            getView().setUpMicTipVisibility(visibility);
        }
    }

    public void setRankIconVisibility(int visibility) {
        if (getView() != null) {
            getView().setRankIconVisibility(visibility);
        }
    }

    public void setOwnerRankVisibility(int visibility) {
        if (getView() != null) {
            getView().setOwnerRankVisibility(visibility);
        }
    }

    public void setOwnerRankText(String text) {
        if (getView() != null) {
            getView().setOwnerRankText(text);
        }
    }

    public void showMikeIconBg(boolean isOpen) {
        if (getView() != null) {
            getView().showMikeIconBg(isOpen);
        }
    }

    public void setMicManageBtnVisibility(boolean isVisible) {
        if (getView() != null) {
            getView().setMicManageBtnVisibility(isVisible);
        }
    }

    public void setPlayTypeVisibility(boolean isVisible) {
        if (getView() != null) {
            getView().setPlayTypeIconVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }
}
