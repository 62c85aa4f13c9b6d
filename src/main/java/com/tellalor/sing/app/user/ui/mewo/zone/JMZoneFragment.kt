/*
 * Shows one user's profile zone as a single RecyclerView built from stacked vlayout sections:
 * profile data, room, short videos, medals, two privilege lists and a gift wall. initRecyclerView
 * creates the sections in a fixed order. The presenter's callbacks (setUserView, setMedals,
 * setGiftWall, onGetVideoListSuccess and others) then fill them. The medal and privilege sections
 * are taken out or put back at fixed indices depending on whether they have items. One shared
 * confirm dialog serves several actions, and the gemType field, which callers set before showing
 * it, decides which action runs. EventBus registration follows the view: onViewCreated registers,
 * and onDestroyView unregisters and cancels pending video reloads.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.base.kt.getMainHandler
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.app.hall.hall.video.entity.VideoModel
import com.tellalor.sing.app.hall.hall.video.event.PublishSuccessEvent
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.app.user.ui.mewo.adapter.JMUserDataAdapter
import com.tellalor.sing.app.user.ui.mewo.adapter.JMUserGiftWallAdapter
import com.tellalor.sing.app.user.ui.mewo.adapter.JMUserRoomAdapter
import com.tellalor.sing.app.user.ui.mewo.adapter.JMUserTitleAdapter
import com.tellalor.sing.app.user.ui.mewo.adapter.MedalAdapter
import com.tellalor.sing.app.user.ui.mewo.adapter.UserVideoListAdapter
import com.tellalor.sing.app.user.ui.mewo.view.JMBestFriendDetailView
import com.tellalor.sing.app.user.ui.mewo.view.popupwindow.JMIntimateTitlePopupWindow
import com.tellalor.sing.app.widgets.dialog.LoadingDialog
import com.tellalor.sing.service.effect.bean.JMEffectBean
import com.tellalor.sing.service.gift.data.JMGiftWallBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.MedalBean
import com.tellalor.sing.util.ResourceUtils
import com.tellalor.sing.util.StringUtils
import com.dravivo.common.R
import app.model2.ToastEvent
import org.greenrobot.eventbus.Subscribe
import app.display2.DensityUtil
import app.display2.ProcessNameHelper
import app.init.AppEnv
import app.account.IUserProfile
import app.service.ServiceLocator
import app.log.Logger
import app.dialog.BestFriendDetailDialog
import app.dialog.common.TipsDialog
import app.net.request.UserExtRequest
import app.sysmsg.SysMsgView
import ui.popup.DeleteFriendPopup
import bag.BagService
import intimate.IntimateService
import pay.PayModule
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.MarginLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmCommonExt
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt
import pb.nano.JmUserExt

/**
 * Each section adapter gets the value playerId holds when the adapter is constructed, so playerId
 * has to be read from the arguments in onAttach before setView builds the list.
 */
class JMZoneFragment : MVPBaseFragment<IJMZoneFragment, JMZoneFragmentPresenter>(), IJMZoneFragment {
    /**
     * Latest profile handed over by setUserView, kept alongside the copies given to the data and
     * room adapters.
     */
    private var userBean: IUserProfile? = null
    private var mDeletePopupWindow: DeleteFriendPopup? = null
    private var mFriendDetailDialog: BestFriendDetailDialog? = null
    private var mIntimateTitlePopupWindow: JMIntimateTitlePopupWindow? = null
    private var mProgressDialog: LoadingDialog? = null
    /**
     * Together with mDeleteName, written by openDeleteFriendDialog and read later by
     * deleteIntiFriend when the shared dialog is confirmed.
     */
    private var mDeleteId: Long = 0
    private var mDeleteName: String? = null
    /**
     * Set false in onViewCreated and true in onDestroyView; onPublishSuccessEvent checks it so it
     * does not schedule reloads once the view is gone.
     */
    private var mViewDestroyed = false
    /**
     * Slot value from the last setIntiFriendView call; openExpand turns it into a gemType of mSlot
     * + 1.
     */
    private var mSlot = 0
    /**
     * Public, and kept as a plain Java field, so other code can read or set it directly;
     * getPlayerId returns the same value.
     */
    @JvmField
    var playerId: Long = 0
    private var isSkillTab = false
    private var mAdapters: DelegateAdapter? = null
    private var rvData: RecyclerView? = null
    private var mUserGiftTitleAdapter: JMUserTitleAdapter? = null
    private var userDataAdapter: JMUserDataAdapter? = null
    private var userRoomAdapter: JMUserRoomAdapter? = null
    private var tipDialog: TipsDialog? = null
    /**
     * Action code read by the confirm callback in showGemDialog; confirm resets it to -1, while
     * cancel leaves it unchanged.
     */
    private var gemType = 0
    private var mUserVideoListAdapter: UserVideoListAdapter? = null
    private var mUserGiftWallAdapter: JMUserGiftWallAdapter? = null
    /**
     * True only between onSupportVisible and onSupportInvisible; setDecorate uses it to show
     * toasts only while the fragment is visible.
     */
    private var isResume = false
    /**
     * Rebuilt from scratch on every setPhotoView call; it is cleared first, so repeated callbacks
     * never pile up duplicates.
     */
    private val imageInfos = ArrayList<JMImageBean>()
    /**
     * The medal, header and car sections all use MedalAdapter and differ only in layout,
     * constructor number and click handling; each tracks whether it is currently in mAdapters
     * through setAttach/isAttached.
     */
    private var medalAdapter: MedalAdapter? = null
    private var headerAdapter: MedalAdapter? = null
    private var carAdapter: MedalAdapter? = null
    /**
     * Cleared in onAddIntimateSlot just before the presenter is asked to reload intimate friends.
     */
    private var mIntimateFriendList: MutableList<JmFriendExt.JmIntimateFriend> = ArrayList()
    override fun createPresenter(): JMZoneFragmentPresenter {
        return JMZoneFragmentPresenter()
    }

