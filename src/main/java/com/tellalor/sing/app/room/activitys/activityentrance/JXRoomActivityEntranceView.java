/*
 * Shows a rotating banner of room activity entries, plus a rank label and a credits or head-count
 * label for the entry on screen. setData hands the list to the banner and keeps it in subInfos,
 * and setView configures the banner and replays any list stored earlier. Each page change records
 * currentIndex and calls updateRank. updateRank fetches the activity's rank result from
 * ActivityEntranceService and formats it through setRankAndCredits, where displayMode picks the
 * label prefix and the cap. refreshEntrance repeats this for the stored index, and tapping a page
 * opens its url in a web view route.
 */
package com.tellalor.sing.app.room.activitys.activityentrance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dalvenix.core.ui.mvp.MVPBaseRelativeLayout;
import com.tellalor.sing.app.room.activitys.JXEntranceGlideImageLoader;
import com.dravivo.common.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import pb.nano.JmActivityExt;
import pb.nano.JmIndexExt;

import app.log.Logger;

import app.service.ServiceLocator;

import activity.ActivityEntranceService;

import app.room.activity.RoomActivityView;
import app.room.activity.RoomActivityPresenter;

import router.Router;

public class JXRoomActivityEntranceView extends MVPBaseRelativeLayout<RoomActivityView, RoomActivityPresenter> implements RoomActivityView {

    public RelativeLayout rootLayout;
    public TextView rankText;
    public TextView creditsText;

    public Banner banner;
    /**
     * Shared by the click listener, the page listener and refreshEntrance; banner positions index
     * into it.
     */
    public List<JmIndexExt.JmSubInfo> subInfos;
    public int displayMode;
    /**
     * Last selected page. refreshEntrance reuses it to redraw the labels without waiting for a
     * page change.
     */
    public int currentIndex;


    public JXRoomActivityEntranceView(@NonNull Context context) {
        super(context);
    }

    public JXRoomActivityEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JXRoomActivityEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentViewId() {
        return R.layout.room_top_right_activity_entrance_layout;
    }

    @NonNull
    @Override
    public RoomActivityPresenter createPresenter() {
        return new RoomActivityPresenter();
    }

    @Override
    public void findView() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root_entrance);

        creditsText = (TextView) findViewById(R.id.tv_room_credits);
        rankText = (TextView) findViewById(R.id.tv_room_rank);
        banner = (Banner) findViewById(R.id.room_activity_entrance_banner);
    }



    @Override
    public void onDestroyView() {
        // banner is null-checked because only findView assigns it; stopping auto-play here halts
        // the rotation before the base teardown runs.
        if (banner != null) {
            banner.stopAutoPlay();
        }
        super.onDestroyView();
    }

    /**
     * The list is stored even when banner is still null, so setView can apply it later. The first
     * item's slipFrequency replaces the 3000 delay set in setView. An empty list hides the whole
     * view and both labels.
     */
    public void setData(List<JmIndexExt.JmSubInfo> infos) {
        this.setVisibility(VISIBLE);
        subInfos = infos;
        if (null == banner) {
            return;
        }
        Logger.infoFormatted("RoomTopRightActivityEntranceView", "RoomSubInfo size = %d", infos.size());
        banner.setImages(infos);
        if (infos.size() > 0) {
            banner.setDelayTime(infos.get(0).slipFrequency);
            banner.start();
        }

        if (infos.size() == 0){
            this.setVisibility(GONE);
            rankText.setVisibility(GONE);
            creditsText.setVisibility(GONE);
        }
    }

    @Override
    public void setListener() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The tapped position indexes subInfos, so it must match the list last given to
                // setData. The item's name becomes the page title.
                JmIndexExt.JmSubInfo dailyTaskInfo = subInfos.get(position);
                Router.getInstance()
                        .build("/common/webview/XWebViewActivity")
                        .withString("title", dailyTaskInfo.name)
                        .withString("url", dailyTaskInfo.url)
                        .navigation();
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Each page change refreshes the rank labels for the newly shown activity.
                JmIndexExt.JmSubInfo entranceSubInfo = subInfos.get(position);
                updateRank(entranceSubInfo);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setView() {

        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new JXEntranceGlideImageLoader());
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);

        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // Applies a list that setData stored before the loader and listeners were configured.
        if(subInfos != null){
            setData(subInfos);
        }
    }

    @Override
    public void refreshEntrance() {
        // The bounds check stops an index left over from a longer earlier list from reading past
        // the end.
        if (subInfos != null && currentIndex >= 0 && currentIndex < subInfos.size()){
            updateRank(subInfos.get(currentIndex));
        }
    }

    public void setRankAndCredits(long rank, long credits) {
        String rankTxt = "";
        // Zero shows the no-rank text, 150 shows "99+", and 42 shows the number itself.
        if (rank == 0) {
            rankTxt = "无排名";
        } else if (rank > 99) {
            rankTxt = "排名 99+";
        } else {
            rankTxt = "排名 " + rank;
        }
        rankText.setText(rankTxt);

        // Mode 1 caps at 100000 and mode 2 at 10000; any other mode leaves the credits text
        // unchanged.
        if (displayMode == 1) {
            setCreditText(credits, 100000);
        } else if (displayMode == 2) {
            setCreditText(credits, 10000);
        }
    }

    private String getPreCreditStr() {
        String preCredit;
        // Mode 1 gets the points prefix; every other mode gets the head-count prefix.
        if (displayMode == 1) {
            preCredit = "积分 ";
        } else {
            preCredit = "人数 ";
        }

        return preCredit;
    }

    public final void setCreditText(long credit, int max) {
        String creditStr = "";
        // Values above max are shown in truncated units of ten thousand. Mode 1 with 123456 gives
        // "12w+", and mode 2 with 15000 gives "1w+". A value equal to max prints in full.
        if (credit > max) {
            long creditW = credit / 10000;
            creditStr = getPreCreditStr() + creditW + "w+";
        } else {
            creditStr = getPreCreditStr() + credit;
        }
        creditsText.setText(creditStr);
    }

    public final void updateRank(JmIndexExt.JmSubInfo entranceSubInfo) {
        boolean hasRank = false;
        // Only items with a positive roomsubinfoShow look up a rank. A non-positive value or a
        // null result hides both labels.
        if (entranceSubInfo.roomsubinfoShow > 0) {
            JmActivityExt.JmActivityRoomSubInfoRes entranceRankRsp = ServiceLocator.getService(ActivityEntranceService.class)
                    .getEntranceRankByActivityId(entranceSubInfo.actId);
            if (entranceRankRsp != null) {
                rankText.setVisibility(VISIBLE);
                creditsText.setVisibility(VISIBLE);
                // Set before formatting, because setRankAndCredits and getPreCreditStr read
                // displayMode to choose the cap and the prefix.
                displayMode = entranceSubInfo.roomsubinfoShow;
                setRankAndCredits(entranceRankRsp.mSort, entranceRankRsp.mNum);
                hasRank = true;
            }
        }

        if (!hasRank) {
            rankText.setVisibility(GONE);
            creditsText.setVisibility(GONE);
        }
    }
}
