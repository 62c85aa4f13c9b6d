package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq;

/**
 * Rank list of rank type 3 was loaded; the rank pages take it as a RankListEvent.
 */
public class RankType3Event extends rank.RankListEvent {
    private final JMRankListReq rankList;

    public RankType3Event(JMRankListReq rankList) {
        super(rankList);
        this.rankList = rankList;
    }

    public JMRankListReq getRankList() {
        return rankList;
    }
}
