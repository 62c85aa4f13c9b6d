/*
 * Presenter that receives EventBus events on the main thread and passes them to its attached
 * ModulesView. Every handler first checks that a view is attached and otherwise drops the event.
 * On-off status events go to setModulesOff, and refresh events go to refreshModules or
 * refreshStatus.
 */
package app.modules;

import appsession.OnOffEvent;
import app.modules.event.HotStatusEvent;
import app.modules.event.ModuleOffEvent;
import app.modules.event.ModuleOpenEvent;
import app.modules.event.RefreshModulesEvent;
import app.modules.event.RefreshStatusEvent;
import mvp.BasePresenter;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ModulesPresenter extends BasePresenter<ModulesView> {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(OnOffEvent data) {
        // getView() returns null while no view is attached; the event is then discarded and not
        // queued.
        if (getView() != null) {
            getView().setModulesOff(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModuleOpenEvent isOpenFlg) {
        if (getView() != null) {
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HotStatusEvent data) {
        if (getView() != null) {
            throw null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshModulesEvent action) {
        if (getView() != null) {
            getView().refreshModules();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshStatusEvent event) {
        if (getView() != null) {
            getView().refreshStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModuleOffEvent event) {
        if (getView() != null) {
            ModulesView view = getView();
            throw null;
        }
    }
}
