package com.tellalor.sing.app.hall.module.community.bean;

import org.jetbrains.annotations.NotNull;

/**
 *
 * 圈子创建的配置
 *
 *  */
public interface IJMCommunityGroupConfigInfo {

    /**
     *
     * 获取创建的引导语
     */
    @NotNull
    String getCreateMsg();

    /**
     *
     * 获取用户创建圈子的条件
     */
    int getCondition();

    /**
     *
     * 时间过期的时间戳
     */
    long getInviteInvalidTime();

    /**
     *
     * 是否展示创建圈子的按钮
     */
    boolean isShowCreatGroupButton();

    /**
     *
     * 是否已过期
     */
    boolean isExpired(long curTime);

    /***
     *单个用户最大活动圈子数量
     * @return int
     */
    int getMaxActivityGroupNum();

    /***
     * 魅力等级
     * @return int
     */
    int getCharmLeveLimit();

    /***
     * 财富等级
     * @return int
     */
    int getWealthLevelLimit();

    /***
     *群最大成员数量
     * @return int
     */
    int getMaxGroupMemberNum();
}
