package rank;

import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq;

/**
 * Carries a rank list answer to the rank pages; each page keeps only the lists of its own rank
 * type.
 */
public class RankListEvent {

    private final JMRankListReq request;

    public RankListEvent(JMRankListReq request) {
        this.request = request;
    }

    public JMRankListReq getRequest() {
        return request;
    }

    /** The same as getRequest. */
    public JMRankListReq getRankListReq() {
        return request;
    }
}
