/*
 * Asks the gift manager service for a player's gray gift wall, then passes the gift list, which
 * arrives as an EventBus event on the main thread, on to the attached view.
 */
package app.gift.wall;

import com.tellalor.sing.service.gift.OperationResult;

import org.greenrobot.eventbus.Subscribe;
import app.gift.GiftManager;
import mvp.BasePresenter;
import app.service.ServiceLocator;

import org.greenrobot.eventbus.ThreadMode;

public class GrayGiftWallPresenter extends BasePresenter<GrayGiftView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGrayGift(OperationResult.GrayGiftListEvent event) {
        // Events with no list, or that arrive once no view is attached, are dropped.
        if (event.getGrayGifts() ==null || getView() == null) {
            return;
        }
        getView().onGrayGiftsLoaded(event.getGrayGifts());
    }

    public void loadGrayGiftWall(long playerId) {
        ServiceLocator.getService(GiftManager.class).getGrayGiftWall(playerId);
    }
}
