/*
 * Shows hot songs in a pull-to-refresh list fetched 20 at a time through the presenter. The first
 * page loads when the fragment is created and on each pull down, and scrolling to the end requests
 * the page after those already held. The presenter answers with showHotSongs, which replaces the
 * list during a refresh and appends otherwise, or with onLoadHotSongFailed. From resume until the
 * view is destroyed, it listens for song and player events and rebinds rows so icons and song info
 * stay current.
 */
package com.tellalor.sing.app.music.ui.hotsong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.music.hotsong.HotSongPresenter;
import app.music.hotsong.HotSongView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvenix.core.ui.Prompt;
import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.tellalor.sing.app.music.ui.base.JHMusicAdapter;
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader;
import com.tellalor.sing.service.music.JMMusic;
import com.tellalor.sing.service.music.JXPlayerEvent;
import com.tellalor.sing.service.music.JXSongEvent;
import com.tellalor.sing.util.NetworkUtils;
import com.dravivo.common.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import event.EventBus;

import musicutil.MusicUtils;

import localmusic.LocalMusicManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JHMusicHotListFragment extends MVPBaseFragment<HotSongView, HotSongPresenter> implements HotSongView {

    public JHMusicAdapter adapter;
    public SwipeRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * 是否有更多
     */
    public boolean hasMore;

    @Override
    public HotSongPresenter createPresenter() {
        return new HotSongPresenter();
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public int getContentViewId() {
        return R.layout.music_hotsong;
    }

    @Override
    public void initBefore() {
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public void findView() {
        recyclerView = (SwipeRecyclerView) findViewById(R.id.rv_my_music);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        JMSRefreshHeader refreshHeader = new JMSRefreshHeader(mActivity);
        refreshLayout.setRefreshHeader(refreshHeader);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showHotSongs(List<JMMusic> songList) {
        // Any page that is not exactly 20 songs marks the end; for example, a page of 13 songs
        // sets hasMore to false.
        if (songList.size() != 20) {
            hasMore = false;
        }
        // The refresh state decides the mode. A refresh in progress means page 1 replaces the
        // list; any other state is taken as a load-more result and appended.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
            adapter.setItems(songList);
        } else {
            if (adapter != null) {
                refreshLayout.finishLoadMore(true);
                adapter.getDataList().addAll(songList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadHotSongFailed() {
        // Finishing with success = false ends whichever spinner is active when a load fails.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void setView() {
        adapter = new JHMusicAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Without a network the refresh ends at once with a prompt, and no request is
                // made.
                if (!NetworkUtils.isNetworkConnected(mActivity)) {
                    Prompt.showDefault(getString(R.string.music_bad_net));
                    refreshLayout.finishRefresh();
                    return;
                }
                mPresenter.loadHotSongs(1, 20);
            }
        });
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the rounded-up count: 40 songs give page 3, while 45
                // songs, with a short last page, give page 4.
                mPresenter.loadHotSongs(adapter.getPageCount() + 1, 20);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Initial request for the first page of 20.
        mPresenter.loadHotSongs(1, 20);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the local music manager when the view goes away and stops the event delivery
        // started in onResume.
        LocalMusicManager.getInstance().release();
        EventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers on each resume, while unregistering happens only in onDestroyView.
        EventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMusic(JXSongEvent event) {
        // Only song events with id 7 refill the song info of every loaded item before the rows are
        // rebound.
        if (event.getEventId() == 7) {
            MusicUtils.fillSongInfo(adapter.getDataList());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdapter(JXPlayerEvent.PlayerSyncEvent playerSyncEvent) {
        // Rebinds every row so the play, pause and highlight state follows the player after a
        // click in any row.
        adapter.notifyDataSetChanged();
    }

}
