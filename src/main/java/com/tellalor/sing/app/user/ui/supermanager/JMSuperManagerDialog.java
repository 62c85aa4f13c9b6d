/*
 * Bottom-sheet dialog that lets a super manager act on the user passed to setUserInfo, through MVP
 * with SuperManagerPresenter. It offers bans of several scopes and lengths, broadcast bans, kicks
 * and a timed top for a room owner. initBefore caches the MicListener. Each button goes through
 * onClick to a method that passes the user's id, sometimes a duration, and a flag to that
 * listener. setView asks the presenter for the user's top state, and the presenter answers through
 * showTopStatus, which decides which top controls to show. setUserInfo therefore has to be called
 * before the view is set up.
 */
package com.tellalor.sing.app.user.ui.supermanager;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.tellalor.sing.service.user.IJMUserService;
import com.dravivo.common.R;

import app.account.IUserProfile;
import app.service.ServiceLocator;
import app.user.ban.SuperManagerPresenter;
import app.user.ban.TopStatusView;
import app.userbasic.MicListener;

/**
 * @description 用户管理弹窗
 */

public class JMSuperManagerDialog extends MVPBaseDialogFragment<TopStatusView, SuperManagerPresenter> implements TopStatusView, View.OnClickListener {

    /**
     * Fetched once in initBefore, before any click can reach the action methods that use it.
     */
    public MicListener userBasicMgr;
    public IUserProfile userInfo;

    public LinearLayout topLayout;
    public TextView top10MinsView;
    public TextView top30MinsView;
    public TextView cancelTopView;
    /**
     * Holds the last state passed to showTopStatus: 1 means the user is topped, so only cancel
     * shows, and 0 means not topped, so the 10 and 30 minute options show.
     */
    public int topState;


    @Override
    public void findView() {
        topLayout = (LinearLayout) findViewById(R.id.ll_set_top);
        top10MinsView = (TextView) findViewById(R.id.top_10_mins);
        top30MinsView = (TextView) findViewById(R.id.top_30_mins);
        cancelTopView = (TextView) findViewById(R.id.cancel_top);
    }

    @Override
    public void setListener() {
        findViewById(R.id.ban_one_hour).setOnClickListener(this);
        findViewById(R.id.ban_one_day).setOnClickListener(this);
        findViewById(R.id.ban_one_forever).setOnClickListener(this);
        findViewById(R.id.ban_account).setOnClickListener(this);
        findViewById(R.id.ban_ip).setOnClickListener(this);
        findViewById(R.id.ban_deviceid).setOnClickListener(this);
        findViewById(R.id.ban_roomid).setOnClickListener(this);
        findViewById(R.id.top_10_mins).setOnClickListener(this);
        findViewById(R.id.top_30_mins).setOnClickListener(this);
        findViewById(R.id.cancel_top).setOnClickListener(this);
        findViewById(R.id.ban_broadcast_friend_one_hour).setOnClickListener(this);
        findViewById(R.id.ban_broadcast_friend_one_day).setOnClickListener(this);
        findViewById(R.id.ban_broadcast_friend_forever).setOnClickListener(this);
        findViewById(R.id.kitout_room).setOnClickListener(this);
        findViewById(R.id.kitout_online).setOnClickListener(this);
    }

    @Override
    public void setView() {
        // The presenter needs a user id to query. Without a user or a presenter, the dialog falls
        // back to state 0. With no user, showTopStatus then hides the whole top row.
        if (userInfo != null && mPresenter != null) {
            mPresenter.setUserId(userInfo.getId());
            mPresenter.requestSuperManager(userInfo.getId());
        } else {
            topState = 0;
            showTopStatus(topState);
        }
    }

    @Override
    public SuperManagerPresenter createPresenter() {
        return new SuperManagerPresenter();
    }

    @Override
    public void initBefore() {
        userBasicMgr = ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getMicListener();
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_supermanager_dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The title bar is removed here, inside onCreateView, because a window feature must be
        // requested before the dialog's content is shown.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Docks the dialog to the bottom at full width with its own enter and exit animation.
        // Clearing the dim flag leaves the screen behind it undimmed.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.windowAnimations = R.style.visitingAnim;
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(wl);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Ids not in the chain do nothing.
        if (R.id.ban_one_hour == v.getId()) {
            banOneHour();
        } else if (R.id.ban_one_day == v.getId()) {
            banOneDay();
        } else if (R.id.ban_one_forever == v.getId()) {
            banOneForever();
        } else if (R.id.ban_account == v.getId()) {
            banAccount();
        } else if (R.id.ban_ip == v.getId()) {
            banIp();
        } else if (R.id.ban_deviceid == v.getId()) {
            banDeviceId();
        } else if (R.id.ban_roomid == v.getId()) {
            banRoom();
        } else if (R.id.top_10_mins == v.getId()) {
            top10Mins();
        } else if (R.id.top_30_mins == v.getId()) {
            top30Mins();
        } else if (R.id.ban_broadcast_friend_one_hour == v.getId()) {
            banBroadcastFriendOneHour();
        } else if (R.id.ban_broadcast_friend_one_day == v.getId()) {
            banBroadcastFriendOneDay();
        } else if (R.id.ban_broadcast_friend_forever == v.getId()) {
            banBroadcastFriendForever();
        } else if (R.id.kitout_room == v.getId()) {
            kickOutRoom();
        } else if (R.id.cancel_top == v.getId()) {
            cancelTop();
        } else if (R.id.kitout_online == v.getId()) {
            kickOutOnline();
        }
    }

