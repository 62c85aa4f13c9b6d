package hallevent;

import com.tellalor.sing.serviceapi.hall.bean.JMRankItemBean;

import rankevent.RankItemEvent;

/**
 * The gift rank list, one rank list loaded (RankPresenter takes it as a RankItemEvent).
 */
public class GiftRankEvent extends RankItemEvent {

    public GiftRankEvent(JMRankItemBean rankItem) {
        super(rankItem);
    }
}
