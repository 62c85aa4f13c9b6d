/*
 * Callbacks StarRankPresenter uses to show a matching rank list and refresh player room status.
 */
package starrank;

import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq;

public interface StarRankView {
    void initStarRankData(JMRankListReq rankList);

    void refreshPlayerRoomStatus();
}
