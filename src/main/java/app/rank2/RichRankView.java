/*
 * Callbacks the rich ranking presenter uses to deliver data and refreshes.
 */
package app.rank2;

import com.tellalor.sing.serviceapi.hall.bean.JMRankListReq;

public interface RichRankView {
	/** 排行榜数据 */
	void initRichRankData(JMRankListReq rankListData);
	/** 刷新房间状态 */
	void refreshPlayerRoomStatus();
}
