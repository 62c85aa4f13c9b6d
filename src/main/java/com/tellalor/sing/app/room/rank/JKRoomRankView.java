/*
 * A slide-up panel listing a room's ranks, with two type tabs and three period tabs. A tab click
 * updates rankType or rankFlag, then refreshRankData asks the presenter for data and restyles the
 * tabs at once from those fields. The reply arrives through showRankData, which drops results for
 * other rooms, brings the tab styling in line with the reply, fills the list and fills the
 * viewer's own row. The list adapter is created on the first accepted reply, so code that runs
 * earlier must allow rankAdapter to be null. open slides the panel in; close or a tap on the empty
 * area slides it out and hides it.
 */
package com.tellalor.sing.app.room.rank;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import event.EventBus;
import app.display2.DensityUtil;
import app.log.Logger;
import app.room.TimedEntry;

import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.mvp.MVPBaseLinearLayout;
import com.tellalor.sing.app.widgets.button.GradientButton;
import com.tellalor.sing.service.app.JMPathData;
import com.dravivo.common.R;

import java.util.Arrays;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public class JKRoomRankView extends MVPBaseLinearLayout<RankView, JKRoomRankPresenter> implements RankView {
    @BindView(R.id.wealth_text)
    public TextView mWealthText;
    @BindView(R.id.wealth_line)
    public View mWealthLine;
    @BindView(R.id.charm_text)
    public TextView mCharmText;
    @BindView(R.id.charm_line)
    public View mCharmLine;
    @BindView(R.id.tvRankDay)
    public TextView mDayText;
    @BindView(R.id.tvRankWeek)
    public TextView mWeekText;
    @BindView(R.id.tvRankMonth)
    public TextView mTotalText;
    @BindView(R.id.listview)
    public ListView mRankListView;
    @BindView(R.id.rank_self_photo)
    public ImageView mRankSelfPhoto;
    @BindView(R.id.tv_self_name)
    public TextView mTvSelfName;
    @BindView(R.id.rank_self_gold_number)
    public TextView mRankSelfGoldNumber;
    @BindView(R.id.rank_self_wealth)
    public ImageView mRankSelfWealth;
    @BindView(R.id.rank_self_charm)
    public ImageView mRankSelfCharm;
    @BindView(R.id.tv_self_rank)
    public TextView mTvSelfRank;
    @BindView(R.id.layout_room_rank_view)
    public LinearLayout mLayoutRoomRankView;
    @BindView(R.id.empty_layout)
    public FrameLayout emptyView;
    @BindView(R.id.layout_title)
    public LinearLayout layoutTitle;
    @BindView(R.id.gb_rank_self)
    public GradientButton layoutSelfRank;
    @BindView(R.id.tv_self_des)
    public TextView tv_self_des;
    /**
     * Held for colour and drawable lookups; every constructor sets it before anything else runs.
     */
    public Context context;

    /**
     * Null until the first accepted showRankData, which is why each use checks it first.
     */
    public JKRoomRankAdapter rankAdapter;
    // 1 = wealth, 2 = charm
    public int rankType = 2;
    // 1 = day, 2 = week, 3 = total
    public int rankFlag = 1;

    @NonNull
    @Override
    public JKRoomRankPresenter createPresenter() {
        return new JKRoomRankPresenter();
    }

    public JKRoomRankView(@NonNull Context context) {
        super(context);
        setContext(context);
    }

    public JKRoomRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public JKRoomRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    /**
     * Final, so a subclass cannot override a method that the constructors call before the subclass
     * is built.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void findView() {
        // The listeners set in setListener use the bound fields, so binding has to run before
        // them.
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {

    }

    @Override
    public void setListener() {
        // consume touches on the panel so they don't reach the area behind it
        mLayoutRoomRankView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Taps on the area outside the panel dismiss it, while the panel itself consumes its own
        // touches.
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JKRoomRankView.dismissView(JKRoomRankView.this);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_rank_view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void close() {
        // The presenter calls this on a RoomRankViewCloseAction event.
        hideWithAnimation();
    }

    @OnClick(R.id.wealth_text)
    public void onWealthShow() {
        Logger.logFormat("RoomRankView","onWealthShow mSelectRankType: %d" , rankType);
        // Tapping the tab that is already selected returns early, so no second request is sent.
        if (rankType == 1) return;
        rankType = 1;
        // Switching type always resets the period to day. For example, on wealth/week a tap on the
        // charm tab gives rankType 2 and rankFlag 1 before the request.
        if (rankFlag != 1) {
            rankFlag = 1;
        }
        refreshRankData();
    }


    @OnClick(R.id.charm_text)
    public void onCharmShow() {
        Logger.logFormat("RoomRankView","onCharmShow mSelectRankType: %d" , rankType);
        if (rankType == 2) return;
        rankType = 2;
        if (rankFlag != 1) {
            rankFlag = 1;
        }
        refreshRankData();
    }

    @OnClick(R.id.tvRankDay)
    public void onDayShow() {
        // Unlike the other tab handlers, this one does not log before returning.
        if (rankFlag == 1) return;
        rankFlag = 1;
        refreshRankData();
    }

    @OnClick(R.id.tvRankWeek)
    public void onWeekShow() {
        Logger.logFormat("RoomRankView","onWeekShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d" ,rankFlag,rankType);
        if (rankFlag == 2) return;
        rankFlag = 2;
        refreshRankData();
    }

    @OnClick(R.id.tvRankTotal)
    public void onTotalShow() {
        Logger.logFormat("RoomRankView","onTotalShow mSelectRankFlag: %d--onTotalShow mSelectRankType: %d" ,rankFlag,rankType);
        if (rankFlag == 3) return;
        rankFlag = 3;
        refreshRankData();
    }

    public void open() {
        // The request is sent before the slide-in starts, so the panel shows the old list until
        // the reply arrives.
        refreshRankData();
        showWithAnimation();
    }

    /**
     * Styling follows the local fields at once, without waiting for the reply; showRankData later
     * brings it in line with the type and flag the server returns.
     */
    public void refreshRankData() {
        mPresenter.requestRankData(rankType, rankFlag);
        showRankTypeTitle(rankType);
        showRankFlag(rankFlag);
    }


    /**
     * Only 1 and 2 restyle the title; any other value leaves it unchanged.
     */
    public final void showRankTypeTitle(int type) {
        if (type == 1) {
            showWealthRank();
        }else if (type ==2){
            showCharmRank();
        }
    }

    /**
     * Both tab labels stay white. The selected tab shows only by its underline, the header
     * background and the tint of the viewer's own row.
     */
    public final void showWealthRank() {
        Logger.log("RoomRankView","showWealthRank");
        if (rankAdapter != null) {
            rankAdapter.setRankType(1);
        }
        mWealthText.setTextColor(context.getResources().getColor(R.color.white));
        mCharmText.setTextColor(context.getResources().getColor(R.color.white));
        mWealthLine.setVisibility(View.VISIBLE);
        mCharmLine.setVisibility(View.INVISIBLE);
        layoutTitle.setBackgroundResource(R.drawable.img_room_wealth_ranking_bg);
        layoutSelfRank.setBackgroundColor(Color.parseColor("#FFF5EA"));
    }

    public final void showCharmRank() {
        if (rankAdapter != null) {
            rankAdapter.setRankType(2);
        }
        Logger.log("RoomRankView","showCharmRank");
        mWealthText.setTextColor(context.getResources().getColor(R.color.white));
        mCharmText.setTextColor(context.getResources().getColor(R.color.white));
        mWealthLine.setVisibility(View.INVISIBLE);
        mCharmLine.setVisibility(View.VISIBLE);
        layoutTitle.setBackgroundResource(R.drawable.img_room_star_ranking_bg);
        layoutSelfRank.setBackgroundColor(Color.parseColor("#F3ECFF"));
    }

    /**
     * The show helpers also write rankFlag, so the adapter gets the period just applied. An
     * unknown flag, such as 4, restyles nothing and the adapter gets the current rankFlag.
     */
    public final void showRankFlag(int flag) {
        if (flag == 1) {
            showDayRank();
        } else if (flag == 2) {
            showWeekRank();
        }
        else if (flag == 3) {
            showTotalRank();
        }
        if (rankAdapter != null) {
            rankAdapter.setRankPeriod(rankFlag);
        }
    }

    public final void showDayRank() {
        Logger.log("RoomRankView","showDayRank");
        rankFlag = 1;
        // The highlight colour comes from the rankType field: 2 uses COLOR_DT10 and any other
        // value uses color_fdad47.
        mDayText.setTextColor(context.getResources().getColor(rankType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));
        mWeekText.setTextColor(context.getResources().getColor(R.color.white));
        mTotalText.setTextColor(context.getResources().getColor(R.color.white));
        mDayText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
        mWeekText.setBackground(null);
        mTotalText.setBackground(null);
    }

    public final void showWeekRank() {
        Logger.log("RoomRankView","showWeekRank");
        rankFlag = 2;

        mDayText.setTextColor(context.getResources().getColor(R.color.white));
        mTotalText.setTextColor(context.getResources().getColor(R.color.white));
        mWeekText.setTextColor(context.getResources().getColor(rankType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));

        mDayText.setBackground(null);
        mWeekText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
        mTotalText.setBackground(null);
    }

    public final void showTotalRank() {
        Logger.log("RoomRankView","showTotalRank");
        rankFlag = 3;
        mDayText.setTextColor(context.getResources().getColor(R.color.white));
        mWeekText.setTextColor(context.getResources().getColor(R.color.white));
        mTotalText.setTextColor(context.getResources().getColor(rankType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));

        mDayText.setBackground(null);
        mWeekText.setBackground(null);
        mTotalText.setBackground(context.getResources().getDrawable(R.drawable.room_rank_indictor_text_bg));
    }

    /**
     * A null rank returns early, so the previous self row stays on screen unchanged.
     */
    public final void showSelfRank(JmRoomExt.JmRank1 myRank) {
        if (myRank == null) {
            return;
        }
        GlideLoader.loadCircleImage(mRankSelfPhoto, JMPathData.getHeadImgUrl(myRank.icon),
                Integer.valueOf(R.mipmap.skin_ic_default_round_dark_head));
        // Each call replaces the listener, so a tap posts a TimedEntry for the most recently shown
        // user id.
        mRankSelfPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.post(new TimedEntry(myRank.id, true));
            }
        });
        mTvSelfName.setText(myRank.name);
        {
            mRankSelfGoldNumber.setTextColor(context.getResources().getColor(rankType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));
            mRankSelfGoldNumber.setText(String.valueOf(myRank.value));
        }

        // A level of 0 or below hides the icon and removes the space it took.
        if (myRank.wealthLevel > 0) {
            mRankSelfWealth.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(mRankSelfWealth, JMPathData.getWealthLevel(myRank.wealthLevel));
        } else {
            mRankSelfWealth.setVisibility(View.GONE);
        }
        if (myRank.charmLevel > 0) {
            mRankSelfCharm.setVisibility(View.VISIBLE);
            GlideLoader.loadImage(mRankSelfCharm, JMPathData.getCharmLevel(myRank.charmLevel));
        } else {
            mRankSelfCharm.setVisibility(View.GONE);
        }

        mTvSelfRank.setTextColor(context.getResources().getColor(rankType == 2 ? R.color.COLOR_DT10 : R.color.color_fdad47));
        // A positive ranking shows the position. Otherwise gapVal is shown under the other label;
        // for example, ranking 0 with gapVal 120 shows "120".
        if (myRank.ranking > 0){
            tv_self_des.setText("当前榜单第");
            mTvSelfRank.setText(myRank.ranking + "");
        }else{
            tv_self_des.setText("距上榜还需");
            mTvSelfRank.setText(myRank.gapVal + "");
        }
    }

    /**
     * Only one part is restyled per call: when the type differs, the period styling is not applied
     * here. Neither branch writes rankType.
     */
    public final void updateRankSelection(int type, int flag) {
        if (type != rankType) {
            showRankTypeTitle(type);
        } else if (flag != rankFlag) {
            showRankFlag(flag);
        }
    }


    // RankView  回调
    @Override
    public void showRankData(JmRoomExt.JmGetRoomRankRes rankRes) {
        int type = rankRes.type;
        int flag = rankRes.rankFlag;
        long roomId = rankRes.roomId;
        JmCommonExt.JmRank[] roomRankList = rankRes.roomRankList;
        JmRoomExt.JmRank1 myRank = rankRes.myRank;
        // A reply for any room other than the presenter's current room is ignored completely.
        if (roomId == mPresenter.getRoomId()) {
            if (rankAdapter != null) {
                // Sets the type on an existing adapter before its data is replaced. A new adapter
                // gets the type inside updateRankList.
                rankAdapter.setRankType(type);
            }
            updateRankSelection(type, flag);
            updateRankList(roomRankList, type);
            showSelfRank(myRank);
        }
    }

    @Override
    public void updateAdapterView() {
        if (rankAdapter != null) {
            rankAdapter.notifyDataSetChanged();
        }
    }


    /**
     * The first call creates the adapter over the array and attaches it to the list. Later calls
     * only replace its data, keeping the same adapter instance.
     */
    public final void updateRankList(JmCommonExt.JmRank[] roomRankList, int rankType) {
        if (rankAdapter == null) {
            rankAdapter = new JKRoomRankAdapter(Arrays.asList(roomRankList), context);
            mRankListView.setAdapter(rankAdapter);
            rankAdapter.setRankType(rankType);
            return;
        }
        rankAdapter.replaceData(Arrays.asList(roomRankList));
    }

    public final void showWithAnimation() {
        // Slides the panel from 500dp below its place up to 0 over 200 ms. The whole view becomes
        // visible right after the start, and the listener takes no action.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLayoutRoomRankView, "translationY", DensityUtil.dpToPx(500f), 0);
        animator.setDuration(200);
        animator.start();
        setVisibility(View.VISIBLE);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
    }


    /**
     * Static entry point used by the empty-area click handler.
     */
    public static void dismissView(JKRoomRankView jkRoomRankView) {
        jkRoomRankView.hideWithAnimation();
    }
    public final void hideWithAnimation() {
        // The reverse slide. The view is set GONE only in onAnimationEnd, so the panel stays
        // visible while it moves. A cancelled animation leaves the view visible.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLayoutRoomRankView, "translationY", 0, DensityUtil.dpToPx(500f));
        animator.setDuration(200);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
    }
}
