/*
 * Presenter for the gift panel that reports entry and exposure analytics, keeps the first-recharge
 * tip in step with the user session, and handles bus events on the main thread. A recharge-refresh
 * event only sets a flag, and the toast is posted on the next onResume, so a recharge finished
 * elsewhere is announced once when the panel comes back to the front. Intimate-apply results are
 * shown as a prompt, and one level code also reaches the view.
 */
package com.tellalor.sing.app.gift.ui.display;

import recharge.TodayFirstRechargeTipsEvent;

import com.dalvenix.core.ui.Prompt;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.assets.AssetsEvents;
import com.tellalor.sing.service.intimate.IntimateStatus;
import com.dravivo.common.R;

import app.model2.ToastEvent;
import app.init.AppEnv;
import app.log.Logger;
import app.service.ServiceLocator;
import mvp.BasePresenter;
import org.greenrobot.eventbus.Subscribe;
import event.EventBus;
import report.ReportEvent;
import report.ReportService;

import org.greenrobot.eventbus.ThreadMode;

public class GalleVioPresenter extends BasePresenter<GalleVioContract> {
    /**
     * Set by a recharge-refresh event and consumed by onResume; it is public, so other code can
     * set it too.
     */
    public boolean businessRechargeSuccess = false;

    /**
     * Reports event gift0102 with the classify id as k2, and k3 set to "2" when switched or "1"
     * otherwise.
     */
    public void reportGiftEntry(String classifyId, boolean switched) {
        ReportEvent event = new ReportEvent("gift0102");
        String pageType = switched ? "2" : "1";
        event.put("k2", classifyId).put("k3", pageType);
        ServiceLocator.getService(ReportService.class).reportEntry(event);
    }

    /**
     * Reports gift0101 with a fixed k2 of "1" and the given page type as k3.
     */
    public void reportGiftExposure(String pageType) {
        ReportEvent event = new ReportEvent("gift0101");
        event.put("k2", "1").put("k3", pageType);
        ServiceLocator.getService(ReportService.class).reportEntry(event);
    }

    /**
     * Does nothing without an attached view; otherwise the tip is visible only while the user
     * session reports first recharge.
     */
    public final void updateFirstRechargeTips() {
        if (getView() != null) {
            getView().setFirstRechargeVisible(ServiceLocator.getService(IJMUserService.class).getUserSession().isFirstRecharge());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTodayFirstRechargeTips(TodayFirstRechargeTipsEvent todayFirstRechargeTips) {
        if (getView() != null) {
            GalleVioContract view = getView();
            // Fails with a NullPointerException whenever a view is attached.
            throw null;
        }
    }

    /**
     * Syncs the tip as soon as the view is created, without waiting for a tip event.
     */
    @Override
    public void onCreateView() {
        super.onCreateView();
        updateFirstRechargeTips();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag after posting means each recharge toast is shown at most once.
        if (businessRechargeSuccess) {
            EventBus.post(new ToastEvent(AppEnv.getString(R.string.recharge_successed)));
            businessRechargeSuccess = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showApplyIntimateResult(IntimateStatus.IntimateStatusLevel level) {
        Logger.info("Intimate_event", "showApplyIntimateResult");
        // A null level is logged by the first line and then ignored.
        if (level == null) {
            return;
        }
        Logger.infoFormatted("Intimate_event", "showApplyIntimateResult %s ", level.getLabel());
        Prompt.showDefault(level.getLabel());
        // Only level code 38003 with an attached view calls showIntimateApplyExpired; every other
        // level just shows the prompt.
        if (level.getLevel() == 38003 && getView() != null) {
            getView().showIntimateApplyExpired();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAssetsRechargeSuccessEvent(AssetsEvents.AssetsRefreshEvent event) {
        // Only records the refresh; the toast waits for onResume, so it appears when the panel is
        // in front.
        businessRechargeSuccess = true;
    }
}
