package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq;

/**
 * Rank list of rank type 3 was loaded.
 */
public class RankType3Event {
    private final JMRankListReq rankList;

    public RankType3Event(JMRankListReq rankList) {
        this.rankList = rankList;
    }

    public JMRankListReq getRankList() {
        return rankList;
    }
}
