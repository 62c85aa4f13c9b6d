/*
 * Room charm-rank page: it inflates room_charm_fragment, looks up the JKRoomCharmRankView in
 * findView, and asks that view to load its data once the fragment view has been created. It has no
 * presenter and no container view, is not kept in memory, and does not consume the back press.
 */
package com.tellalor.sing.app.room.rank;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.tellalor.sing.app.room.common.RoomBaseFragment;
import com.dravivo.common.R;

import mvp.BasePresenter;

/**
 * 房间魅力榜
 */
public class JKRoomCharmFragment extends RoomBaseFragment {

    public JKRoomCharmRankView charmRankView;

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
        return R.layout.room_charm_fragment;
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
        // The cast assumes the view with id roomCharmRankView in the layout is a
        // JKRoomCharmRankView; any other view type fails with ClassCastException.
        charmRankView = (JKRoomCharmRankView) findViewById(R.id.roomCharmRankView);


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
        // charmRankView is assigned only in findView, so findView must have run before this point,
        // or initData is called on null.
        charmRankView.initData();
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
