/*
 * Placeholder room fragment that shows the common empty layout and nothing else: its content and
 * container view ids both point to that layout, and its setup hooks do nothing. It creates no
 * presenter, is not kept in memory, and does not consume the back press.
 */
package com.tellalor.sing.app.room.rank;

import com.tellalor.sing.app.room.common.RoomBaseFragment;
import com.dravivo.common.R;

import mvp.BasePresenter;

public class JKEmptyFragment extends RoomBaseFragment {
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
        return R.layout.common_view_empty;
    }

    @Override
    public int getContainerViewId() {
        return R.layout.common_view_empty;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {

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
}
