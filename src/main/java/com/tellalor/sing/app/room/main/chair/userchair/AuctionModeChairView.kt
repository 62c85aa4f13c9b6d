/*
 * Builds and drives the auction-room seat panel: eight chair item views, a bidder card, the
 * auctioned relation card, a step progress bar and a three-row ranking list. initView inflates the
 * layout once per attachment, wires the click listeners and fills the chair list and the
 * placeholder ranking rows; the public update methods call it lazily when needed.
 * updateAuctionInfo stores the latest RoomPPChange in mPpInfo. While that change's status is 1 it
 * fills the bidder, score and ranking views; otherwise it resets them through onAuctionEnd. The
 * companion gStatus is shared by all instances and is set to 0, 1 or 2 as those phases change.
 * EventBus registration spans attach to detach, so PpConfHolder updates refresh the relation card
 * only while the view is attached.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarLoader
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.data.beans.AuctionRankingItem
import com.tellalor.sing.app.room.main.dialog.AuctionInviteDialog
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.PpConfHolder
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.util.DataFormatUtil
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.dravivo.common.R
import app.display2.DensityUtil
import app.init.AppEnv
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import app.service.ServiceLocator
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt
import app.room.RoomListItem
import app.room.TimedEntry
import java.util.Locale

/**
 * 拍卖房正麦显示视图
 *
 */
class AuctionModeChairView : ConstraintLayout, IRoomModeChairView {
    /**
     * Cleared on detach, so the next attach or update call rebuilds the layout and the lists.
     */
    private var mViewInitialized: Boolean = false
    /**
     * Set through setRoomChairViewPresenter. Chair clicks, seat rendering and ending a task are
     * forwarded to it, and each of those calls is skipped while it is null.
     */
    var mPresenter: JXRoomChairViewPresent? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private var progressView: RoomAuctionModeLevelProgressV2? = null

    private var mAdminAuctionBtn: TextView? = null
    private var mBiddingAuctionBtn: TextView? = null
    private var mBidderHeadView: PrivilegeHeadView? = null
    private var mBidderAvatarIV: ImageView? = null
    private var mBidderUserNameTV: TextView? = null
    private var mTotalValueTV: TextView? = null
    private var mAuctionedRelationIV: ImageView? = null
    private var mAuctionedRelationNameTV: TextView? = null
    private var mRankingListRV: RecyclerView? = null

    val auctionRelationText = arrayOf(R.string.AuctionRelation)

    /**
     * Returned by getChairsItemViews. Index i here pairs with index i of the chair list passed to
     * updateChairsWithData, so the chairItem1 to chairItem8 insertion order matters.
     */
    var mRoomModeChairsItems = ArrayList<JXRoomChairItemView>()
    private var mOnClickChairItemListener: IRoomModeChairView.OnClickChairItemListener? = null

    /**
     * Takes the targetId of each non-null change in updateAuctionInfo and is zeroed by
     * resetAuctionInfo.
     */
    private var mCurrentTargetId = 0L
    private var mPpInfo: JmRoomExt.RoomPPChange? = null
    /**
     * Holds -1 after construction or resetAuctionInfo and 0 after onAuctionEnd. updateAuctionInfo
     * treats any value of 0 or less as "no task yet" and runs the full setup. The end-auction
     * dialog passes this id to the presenter.
     */
    private var mCurrentTaskId = -1L

    /**
     * 排行榜列表
     */
    private val mRankingListAdapter by lazy { AuctionRankingAdapter(R.layout.item_auction_ranking_list) }

    /**
     * Each init adds exactly three rows. updateAuctionInfo fills them by index and skips any rank
     * past this size, so the list length caps how many ranks are shown.
     */
    private val mRankingItems = arrayListOf<AuctionRankingItem>()
    private fun initRankingList() {
        mRankingListRV?.adapter = mRankingListAdapter
        mRankingListRV?.addItemDecoration(
            JMGridSpacingItemDecoration(
                DensityUtil.dp2px(0F),
                DensityUtil.dp2px(10.5F),
                false
            )
        )
        // Three rows with null data, the same state onAuctionEnd restores by nulling each row's
        // rank.
        mRankingItems.add(AuctionRankingItem(null))
        mRankingItems.add(AuctionRankingItem(null))
        mRankingItems.add(AuctionRankingItem(null))
        // The adapter receives this list, and later updates change the rows in place and then call
        // notifyDataSetChanged.
        mRankingListAdapter.setNewInstance(mRankingItems)
    }

