/*
 * Shows the paged list of past intimate-relationship records. loadRecords asks IntimateService for
 * one page. Records reach the screen through the showIntimateLogs callback, which appends only
 * unseen entries to the shared logs list and hands that list to the adapter. Page 1 is requested
 * at setup, and each pull-refresh gesture requests the next page number. refreshRecords starts
 * over from page 1 with an emptied list. An empty page shows the empty tip if nothing was loaded
 * before, and adds the no-more footer. Tapping a row posts a UserState event for that friend.
 */
package com.tellalor.sing.app.user.ui.mewo.intimate;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvenix.core.ui.mvp.MVPBaseFragment;
import com.tellalor.sing.app.hall.refreshView.JKCustomRefreshFooter;
import com.tellalor.sing.app.hall.refreshView.JKCustomRefreshHeader;
import com.tellalor.sing.app.user.ui.mewo.bestFriendHistory.FriendHistoryAdapter;
import com.tellalor.sing.app.widgets.refresh.JMRefreshLayout;
import com.dravivo.common.R;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;
import intimate.IntimateService;
import app.intimate.IntimateLogView;
import app.intimate.IntimateRecordPresenter;
import adapter.SingleLayoutListAdapter;
import app.service.ServiceLocator;
import pb.nano.JmFriendExt;
import app.event.UserState;

public class JMHistoryFriendFragment extends MVPBaseFragment<IntimateLogView, IntimateRecordPresenter> implements IntimateLogView {
    /**
     * This list is given to the adapter at construction and passed again to replaceAll, so the
     * adapter and fragment share one list.
     */
    public List<JmFriendExt.JmIntimateLog> logs = new ArrayList<>();
    public TextView emptyTipView;
    public SingleLayoutListAdapter adapter;
    public ListView listView;
    public JMRefreshLayout refreshLayout;
    public View footerView;
    /**
     * Pages are counted from 1.
     */
    public int pageIndex = 1;

    @Override
    public void initBefore() {

    }

    @Override
    public void findView() {
        refreshLayout = (JMRefreshLayout) findViewById(R.id.refresh_view);
        emptyTipView = (TextView) findViewById(R.id.his_tip);
        listView = (ListView) findViewById(R.id.history_list);
        // The footer is inflated once and reused; its divider line is hidden.
        footerView = View.inflate(getContext(), R.layout.list_foot, null);
        footerView.findViewById(R.id.footer_line).setVisibility(View.GONE);
        this.adapter = new FriendHistoryAdapter(getContext(), R.layout.history_list_item, this.logs);
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are checked against logs.size() because the added footer row has a
                // position past the data rows.
                if (position >= 0 && position < logs.size()) {
                    JmFriendExt.JmIntimateLog jmIntimateLog = logs.get(position);
                    if (jmIntimateLog != null) {
                        // The event carries the record's friendId with both boolean flags false.
                        EventBus.post(new UserState(jmIntimateLog.friendId, false, false));
                    }
                }

            }
        });
    }

    @Override
    public void setView() {
        refreshLayout.setCustomHeaderView(new JKCustomRefreshHeader(getContext()));
        refreshLayout.setMoveHeadWhenDisablePullRefresh(false);
        refreshLayout.setCustomFooterView(new JKCustomRefreshFooter(getContext()));
        refreshLayout.setMoveForHorizontal(true);
        // Pull-to-load is off here; older pages are fetched through the refresh gesture instead.
        refreshLayout.setPullLoadEnable(false);
        refreshLayout.setAutoLoadMore(true);
        loadRecords(pageIndex);
    }

    @Override
    public void setListener() {
        refreshLayout.setRefreshListener(new JMRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(boolean isRefresh) {
                // request the next page of records
                pageIndex++;
                loadRecords(pageIndex);
            }

            @Override
            public void onLoadMore(boolean isReLoad) {
                // Load-more only ends the loading UI; it requests no data.
                endLoadMoreView();
            }
        });
    }

    public final void loadRecords(int pageIndex) {
        IntimateService service = ServiceLocator.getService(IntimateService.class);
        // Nothing is returned here; the displayed list changes only in showIntimateLogs and
        // refreshRecords.
        service.getIntimateRecord(pageIndex);
    }

    @Override
    public void showIntimateLogs(List<JmFriendExt.JmIntimateLog> logs) {
        // An empty page keeps earlier records visible, since updateEmptyState shows the tip only
        // when logs is empty.
        if (logs.size() == 0) {
            updateEmptyState();
            showNoMoreFooter();
        } else {
            emptyTipView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.setLoadMoreEnabled(false);
            // append only records that are not shown yet
            for (int i = 0; i < logs.size(); i++) {
                // Duplicates are detected with the record type's equals, so a page that overlaps
                // earlier results adds only new entries.
                if (!this.logs.contains(logs.get(i))) {
                    this.logs.add(logs.get(i));
                }
            }
            adapter.replaceAll(this.logs);
        }
    }

    @Override
    public void refreshRecords() {
        // Clearing logs does not refresh the adapter; the rows change on the next showIntimateLogs
        // call.
        pageIndex = 1;
        logs.clear();
        loadRecords(pageIndex);
    }

    public final void updateEmptyState() {
        if (logs != null && logs.size() > 0) {
            emptyTipView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            emptyTipView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public final void finishRefreshing() {
        refreshLayout.finishRefreshing();
    }

    public final void showNoMoreFooter() {
        refreshLayout.setLoadComplete(true);
        // The footer is removed before it is added, so repeated empty pages do not attach it
        // twice.
        listView.removeFooterView(footerView);
        listView.addFooterView(footerView);
    }

    public final void endLoadMoreView() {
        // The footer is removed first, then loading is marked complete and the refresh animation
        // is ended.
        listView.removeFooterView(footerView);
        refreshLayout.setLoadComplete(true);
        finishRefreshing();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getContainerViewId() {
        return 0;
    }

    @Override
    public boolean needCacheInMemory() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.user_history_friend_layout;
    }

    @Override
    public IntimateRecordPresenter createPresenter() {
        return new IntimateRecordPresenter();
    }
}
