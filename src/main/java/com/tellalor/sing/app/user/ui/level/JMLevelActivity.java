/*
 * Shows the user's wealth, charm, devote and order levels, each as a value, a rank label, a
 * distance to the next level and a percentage progress bar. setView asks the user service's
 * profile manager for the master level. Level data reaches the screen through the view callback
 * showMasterLevel, which hands it to showLevelInfo, and that calls the wealth, charm, devote and
 * order updates in turn. Each update reads level thresholds from JMLevelData, pins its bar at 100
 * once a cap is reached, and otherwise places the value between the current and next thresholds.
 * The update methods write to the ButterKnife-bound fields, so findView must have bound them
 * first.
 */
package com.tellalor.sing.app.user.ui.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import resource.LevelResourceHelper;
import app.log.Logger;
import app.service.ServiceLocator;
import com.dalsarel.image.glide.GlideLoader;
import com.dalvenix.core.ui.mvp.MVPBaseActivity;
import com.tellalor.sing.app.common.JMLevelData;
import com.tellalor.sing.app.widgets.progressbar.JMRectangleTextProgressView;
import com.tellalor.sing.service.app.JMPathData;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.util.StringUtils;
import com.dravivo.common.R;

import masterlevel.MasterLevelPresenter;
import masterlevel.MasterLevelView;

import pb.nano.JmUserExt;

/**
 * Serves as both the activity and the MasterLevelView that the MasterLevelPresenter from
 * createPresenter talks to.
 */
public class JMLevelActivity extends MVPBaseActivity<MasterLevelView, MasterLevelPresenter> implements MasterLevelView {


    /**
     * These public fields are filled by JMLevelActivity_ViewBinding when findView binds and are
     * set back to null by its unbind.
     */
    @BindView(R.id.txtTitle)
    public TextView mTvTitle;
    @BindView(R.id.btnBack)
    public ImageView mIvBack;

    @BindView(R.id.rl_order_grade)
    public LinearLayout mRlOrderLevel;
    @BindView(R.id.tv_order_level_tips)
    public TextView mTvOrderLevelTips;
    @BindView(R.id.iv_charm_level)
    public ImageView mIvStarLevel;
    @BindView(R.id.iv_wealth_level)
    public ImageView mIvWealthLevel;
    @BindView(R.id.iv_devote_level)
    public ImageView mIvDevoteLevel;
    @BindView(R.id.iv_order_level)
    public ImageView mIvOrderLevel;

    @BindView(R.id.txtRich)
    public TextView mTvRich;
    @BindView(R.id.txtRichRank)
    public TextView mTvRichRank;
    /**
     * Holds the wealth distance text even though it is bound to the txtWealthLevel id.
     */
    @BindView(R.id.txtWealthLevel)
    public TextView mTvRichDistance;

    @BindView(R.id.charm_txt)
    public TextView mTvCharm;
    @BindView(R.id.txtCharmRank)
    public TextView mTvCharmRank;
    @BindView(R.id.charm_distance)
    public TextView mTvCharmDistance;

    @BindView(R.id.devote_txt)
    public TextView mTvDevote;
    @BindView(R.id.txtDevoteRank)
    public TextView mTvDevoteRank;
    @BindView(R.id.devote_distance)
    public TextView mTvDevoteDistance;

    @BindView(R.id.tv_order_quantity)
    public TextView mTvOrderQuantity;
    @BindView(R.id.tv_order_rank)
    public TextView mTvOrderRank;
    @BindView(R.id.tv_order_distance)
    public TextView mTvOrderDistance;

    @BindView(R.id.wealth_progress)
    public JMRectangleTextProgressView wealth_progress;
    @BindView(R.id.star_progress)
    public JMRectangleTextProgressView star_progress;
    @BindView(R.id.devote_progress)
    public JMRectangleTextProgressView devote_progress;
    @BindView(R.id.order_progress)
    public JMRectangleTextProgressView order_progress;
    /**
     * updateOrder treats an order level equal to this value as the top level; it starts at 0.
     */
    public int maxOrderLevel = 0;