    private var mAuctionInviteDialog: AuctionInviteDialog? = null

    private fun initView() {
        // initView runs from the constructor, on reattach and lazily from the update methods; this
        // flag makes it run only once until the view is detached.
        if (mViewInitialized) {
            return
        }
        mViewInitialized = true;
        // Drops any earlier children, so a re-init after detach does not stack a second inflated
        // layout.
        removeAllViews()
        LayoutInflater.from(context).inflate(getLayoutResId(), this)

        // Both lists are emptied before refilling, so repeated inits keep exactly eight chairs and
        // three ranking rows.
        mRoomModeChairsItems.clear()
        mRankingItems.clear()

        mAdminAuctionBtn = findViewById(R.id.adminAuctionBtn)

        mBiddingAuctionBtn = findViewById(R.id.biddingBtn)

        mBidderHeadView = findViewById(R.id.bidderHeadView)
        mBidderAvatarIV = findViewById(R.id.bidderAvatarIV)
        mBidderUserNameTV = findViewById(R.id.bidderUserNameTV)

        mTotalValueTV = findViewById(R.id.totalValueTV)

        mAuctionedRelationIV = findViewById(R.id.auctionedRelationIV)
        mAuctionedRelationNameTV = findViewById(R.id.auctionedRelationNameTV)

        mRankingListRV = findViewById(R.id.mRankingListRV)

        progressView = findViewById(R.id.progressView)

        mBidderUserNameTV?.setText("");
        mTotalValueTV?.setText(AppEnv.getFormattedString(R.string.AuctionValue, "0"));

        initRankingList()

        // gStatus is companion state, so this resets the status for every instance, not just this
        // one.
        gStatus = 0;

        /**
         * 初始化按钮点击事件
         */
        val onSubViewClickListener = View.OnClickListener {
            when (it.id) {
                /**
                 * 邀请，结束
                 */
                R.id.adminAuctionBtn -> {
                    // While status is 1 the admin button asks to end the auction; in any other
                    // state it opens the invite dialog.
                    if (isBiddingOn()) { //如果是竞拍中
                        showEndAuctionDialog();
                    } else {
                        showAuctionInviteDialog();
                    }
                }
                /**
                 * 打赏
                 */
                R.id.biddingBtn -> {
                    showSendGiftView();
                }
                R.id.bidderHeadView, R.id.bidderAvatarIV -> {
                    // Tapping the bidder avatar posts a TimedEntry only when a change is stored
                    // and its target id is positive; otherwise the tap does nothing.
                    mPpInfo?.let { targetUser ->
                        val target = targetUser.targetId;
                        if (target > 0L) {
                            EventBus.post(TimedEntry(target, true))
                        }
                    }

                }
            }
        }

        mAdminAuctionBtn?.setOnClickListener(onSubViewClickListener)
        mBiddingAuctionBtn?.setOnClickListener(onSubViewClickListener)
        mBidderHeadView?.setOnClickListener(onSubViewClickListener)
        mBidderAvatarIV?.setOnClickListener(onSubViewClickListener)

        //拍卖卡片列表显示
        val roomPPConfRes = ServiceLocator.getService(RoomComponentProvider::class.java)
            .getRoomBasicMgr().roomPPConfRes
        val steps = arrayListOf<JmRoomExt.RoomPPConfLevel>()
        // Copies the configured steps. A missing config yields an empty list, which is still
        // passed to the progress view.
        roomPPConfRes?.conf?.steps?.map {
            steps.add(it)
        }

        progressView?.setStepData(steps)

        val chairItem1View = findViewById<RoomAuctionModeChairItemView>(R.id.chairItem1)
        val chairItem2View = findViewById<RoomAuctionModeChairItemView>(R.id.chairItem2)
        val chairItem3View = findViewById<RoomAuctionModeChairItemView>(R.id.chairItem3)
        val chairItem4View = findViewById<RoomAuctionModeChairItemView>(R.id.chairItem4)
        val chairItem5View = findViewById<RoomAuctionModeChairItemView>(R.id.chairItem5)
        val chairItem6View = findViewById<RoomAuctionModeChairItemView>(R.id.chairItem6)
        val chairItem7View = findViewById<RoomAuctionModeChairItemView>(R.id.chairItem7)
        val chairItem8View = findViewById<RoomAuctionModeChairItemView>(R.id.chairItem8)

        // Tags 1 to 8 are the positions handed to the presenter on click. They are one-based,
        // while updateChairsWithData indexes the chairs from zero.
        chairItem1View.tag = 1
        chairItem2View.tag = 2
        chairItem3View.tag = 3
        chairItem4View.tag = 4
        chairItem5View.tag = 5
        chairItem6View.tag = 6
        chairItem7View.tag = 7
        chairItem8View.tag = 8

        mRoomModeChairsItems.add(chairItem1View)
        mRoomModeChairsItems.add(chairItem2View)
        mRoomModeChairsItems.add(chairItem3View)
        mRoomModeChairsItems.add(chairItem4View)
        mRoomModeChairsItems.add(chairItem5View)
        mRoomModeChairsItems.add(chairItem6View)
        mRoomModeChairsItems.add(chairItem7View)
        mRoomModeChairsItems.add(chairItem8View)

        val chairItemClickListener = OnClickListener { v ->
            var position = -1
            // A view without a tag reports position -1.
            if (v.tag != null) {
                position = v.tag as Int
            }
            mPresenter?.UIGvItemClickAction(position)
        }

        chairItem1View.setOnClickListener(chairItemClickListener)
        chairItem2View.setOnClickListener(chairItemClickListener)
        chairItem3View.setOnClickListener(chairItemClickListener)
        chairItem4View.setOnClickListener(chairItemClickListener)
        chairItem5View.setOnClickListener(chairItemClickListener)
        chairItem6View.setOnClickListener(chairItemClickListener)
        chairItem7View.setOnClickListener(chairItemClickListener)
        chairItem8View.setOnClickListener(chairItemClickListener)

        // Deferred with post so that this view's measuredWidth is known before the chairs are
        // sized.
        chairItem1View.post {
            setWidthHeightSameValue(chairItem1View)
            setWidthHeightSameValue(chairItem2View)
            setWidthHeightSameValue(chairItem3View)
            setWidthHeightSameValue(chairItem4View)
            setWidthHeightSameValue(chairItem5View)
            setWidthHeightSameValue(chairItem6View)
            setWidthHeightSameValue(chairItem7View)
            setWidthHeightSameValue(chairItem8View)
        }
    }

