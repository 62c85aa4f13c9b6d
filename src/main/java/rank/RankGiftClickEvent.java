package rank;

import com.tellalor.sing.serviceapi.hall.bean.JMRankBean;

/**
 * Posted when the gift of a gift-rank row is tapped.
 */
public class RankGiftClickEvent {

    private final JMRankBean rank;

    public RankGiftClickEvent(JMRankBean rank) {
        this.rank = rank;
    }

    public JMRankBean getRank() {
        return rank;
    }
}
