package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq;

/**
 * Rank list of rank type 4 was loaded.
 */
public class RankType4Event {
    private final JMRankListReq rankList;

    public RankType4Event(JMRankListReq rankList) {
        this.rankList = rankList;
    }

    public JMRankListReq getRankList() {
        return rankList;
    }
}