    override fun findView() {
        rvData = findViewById(R.id.rv_data) as RecyclerView
    }

    override fun setListener() {}

    override fun setView() {
        initRecyclerView()
    }

    override fun setWishesView() {}

    /**
     * Paired with onSupportInvisible to keep isResume in step with whether the fragment is visible
     * to the user.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        isResume = true
    }

    override fun onTransferGiftResult(isSuccess: Boolean, msg: String) {
        Logger.debugFormatted(TAG, "onTransferGiftResult isSuccess=%b, msg=%s", isSuccess, msg)
        Prompt.showDefault(msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishSuccessEvent(publishSuccessEvent: PublishSuccessEvent) {
        Logger.info(TAG, "onPublishSuccessEvent,当前线程:" + Thread.currentThread().name)
        val videoListAdapter = mUserVideoListAdapter
        if (videoListAdapter != null) {
            // A new list is built instead of changing the adapter's list in place, so the adapter
            // receives a fresh collection with the new item at index 0.
            val videoItemList = ArrayList<ShortVideoInfoItem>()
            val oldVideoList = videoListAdapter.getVideoList()
            if (oldVideoList != null && oldVideoList.isNotEmpty()) {
                videoItemList.addAll(oldVideoList)
            }
            // The published video's description is stored in cutPath; VideoModel is filled only
            // with what the event carries.
            val videoModel = VideoModel()
            videoModel.id = publishSuccessEvent.videoId
            videoModel.path = publishSuccessEvent.videoUrl
            videoModel.coverPath = publishSuccessEvent.coverUrl
            videoModel.cutPath = publishSuccessEvent.videoDesc
            val item = ShortVideoInfoItem(videoModel)
            videoItemList.add(0, item)
            // The zone is treated as the viewer's own only when a session exists, it has a master
            // profile, and that profile's id equals playerId; otherwise isSelf stays false.
            val userSession =
                ServiceLocator.getService(IJMUserService::class.java).userSession
            var isSelf = false
            if (null != userSession) {
                val myUserInfo = userSession.masterProfile
                if (null != myUserInfo && playerId == myUserInfo.id) {
                    isSelf = true
                }
            }
            // The second argument is the negation of isSelf, so it is true when viewing someone
            // else's zone.
            videoListAdapter.updateVideoList(playerId, !isSelf, videoItemList)
        }
        // Both posts use the same runnable, so the list is fetched again about 1 s and 3.5 s after
        // the event; onDestroyView removes any that have not run yet.
        if (!mViewDestroyed) {
            mHandler.postDelayed(mGetVideoListTask, 1000L)
            mHandler.postDelayed(mGetVideoListTask, 3_500L)
        }
    }

    override fun refreshGold() {
        // Wealth state is refreshed only when the zone belongs to the current user.
        if (mPresenter.isSelf(playerId)) {
            mPresenter.isOpenWealth()
        }
    }

    /**
     * Kept as a single instance so the same object passed to postDelayed can later be passed to
     * removeCallbacks.
     */
    private var mGetVideoListTask: Runnable = Runnable { mPresenter.getVideoListKT() }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.user_zone_fragment
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    /**
     * Starts the independent loads for this player (profile, photos, medals, gift wall, latest
     * gift record, privileges); each result comes back through its own callback, in whatever order
     * the requests finish.
     */
    override fun initBefore() {
        mPresenter?.getProfileInfo(playerId)
        mPresenter?.getMasterPhoto(playerId)
        mPresenter?.getMedalList(playerId)
        mPresenter?.getGiftWallData(playerId)
        mPresenter?.getLatestGiftRecord(playerId)
        getUserPrivileges()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun getMyZoneLifeCycleOwner(): LifecycleOwner {
        return this
    }

    override fun getPlayerId(): Long {
        return playerId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The double-bang operator throws if the fragment was created without arguments; getLong
        // and getBoolean give 0 and false when a key is missing.
        playerId = arguments!!.getLong("playerId")
        isSkillTab = arguments!!.getBoolean("isSkillTab")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here matches the unregister in onDestroyView, so the fragment receives
        // events only while its view exists.
        EventBus.register(this)
        mViewDestroyed = false
    }

    override fun onResume() {
        super.onResume()
        // The profile is requested again on each resume, in addition to the request in initBefore,
        // so returning to the screen shows current data.
        mPresenter?.getProfileInfo(playerId)
    }

    override fun onShowNoMoney() {
        // The recharge dialog appears only when the top activity is JMMyUserinfoActivity;
        // otherwise the callback does nothing. The title popup's keyboard is hidden first so the
        // dialog is not covered.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is JMMyUserinfoActivity) {
            mIntimateTitlePopupWindow?.hideKeyBoard()
            val builder =
                AlertDialog.Builder(mActivity)
            builder.setTitle(getString(R.string.certification_dialog_title))
                .setMessage(resources.getString(R.string.room_gift_send_recharge))
                .setPositiveButton(
                    getString(R.string.go_chage)
                ) { dialog, which ->
                    ServiceLocator.getService(PayModule::class.java)
                        .payManager.goCharge(mActivity)
                }
                .setNegativeButton(
                    mActivity.getString(R.string.dialog_cancel)
                ) { dialog, which -> }
            builder.show()
        }
    }

