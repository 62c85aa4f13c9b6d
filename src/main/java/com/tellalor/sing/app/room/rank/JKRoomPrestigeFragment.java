/*
 * Room prestige-rank page: it inflates room_prestige_fragment, finds the JKRoomPrestigeRankView in
 * findView, and calls its initData once the fragment view exists, which sends the first request
 * and selects the day tab. It has no presenter and no container view, is not kept in memory, and
 * does not consume the back press.
 */
package com.tellalor.sing.app.room.rank;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tellalor.sing.app.room.common.RoomBaseFragment;
import com.dravivo.common.R;

import mvp.BasePresenter;

/**
 * 房间声望榜
 */
public class JKRoomPrestigeFragment extends RoomBaseFragment {

    public JKRoomPrestigeRankView prestigeRankView;

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_prestige_fragment;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public boolean isCanBackDrawView() {
        return false;
    }

    @Override
    public void findView() {
        // The cast assumes the view with id roomPrestigeRankView is a JKRoomPrestigeRankView; any
        // other view type fails with ClassCastException.
        prestigeRankView = (JKRoomPrestigeRankView) findViewById(R.id.roomPrestigeRankView);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setView() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prestigeRankView is assigned only in findView, so findView must have run before this
        // point, or initData is called on null.
        prestigeRankView.initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
