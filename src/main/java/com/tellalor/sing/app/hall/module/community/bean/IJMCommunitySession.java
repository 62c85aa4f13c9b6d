/*
 * Shared community state read through one object: a holder for the message red-point count, the
 * group-creation settings, the joined groups and the posting limits. The joined groups come back
 * as a mutable ArrayList.
 */
package com.tellalor.sing.app.hall.module.community.bean;

import app.proto.GroupMemberInfo;

import app.value.holder.IntHolder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface IJMCommunitySession {
    /**
     * 获取圈子消息的小红点的通知
     * @return 小红点的值的变化
     */
    @NotNull
    IntHolder getCommunityMsgRedPoint();

    @NotNull
    IJMCommunityGroupConfigInfo getCommunityGroupConfig();

    /**
     *  获取我加入的群
     * @return 我加入的群列表
     */
    @NotNull
    ArrayList<GroupMemberInfo> getJoinedGroups();

    /**
     *
     * 发帖的限制配置
     */
    @NotNull
    JMPublishLimitInfo getPublishLimitInfo();
}
