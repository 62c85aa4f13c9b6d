/*
 * Shows the user's vote records in a bottom dialog, fetched ten per page. setupList loads page 1.
 * Pulling up requests page, which starts at 2 and advances only when a later page arrives
 * non-empty. Answers come back as UserVoteLogs events on the main thread, and firstPage decides
 * whether they replace the list or are appended. EventBus registration is tied to onCreate and
 * onDestroy.
 */
package com.tellalor.sing.app.room.plugin.vote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import adapter.SingleLayoutListAdapter;
import adapter.ViewHolder;

import app.service.ServiceLocator;
import app.util.DateUtils;
import app.vote.UserVoteLogs;
import app.vote.VoteApi;

import com.tellalor.sing.app.hall.refreshView.JKCustomRefreshFooter;
import com.tellalor.sing.app.hall.refreshView.JKCustomRefreshHeader;
import com.tellalor.sing.app.widgets.dialog.JMBottomDialogFragment;
import com.tellalor.sing.app.widgets.dialog.ViewHelper;
import com.tellalor.sing.app.widgets.refresh.JMRefreshLayout;
import com.dravivo.common.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import event.EventBus;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmRoomExt;

@SuppressLint("ValidFragment")
public class VoteRecordFragment extends JMBottomDialogFragment {

    public TextView emptyView;
    public JMRefreshLayout refreshLayout;
    public ListView listView;
    public View footerView;
    /**
     * Next page for load-more; reset to 2 because every reset is followed by a page-1 request.
     */
    public int page = 2;
    // 是否刷第一页数据
    public boolean firstPage = true;
    public SingleLayoutListAdapter<VoteRecordOwnItemBean> adapter;
    public Activity activity;

    public VoteRecordFragment(Activity activity1) {
        activity = activity1;
    }

    @Override
    public void onUpdate(ViewHelper helper) {
        helper.getView(R.id.ll_title).setVisibility(View.VISIBLE);
        TextView tvTip = (TextView) helper.getView(R.id.tv_tip);
        // Builds the tip as HTML so the highlighted span is drawn in the COLOR_DT10 resource
        // colour.
        tvTip.setText(Html.fromHtml(String.format("投票记录仅保存<font color='%s'>最新7日</font>的信息",
                getActivity().getResources().getColor(R.color.COLOR_DT10))));
        emptyView = (TextView) helper.getView(R.id.tv_no_vote_record);
        refreshLayout = (JMRefreshLayout) helper.getView(R.id.refreshLayout_lattest);
        listView = (ListView) helper.getView(R.id.lv_lattest);
        // The footer is only attached by showLoadComplete, when no more pages arrive, and is
        // removed again by resetState.
        footerView = View.inflate(activity, R.layout.list_foot, null);
        footerView.findViewById(R.id.footer_line).setVisibility(View.GONE);
        refreshLayout.setCustomHeaderView(new JKCustomRefreshHeader(activity));
        refreshLayout.setCustomFooterView(new JKCustomRefreshFooter(activity));
        refreshLayout.setMoveForHorizontal(true);
        refreshLayout.setPullLoadEnable(true);
        // Pull-to-refresh is off, so paging is driven by load-more; the onRefresh path still
        // resets and reloads page 1.
        refreshLayout.setPullRefreshEnable(false);
        refreshLayout.setMoveHeadWhenDisablePullRefresh(false);
        listView.setHeaderDividersEnabled(false);
        setupList();
    }

    public final void setupList() {
        if (adapter == null) {
            adapter = new SingleLayoutListAdapter<VoteRecordOwnItemBean>(activity, R.layout.vote_record_own_item) {
                @Override
                public void onUpdate(ViewHolder sHolder, VoteRecordOwnItemBean item, int position) {
                    // One timestamp fills two columns: the date and the clock time.
                    sHolder.setText(R.id.tv_date, DateUtils.formatMillis("yyyy.MM.dd", item.getTime()));
                    sHolder.setText(R.id.tv_time, DateUtils.formatMillis("HH:mm", item.getTime()));
                    sHolder.setText(R.id.tv_vote_name, item.getVoteName());
                    sHolder.setText(R.id.tv_player_name, item.getNickName());
                    sHolder.setText(R.id.tv_player_id, "ID " + item.getPlayerId());
                }
            };
        }

        listView.setAdapter(adapter);
        refreshLayout.setRefreshListener(new JMRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(boolean flag) {
                resetState();
                loadRecords(1);
            }

            @Override
            public void onLoadMore(boolean flag) {
                // Cleared before the request, so the answer is appended rather than replacing the
                // list.
                firstPage = false;
                loadRecords(page);
            }
        });
        resetState();
        loadRecords(1);
    }

    /**
     * Run before every page-1 request, so paging restarts at 2 and the "no more" state is lifted.
     */
    public final void resetState() {
        page = 2;
        firstPage = true;
        listView.removeFooterView(footerView);
        refreshLayout.setLoadComplete(false);
    }

    /**
     * The page parameter shadows the field; the server is asked for 10 records of that page.
     */
    public final void loadRecords(int page) {
        VoteApi service = ServiceLocator.getService(VoteApi.class);
        service.getUserVoteRecord(page, 10);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.vote_record_own_fragment;
    }

    public void showLoadComplete() {
        refreshLayout.setLoadComplete(true);
        listView.addFooterView(footerView);
    }

    public void finishRefresh() {
        // 刷新结束执行的方法
        refreshLayout.stopRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件
        EventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 反注册事件
        EventBus.unregister(this);
    }

    /**
     * When hasMore is false, the entries of logs are not added. On the first page, only the empty
     * view follows the current adapter count; on a later page, load-more just stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserVoteLogs logs) {
        if (logs.getLogs() != null) {
            if (!logs.getHasMore()) {
                if (firstPage) {
                    if (adapter.getCount() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    refreshLayout.stopLoadMore(false);
                }
            } else {
                List<VoteRecordOwnItemBean> datas = new ArrayList<>();
                datas.clear();
                for (JmRoomExt.JmUserVoteLog logItem : logs.getLogs()) {
                    VoteRecordOwnItemBean record = new VoteRecordOwnItemBean();
                    record.setNickName(logItem.name);
                    record.setVoteName(logItem.voteName);
                    record.setTime(logItem.time);
                    // The numeric id is kept as text, and the list shows it after an "ID " prefix.
                    record.setPlayerId(String.valueOf(logItem.id));
                    datas.add(record);
                }

                if (firstPage) {
                    if (datas.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        adapter.replaceAll(datas);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    finishRefresh();
                } else {
                    // A non-empty later page advances the counter; for example, page 2 arriving
                    // with 10 records sets page to 3. An empty page shows the end footer instead.
                    if (datas.size() > 0) {
                        page += 1;
                        adapter.addAll(datas);
                        refreshLayout.stopLoadMore(false);
                    } else {
                        showLoadComplete();
                    }
                }
            }
        }
    }
}