    /**
     * A null mPpInfo counts as not bidding.
     */
    private fun isBiddingOn() = mPpInfo?.status == 1

    /**
     * Runs when an update arrives with a status other than 1. It clears the stored change, sets
     * gStatus to 2 and returns every card to its empty look.
     */
    private fun onAuctionEnd() {
        mPpInfo = null;
        // Zero counts as "no task", so the next bidding update reruns setupAuctionInfoOnce with
        // isInit true.
        mCurrentTaskId = 0L;

        gStatus = 2;

        mBidderHeadView?.visibility = View.INVISIBLE
        mBidderAvatarIV?.visibility = View.VISIBLE

        mBidderAvatarIV?.setImageResource(R.drawable.ic_auction_empty_position)
        mBidderUserNameTV?.setText("");
        mTotalValueTV?.setText(AppEnv.getFormattedString(R.string.AuctionValue, "0"));

        mAuctionedRelationIV?.setImageResource(R.drawable.ic_auction_relation_default_head)
        mAuctionedRelationNameTV?.setText(AppEnv.getString(R.string.AuctionRelation))

        progressView?.resetViewStatus()

        // The rows are kept but their rank data is nulled, which preserves the three placeholders.
        mRankingItems.map { item -> item.setPpRankItem(null) }
        mRankingListAdapter.notifyDataSetChanged()
    }

    private fun setWidthHeightSameValue(itemView: JXRoomChairItemView) {
        // Eight squares share the width minus 30dp. For example, measuredWidth 1110px with 30dp =
        // 90px at density 3 gives (1110 - 90) / 8 = 127px after integer division.
        val width = (measuredWidth - DensityUtil.dp2px(30F)) / 8
        val itemLayoutParams = itemView.layoutParams
        itemLayoutParams.width = width;
        itemLayoutParams.height = width;
        itemView.layoutParams = itemLayoutParams
    }

