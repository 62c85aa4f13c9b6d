/*
 * Room prestige leaderboard view with four time tabs: day, week, month and total. A tab click asks
 * JKRoomRankPresenter for ranking data and restyles the tabs. The reply comes back through
 * showRankData, which keeps only responses for the presenter's current room, pairs each rank with
 * its VIP info, hands the list to a JKRoomCharmAdapter, and refreshes the user's own rank row.
 * selectedRankFlag is shared state: tab handlers skip the request when their tab is already
 * selected, and the showXxxRank methods rewrite it. findView and setView must run before initData
 * or any tab click, because both use the tabs and the adapter.
 */
package com.tellalor.sing.app.room.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.tellalor.sing.app.room.JMMyRoomRankView;
import com.tellalor.sing.app.room.data.beans.JXRoomRankWithVipBean;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

import java.util.ArrayList;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

import app.log.Logger;

/**
 * 房间声望榜
 */
public class JKRoomPrestigeRankView extends MVPBaseLinearLayout<RankView, JKRoomRankPresenter> implements RankView {
    public Context context;
    public RecyclerView recyclerView;
    public JKRoomCharmAdapter adapter;
    public TextView dayTab, weekTab, monthTab, totalTab;
    public JMMyRoomRankView myRankView;
    public int selectedRankType = 2; //选中的榜单类型
    /**
     * Time flag of the tab currently shown: 1 is day, 2 is week, 4 is month and 3 is total, as
     * mapped by showRankFlagUi.
     */
    public int selectedRankFlag = 1; //选中的时间

    public JKRoomPrestigeRankView(@NonNull Context context) {
        super(context);
        bindContext(context);
    }