    /**
     * 封禁一小时
     */
    public void banOneHour() {
        if (userInfo != null) {
            // The duration argument is in minutes: 60 here, 1440 (24 × 60) for a day, and 5256000,
            // which is 3650 days, for the permanent ban.
            userBasicMgr.onUnlock(userInfo.getId(), 60, 1);
        }
    }

    /**
     * 封禁一天
     */
    public void banOneDay() {
        if (userInfo != null) {
            userBasicMgr.onUnlock(userInfo.getId(), 1440, 1);
        }
    }

    /**
     * 永久封禁
     */
    public void banOneForever() {
        if (userInfo != null) {
            userBasicMgr.onUnlock(userInfo.getId(), 5256000, 1);
        }
    }

    /**
     * 封号
     */
    public void banAccount() {
        if (userInfo != null) {
            // Account, IP, device and room bans take no duration, only the user's id and the flag.
            userBasicMgr.onSpeak(userInfo.getId(), 1);
        }

    }

    /**
     * 封IP
     */
    public void banIp() {
        if (userInfo != null) {
            userBasicMgr.onMicOff(userInfo.getId(), 1);
        }

    }

    /**
     * 封设备ID
     */
    public void banDeviceId() {
        if (userInfo != null) {
            userBasicMgr.onMuteChanged(userInfo.getId(), 1);
        }

    }

    /**
     * 封房间号
     */
    public void banRoom() {
        if (userInfo != null) {
            userBasicMgr.onCharm(userInfo.getId(), 1);
        }
    }

    /**
     * 广播封1小时
     */
    public void banBroadcastFriendOneHour() {
        if (userInfo != null) {
            // Broadcast bans use the same three minute values as the bans above: 60, 1440 and
            // 5256000.
            userBasicMgr.onLock(userInfo.getId(), 60, 1);
        }

    }

    /**
     * 广播封1天
     */
    public void banBroadcastFriendOneDay() {
        if (userInfo != null) {
            userBasicMgr.onLock(userInfo.getId(), 1440, 1);
        }

    }

    /**
     * 广播封永久
     */
    public void banBroadcastFriendForever() {
        if (userInfo != null) {
            userBasicMgr.onLock(userInfo.getId(), 5256000, 1);
        }

    }

    /**
     * 踢出房间
     */
    public void kickOutRoom() {
        if (userInfo != null) {
            // Passes a fixed 30 along with the user's id, unlike the two kick options, which each
            // send a different pair of values.
            userBasicMgr.onMicOn(userInfo.getId(), 30, 1);
        }

    }

    /**
     * 取消置顶
     */
    public void cancelTop() {
        if (userInfo != null)
            userBasicMgr.onRank(userInfo.getId(), 0, 0);
    }

    /**
     * 踢出线上
     */
    public void kickOutOnline() {
        if (userInfo != null) {
            userBasicMgr.onScore(userInfo.getId(), 0, 1);
        }

    }

    /**
     * 房主置顶10分钟
     */
    public void top10Mins() {
        // Topping is only allowed when the target user owns the current room; for anyone else the
        // method returns without calling the listener.
        long ownRoomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getOwnerId();
        if (ownRoomId != userInfo.getId()) return;
        if (userInfo != null)
            userBasicMgr.onRank(userInfo.getId(), 10, 1);
    }

    /**
     * 房主置顶30分钟
     */
    public void top30Mins() {
        long ownRoomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getOwnerId();
        // Same owner check as top10Mins, but this one sends 30 minutes.
        if (ownRoomId != userInfo.getId()) return;
        if (userInfo != null)
            userBasicMgr.onRank(userInfo.getId(), 30, 1);
    }


    @Override
    public void showTopStatus(int state) {
        topState = state;
        long ownRoomId = ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomBaseInfo().getOwnerId();
        // The top row appears only when the target owns the current room and that room is also the
        // user's own room id. Any other case hides the row.
        if (userInfo != null && ownRoomId == userInfo.getId() && ownRoomId == userInfo.getRoomId()) {
            topLayout.setVisibility(View.VISIBLE);
            // A state other than 1 or 0 leaves the three buttons as they were and only shows the
            // row.
            if (topState == 1) {
                top10MinsView.setVisibility(View.GONE);
                top30MinsView.setVisibility(View.GONE);
                cancelTopView.setVisibility(View.VISIBLE);
            } else if (topState == 0) {
                top10MinsView.setVisibility(View.VISIBLE);
                top30MinsView.setVisibility(View.VISIBLE);
                cancelTopView.setVisibility(View.GONE);
            }
        } else {
            topLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before the fragment's views are set up, since setView and every action read this
     * field.
     */
    public void setUserInfo(IUserProfile userInfo) {
        this.userInfo = userInfo;
    }
}