    /**
     * 接入时设置一次拍卖卡片信息
     * @param ppChangeInfo 接入时拿到的PPCard信息
     */
    private fun setupAuctionInfoOnce(ppChangeInfo: JmRoomExt.RoomPPChange, isInit: Boolean) {

        // Fills the whole auction card from one change: steps, score, admin button text, relation
        // card, bidder name and avatar. ppType selects the relation entry whose relId matches; if
        // none matches, null is passed on and the empty relation look is shown.
        val currPPCard = ppChangeInfo.ppType
        //拿到PP卡数据
        val roomPPConfRes = ServiceLocator.getService(RoomComponentProvider::class.java)
            .getRoomBasicMgr().roomPPConfRes
        val ppCardInfo = roomPPConfRes?.conf?.rels?.firstOrNull { it.relId == currPPCard }

        val steps = arrayListOf<JmRoomExt.RoomPPConfLevel>()
        roomPPConfRes?.conf?.steps?.map {
            steps.add(it)
        }
        progressView?.setStepData(steps)

        // With isInit the score in the change is ignored: the total shows 0, the rankings are
        // blanked and the progress restarts at 0. updateAuctionInfo writes the real score right
        // afterwards.
        if (isInit) {
            mTotalValueTV?.setText(AppEnv.getFormattedString(R.string.AuctionValue, "0"));
            mRankingItems.map { item -> item.setPpRankItem(null) }
            mRankingListAdapter.notifyDataSetChanged()
            progressView?.onStart()
            progressView?.setProgressValue(0L)
        } else {
            mTotalValueTV?.setText(AppEnv.getFormattedString(
                R.string.AuctionValue,
                DataFormatUtil.getValueFormatted(ppChangeInfo.score)
            ));
            progressView?.setProgressValue(ppChangeInfo.score)
        }

        /**
         * 更新按钮
         */
        mAdminAuctionBtn?.setText(
            if (ppChangeInfo.status == 1)
                if (ppChangeInfo.score > 0L)
                    AppEnv.getString(R.string.AuctionFinish_Success)
                else
                    AppEnv.getString(R.string.AuctionFinish_Failed)
            else AppEnv.getString(R.string.Choose)
        )

        setupAuctionRelation(ppCardInfo);

        mBidderUserNameTV?.text = ppChangeInfo.targetName

        //刷新头像
        val effects = ppChangeInfo.effect
        //1:特权
        val privilegeConfId = effects?.firstOrNull { it.typeCode == "1" }
        privilegeConfId?.apply {
            val privilegeConfRes =
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes
            val privilegeConf = privilegeConfRes?.privilegeConf
            //拿到对应权限的描述
            privilegeConf?.firstOrNull { it.userPrivilegeConfId == this.confId }?.apply {

                mBidderAvatarIV?.visibility = View.INVISIBLE //隐藏头像
                mBidderHeadView?.visibility = View.VISIBLE

                mBidderHeadView?.setPrivilegeHead(
                    ppChangeInfo.targetIcon, this.privilegePict,
                    this.privilegeAnimation, R.drawable.ic_auction_empty_position
                )

                // Returns from setupAuctionInfoOnce itself, skipping the plain-avatar block below.
                return
            }

        }

        // Without a privilege effect, or when no privilege config matches its confId, the plain
        // avatar is shown.
        run {
            mBidderAvatarIV?.visibility = View.VISIBLE
            mBidderHeadView?.visibility = View.INVISIBLE
            AvatarLoader.loadCircleAvatarDefault(
                context,
                ppChangeInfo.targetIcon,
                mBidderAvatarIV,
                true
            )
        }
    }

    /**
     * Used both by the full setup and when a new PP config arrives. A null argument restores the
     * placeholder image and label.
     */
    private fun setupAuctionRelation(ppCardInfo: JmRoomExt.RoomPPConfType?) {

        //设置竞拍对象的基本信息
        if (ppCardInfo != null) {
            GlideLoader.loadCircleAvatar(
                mAuctionedRelationIV,
                JMPathData.getOssCdnAlphaUrl(ppCardInfo.relPict),
                R.drawable.ic_auction_relation_default_head,
                R.drawable.ic_auction_relation_default_head,
                true,
                false
            )
            // The stored CURRENT_LANGUAGE setting wins and falls back to the device language. Only
            // exactly "en" picks the English name; every other value shows relNameAr.
            if ("en" == SharedData.getInstance().getString(
                    "CURRENT_LANGUAGE",
                    Locale.getDefault().language
                )
            ) {
                mAuctionedRelationNameTV?.setText(ppCardInfo.relNameEn)
            } else {
                mAuctionedRelationNameTV?.setText(ppCardInfo.relNameAr)
            }
        } else {
            mAuctionedRelationIV?.setImageResource(R.drawable.ic_auction_empty_position)

            mAuctionedRelationNameTV?.setText(AppEnv.getString(R.string.AuctionRelation))
        }

    }