    @Override
    public int getContentViewId() {
        return R.layout.user_activity_level;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        mTvTitle.setText(getString(R.string.personal_level));
        // Only triggers the request; the returned value is not used here.
        ServiceLocator.getService(IJMUserService.class).getUserBasicMgr().getProfileManager().getMasterLevel();
    }

    @Override
    public void setListener() {

    }


    /**
     * Divides the raw devote value by 60 with integer division, so 3000 and 3059 both become 50.
     * If getDevote gives 40 for the current level and 80 for the next, the distance is 80 - 50 =
     * 30 and progress is round(10 / 40 * 100) = 25.
     */
    public final void updateDevote(int rank, int value) {
        // The devote value is shown in units of 60
        mIvDevoteLevel.setImageResource(LevelResourceHelper.getDevoteIcon(JMLevelData.getDevoteLevel(value / 60)));
        mTvDevote.setText(getString(R.string.personal_devote_value, value / 60));
        // A rank of 0 or above 1000 shows the fallback string; for example 1000 is printed as a
        // rank, while 1001 falls back.
        if (rank != 0 && rank <= 1000) {
            mTvDevoteRank.setText(getString(R.string.personal_level_rank, rank));
        } else {
            mTvDevoteRank.setText(getString(R.string.personal_level_1000rank));
        }
        int currentLevel = JMLevelData.getDevoteLevel(value / 60);
        // Level 20 and above is the cap, and returning here avoids looking up a threshold for a
        // level past it.
        if (currentLevel >= 20) {
            mTvDevoteDistance.setText(getString(R.string.max_level));
            devote_progress.setProgress(100);
            return;
        }
        int currentDevote = JMLevelData.getDevote(currentLevel);
        int nextDevote = JMLevelData.getDevote(currentLevel + 1);
        String distanceText = getString(R.string.personal_devote_distance);
        // The distance string marks its number with a "*" placeholder instead of a format
        // argument.
        distanceText = distanceText.replace("*", "" + (nextDevote - value / 60));
        mTvDevoteDistance.setText(distanceText);
        int process = (int) Math.round(((value / 60 - currentDevote) / (double) (nextDevote - currentDevote)) * 100);
        // Math.max stops a value below the current threshold from giving a negative bar.
        devote_progress.setProgress(Math.max(process, 0));
    }

    /**
     * Order thresholds are indexed one lower than the other tables: getOrder(level - 1) is the
     * floor and getOrder(level) the target. With value 150, floor 100 and target 200, the distance
     * is 50 and progress is 50. When the icon path is empty, no image is loaded.
     */
    public final void updateOrder(long value, int level, int rank) {
        String orderIcon = JMLevelData.getOrderIcon(level);
        if (StringUtils.isNotEmpty(orderIcon)) {
            GlideLoader.loadImage(mIvOrderLevel, JMPathData.getOssCdnUrl(orderIcon));
        }
        mTvOrderQuantity.setText(getString(R.string.order_quantity, value));
        if (rank != 0 && rank <= 1000) {
            mTvOrderRank.setText(getString(R.string.personal_level_rank, rank));
        } else {
            mTvOrderRank.setText(getString(R.string.personal_level_1000rank));
        }
        if (level == maxOrderLevel) {
            mTvOrderDistance.setText(getString(R.string.max_level));
            order_progress.setProgress(100);
            return;
        }
        long currentOrder = JMLevelData.getOrder(level - 1);
        long nextOrder = JMLevelData.getOrder(level);
        mTvOrderDistance.setText(getString(R.string.personal_order_distance, (nextOrder - value)));
        int process = (int) Math.round(((value - currentOrder) / (double) (nextOrder - currentOrder)) * 100);
        order_progress.setProgress(Math.max(process, 0));
    }

