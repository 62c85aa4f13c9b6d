/*
 * Drives a gift panel view from gift stores and main-thread event-bus events. On view creation it
 * shows the list from the bijou store, and a failed-gift result re-reads that list into
 * refreshGifts. Each bag change scans the bag and shows every bag gift whose category id is 1.
 * Intimate status events raise a prompt with the status label. Every view call is guarded by a
 * null check on getView().
 */
package app.gift.bijou;

import android.util.SparseArray;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.gift.OperationResult;
import com.tellalor.sing.service.gift.data.JMGiftsBean;
import com.tellalor.sing.service.intimate.IntimateStatus.IntimateStatusLevel;

import app.gift.GiftDataManager;
import app.gift.GiftListStore;
import app.gift.GiftManager;
import app.log.Logger;
import app.service.ServiceLocator;

import mvp.BasePresenter;

import bag.BagChangeEvent;
import bag.BagService;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pb.nano.JmCommonExt;

public class GiftBijouPresenter extends BasePresenter<GiftBijouView> {
    public List<JMGiftsBean> gifts = new ArrayList<>();
    /**
     * Both stores are looked up once from the GiftManager service, when the presenter is
     * constructed.
     */
    public GiftListStore bijouManager = ServiceLocator.getService(GiftManager.class).getBijouDataManager();
    public GiftDataManager giftManager = ServiceLocator.getService(GiftManager.class).getGiftDataManager();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagGiftChange(BagChangeEvent event) {
        SparseArray<JmCommonExt.JmBagItem> bag = ServiceLocator.getService(BagService.class).getBag();
        // An empty bag returns early, so showBijouGift is not called at all.
        if (bag.size() <= 0) {
            return;
        }
        JMGiftsBean giftsBean;
        for (int i = 0; i < bag.size(); i++) {
            JmCommonExt.JmBagItem bagItem = bag.valueAt(i);
            if (bagItem == null) {
                continue;
            }
            // Bag items are matched to gift definitions by giftId; a null lookup result is
            // skipped, and so is any gift outside category 1.
            giftsBean = giftManager.getGiftById(bagItem.giftId);
            if (giftsBean != null && getView() != null && giftsBean.getCategoryId() == 1) {
                getView().showBijouGift(giftsBean);
            }
        }
    }


    @Override
    public void onCreateView() {
        super.onCreateView();
        // This local list shadows the gifts field, which this method leaves unchanged.
        List<JMGiftsBean> gifts = bijouManager.getGifts();
        if (getView() != null) {
            getView().showGifts(gifts);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGiftView(OperationResult.FailedGiftResult event) {
        if (getView() != null) {
            List<JMGiftsBean> gifts = bijouManager.getGifts();
            getView().refreshGifts(gifts);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showApplyIntimateResult(IntimateStatusLevel status) {
        Logger.info("Intimate_event", "showApplyIntimateResult");
        // A null status returns before anything is logged with a label or prompted.
        if (status == null) {
            return;
        }
        Logger.infoFormatted("GiftBijouDisplayPresenter", "showApplyIntimateResult %s ",
                  status.getLabel());
        Prompt.showDefault(status.getLabel());
        // Only level 38003 also notifies the view; any other level just shows the prompt.
        if (status.getLevel() == 38003 && getView() != null) {
            getView().onIntimateApplied();
        }
    }

}