    /**
     * Main-thread EventBus handler, active between attach and detach. It refreshes only the
     * relation card, only while a change is stored, and looks the relation up in the event's
     * ppConf rather than in the service's copy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetRoomPPConfSuccessEvent(event: PpConfHolder) {
        mPpInfo?.apply {
            val roomPPConfRes = event.ppConf
            val ppCardInfo = roomPPConfRes?.conf?.rels?.firstOrNull { it.relId == ppType }
            setupAuctionRelation(ppCardInfo)
        }
    }

    /**
     * 设置按钮状态
     */
    private fun setupButtons(isShowAuction: Boolean) {

        // With no stored change, status is taken as 0, which hides the bidding button.
        val status = mPpInfo?.status ?: 0

        // The admin button follows only the caller's flag, while the bidding button is shown only
        // while status is 1.
        mAdminAuctionBtn?.visibility = if (isShowAuction) View.VISIBLE else View.GONE
        mBiddingAuctionBtn?.visibility =
            if (status != 1) View.GONE else View.VISIBLE
    }

    /**
     * 打开邀请拍卖参与者的对话框
     */
    private fun showAuctionInviteDialog() {
        // Each tap creates a new dialog. The field keeps only the latest one and is cleared on
        // detach.
        mAuctionInviteDialog = AuctionInviteDialog.newInstance(
            context
        )

        mAuctionInviteDialog?.show()
    }

    /**
     * 结束拍卖的按钮
     */
    private fun showEndAuctionDialog() {
        // Nothing is shown without a stored change. Confirming passes the current task id to the
        // presenter; the view itself changes only on a later non-bidding update.
        mPpInfo?.apply {
            val endAuctionDialog = NormalTipDialog(context)
            endAuctionDialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
            endAuctionDialog.setContent(AppEnv.getString(R.string.SureEndAuction))
            endAuctionDialog.setTextSure(AppEnv.getString(R.string.PopUp_OptionsConfirm))
            endAuctionDialog.setTextCancel(AppEnv.getString(R.string.PopUp_OptionsCancel))
            endAuctionDialog.setSureListener {
                mPresenter?.overAuctionTask(mCurrentTaskId)
            }
            endAuctionDialog.show()
        }
    }

    /**
     * 打赏拍卖者
     */
    private fun showSendGiftView() {
        mPpInfo?.apply {
            // Posts a RoomListItem at position 4 that carries the target's id, name and icon as a
            // JMUserBean, for whichever EventBus subscriber handles RoomListItem.
            val item = RoomListItem()
            item.position = 4
            val jmUserBean = JMUserBean()
            jmUserBean.id = targetId
            jmUserBean.name = targetName
            jmUserBean.icon = targetIcon
            item.model = jmUserBean
            EventBus.post(item)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with the unregister in onDetachedFromWindow; the Subscribe handler receives events
        // only while registered.
        EventBus.register(this)
        gStatus = 0;
        // Re-inflates after a detach, because detaching clears the flag and both lists.
        if (!mViewInitialized) {
            initView()
        }
    }

    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        gStatus = 0;
        // The child views stay inflated but the lists are emptied. With the flag false, the next
        // attach or update call re-inflates everything.
        mRoomModeChairsItems.clear()
        mRankingItems.clear()
        mAuctionInviteDialog = null;
        mViewInitialized = false
        super.onDetachedFromWindow()
    }

    private fun getLayoutResId(): Int {
        return R.layout.layout_auction_mode_chairview
    }

    override fun getChairsItemViews(): ArrayList<JXRoomChairItemView> {
        return mRoomModeChairsItems
    }

    override fun getRoomPattern(): Int {
        return 22
    }

    override fun getView(): View {
        return this;
    }

    override fun initCPConnect() {
    }

    override fun setClickChairItemListener(listener: IRoomModeChairView.OnClickChairItemListener) {
        mOnClickChairItemListener = listener
    }

    override fun setRoomChairViewPresenter(present: JXRoomChairViewPresent) {
        mPresenter = present
    }