    /**
     * The icon comes from the session's charm level, while the distance and progress use the level
     * that getCharmLevel derives from value. With value 150, thresholds 100 and 300 give a
     * distance of 150 and progress round(50 / 200 * 100) = 25. The cap is level 60.
     */
    public final void updateCharm(int rank, long value) {
        GlideLoader.loadImage(mIvStarLevel, JMPathData.getCharmLevel(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getCharmLevel()));
        mTvCharm.setText(getString(R.string.personal_star_value, value));
        if (rank != 0 && rank <= 1000) {
            mTvCharmRank.setText(getString(R.string.personal_level_rank, rank));
        } else {
            mTvCharmRank.setText(getString(R.string.personal_level_1000rank));
        }
        int currentLevel = JMLevelData.getCharmLevel(value);
        if (currentLevel >= 60) {
            mTvCharmDistance.setText(getString(R.string.max_level));
            star_progress.setProgress(100);
            return;
        }
        int currentCharm = JMLevelData.getCharm(currentLevel);
        int nextCharm = JMLevelData.getCharm(currentLevel + 1);
        String distanceText = getString(R.string.personal_star_distance);
        distanceText = distanceText.replace("*", "" + (nextCharm - value));
        mTvCharmDistance.setText(distanceText);
        int process = (int) Math.round(((value - currentCharm) / (double) (nextCharm - currentCharm)) * 100);
        star_progress.setProgress(Math.max(process, 0));
        Logger.infoFormatted("alexAstroLevel", "alexAstroLevel::: "+" charm === %d  , charmLevel === %d , charmValue === %d  , nextCharmValue === %d  p=%d ", value, currentLevel, currentCharm, nextCharm, process);

    }

    /**
     * Both the icon and the threshold level come from the session's wealth level; value is used
     * only for the shown amount, the distance and the progress. With session level 5, getWealth
     * giving 1000 and 2000, and value 1250, the distance is 750 and progress is 25.
     */
    public final void updateWealth(int rank, long value) {
        GlideLoader.loadImage(mIvWealthLevel, JMPathData.getWealthLevel(ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getWealthLevel()));
        mTvRich.setText(getString(R.string.personal_rich_value, value));
        if (rank != 0 && rank <= 1000) {
            mTvRichRank.setText(getString(R.string.personal_level_rank, rank));
        } else {
            mTvRichRank.setText(getString(R.string.personal_level_1000rank));
        }
        int currentLevel = ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getWealthLevel();
        if (currentLevel >= 60) {
            mTvRichDistance.setText(getString(R.string.max_level));
            wealth_progress.setProgress(100);
            return;
        }
        int currentWealth = JMLevelData.getWealth(currentLevel);
        int nextWealth = JMLevelData.getWealth(currentLevel + 1);
        Logger.infoFormatted("get master level success", "get master level success ::: " + "wealthValue === %d    nextWealthValue ===%d", currentLevel, nextWealth);
        String distanceText = getString(R.string.personal_rich_distance);
        distanceText = distanceText.replace("*", "" + (nextWealth - value));
        mTvRichDistance.setText(distanceText);
        int process = (int) Math.round(((value - currentWealth) / (double) (nextWealth - currentWealth)) * 100);
        wealth_progress.setProgress(Math.max(process, 0));
    }


    @NonNull
    @Override
    public MasterLevelPresenter createPresenter() {
        // Returns a fresh presenter on every call.
        return new MasterLevelPresenter();
    }

    @Override
    public void showMasterLevel(JmUserExt.JmLevelRes levelRes) {
        showLevelInfo(levelRes);
    }

    /**
     * A null response returns early and leaves every view as it was.
     */
    public void showLevelInfo(JmUserExt.JmLevelRes levelRes) {
        if (levelRes == null) {
            return;
        }
        updateWealth(levelRes.wealthRank, levelRes.wealth);
        updateCharm(levelRes.charmRank, levelRes.charm);
        updateDevote(levelRes.expRank, levelRes.exp);
        // The order level is only shown for role types 2 and 3
        int roleType = ServiceLocator.getService(IJMUserService.class).getUserSession().getFlags().getCount(1);
        if (roleType == 2 || roleType == 3) {
            updateOrder(levelRes.billTick, levelRes.billLevel, levelRes.billRank);
        } else {
            // GONE removes the order row and its tips from the layout without taking up space; the
            // order progress bar is not updated.
            mRlOrderLevel.setVisibility(View.GONE);
            mTvOrderLevelTips.setVisibility(View.GONE);
        }
    }


    /**
     * The binding class routes back-button clicks here through its debouncing listener; only the
     * back id finishes the activity.
     */
    @OnClick(R.id.btnBack)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            finish();
        }
    }
}
