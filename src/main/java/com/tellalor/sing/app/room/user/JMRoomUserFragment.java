/*
 * Room user-list page that inflates room_user_fragment_view and, in findView, picks up the
 * JMRoomUserView that holds the list and its own presenter. The fragment itself has no presenter,
 * reports container id 0, is not cached in memory and does not consume back presses; its
 * visibility and destroy overrides only defer to the superclass.
 */
package com.tellalor.sing.app.room.user;

import mvp.BasePresenter;

import com.tellalor.sing.app.room.common.RoomBaseFragment;
import com.dravivo.common.R;

/**
 * 房间 用户列表
 */

public class JMRoomUserFragment extends RoomBaseFragment {

    public JMRoomUserView roomUserView;

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {
        // The layout must declare this id as a JMRoomUserView, or the cast fails.
        roomUserView = (JMRoomUserView) findViewById(R.id.ruv_room_user_view);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_user_fragment_view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