    /**
     * The room mode argument is ignored; only the chair data is applied.
     */
    override fun switchWithRoomMode(roomMode: Int, chairCollections: List<JMChairBean>) {
        updateChairsWithData(chairCollections);
    }

    /**
     * 重置竞拍信息
     */
    fun resetAuctionInfo() {
        // Sets the task id to -1, unlike the 0 set by onAuctionEnd. Both count as "no task", so
        // the next bidding update runs the full setup. Views and gStatus are left as they are.
        mCurrentTargetId = 0L;
        mPpInfo = null;
        mCurrentTaskId = -1L;
    }

    /**
     * 更新竞拍信息
     */
    fun updateAuctionInfo(
        isShowAuctionBtn: Boolean,
        ppChangeInfo: JmRoomExt.RoomPPChange?
    ) {
        Logger.infoMessage("WOOHOO_Auction---AuctionModeChairView#updateAuctionInfo()")
        // Lazily inflates when an update arrives while the view is not initialized.
        if (!mViewInitialized) {
            initView()
        }
        // A null change is stored as well. The buttons are then set as for status 0, and the block
        // below is skipped, so the cards keep what they last showed.
        mPpInfo = ppChangeInfo
        setupButtons(isShowAuctionBtn)

        mPpInfo?.apply {
            mCurrentTargetId = targetId

            mAdminAuctionBtn?.text =
                if (status == 1)
                    if (score > 0L)
                        AppEnv.getString(R.string.AuctionFinish_Success)
                    else
                        AppEnv.getString(R.string.AuctionFinish_Failed)
                else AppEnv.getString(R.string.Choose)

            if (status == 1) {

                gStatus = 1;

                /**
                 * 未开始进行竞拍或初始化
                 */
                if (mCurrentTaskId <= 0L) {
                    setupAuctionInfoOnce(this, true);
                }
                //更新任务ID
                if (taskId > 0L) {
                    mCurrentTaskId = taskId
                }

                //更新进度数值
                progressView?.setProgressValue(score)
                mTotalValueTV?.setText(
                    AppEnv.getFormattedString(
                        R.string.AuctionValue, DataFormatUtil.getValueFormatted(
                            score
                        )
                    )
                )

                // Ranks are written by index into the three rows. For example, two ranks fill rows
                // 0 and 1 while row 2 keeps its previous entry, and a fourth or later rank is
                // dropped.
                if (ppRank.isNullOrEmpty()) { //如果列表中没有人出价
                    mRankingItems.map { item -> item.setPpRankItem(null) }
                    mRankingListAdapter.notifyDataSetChanged()
                } else {
                    for (index in ppRank.indices) {
                        ppRank[index].apply {
                            //只显示前3位
                            if (index < mRankingItems.size) {
                                mRankingItems[index].setPpRankItem(this)
                            }
                        }
                    }

                    mRankingListAdapter.notifyDataSetChanged()
                }

            } else {
                onAuctionEnd();
            }
        }
    }

    /**
     * 设置麦位的UI显示和数据
     */
    override fun updateChairsWithData(chairCollections: List<JMChairBean>) {
        // An empty list leaves the chairs untouched, even before the layout has been inflated.
        if (chairCollections.isEmpty()) {
            return
        }
        if (!mViewInitialized) {
            initView()
        }
        // Chair beans past the eight views are ignored, and fewer beans leave the trailing chairs
        // as they were. The charm view is updated before the presenter renders each seat.
        for (i in chairCollections.indices) {
            if (i < mRoomModeChairsItems.size) {
                val chairItem = mRoomModeChairsItems[i]
                chairItem.let {
                    mOnClickChairItemListener?.updateCharmViewByPosition(chairItem, i)
                    mPresenter?.showChairInfo(chairItem, chairCollections[i], i);
                }
            }
        }
    }

    /**
     * Only toggles visibility: the flag decides whether the admin button shows, and the bidding
     * button follows the stored status.
     */
    fun updateAuctionAdminStatus(isAdmin: Boolean) {
        setupButtons(isAdmin)
    }

    /**
     * Written as 0 on attach, detach and init, as 1 during bidding updates and as 2 in
     * onAuctionEnd. As a companion field it outlives any single view.
     */
    companion object {
        /**
         * 当前竞拍状态 0：初始化，未开始，未启动 1：竞拍中 2：结束
         */
        var gStatus = 0
    }

}
