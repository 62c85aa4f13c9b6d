/*
 * Pairs a rank type with a SparseArray of ranking lists keyed by int. Both the array and the rank
 * type are set and returned as is, without copying or checks.
 */
package com.tellalor.sing.serviceapi.hall.bean;

import android.util.SparseArray;

public class JMRankListReq {
    private int rankType;
    /**
     * Null until setRankItemBeanArray is called; the getter returns the same SparseArray instance
     * that was stored.
     */
    private SparseArray<JMRankItemBean> rankItemBeanArray;

    public SparseArray<JMRankItemBean> getRankItemBeanArray() {
        return rankItemBeanArray;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankItemBeanArray(SparseArray<JMRankItemBean> rankItemBeanArray) {
        this.rankItemBeanArray = rankItemBeanArray;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
