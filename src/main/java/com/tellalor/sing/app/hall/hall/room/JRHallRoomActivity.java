/*
 * Hosts the hall sub-page fragment for a category, parsed from classifyId, and a floating entry
 * for the current room session. On resume it adds the fragment once and shows the floating group.
 * The floating group's close and re-enter clicks go to the RoomNavigator service.
 * updateFloatViewId keeps the session's room id and the floating group's id in step.
 * RoomComponentProvider's room session is state shared with other code, which this class both
 * reads and writes.
 */
package com.tellalor.sing.app.hall.hall.room;

import app.room.activity.RoomActivityPresenter;
import app.room.activity.RoomActivityView;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.dalvenix.core.ui.widget.BaseViewStub;
import com.tellalor.sing.app.hall.hall.yule.fragment.JYHallSubYulePageFragment;
import com.tellalor.sing.app.widgets.view.JMAppFloatingGroup;
import com.tellalor.sing.service.room.RoomComponentProvider;
import com.dravivo.common.R;

import app.log.Logger;

import app.room.RoomNavigator;

import app.service.ServiceLocator;

public class JRHallRoomActivity extends MVPBaseActivity<RoomActivityView, RoomActivityPresenter> implements RoomActivityView {

    // Filled from the "classifyid" extra by the generated injector
    public String classifyId;

    public BaseViewStub orderDispatchTip;

    public JMAppFloatingGroup floatViewGroup;

    /**
     * Returns 0 instead of throwing for null, empty or non-numeric text and logs the stack trace.
     * For example "12" gives 12, and "abc" or null gives 0.
     */
    public final int parseIntOrZero(String intStr) {
        int ret;
        try {
            ret = Integer.parseInt(intStr);
        } catch (Exception e) {
            ret = 0;
            Logger.errorMessage(Log.getStackTraceString(e));
        }
        return ret;
    }

    @Override
    public void findView() {
        this.floatViewGroup = findViewById(R.id.float_view_container);
        this.orderDispatchTip = findViewById(R.id.order_dispatch_tip);
    }

    @Override
    public void setView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is looked up first so that repeated resumes do not stack a second root
        // fragment. A missing or bad classifyId loads the page with category 0.
        JYHallSubYulePageFragment yuleFragment = findFragment(JYHallSubYulePageFragment.class);
        if (yuleFragment == null) {
            loadRootFragment(R.id.flRootView, JYHallSubYulePageFragment.newInstance(parseIntOrZero(classifyId), 0));
        }
        if (floatViewGroup != null) {
            floatViewGroup.showFloating();
        }
    }

    /**
     * The guard compares against the session's room id, not the floating id, so a stale callback
     * for a room the session has left does nothing. Example: session id 5, lastRoomId 5, roomId 8
     * sets both the session and the float id to 8. With roomId 0 or negative, both stay 5. With
     * session id 6, nothing changes.
     */
    public void updateFloatViewId(long roomId, final long lastRoomId) {
        // 当前渲染的是同样的房间, 才支持更新
        if (ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId() != lastRoomId) {
           return;
        }
        if (floatViewGroup == null) {
            return;
        }
        if (roomId > 0) {
            ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().setRoomId(roomId);
            floatViewGroup.setId(String.valueOf(roomId));
        } else {
            // 直播间id无效时, 使用上次获取到的roomId
            ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().setRoomId(lastRoomId);
            floatViewGroup.setId(String.valueOf(lastRoomId));
        }
    }

    /**
     * The room entrance here is the floating entry of the current room session: it is shown again
     * with the session's data.
     */
    @Override
    public void refreshEntrance() {
        if (floatViewGroup != null) {
            floatViewGroup.showFloating();
        }
    }

    @NonNull
    @Override
    public RoomActivityPresenter createPresenter() {
        return new RoomActivityPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.hall_room_activity;
    }

    @Override
    public void onBackPressedSupport() {
       finish();
    }

    @Override
    public void setListener() {
        // floatViewGroup is used here without the null check that onResume and refreshEntrance
        // use, so findView must have found the container before this runs.
        this.floatViewGroup.setOnFloatClickListener(new JMAppFloatingGroup.FloatClickListener() {
            @Override
            public void onCloseClick() {
                Logger.warnMessage("WOOHOO---JRHallRoomActivity---" + "点击悬浮按钮退出房间, 调用IJXRoomModuleService#_leaveRoom()");
                ServiceLocator.getService(RoomNavigator.class).leaveRoom();
            }

            @Override
            public void onEnterAgainClick() {
                RoomNavigator roomNavigator = ServiceLocator.getService(RoomNavigator.class);
                // Re-enters whatever room id the session holds now, which updateFloatViewId may
                // have replaced since the floating entry was shown.
                roomNavigator.enterRoom(ServiceLocator.getService(RoomComponentProvider.class).getRoomSession().getRoomInfo().getRoomId());
            }
        });
    }
}
