/*
 * Default community session. Each piece of state is built once, held in a final field and handed
 * out by reference. Callers therefore share the state and change it by mutating the returned
 * objects, not by replacing them.
 */
package com.tellalor.sing.app.hall.module.community.service;

import app.proto.GroupMemberInfo;

import com.tellalor.sing.app.hall.module.community.bean.IJMCommunitySession;
import com.tellalor.sing.app.hall.module.community.bean.JMPublishLimitInfo;

import app.value.holder.IntHolder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class JMCommunitySession implements IJMCommunitySession {

    @NotNull
    private final IntHolder msgRedPoint ;

    @NotNull
    private final JMCommunityGroupConfigInfo mCommunityGroupConfigInfo;
    @NotNull
    private final JMPublishLimitInfo mPublishLimitInfo;

    @Override
    @NotNull
    public IntHolder getCommunityMsgRedPoint(){
        return msgRedPoint;
    }

    /**
     * Starts empty and getJoinedGroups returns this same list with no copy and no locking, so a
     * change made by one caller is seen by all.
     */
    @NotNull
    private final ArrayList<GroupMemberInfo> mJoinedGroups = new ArrayList<>();

    public JMCommunitySession() {
        this.msgRedPoint = new IntHolder();
        this.mCommunityGroupConfigInfo = new JMCommunityGroupConfigInfo();
        this.mPublishLimitInfo = new JMPublishLimitInfo();
    }

    @Override
    @NotNull
    public JMCommunityGroupConfigInfo getCommunityGroupConfig() {
        return mCommunityGroupConfigInfo;
    }

    @Override
    @NotNull
    public ArrayList<GroupMemberInfo> getJoinedGroups() {
        return this.mJoinedGroups;
    }

    @Override
    @NotNull
    public JMPublishLimitInfo getPublishLimitInfo() {
        return this.mPublishLimitInfo;
    }
}
