package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq;

/**
 * Rank list of rank type 1 was loaded.
 */
public class RankType1Event {
    private final JMRankListReq rankList;

    public RankType1Event(JMRankListReq rankList) {
        this.rankList = rankList;
    }

    public JMRankListReq getRankList() {
        return rankList;
    }
}
