/*
 * Drives the gift panel's top balance area: EventBus subscribers on the main thread take asset,
 * payment and recharge events and push their values to the GiftTopView. Each non-empty handler
 * drops the event when it is null or when getView() returns null, so events that arrive with no
 * view are lost, not queued. The first-charge flag uses a sticky subscription, so a flag posted
 * before this presenter registers is still delivered once it does.
 */
package ui.gift.top;

import com.tellalor.sing.service.assets.AssetsEvents;
import com.tellalor.sing.service.pay.JMEventPay;
import com.tellalor.sing.service.user.IJMUserService;

import app.model2.AmountHolder;

import app.account2.FirstLoginFlag;

import app.log.Logger;

import app.service.ServiceLocator;

import mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 *   //礼物顶部金币布局Presenter
 */
public class GalleVioTopPresenter extends BasePresenter<GiftTopView> {

    public IJMUserService userService = ServiceLocator.getService(IJMUserService.class);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDiamondTicket(AssetsEvents.GiftTicketEvent ticket) {
        if (ticket == null || getView() == null) {
            return;
        }
        Logger.info("GalleVioTopPresenter", "change gold count = " + ticket.getGiftTicket());
        // Ticket counts arrive as int and go to setDiamondCount, while the gold handler below
        // carries a long.
        int mCount = ticket.getGiftTicket();
        getView().setDiamondCount(mCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeGold(AssetsEvents.GoldEvent goldEvent) {
        if (goldEvent == null || getView() == null) {
            return;
        }

        Logger.info("GalleVioTopPresenter", "changeGold  = " + goldEvent.getGold());
        long mCount = goldEvent.getGold();
        getView().setGoldCount(mCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetWithdrawPasswordResult(JMEventPay.OperationResult result) {

        // Logging comes before the null check, so even results that are then ignored are recorded.
        Logger.debug("GalleVioTopPresenter","onSetWithdrawPasswordResult");
        if (result == null || getView() == null) {
            return;
        }

        // Only signals completion; nothing from the result is read.
        getView().onWithdrawPasswordSet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExchangeGold(JMEventPay.EmptyChargeResult result) {

    }

    /**
     * 显示快速充值窗口的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowQuickReChargeViewEvent(AmountHolder event) {

        if (event == null || getView() == null) {
            return;
        }

        getView().showQuickReChargeView(event.getAmount());


    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void setIsFirstCharge(FirstLoginFlag event) {
        if (event == null || getView() == null) {
            return;
        }

        // Reads the event's public isFirst field directly.
        getView().setIsFirstCharge(event.isFirst);
    }


}