    public JKRoomPrestigeRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindContext(context);
    }

    public JKRoomPrestigeRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindContext(context);
    }


    public final void bindContext(Context contex) {
        this.context = contex;

    }

    @Override
    public void findView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        dayTab = (TextView) findViewById(R.id.tvRankDay);
        weekTab = (TextView) findViewById(R.id.tvRankWeek);
        monthTab = (TextView) findViewById(R.id.tvRankMonth);
        totalTab = (TextView) findViewById(R.id.tvRankTotal);
        myRankView = (JMMyRoomRankView) findViewById(R.id.rlMyRankView);
    }

    @Override
    public void setListener() {

        dayTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayShow();

            }
        });

        weekTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onWeekShow();
            }
        });

        monthTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMonthShow();
            }
        });

        totalTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTotalShow();

            }
        });
    }

    @Override
    public void setView() {
        // The adapter starts with no items and rank type 2; showData later replaces the type with
        // the one carried by each response.
        adapter = new JKRoomCharmAdapter(context, null);
        adapter.setRankType(2);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    public void initData() {

        // This local shadows the field; the field is set back to 1 by showDayRank through
        // showRankFlagUi, so initData always starts on the day tab.
        int selectedRankFlag = 1;
        // Requests type 1 with the day flag; the adapter's rank type is then taken from whatever
        // the response carries.
        getPresenter().requestRankData(1, selectedRankFlag);
        showRankFlagUi(selectedRankFlag);
    }

    @Override
    @NonNull
    public JKRoomRankPresenter createPresenter() {
        return new JKRoomRankPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void close() {

    }

    @Override
    public void showRankData(JmRoomExt.JmGetRoomRankRes rankRes) {
        int rankType = rankRes.type;
        int rankFlag = rankRes.rankFlag;
        final long roomId = rankRes.roomId;
        // Responses for any other room are dropped, so a late reply for a different room leaves
        // the list unchanged; a matching reply rebuilds the list and refreshes the own-rank row
        // from the same response.
        if (roomId == getPresenter().getRoomId()) {
            updateRankFlag(rankFlag);
            showData(rankRes, rankType);
            myRankView.showSelfRank(rankRes);

        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.room_prestige_rank_view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 显示数据
     *
     * @param rankRes  房间榜单返回信息
     * @param rankType 榜单类型
     */
    public final void showData(JmRoomExt.JmGetRoomRankRes rankRes, int rankType) {
        // Each JmRank becomes one wrapper that holds the rank and the vipList entry looked up by
        // rank.id; when vipList is null, the VIP info is left null.
        ArrayList<JXRoomRankWithVipBean> data = new ArrayList<>();
        for (JmCommonExt.JmRank rank : rankRes.roomRankList) {
            JXRoomRankWithVipBean rankWithVip = new JXRoomRankWithVipBean();
            rankWithVip.setRank(rank);
            rankWithVip.setUserVipInfo(rankRes.vipList != null ? rankRes.vipList.get(rank.id) : null);
            data.add(rankWithVip);
        }

        // Builds an adapter if a response arrives before setView has created one.
        if (null == adapter) {
            adapter = new JKRoomCharmAdapter(context, null);
            adapter.setRankType(2);
        }
        // The type from the response overrides the type the adapter was built with.
        adapter.setRankType(rankType);
        adapter.setItems(data);
    }

    @Override
    public void updateAdapterView() {
        // Does nothing until an adapter exists.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新时间Flag
     *
     * @param rankFlag 返回的时间Flag
     */
    public final void updateRankFlag(int rankFlag) {
    }

    /**
     * 日点击
     */
    public void onDayShow() {
        // Reselecting the current tab returns early, so repeated clicks on the same tab send no
        // extra request; the other three tab handlers follow the same pattern.
        if (selectedRankFlag == 1) {
            return;
        }

        selectedRankFlag = 1;
        refreshRankData();
    }

    /**
     * 周点击
     */
    public void onWeekShow() {
        Logger.debugFormatted("RoomRankView", "onWeekShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", selectedRankFlag, selectedRankType);
        if (selectedRankFlag == 2) {
            return;
        }
        selectedRankFlag = 2;
        refreshRankData();
    }

    /**
     * 月点击
     */
    public void onMonthShow() {
        Logger.debugFormatted("RoomRankView", "onTotalShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d", selectedRankFlag, selectedRankType);
        // Month uses flag 4, not 3; the total tab takes 3.
        if (selectedRankFlag == 4) {
            return;
        }
        selectedRankFlag = 4;
        refreshRankData();
    }

    /**
     * 总点击
     */
    public void onTotalShow() {
        if (selectedRankFlag == 3) {
            return;
        }

        selectedRankFlag = 3;
        refreshRankData();
    }

    /**
     * 刷新榜单数据
     */
    public void refreshRankData() {
        // The request is sent before the tabs are restyled; showRankFlagUi then writes the same
        // flag back into selectedRankFlag through the matching showXxxRank method.
        getPresenter().requestRankData(1, selectedRankFlag);
        showRankFlagUi(selectedRankFlag);
    }

    /**
     * 显示时间显示的界面
     */
    public final void showRankFlagUi(int rankFlag) {
        // A flag other than 1, 2, 3 or 4 matches no branch and leaves both the tabs and
        // selectedRankFlag unchanged.
        if (rankFlag == 1) {
            showDayRank();
        } else if (rankFlag == 2) {
            showWeekRank();
        } else if (rankFlag == 4) {
            showMonthRank();
        } else if (rankFlag == 3) {
            showTotalRank();
        }
    }

    /**
     * 显示日榜
     */
    public final void showDayRank() {
        // Each showXxxRank method sets all four tabs: the chosen one gets the main color and the
        // indicator background, and the other three get white80 with no background, so the result
        // does not depend on which tab was selected before.
        Logger.debug("RoomRankView", "showDayRank");
        selectedRankFlag = 1;
        dayTab.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main));
        weekTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        monthTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        totalTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        dayTab.setBackground(ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg));
        weekTab.setBackground(null);
        monthTab.setBackground(null);
        totalTab.setBackground(null);
    }

    /**
     * 显示周榜
     */
    public final void showWeekRank() {
        Logger.debug("RoomRankView", "showWeekRank");
        // Setting the flag here keeps it in step with the highlighted tab even when this method is
        // reached from initData rather than a click.
        selectedRankFlag = 2;
        dayTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        weekTab.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main));
        monthTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        totalTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        dayTab.setBackground(null);
        weekTab.setBackground(ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg));
        monthTab.setBackground(null);
        totalTab.setBackground(null);
    }

    /**
     * 显示月榜
     */
    public final void showMonthRank() {
        selectedRankFlag = 4;
        dayTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        weekTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        monthTab.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main));
        totalTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        dayTab.setBackground(null);
        weekTab.setBackground(null);
        monthTab.setBackground(ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg));
        totalTab.setBackground(null);
    }

    /**
     * 显示总榜
     */
    public final void showTotalRank() {
        Logger.debug("RoomRankView", "showTotalRank");
        // The total tab uses flag 3, matching the branch order in showRankFlagUi rather than the
        // tab order on screen.
        selectedRankFlag = 3;
        dayTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        weekTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        monthTab.setTextColor(ResourceUtils.getAppColor(R.color.white80));
        totalTab.setTextColor(ResourceUtils.getAppColor(R.color.lana_color_main));
        dayTab.setBackground(null);
        weekTab.setBackground(null);
        monthTab.setBackground(null);
        totalTab.setBackground(ResourceUtils.getAppDrawable(R.drawable.room_rank_indictor_text_bg));
    }
}
