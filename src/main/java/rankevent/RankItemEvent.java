/*
 * Immutable event that holds one JMRankItemBean, set in the constructor and returned unchanged by
 * getRankItem.
 */
package rankevent;

import com.tellalor.sing.serviceapi.hall.bean.JMRankItemBean;

/**
 * One rank list loaded.
 */
public class RankItemEvent {
    private final JMRankItemBean rankItem;

    public RankItemEvent(JMRankItemBean rankItem) {
        this.rankItem = rankItem;
    }

    public JMRankItemBean getRankItem() {
        return rankItem;
    }
}
