package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMRankItemBean;

/**
 * The gift rank list.
 */
public class GiftRankEvent {
    private final JMRankItemBean rankItem;

    public GiftRankEvent(JMRankItemBean rankItem) {
        this.rankItem = rankItem;
    }

    public JMRankItemBean getRankItem() {
        return rankItem;
    }
}
