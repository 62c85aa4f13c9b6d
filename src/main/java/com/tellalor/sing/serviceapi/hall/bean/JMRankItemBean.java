/*
 * Holds one ranking list for one time cycle: the caller's own row (me), the cycle type and the
 * ranked rows, and the constants give the four cycle type values.
 */
package com.tellalor.sing.serviceapi.hall.bean;

import java.util.List;

public class JMRankItemBean {
    /**
     * The cycle codes are consecutive ints from 0 to 3, and an unset rankCycleType reads as 0,
     * which is the same value as RANK_CYCLE_TYPE_DAY.
     */
    public static final int RANK_CYCLE_TYPE_DAY = 0;
    public static final int RANK_CYCLE_TYPE_WEEK = 1;
    public static final int RANK_CYCLE_TYPE_MONTH = 2;
    public static final int RANK_CYCLE_TYPE_TOTAL = 3;

    private JMRankBean me;
    /**
     * Plain int, and setRankCycleType does not check that the value is one of the four constants.
     */
    private int rankCycleType;
    private List<JMRankBean> ranks;

    public JMRankBean getMe() {
        return me;
    }

    public int getRankCycleType() {
        return rankCycleType;
    }

    public List<JMRankBean> getRanks() {
        return ranks;
    }

    public void setMe(JMRankBean me) {
        this.me = me;
    }

    public void setRankCycleType(int rankCycleType) {
        this.rankCycleType = rankCycleType;
    }

    public void setRanks(List<JMRankBean> ranks) {
        this.ranks = ranks;
    }
}
