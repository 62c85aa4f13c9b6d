/*
 * Mutable set of posting limits: how many groups a post may link to, how many labels it may carry
 * and how many images may be picked. Each value is 0 until its setter runs, and JMCommunitySession
 * holds the single instance that callers read and write.
 */
package com.tellalor.sing.app.hall.module.community.bean;

public final class JMPublishLimitInfo {
    /**
     * 最多关联群组个数
     */
    private int maxSelectGroupNum;

    /**
     * 发帖最多标签数
     */
    private int maxSelectLabelNum;

    /**
     * 最多可选择图片数量
     */
    private int maxSelectMediaNum;

    /**
     * 最多关联群组个数
     */
    public final int getMaxSelectGroupNum() {
        return this.maxSelectGroupNum;
    }

    /**
     * Setters store the value as given, with no range check, so zero or negative limits are kept.
     */
    public final void setMaxSelectGroupNum(int maxSelectGroupNum) {
        this.maxSelectGroupNum = maxSelectGroupNum;
    }

    /**
     * 发帖最多标签数
     */
    public final int getMaxSelectLabelNum() {
        return this.maxSelectLabelNum;
    }

    public final void setMaxSelectLabelNum(int maxSelectLabelNum) {
        this.maxSelectLabelNum = maxSelectLabelNum;
    }

    /**
     * 最多可选择图片数量
     */
    public final int getMaxSelectMediaNum() {
        return this.maxSelectMediaNum;
    }

    public final void setMaxSelectMediaNum(int maxSelectMediaNum) {
        this.maxSelectMediaNum = maxSelectMediaNum;
    }
}
