/*
 * Loads the hall navigation for one home type. Cached navigation is shown at once; otherwise the
 * presenter asks the hall service for it, and the result comes back later as an EventBus event on
 * the main thread. initNavigation stores mHomeType, and onHallNavigation uses it, together with
 * the service's currentPageId, to drop results meant for other home types or pages. The other
 * subscribers pass nearby-tab selection and viewpager hide or show requests straight to the view,
 * if one is attached.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home

import app.log.Logger
import app.service.ServiceLocator
import com.tellalor.sing.app.hall.module.hallpage.base.JMBasePagePresenter
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class JMHallPresenter(private var mPageId: Int) : JMBasePagePresenter() {
    /**
     * Stays 0 until initNavigation runs, so until then only navigation events whose home type is 0
     * get past the filter below.
     */
    private var mHomeType = 0

    companion object {
        const val TAG = "HallPresenter"
    }

    override fun initNavigation(homeType: Int) {
        mHomeType = homeType
        val hallNavigation = ServiceLocator.getService(IJMHallSvr::class.java).getHallNavigation(homeType)
        Logger.infoFormatted(TAG, "initNavigation from cache: %b", hallNavigation != null)
        if (hallNavigation != null) {
            view?.showContentNavigation(hallNavigation)
        } else {
            Logger.infoFormatted(TAG, "requestHallData pageId: %d", mPageId)
            Logger.infoFormatted("devTrace", "requestHallData pageId: %d", mPageId)
            // The first argument is true only when mPageId is non-zero; the answer arrives through
            // onHallNavigation, not as a return value.
            ServiceLocator.getService(IJMHallSvr::class.java).requestHallNavigation(mPageId != 0, homeType)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallNavigation(onHallNavigation: JMHallEvent.OnHallNavigation) {
        // Drops results for other home types that are sent to every subscribed presenter.
        if (onHallNavigation.mHomeType != mHomeType) {
            return
        }
        // Also drops results when this presenter's page is not the service's current page; for
        // example, mPageId 2 while currentPageId is 1 is ignored.
        if (mPageId != ServiceLocator.getService(IJMHallSvr::class.java).currentPageId) {
            return
        }
        val isSuccess = onHallNavigation.isSuccess
        if (isSuccess) {
            view?.showContentNavigation(onHallNavigation.mHallBean)
        } else {
            view?.showContentFailTip(onHallNavigation.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectNearbyPageEvent(onHallTabStyleNearby: JMHallEvent.OnHallTabStyleNearby) {
        // Only navigation style 1 switches the view to the nearby page.
        if (onHallTabStyleNearby.mNavStyle != 1) {
            return
        }
        view?.onSelectNearbyPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hiddenHomeViewpagerAction(hiddenHomeViewPager: JMHallEvent.OnHiddenHomeViewPager) {
        view?.hiddenHomeViewpager()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showHomeViewpagerAction(onShowHomeViewPager: JMHallEvent.OnShowHomeViewPager) {
        view?.showHomeViewpager()
    }
}
