package com.tellalor.sing.app.room.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.egg.contract.EggViewProvider
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.dalvenix.core.ui.widget.BaseViewStub
import com.dravivo.common.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.gift.gifteffect.JQGiftEffectManager
import com.tellalor.sing.app.room.activitys.activityentrance.JXRoomActivityEntranceView
import com.tellalor.sing.app.room.activitys.activityentrance.JXRoomLeftTopEntranceView
import com.tellalor.sing.app.room.activitys.dyactivityentrance.ActTreasureBoxView
import com.tellalor.sing.app.room.main.talk.roomchat.WHRoomchatView
import com.tellalor.sing.app.room.rank.activity.RoomHourRankingActivity
import com.tellalor.sing.service.room.basicmgr.RoomHourRankInfoEvent
import com.tellalor.sing.manager.RouterManager
import pb.nano.JmActivityExt
import pb.nano.JmIndexExt

/**
 * The room's main page inside JMRoomActivity. Its layout holds the room's own views (tool bar,
 * owner and chairs, chat, bottom operation bar, activity entrances), each of which runs itself
 * (the chat list is attached to the room screen's view model here), and the room's top bar
 * (RouterManager.headlinePage); the page adds what its presenter reports for the room as a whole:
 * the activity entrances, the egg, the PK button, the treasure box, the auction results and the
 * room's place in this hour's rank, which opens the hourly rank.
 */
class JTRoomHomeFragment : MVPBaseFragment<RoomMainView, JTRoomHomeFragmentPresenter>(), RoomMainView {

    /**
     * The swipe hint animation (SwipeAnimCallback plays into it).
     */
    var swipe_anim: SVGAImageView? = null

    private var mLeftTopEntranceView: JXRoomLeftTopEntranceView? = null
    private var mRightTopEntranceView: JXRoomActivityEntranceView? = null
    private var mRightBottomEntranceView: JXRoomActivityEntranceView? = null
    private var mEggStub: BaseViewStub? = null
    private var mPkBtn: ImageView? = null
    private var mTreasureBoxView: ActTreasureBoxView? = null
    private var mAuctionResultView: SVGAImageView? = null
    private var mHourRankText: TextView? = null

    /**
     * The room's gift effects (gift flows, flights to the seats, big gifts, marquees, banners) over this page.
     */
    private var mGiftEffectManager: JQGiftEffectManager? = null

    override fun createPresenter(): JTRoomHomeFragmentPresenter = JTRoomHomeFragmentPresenter()

    override fun getContentViewId(): Int = R.layout.room_home_fragment

    override fun initBefore() {
    }

    override fun findView() {
        swipe_anim = findViewById(R.id.room_home_swipe_anim) as SVGAImageView?
        mLeftTopEntranceView = findViewById(R.id.room_left_top_entrance) as JXRoomLeftTopEntranceView?
        mRightTopEntranceView = findViewById(R.id.room_right_top_entrance) as JXRoomActivityEntranceView?
        mRightBottomEntranceView = findViewById(R.id.room_right_bottom_entrance) as JXRoomActivityEntranceView?
        mEggStub = findViewById(R.id.room_egg_stub) as BaseViewStub?
        mPkBtn = findViewById(R.id.iv_room_pk) as ImageView?
        mTreasureBoxView = findViewById(R.id.room_treasure_box) as ActTreasureBoxView?
        mAuctionResultView = findViewById(R.id.svga_auction_result) as SVGAImageView?
        mHourRankText = findViewById(R.id.tv_room_hour_rank) as TextView?
        (findViewById(R.id.room_chat_view) as WHRoomchatView?)?.attch(requireActivity())
    }

    override fun setView() {
        mPkBtn?.visibility = View.GONE
        mTreasureBoxView?.visibility = View.GONE
        mEggStub?.visibility = View.GONE
        mHourRankText?.visibility = View.GONE
        RouterManager.headlinePage(requireContext())?.let {
            childFragmentManager.beginTransaction().replace(R.id.room_headline, it).commitAllowingStateLoss()
        }
    }

    override fun setListener() {
        // The PK settings dialog picks the duration and starts the PK.
        mPkBtn?.setOnClickListener {
            activity?.let { RouterManager.roomPKSettingDialog(it) }
        }
        mHourRankText?.setOnClickListener {
            startActivity(Intent(requireContext(), RoomHourRankingActivity::class.java))
        }
    }

    // Made once the page's view has its lifecycle owner, which the manager observes the playing gift's type with.
    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        mGiftEffectManager = JQGiftEffectManager(view as ViewGroup)
    }

    override fun onDestroyView() {
        mGiftEffectManager?.destroy()
        mGiftEffectManager = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean = false

    // The page switches no child fragments.
    override fun getContainerViewId(): Int = 0

    override fun needCacheInMemory(): Boolean = false

    override fun onEnterRoomSuccess() {
        mPresenter?.setActivityEntrances()
    }

    /**
     * Plays the auction result animation (an SVGA asset) once. The presenter passes the asset
     * name first, then the two players' icons, the relation icon and the level text.
     */
    override fun onAuctionResult(userId: String, userName: String, userHeader: String, price: String, gain: String) {
        val resultView = mAuctionResultView ?: return
        val svgaAsset = userId
        SVGAParser.shareParser().decodeFromAssets(svgaAsset, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                resultView.visibility = View.VISIBLE
                resultView.loops = 1
                resultView.setVideoItem(videoItem)
                resultView.startAnimation()
            }

            override fun onError() {
                Logger.error(TAG, "auction result animation failed: $svgaAsset")
            }
        })
    }

    /**
     * Tells the user who invited them to the auction.
     */
    override fun showAuctionInviteDialog(periodId: Long, roomName: String) {
        Prompt.showDefault(AppEnv.getFormattedString(R.string.InviteYouAuction, roomName))
    }

    override fun showLeftTopEntranceView(infoList: List<JmIndexExt.JmSubInfo>) {
        mLeftTopEntranceView?.setData(infoList)
    }

    override fun showRightTopEntranceView(infoList: List<JmIndexExt.JmSubInfo>) {
        mRightTopEntranceView?.setData(infoList)
    }

    override fun showRightBottomEntranceView(infoList: List<JmIndexExt.JmSubInfo>) {
        mRightBottomEntranceView?.setData(infoList)
    }

    override fun getFragmentActivity(): FragmentActivity? = activity

    override fun showHourRankInfo(info: RoomHourRankInfoEvent) {
        mHourRankText?.visibility = View.VISIBLE
        mHourRankText?.text = getString(R.string.ThisHourlyRank) + " " +
            (if (info.roomRanking > 0) info.roomRanking.toString() else "-") + " · " + info.roomScore
    }

    /**
     * The egg view is made by the egg module the first time it shows.
     */
    override fun showEggView() {
        val stub = mEggStub ?: return
        if (stub.childCount == 0) {
            ServiceLocator.getService(EggViewProvider::class.java).createGiftView(requireContext(), stub)
        }
        stub.visibility = View.VISIBLE
    }

    override fun hideEggView() {
        mEggStub?.visibility = View.GONE
    }

    override fun showPkBtn(show: Boolean) {
        mPkBtn?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setTreasureBoxVisibility(visible: Boolean) {
        mTreasureBoxView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun updateTreasureBoxInfo(broadcastRoomAcGiftChange: JmActivityExt.BroadcastRoomAcGiftChange) {
        mTreasureBoxView?.updateTreasureBox(broadcastRoomAcGiftChange)
    }

    companion object {
        private const val TAG = "RoomHomeFragment"
    }
}
