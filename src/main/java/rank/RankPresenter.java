/*
 * Forwards rank-related EventBus events on the main thread to the attached RankView and drops them
 * when no view is attached.
 */
package rank;

import mvp.BasePresenter;

import appsession.OnOffEvent;

import org.greenrobot.eventbus.Subscribe;

import events.RankTypeEvent;

import org.greenrobot.eventbus.ThreadMode;

public class RankPresenter extends BasePresenter<RankView> {


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(OnOffEvent event) {
        if (event == null) {
            return;
        }
        // Only on/off events of type 70 update the rank view, and all other types are ignored.
        if (event.getType() == 70) {
            if (getView() == null) {
                return;
            }
            getView().updateRankView(event.isOn());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowRankByType(RankTypeEvent event) {
        if (getView() == null) {
            return;
        }
        // The event's type selects which tab the view checks.
        getView().checkTabByType(event.getType());
    }
}