    override fun setMedals(list: ArrayList<MedalBean>) {
        // Empty list: the section is removed and marked detached. Non-empty list: it is put back
        // at index 3 only if it is currently detached, which avoids adding it twice. The items are
        // set in both cases.
        val empty = list.isEmpty()
        if (empty) {
            mAdapters?.removeAdapter(medalAdapter)
            medalAdapter?.setAttach(false)
        } else {
            if (medalAdapter != null && !medalAdapter!!.isAttached) {
                // Index 3 is the medal section's place in initRecyclerView's order (data, room,
                // video, medal, header, car, gift title, gift wall), counted among the adapters
                // present at that moment.
                mAdapters?.addAdapter(3, medalAdapter)
                medalAdapter?.setAttach(true)
            }
        }
        medalAdapter?.setMedals(list)
    }

    override fun onGetVideoListSuccess(list: ArrayList<ShortVideoInfoItem>) {
        Logger.info(TAG, "当前进程:" + ProcessNameHelper.getProcessName())
        // reverse works on the list passed in, so the caller's list ends up reversed too. Example:
        // items A, B, C are shown as C, B, A.
        list.reverse()
        val userSession =
            ServiceLocator.getService(IJMUserService::class.java).userSession
        var isSelf = false
        if (null != userSession) {
            val userProfile = userSession.masterProfile
            if (null != userProfile && playerId == userProfile.id) {
                isSelf = true
            }
        }
        mUserVideoListAdapter?.updateVideoList(playerId, !isSelf, list)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isResume = false
    }

    override fun setUserView(iUserProfile: IUserProfile) {
        userBean = iUserProfile
        userDataAdapter?.setData(iUserProfile)
        userRoomAdapter?.setData(iUserProfile)
    }

    override fun setIntiFriendView(
        intimateFriendData: List<JmFriendExt.JmIntimateFriend>,
        slot: Int
    ) {
        mSlot = slot
    }

