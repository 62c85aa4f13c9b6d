/*
 * Plays FlowingBannerBeans one at a time over a root ViewGroup using a priority queue.
 * showFlowingBanner(bean) enqueues the bean and starts playback only when no current view is
 * animating. Each created view gets a listener that, on finish, removes the view from the root and
 * polls the next bean, so playback chains until the queue is empty.
 */
package com.tellalor.sing.app.room.flowingbanner

import android.view.View
import android.view.ViewGroup
import app.log.Logger
import java.util.concurrent.PriorityBlockingQueue

class FlowingBannerManager(private val mRootView: ViewGroup) {

    companion object {
        const val TAG: String = "MarqueeManager"
        const val INITIAL_CAPACITY: Int = 5
    }

    private var mFlowingBannerQueue: PriorityBlockingQueue<FlowingBannerBean> = PriorityBlockingQueue(INITIAL_CAPACITY, FlowingBannerComparator())
    private var mFlowingBannerViewMap: HashMap<Int, CommonBaseFlowingBanner> = hashMapOf()
    private var mFlowingBannerView: CommonBaseFlowingBanner? = null


    /**
     * Returns the view stored for the type, otherwise builds one for VIP enter-room or punch-card
     * beans, wires its finish listener and adds it to mRootView; other types yield null.
     */
    fun getFlowingBannerView(type: Int): CommonBaseFlowingBanner? {
        var marqueeView: CommonBaseFlowingBanner? = mFlowingBannerViewMap[type]
        Logger.debug(TAG, "getTrackView---marqueeView == null:${marqueeView == null}")
        if (marqueeView == null) {
            marqueeView = when (type) {
                FlowingBannerBean.TYPE_VIP_ENTER_ROOM -> {
                    VipEnterRoomFlowingBanner(mRootView.context)
                }
                FlowingBannerBean.TYPE_PUNCH_CARD -> {
                    PunchCardRoomFlowingBanner(mRootView.context)
                }
                else -> {
                    null
                }
            }
            if (marqueeView != null) {
                // Captured so the listener removes this exact view.
                val currentView = marqueeView
                marqueeView.setFlowingBannerListener(object : CommonBaseFlowingBanner.FlowingBannerListener {
                    override fun onFlowingBannerAnimFinish() {
                        mRootView.removeView(currentView)
                        showFlowingBanner()
                    }
                })
                mRootView.addView(marqueeView)
            }
        }
        return marqueeView
    }


    fun showFlowingBanner(flowingBannerBean: FlowingBannerBean) {
        Logger.debug(TAG, "MarqueeManager showAward")
        addFlowingBanner(flowingBannerBean)
        // While a view is animating, the bean only waits in the queue; that view's finish listener
        // later polls it.
        if (mFlowingBannerView == null || mFlowingBannerView?.isAnimating() != true) {
            showFlowingBanner()
        }
    }


    fun stopAndClearFlowingBanner() {
        mFlowingBannerViewMap.clear()
        // Emptied before stopMove so any next show reached from the stopped view finds nothing to
        // poll.
        mFlowingBannerQueue.clear()
        mFlowingBannerView?.stopMove()
    }


    private fun showFlowingBanner() {
        Logger.debug(TAG, "showFlowingBanner---mFlowingBannerQueue.size=${mFlowingBannerQueue.size}")
        if (mFlowingBannerQueue.size > 0) {
            val flowingBannerBean = mFlowingBannerQueue.poll()
            // For an unsupported type this is null and no listener fires, so remaining beans wait
            // for the next public showFlowingBanner call.
            mFlowingBannerView = getFlowingBannerView(flowingBannerBean.type)
            Logger.debug(TAG, "mFlowingBannerView.visible:${mFlowingBannerView?.visibility == View.VISIBLE}")
            mFlowingBannerView?.adjustTrackLocation()
            mFlowingBannerView?.onShowBanner(flowingBannerBean)
        }
    }


    private fun addFlowingBanner(flowingBeanBean: FlowingBannerBean) {
        mFlowingBannerQueue.add(flowingBeanBean)
    }

    fun onDestroy() {
        mFlowingBannerViewMap.clear()
    }

}
