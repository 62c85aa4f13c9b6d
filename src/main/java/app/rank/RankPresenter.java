/*
 * Presenter for one rank list. On creation it asks the hall service's rank manager for the data of
 * its rank id. The answer comes back as a RankItemEvent on the main thread, and the view is given
 * both the whole rank item and the current user's own entry from it.
 */
package app.rank;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import rankevent.RankEvent;
import rankevent.RankItemEvent;

import org.greenrobot.eventbus.ThreadMode;

import app.service.ServiceLocator;
import hall.HallService;

public class RankPresenter extends BasePresenter<RankView> {
    public int rankId;

    public RankPresenter(int rankId) {
        this.rankId = rankId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A rank id of zero or below sends no request, so the view then receives no data from this
        // presenter.
        if (this.getView() != null && rankId > 0) {
            ServiceLocator.getService(HallService.class).getRankManager().requestGiftData(rankId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankItemEvent event) {
        if (this.getView() != null) {
            // Both calls read the same rank item, so the user's own entry is shown from the same
            // data as the list.
            this.getView().showRankItem(event.getRankItem());
            this.getView().showRank(event.getRankItem().getMe());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RankEvent event) {
        if (this.getView() != null) {
            // Always fails with a NullPointerException.
            throw null;
        }
    }
}
