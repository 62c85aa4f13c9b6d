/*
 * Forwards EventBus events to the rich ranking view on the main thread, and only while a view is
 * attached.
 */
package app.rank2;

import com.tellalor.sing.service.room.basicmgr.RefreshPlayerRoomStatusEvent;

import org.greenrobot.eventbus.Subscribe;

import rank.RankListEvent;

import org.greenrobot.eventbus.ThreadMode;

import mvp.BasePresenter;

public class RichRankPresenter extends BasePresenter<RichRankView> {
	/** 排行榜类型 */
	public int rankType=2;
	@Override public void onDestroyView() {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(RankListEvent rankListEvent) {
		// Only rank lists whose type matches rankType, 2 by default, reach the view; the rest are
		// ignored.
		if (rankListEvent.getRequest().getRankType() == rankType) {
			if (getView() != null) {
				getView().initRichRankData(rankListEvent.getRequest());
			}
		}
	}
	/** 更新房间状态&邀请状态 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRefreshPlayerRoomStatus(RefreshPlayerRoomStatusEvent event) {
		if (getView() != null) {
			getView().refreshPlayerRoomStatus();
		}
	}
}
