package com.tellalor.sing.app.hall.hall

import app.im.ImContext
import app.log.Logger
import app.proto.MainTab
import app.room.RoomNavigator
import app.service.ServiceLocator
import appsession.OnOffEvent
import com.blankj.utilcode.util.CacheDiskUtils
import com.tellalor.sing.app.hall.hall.yule.dispatchorder.JYHallDispatchOrderDialogFragment
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.service.gift.GiftResourceDownloader
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.DispatchWindowEnterEvent
import com.tellalor.sing.service.room.basicmgr.WindowConfHolder
import com.tellalor.sing.service.user.event.CheckTabEvent
import com.tellalor.sing.service.user.event.JMEventProfile
import com.tellalor.sing.util.BizHelper
import hall.HallService
import maintain.HallMaintainEvent
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmBillExt

/**
 * Presenter of the hall: the tabs the server configured, the community switch, the caches the
 * hall refreshes (room backgrounds, blacklist), the dispatch-order window, a call to the user and the
 * download of a pushed virtual video call.
 */
class JYHallPresenter : BasePresenter<HallViewCallback>() {

    /**
     * The dispatch window config that arrived and has not been shown yet.
     */
    private var mPendingDispatchConf: JmBillExt.JmDispatchWindowConfRes? = null

    /**
     * True while the community is open for this user; the bottom bar shows its tab then.
     */
    val showCommunity: Boolean
        get() = ServiceLocator.getService(IJMCommunitySvr::class.java).getIsCommunityOpen()

    /**
     * The tabs the server configured, or null while none are known (the hall then shows its
     * default tabs).
     */
    fun getMainTabs(): Array<MainTab>? {
        return ServiceLocator.getService(HallService::class.java).getMainTabManager()?.getMainTabs()
            ?.filterNotNull()?.toTypedArray()
    }

    fun getRoomBg() {
        ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.getRoomBg()
    }

    /**
     * Reloads the blacklist (friend list type -1); the friend manager saves it for the hall's
     * room lists.
     */
    fun requestBlackList() {
        ServiceLocator.getService(ImContext::class.java).getIImBasicMgr().getFriendMgr().setUnreadLimit(-1)
    }

    /**
     * Shows the dispatch-order window once a config is pending and the hall window has focus.
     */
    fun checkDispatchOrderWindow() {
        val conf = mPendingDispatchConf ?: return
        if (view?.windowFocus() != true) {
            return
        }
        mPendingDispatchConf = null
        if (conf.positions != null && conf.positions.isNotEmpty()) {
            JYHallDispatchOrderDialogFragment.newInstance().show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDispatchWindowConf(event: WindowConfHolder) {
        mPendingDispatchConf = event.windowConf
        checkDispatchOrderWindow()
    }

    /**
     * The room the dispatch window picked for the chosen dispatch type is entered at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDispatchWindowEnter(event: DispatchWindowEnterEvent) {
        if (event.value > 0) {
            ServiceLocator.getService(RoomNavigator::class.java).enterRoom(event.value, 0, "")
        }
    }

    /**
     * Switches 94 and 96 decide whether the community is open; the bottom bar follows them, also
     * when the whole list was reloaded (type 0).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOffStatusAction(event: OnOffEvent) {
        if (event.type == 0 || event.type == 94 || event.type == 96) {
            view?.setCommunityVisibility()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallMaintain(event: HallMaintainEvent) {
        view?.showMaintainDialog()
    }

    /**
     * A call to this user (the server's push of a voice or video call) rings over the app.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInCall(event: JMEventProfile.ViewCallEvent) {
        view?.onVideoInCall(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckTab(event: CheckTabEvent) {
        view?.checkTab(event.tabName)
    }

    /**
     * Downloads the video of a virtual call and then rings it. Until the download ends the call
     * is kept in the disk cache under the user's key, so the hall retries it on its next start.
     */
    fun downloadVirtualVideo(data: JMEventProfile.VCEventPushData) {
        val cacheKey = "virtual_video_call_" + BizHelper.getMyUid()
        CacheDiskUtils.getInstance().put(cacheKey, data)
        GiftResourceDownloader.downloadFile(data.mediaUrlOri, GiftResourceDownloader.videoPath,
            object : GiftResourceDownloader.DownloadCallback {
                override fun onComplete(unzipPath: String?) {
                    CacheDiskUtils.getInstance().remove(cacheKey)
                    if (unzipPath.isNullOrEmpty()) {
                        return
                    }
                    // The call plays the local file; the float view deletes it when the call ends.
                    data.mediaUrl = unzipPath
                    view?.onVideoInCall(JMEventProfile.ViewCallEvent(data))
                }

                override fun onError() {
                    Logger.error(TAG, "virtual call video download failed: " + data.mediaUrlOri)
                }
            })
    }

    companion object {
        private const val TAG = "JYHallPresenter"
    }
}
