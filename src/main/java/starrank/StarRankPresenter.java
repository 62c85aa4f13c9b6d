/*
 * Forwards star-rank lists and player room-status refreshes to a StarRankView on the main thread.
 * Rank-list events are filtered by rankType, so the view receives only lists of that type.
 * onDestroyView is overridden with an empty body.
 */
package starrank;

import com.tellalor.sing.service.room.basicmgr.RefreshPlayerRoomStatusEvent;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import rank.RankListEvent;

import org.greenrobot.eventbus.ThreadMode;

public class StarRankPresenter extends BasePresenter<StarRankView> {
    /**
     * Defaults to 1 and is public, so callers can point the presenter at another rank type before
     * events arrive.
     */
    public int rankType = 1;

    public StarRankPresenter() {
    }

    @Override
    public void onDestroyView() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankListEvent event) {
        // Lists of any other rank type are ignored, as they are when no view is attached.
        if (event.getRankListReq().getRankType() == rankType && getView() != null) {
            getView().initStarRankData(event.getRankListReq());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPlayerRoomStatus(RefreshPlayerRoomStatusEvent statusEvent) {
        if (getView() != null) {
            getView().refreshPlayerRoomStatus();
        }
    }

}
