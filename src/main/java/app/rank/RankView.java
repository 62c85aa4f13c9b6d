/*
 * Display callbacks for a rank screen: the whole rank item and the user's own entry.
 */
package app.rank;

import com.tellalor.sing.serviceapi.hall.bean.JMRankBean;
import com.tellalor.sing.serviceapi.hall.bean.JMRankItemBean;

public interface RankView {
    void showRankItem(JMRankItemBean rankItemBean);

    void showRank(JMRankBean me);
}