    override fun setPhotoView(infoList: JmUserExt.JmImageInfoList) {
        val size = infoList.pics!!.size
        // When there are no photos, the list is rebuilt only for the user's own zone; for other
        // users imageInfos keeps its previous contents. A null pics field throws.
        if (size == 0 && !mPresenter.isSelf(playerId)) {
            return
        }
        imageInfos.clear()
        for (i in 0 until size) {
            mPresenter.addImage(imageInfos, infoList.pics!![i])
        }
        // For the user's own zone, fewer than 8 images adds one more entry through addEmptyImage.
        // Example: 3 photos give 3 images plus that entry; 8 photos add nothing.
        if (imageInfos.size < 8) {
            if (mPresenter.isSelf(playerId)) {
                mPresenter.addEmptyImage(imageInfos)
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering and setting the flag come before super, so no event or publish callback
        // sees a view that is being torn down.
        EventBus.unregister(this)
        mViewDestroyed = true
        super.onDestroyView()
        // Drops every pending post of mGetVideoListTask, including both delayed reloads from
        // onPublishSuccessEvent.
        mHandler.removeCallbacks(mGetVideoListTask)
    }

    override fun setHeaderEffect(effectBeans: List<JMEffectBean>, effectBean: JMEffectBean) {}
    override fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * Stores the friend for deleteIntiFriend, styles the prompt, and opens the shared dialog with
     * gemType set to DEL_TYPE so that confirming deletes the friend.
     */
    override fun openDeleteFriendDialog(playerId: Long, friendName: String) {
        mDeleteId = playerId
        mDeleteName = friendName
        val textSpan = getString(R.string.delete_friend_text)
        val builder = SpannableStringBuilder(textSpan)
        // Colours characters 4 up to 8 (end exclusive), so the string resource must be at least 8
        // characters long or setSpan throws.
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FE70AE")),
            4,
            8,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Greys everything after the first line break. If the text has no line break, indexOf
        // returns -1, the start becomes 0, and the whole text is greyed, overlapping the first
        // span.
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            textSpan.indexOf("\n") + 1,
            textSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // gemType must be set before showGemDialog, because the confirm callback reads it only
        // when the button is pressed.
        gemType = DEL_TYPE
        showGemDialog(builder)
    }

    override fun onIntimateTitleChange(titleNew: Long, title: String) {
        // Every step uses a safe call, so if the detail dialog was never created the title is
        // simply not shown; the popup is still dismissed and the toast still posted.
        val detailView =
            mFriendDetailDialog?.findViewById<JMBestFriendDetailView>(R.id.view_best_friend_detail)
        val tvType = detailView?.findViewById<TextView>(R.id.tv_best_friend_type)
        tvType?.text = title
        mIntimateTitlePopupWindow?.dismiss()
        EventBus.post(ToastEvent(getString(R.string.personal_modify_success)))
    }

    override fun onIntimateConfigChange() {
        // New limits are pushed only into a popup that is already showing; a popup created later
        // reads them from the presenter in its constructor.
        if (mIntimateTitlePopupWindow != null && mIntimateTitlePopupWindow!!.isShowing) {
            mIntimateTitlePopupWindow?.setMaxTitleLen(mPresenter.maxTitleLen)
            mIntimateTitlePopupWindow?.setTitleGold(mPresenter.titleGold)
        }
    }

    override fun onUpdateIntimateConfig() {}
    override fun onAddIntimateSlot() {
        mIntimateFriendList.clear()
        mPresenter?.requestIntimate(playerId)
    }

    override fun onDismissIntimateSuccess() {}
    private fun getUserPrivileges() {
        val userPrivilegesReq =
            JmUserExt.GetUserPrivilegesReq()
        userPrivilegesReq.playerId = playerId
        // Asks the server to include privileges flagged invalid as well, so expired entries can
        // also reach the header and car sections.
        userPrivilegesReq.ifWithUnvalid = true
        Logger.info(TAG, "获取用户特权信息==========")
        object : UserExtRequest.GetUserPrivilegesRequest(userPrivilegesReq) {
            override fun onError(error: DataException, all: Boolean) {
                super.onError(error, all)
                Logger.errorFormatted(
                    TAG,
                    "获取用户特权信息失败：GetUserPrivilegesFun error : %d - %s",
                    error.errorCode,
                    error.message
                )
            }

            override fun onResponse(
                response: JmUserExt.GetUserPrivilegesRes,
                success: Boolean
            ) {
                super.onResponse(response, success)
                Logger.info(TAG, "获取用户特权信息成功:GetUserPrivilegesFun success->$response")
                try {
                    var privilegeList: List<JmCommonExt.UserPrivilege> = emptyList()
                    // When the response has no privileges, the empty list is still passed on,
                    // which makes both setup methods remove their sections.
                    if (response.userPrivilege.isNotEmpty()) {
                        privilegeList = response.userPrivilege.asList()
                    }
                    // Adapter and section changes are posted to the main handler so they run on
                    // the main thread, whatever thread delivers the response. The car section is
                    // set up before the header section.
                    getMainHandler().post {
                        setupCarAdapter(privilegeList)
                        setupHeaderAdapter(privilegeList)
                    }
                } catch (e: Exception) {
                    Logger.error(TAG, "获取用户特权信息发生异常:" + e.message)
                }
            }
        }.execute()
    }

    override fun setGiftWall(packets: ArrayList<JMGiftWallBean>) {
        // No gifts: the title shows its empty state and the grid is removed from the list;
        // otherwise the empty state is cleared and the grid gets the items. The value 14 is the
        // same one given to the title adapter's constructor.
        if (packets.size == 0) {
            mUserGiftTitleAdapter?.showEmpty(true, 14)
            mAdapters?.removeAdapter(mUserGiftWallAdapter)
        } else {
            mUserGiftTitleAdapter?.showEmpty(false, 14)
            mUserGiftWallAdapter?.setItems(packets)
        }
    }

    override fun setLatestGiftRecord(giveGifts: Array<JmRoomExt.JmGiveGift?>?) {
        // Null and empty arrays are both treated as having no latest gift record.
        if (giveGifts != null && giveGifts.isNotEmpty()) {
            mUserGiftWallAdapter?.setHaveLatestGiftRecord(true)
        } else {
            mUserGiftWallAdapter?.setHaveLatestGiftRecord(false)
        }
    }

    override fun setDecorate(useType: Int, giftId: Int) {
        // useType 0 and 1 pick the cancel and success toasts; any other value, or an invisible
        // fragment, shows nothing.
        if (isResume && useType == 0) {
            EventBus.post(ToastEvent(mActivity.getString(R.string.user_zone_decroate_cancel_success)))
        } else if (isResume && useType == 1) {
            EventBus.post(ToastEvent(mActivity.getString(R.string.user_zone_decroate_success)))
        }
    }

    override fun dismissFriendDetailDialog() {
        if (mFriendDetailDialog != null && mFriendDetailDialog!!.isShowing) {
            mFriendDetailDialog?.dismiss()
        }
    }

    override fun setBestFriendOnOff() {}
    override fun showDeleteFriendPopupWindow(playerId: Long, friendName: String, x: Int, y: Int) {
        // The delete popup is created once and reused; each call only rebinds the friend and
        // position.
        if (mDeletePopupWindow == null) {
            mDeletePopupWindow = DeleteFriendPopup(
                mActivity,
                0
            )
        }
        mDeletePopupWindow?.setFriend(playerId, friendName)
        // NO_GRAVITY makes x and y offsets from the window's top-left, anchored to the detail
        // dialog's root view.
        mDeletePopupWindow?.showAtLocation(
            mFriendDetailDialog?.helper?.rootView,
            Gravity.NO_GRAVITY, x, y
        )
    }

    private fun initRecyclerView() {
        // The order of the add calls sets each section's position, which setMedals,
        // setupHeaderAdapter and setupCarAdapter rely on when they re-insert at indices 3, 4 and
        // 5.
        val layoutManager = VirtualLayoutManager(mActivity)
        mAdapters = DelegateAdapter(layoutManager, false)
        addUserDataAdapter()
        addUserRoomAdapter()
        addVideoListAdapter()
        addMedalAdapter()
        addHeaderAdapter()
        addCarAdapter()
        addGiftWallTitleAdapter()
        addGiftWallAdapter()
        // The layout manager and the DelegateAdapter are attached only after every section has
        // been added.
        rvData?.layoutManager = layoutManager
        rvData?.adapter = mAdapters
    }

    private fun addUserDataAdapter() {
        val layoutHelper: MarginLayoutHelper = LinearLayoutHelper()
        layoutHelper.setMarginBottom(DensityUtil.dp(20f))
        userDataAdapter = JMUserDataAdapter(
            mActivity,
            layoutHelper,
            R.layout.personal_info_layout,
            20,
            playerId
        )
        mAdapters?.addAdapter(userDataAdapter)
    }

    private fun addUserRoomAdapter() {
        val roomHelper: MarginLayoutHelper = LinearLayoutHelper()
        roomHelper.setMarginBottom(DensityUtil.dp(30f))
        userRoomAdapter =
            JMUserRoomAdapter(
                mActivity,
                roomHelper,
                R.layout.room_info_layout,
                110,
                playerId
            )
        mAdapters?.addAdapter(userRoomAdapter)
    }

    private fun addVideoListAdapter() {
        val linearLayoutHelper: MarginLayoutHelper = LinearLayoutHelper()
        linearLayoutHelper.setMarginBottom(DensityUtil.dp(0.0f))
        mUserVideoListAdapter =
            UserVideoListAdapter(
                mActivity,
                linearLayoutHelper,
                R.layout.zone_video_list_layout,
                111,
                playerId
            )
        mAdapters?.addAdapter(mUserVideoListAdapter)
    }

    //显示勋章
    private fun addMedalAdapter() {
        val helper: MarginLayoutHelper = LinearLayoutHelper()
        helper.setMarginBottom(DensityUtil.dp(0f))
        medalAdapter = MedalAdapter(
            mActivity,
            helper,
            R.layout.zone_medal_list_layout,
            112,
            playerId
        )
        // The listener is set right after construction, which is why the double-bang here cannot
        // fail.
        medalAdapter!!.setListener(object : MedalAdapter.OnEventListener {
            override fun onClickMedal(medalBean: MedalBean) {
                val ac =
                    getActivity()
                // A medal click does something only when the host activity is
                // JMMyUserinfoActivity.
                if (ac is JMMyUserinfoActivity) {
                    ac.showMedal(medalBean)
                }
            }

            override fun onClickTitle() {
                // Opens the full medal list by route, passing the adapter's current medals as a
                // Serializable extra.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/zone/MedalActivity")
                    .withSerializable("medals", medalAdapter?.medals)
                    .navigation(requireActivity())
            }
        })
        mAdapters?.addAdapter(medalAdapter)
        medalAdapter?.setAttach(true)
    }

    /**
     * Turns privileges with type code "1" into MedalBean entries by finding the matching config
     * entry by userPrivilegeConfId, then shows, hides or re-inserts the section at index 4.
     */
    fun setupHeaderAdapter(privilegeList: List<JmCommonExt.UserPrivilege>) {
        val headers = ArrayList<MedalBean>()
        val userBasicManage =
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        val confList =
            userBasicManage?.profileManager?.privilegeConfRes?.privilegeConf
        privilegeList.forEach { item ->
            if (item.privilegeTypeCode == "1") {
                // When no config entry matches, or the config is not loaded, privilege is null and
                // toString on the null name and picture yields the text "null".
                val privilege = confList?.firstOrNull { it.userPrivilegeConfId == item.userPrivilegeConfId }
                headers.add(
                    MedalBean(
                        privilege?.privilegeNm.toString(),
                        privilege?.privilegePict.toString(),
                        item.provideTime
                    )
                )
            }
        }
        if (headers.isEmpty()) {
            mAdapters?.removeAdapter(headerAdapter)
            headerAdapter?.setAttach(false)
        } else if (headerAdapter != null && !headerAdapter!!.isAttached) {
            // Re-insertion happens only when the adapter is detached, so repeated responses do not
            // add the section twice.
            mAdapters?.addAdapter(4, headerAdapter)
            headerAdapter?.setAttach(true)
        }
        headerAdapter?.setMedals(headers)
    }

    private fun addHeaderAdapter() {
        val helper: MarginLayoutHelper = LinearLayoutHelper()
        helper.setMarginBottom(DensityUtil.dp(0f))
        headerAdapter = MedalAdapter(
            mActivity,
            helper,
            R.layout.zone_headers_list_layout,
            113,
            playerId
        )
        headerAdapter!!.setListener(object : MedalAdapter.OnEventListener {
            override fun onClickMedal(medalBean: MedalBean) {
                val ac =
                    getActivity()
                if (ac is JMMyUserinfoActivity) {
                    ac.showMedal(medalBean)
                }
            }

            override fun onClickTitle() {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/zone/MedalActivity")
                    .withSerializable(
                        "medals",
                        headerAdapter?.medals
                    )
                    .withString("title", getString(R.string.UserPrivilege_Frame))
                    .navigation(requireActivity())
            }
        })
        mAdapters?.addAdapter(headerAdapter)
        headerAdapter?.setAttach(true)
    }

    /**
     * Works like setupHeaderAdapter but keeps type code "2", also passes the animation field into
     * MedalBean, and uses index 5.
     */
    fun setupCarAdapter(privilegeList: List<JmCommonExt.UserPrivilege>) {
        val cars = ArrayList<MedalBean>()
        val userBasicManage =
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr
        val confList =
            userBasicManage?.profileManager?.privilegeConfRes?.privilegeConf
        privilegeList.forEach { item ->
            if (item.privilegeTypeCode == "2") {
                val privilege =
                    confList?.firstOrNull { it.userPrivilegeConfId == item.userPrivilegeConfId }
                cars.add(
                    MedalBean(
                        privilege?.privilegeNm.toString(),
                        privilege?.privilegePict.toString(),
                        item.provideTime,
                        privilege?.privilegeAnimation.toString()
                    )
                )
            }
        }
        if (cars.isEmpty()) {
            mAdapters?.removeAdapter(carAdapter)
            carAdapter?.setAttach(false)
        } else if (carAdapter != null && !carAdapter!!.isAttached) {
            mAdapters?.addAdapter(5, carAdapter)
            carAdapter?.setAttach(true)
        }
        carAdapter?.setMedals(cars)
    }

    private fun addCarAdapter() {
        val helper: MarginLayoutHelper = LinearLayoutHelper()
        helper.setMarginBottom(DensityUtil.dp(0f))
        carAdapter = MedalAdapter(
            mActivity,
            helper,
            R.layout.zone_cars_list_layout,
            114,
            playerId
        )
        carAdapter!!.setListener(object : MedalAdapter.OnEventListener {
            override fun onClickMedal(medalBean: MedalBean) {
                val ac =
                    getActivity()
                if (ac is JMMyUserinfoActivity) {
                    // A click on a car entry plays its entrance animation instead of showing a
                    // medal.
                    ac.showEntranceAnimation(medalBean)
                }
            }

            override fun onClickTitle() {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/zone/MedalActivity")
                    .withSerializable(
                        "medals",
                        carAdapter?.medals
                    )
                    .withString("title", getString(R.string.UserPrivilege_Entrance))
                    .withBoolean("isAnim", true)
                    .navigation(requireActivity())
            }
        })
        mAdapters?.addAdapter(carAdapter)
        carAdapter?.setAttach(true)
    }

    private fun addGiftWallTitleAdapter() {
        val helper: MarginLayoutHelper = LinearLayoutHelper()
        helper.setMarginBottom(DensityUtil.dp(30f))
        mUserGiftTitleAdapter = JMUserTitleAdapter(
            mActivity, helper,
            R.layout.user_zone_title_layout, 14, playerId
        )
        mAdapters?.addAdapter(mUserGiftTitleAdapter)
    }

    private fun addGiftWallAdapter() {
        // Four columns, fixed margins and gaps; auto-expand is off, so a last row with fewer items
        // does not stretch to fill the width.
        val gridLayoutHelper = GridLayoutHelper(4)
        gridLayoutHelper.setMarginLeft(DensityUtil.dp(20f))
        gridLayoutHelper.setMarginBottom(DensityUtil.dp(20f))
        gridLayoutHelper.setMarginRight(DensityUtil.dp(15f))
        gridLayoutHelper.setMarginTop(DensityUtil.dp(15f))
        gridLayoutHelper.setVGap(DensityUtil.dp(20f))
        gridLayoutHelper.setHGap(DensityUtil.dp(12.5f))
        gridLayoutHelper.setAutoExpand(false)
        mUserGiftWallAdapter = JMUserGiftWallAdapter(
            mActivity,
            gridLayoutHelper,
            R.layout.meow_gift_item,
            80,
            playerId
        )
        // Any Throwable from adding the grid is logged and swallowed, so the other sections stay
        // in place if it fails.
        try {
            mAdapters?.addAdapter(mUserGiftWallAdapter)
        } catch (e: Throwable) {
            Logger.errorWithException(TAG, "addGiftWallAdapter==", e)
        }
    }

    private fun showGemDialog(text: CharSequence) {
        // The dialog and its listener are created once. The listener reads gemType and the delete
        // fields when a button is pressed, so every caller only needs to set those before calling
        // this.
        if (tipDialog == null) {
            tipDialog = TipsDialog(
                mActivity,
                object : TipsDialog.ButtonListener {
                    override fun cancel() {
                        if (tipDialog != null && tipDialog!!.isShowing) {
                            tipDialog?.dismiss()
                        }
                    }

                    // gemType selects the action run on confirm
                    override fun confirm() {
                        if (gemType == DEL_TYPE) {
                            deleteIntiFriend()
                        } else if (gemType == OPEN_EXPAND_1 || gemType == OPEN_EXPAND_2 || gemType == OPEN_EXPAND_3) {
                            exploitHolder()
                        } else if (gemType == 2000 ||
                            gemType == 2001 || gemType == OPEN_EXPAND_ID ||
                            gemType == 2004
                        ) {
                            // The current gemType is passed as the goods key. OPEN_EXPAND_ID is
                            // one of the accepted values, so a gemType of 301 buys that goods.
                            buyCommodity(gemType)
                        } else if (gemType == OPEN_SHOP) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/mall/UserMallActivity").navigation()
                        }
                        // Resetting here means a second confirm without a new gemType matches no
                        // branch and only dismisses.
                        gemType = -1

                        if (tipDialog != null && tipDialog!!.isShowing) {
                            tipDialog?.dismiss()
                        }
                    }
                })
        }
        // Texts and the outside-touch setting are applied again on every show, so the reused
        // dialog always shows the text it was just given.
        tipDialog?.setConfirmText(AppEnv.getString(R.string.confirm))
        tipDialog?.setCancelText(ResourceUtils.getAppString(R.string.cancel))
        tipDialog?.setContent(text)
        tipDialog?.setCanceledOnTouchOutside(false)
        tipDialog?.show()
    }

    /**
     * Looks up goods by key, shows a prompt and stops if none is found or the user cannot afford
     * it, and otherwise buys one unit.
     */
    private fun buyCommodity(key: Int) {
        Logger.infoFormatted(TAG, "sendSCS bug goods key=%d", key)
        val goods =
            ServiceLocator.getService(SysMsgView::class.java).getGoodsByGiftId(key)
        if (goods == null) {
            Prompt.showDefault("购买失败，请稍后再试")
            return
        }
        val userSession =
            ServiceLocator.getService(IJMUserService::class.java).userSession
        val myInfo = userSession?.masterProfile
        // A missing session or profile counts as 0 gold, so any goods with a positive price is
        // refused. Example: price 50 against 30 gold shows the recharge prompt; 50 against 50 goes
        // ahead.
        val myGold = myInfo?.gold ?: 0
        if (goods.price > myGold) {
            Prompt.showDefault("金币不足, 请充值")
            return
        }
        ServiceLocator.getService(SysMsgView::class.java).buyGoods(goods.id, 1)
    }

    private fun exploitHolder() {
        ServiceLocator.getService(IntimateService::class.java).addIntimateSlot()
    }

    private fun setBestFriendDetailDialog() {
        mFriendDetailDialog = BestFriendDetailDialog(mActivity)
        mFriendDetailDialog!!.setViewType(0)
    }

    /**
     * The number of expansion items needed is slot minus 2. Example: slot 4 needs 2; with 1 in the
     * bag, gemType becomes OPEN_SHOP and confirm opens the mall; with 2 or more, gemType becomes
     * mSlot + 1 and confirm adds a slot.
     */
    private fun openExpand(slot: Int) {
        val slotNum = slot - 2
        // OPEN_EXPAND_ID is used here as a bag item id, and in showGemDialog as a gemType value.
        val bagNum =
            ServiceLocator.getService(BagService::class.java).getBagItemNum(
                OPEN_EXPAND_ID
            )
        if (slotNum > bagNum) {
            gemType = OPEN_SHOP
            val message = String.format(
                mActivity.getString(R.string.intimate_open_expend_no_enough_tip), slotNum
            )
            showGemDialog(message)
        } else {
            gemType = mSlot + 1
            val message =
                String.format(mActivity.getString(R.string.intimate_open_expend_tip), slotNum)
            showGemDialog(message)
        }
    }

    /**
     * The detail dialog is created once and reused. Each call binds the friend, reports the click
     * to IntimateService and sets a new edit listener.
     */
    private fun openBestFriendDetailDialog(friend: JmFriendExt.JmIntimateFriend) {
        if (mFriendDetailDialog == null) {
            setBestFriendDetailDialog()
        }
        ServiceLocator.getService(IntimateService::class.java).clickIntimateDetail()
        ServiceLocator.getService(IntimateService::class.java).tryGotoIntimateShop()
        mFriendDetailDialog?.setFriend(friend)
        mFriendDetailDialog?.setOnClickEditListener { friend2 ->
            mPresenter.intimateTitleStatistics()
            // The edit listener checks the friend passed to this method, not its own lambda
            // argument; below the presenter's minimum level it shows a toast and opens nothing.
            if (friend.expLevel < mPresenter.minChangeTitleLevel) {
                val msg = getString(
                    R.string.user_intimate_min_level_tip,
                    mPresenter.minChangeTitleLevel
                )
                EventBus.post(ToastEvent(msg))
                return@setOnClickEditListener
            }
            // A new title popup is created on every edit click with the presenter's current
            // limits; it is shown only when its topView exists.
            mIntimateTitlePopupWindow = JMIntimateTitlePopupWindow(
                mActivity, friend,
                mPresenter.maxTitleLen, mPresenter.titleGold
            )
            if (mIntimateTitlePopupWindow != null && mIntimateTitlePopupWindow!!.topView != null) {
                mIntimateTitlePopupWindow?.showAtLocation(
                    mFriendDetailDialog?.helper?.rootView,
                    Gravity.CENTER, 0, 0
                )
            }
            mIntimateTitlePopupWindow?.setOnClickSureListener(object :
                JMIntimateTitlePopupWindow.OnClickSureListener {
                override fun onClickSure(title: String?) {
                    // Empty or null titles are rejected with a toast before title!! is reached, so
                    // the double-bang cannot fail there.
                    if (StringUtils.isEmpty(title)) {
                        EventBus.post(
                            ToastEvent(
                                getString(
                                    R.string.user_intimate_title_change_empty
                                )
                            )
                        )
                        return
                    }
                    mPresenter.intimateTitleChange(playerId, friend.friendId, title!!)
                }
            })
        }
        mFriendDetailDialog?.show()
    }

    /**
     * The detail dialog is closed first, then the intimate link to mDeleteId, as set by the last
     * openDeleteFriendDialog, is dismissed.
     */
    private fun deleteIntiFriend() {
        dismissFriendDetailDialog()
        ServiceLocator.getService(IntimateService::class.java).dismissIntimate(
            mDeleteId, 0
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The loading dialog is created once and reused on later calls.
     */
    private fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = LoadingDialog(mActivity, mActivity.getString(R.string.common_upload_tips))
        }
        mProgressDialog?.show()
    }

    companion object {
        /**
         * The values after TAG are gemType codes for showGemDialog; OPEN_EXPAND_1 to OPEN_EXPAND_3
         * line up with mSlot + 1 in openExpand.
         */
        private const val TAG = "MyZoneActivity"
        private const val DEL_TYPE = 100
        private const val OPEN_SHOP = 200
        private const val OPEN_EXPAND_1 = 1
        private const val OPEN_EXPAND_2 = 2
        private const val OPEN_EXPAND_3 = 3

        private const val OPEN_EXPAND_ID = 301
    }
}
