package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq;

/**
 * Rank list of rank type 2 was loaded.
 */
public class RankType2Event {
    private final JMRankListReq rankList;

    public RankType2Event(JMRankListReq rankList) {
        this.rankList = rankList;
    }

    public JMRankListReq getRankList() {
        return rankList;
    }
}
