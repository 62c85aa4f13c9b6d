package com.tellalor.sing.app.hall.task;

/**
 * 更新 任务界面的<b> 每日主播 收益任务</b>最大收益值
 */
public interface IGHDailyTaskRewardView {
    /**
     * 每日主播 收益任务<p>
     * 设置 该主播的 最大每日收益
     *
     * @param maxDailyReward 该主播的 最大每日收益
     */
    void onAnchorDailyReward(long maxDailyReward);
}
