/*
 * Renders a two-camp PK seat layout: nine chair items, a countdown, a camp score progress bar, an
 * MVP player and the top three avatars per camp, plus SVGA start and result animations. Score
 * counter callbacks from RoomScoreCounterManager drive the countdown text, the animations and the
 * shared companion gStatus. The listener is registered on attach and unregistered on detach. The
 * layout is inflated lazily by initView, from switchWithRoomMode or the first non-empty
 * updateChairsWithData. Chair data reaches each item through the presenter's showChairInfo, and
 * item clicks send the item's tag to both the presenter and the click listener.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.room.main.chair.PKProgressView
import com.tellalor.sing.roomplugins.score.RoomScoreCounterManager
import com.tellalor.sing.roomplugins.score.ScoreCounterListener
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.room.bean.PKChairRank
import com.tellalor.sing.util.TimeFormatUtils
import com.dravivo.common.R
import app.init.AppEnv
import app.log.Logger
import app.room.TimedEntry
import event.EventBus
import pb.nano.JmRoomExt

/**
 * PK模式座位展示view
 */
class PKModeChairView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ScoreCounterListener, IRoomModeChairView {
    /**
     * Constants shared by every instance; durations are in milliseconds and COUNTDOWN_START_TIME
     * is in whole seconds.
     */
    companion object {
        const val TAG = "PKModeChairView"

        const val MODE_NORMAL = 0 //正常模式

        /**
         * When the remaining whole seconds reach this value or less, each countdown tick plays the
         * scale pulse on the countdown text.
         */
        const val COUNTDOWN_START_TIME = 10//显示倒计时开始时间

        /**
         * How long the result animations stay visible: 10000 ms, which is 10 s.
         */
        const val HIDE_RESULT_DELAY = 10000L

        /**
         * Asset file names that loadAnimation decodes through SVGAParser.
         */
        const val START_PK_ANIM = "pk_start_anim.svga"
        const val PK_WIN_ANIM = "pk_win_anim.svga"
        const val PK_LOSE_ANIM = "pk_lose_anim.svga"

        /**
         * Lives in the companion, so all instances share one value. It is reset to 0 on attach, on
         * detach and in initView. The score callbacks set it to 1 when a round starts or is
         * running, and to 2 when it has finished.
         */
        var gStatus = 0
    }

    /**
     * Set through setRoomChairViewPresenter; while it is null, chair clicks and chair data are not
     * forwarded to a presenter.
     */
    var mPresenter: JXRoomChairViewPresent? = null

    /**
     * Guards lazy inflation: updateChairsWithData calls initView only while this is false.
     */
    private var mViewInitialized = false

    //开始PK动画
    private var mStartPKSVGA: SVGAImageView? = null
    //红色阵营胜负结果动画
    private var mPkRedCampResultSVGA: SVGAImageView? = null
    //蓝色阵营胜负结果动画
    private var mPkBlueCampResultSVGA: SVGAImageView? = null

    //倒计时时间
    private var mCountdownTimeTV: TextView? = null

    //阵营PK数值进度条
    private var mPKProgressView: PKProgressView? = null

    //当前最高分的阵营用户
    //mvp玩家背景
    private var mMvpPlayerBgIV: ImageView? = null

    //mvp玩家头像
    private var mMvpPlayerAvatarIV: ImageView? = null

    //当前mvp玩家名字
    private var mMvpPlayerNameTV: TextView? = null

    //红色阵营前三排行
    private var mPkCampRedRank1IV: ImageView? = null
    private var mPkCampRedRank2IV: ImageView? = null
    private var mPkCampRedRank3IV: ImageView? = null
    //蓝色阵营前三排行
    private var mPkCampBlueRank1IV: ImageView? = null
    private var mPkCampBlueRank2IV: ImageView? = null
    private var mPkCampBlueRank3IV: ImageView? = null

    /**
     * Holds the most recent pulse; each startScaleAnim call replaces it.
     */
    private var mAnimaSet: AnimationSet? = null

    private var mOnClickChairItemListener: IRoomModeChairView.OnClickChairItemListener? = null

    /**
     * Bound to the main looper so the hide task runs on the UI thread; resetPKInfo and
     * onDetachedFromWindow remove its pending task.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Posted by showPKResult with HIDE_RESULT_DELAY; it hides both camp result animations
     * together.
     */
    private val mHideResultAnimTask = Runnable {
        mPkRedCampResultSVGA?.visibility = View.GONE
        mPkBlueCampResultSVGA?.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister call in onDetachedFromWindow, so score callbacks reach this
        // view only while it is attached.
        RoomScoreCounterManager.registerScoreCounterListener(this)

        gStatus = 0
    }

    override fun onDetachedFromWindow() {
        gStatus = 0

        // mViewInitialized is reset here, so the next update inflates the layout again.
        mViewInitialized = false
        // After this, getChairsItemViews returns an empty list until initView runs again.
        mPKModeChairsItems.clear()
        // Drops a pending hide so the task does not run against a detached view.
        mHandler.removeCallbacks(mHideResultAnimTask)
        super.onDetachedFromWindow()
        RoomScoreCounterManager.unregisterScoreCounterListener(this)
    }

    private fun initView() {
        mViewInitialized = true
        // Clears the old children first, because switchWithRoomMode re-inflates on every call and
        // the layouts would otherwise stack.
        removeAllViews()
        LayoutInflater.from(context).inflate(getLayoutResId(), this)

        // Rebuilt from scratch so the list holds exactly the nine views from this inflation.
        mPKModeChairsItems.clear()

        val chairHostItemView: RoomPKModeChairItemView = findViewById(R.id.chairHostItem)
        val chairItemView1: RoomPKModeChairItemView = findViewById(R.id.chairItem1)
        val chairItemView2: RoomPKModeChairItemView = findViewById(R.id.chairItem2)
        val chairItemView3: RoomPKModeChairItemView = findViewById(R.id.chairItem3)
        val chairItemView4: RoomPKModeChairItemView = findViewById(R.id.chairItem4)
        val chairItemView5: RoomPKModeChairItemView = findViewById(R.id.chairItem5)
        val chairItemView6: RoomPKModeChairItemView = findViewById(R.id.chairItem6)
        val chairItemView7: RoomPKModeChairItemView = findViewById(R.id.chairItem7)
        val chairItemView8: RoomPKModeChairItemView = findViewById(R.id.chairItem8)
        mPKProgressView = findViewById(R.id.pkProgressView)
        mCountdownTimeTV = findViewById(R.id.countdownTimeTV)
        mMvpPlayerAvatarIV = findViewById(R.id.mvpPlayerAvatarIV)
        mMvpPlayerBgIV = findViewById(R.id.mvpPlayerBgIV)
        mMvpPlayerNameTV = findViewById(R.id.mvpPlayerNameTV)
        mPkCampRedRank1IV = findViewById(R.id.pkCampRedRank1IV)
        mPkCampRedRank2IV = findViewById(R.id.pkCampRedRank2IV)
        mPkCampRedRank3IV = findViewById(R.id.pkCampRedRank3IV)
        mPkCampBlueRank1IV = findViewById(R.id.pkCampBlueRank1IV)
        mPkCampBlueRank2IV = findViewById(R.id.pkCampBlueRank2IV)
        mPkCampBlueRank3IV = findViewById(R.id.pkCampBlueRank3IV)
        mStartPKSVGA = findViewById(R.id.pkStartSVGA)
        mPkRedCampResultSVGA = findViewById(R.id.pkRedCampResultSVGA)
        mPkBlueCampResultSVGA = findViewById(R.id.pkBlueCampResultSVGA)

        // Tags are the ids sent on click: the host is 1 and chairItem1..chairItem8 are 2..9, so
        // each id equals the list index plus one.
        chairHostItemView.tag = 1
        chairItemView1.tag = 2
        chairItemView2.tag = 3
        chairItemView3.tag = 4
        chairItemView4.tag = 5
        chairItemView5.tag = 6
        chairItemView6.tag = 7
        chairItemView7.tag = 8
        chairItemView8.tag = 9

        // The add order sets the position used by updateChairsWithData: index 0 is the host and
        // index i is chairItemi.
        mPKModeChairsItems.add(chairHostItemView)
        mPKModeChairsItems.add(chairItemView1)
        mPKModeChairsItems.add(chairItemView2)
        mPKModeChairsItems.add(chairItemView3)
        mPKModeChairsItems.add(chairItemView4)
        mPKModeChairsItems.add(chairItemView5)
        mPKModeChairsItems.add(chairItemView6)
        mPKModeChairsItems.add(chairItemView7)
        mPKModeChairsItems.add(chairItemView8)

        // A view without a tag gives -1. The presenter is notified before the external listener.
        val chairItemClickListener = OnClickListener {
            val gvItemId = if (it.tag != null) {
                it.tag as Int
            } else -1
            mPresenter?.UIGvItemClickAction(gvItemId)

            mOnClickChairItemListener?.onClickChairItem(gvItemId)
        }

        chairItemView1.setOnClickListener(chairItemClickListener)
        chairItemView2.setOnClickListener(chairItemClickListener)
        chairItemView3.setOnClickListener(chairItemClickListener)
        chairItemView4.setOnClickListener(chairItemClickListener)
        chairItemView5.setOnClickListener(chairItemClickListener)
        chairItemView6.setOnClickListener(chairItemClickListener)
        chairItemView7.setOnClickListener(chairItemClickListener)
        chairItemView8.setOnClickListener(chairItemClickListener)
        chairHostItemView.setOnClickListener(chairItemClickListener)

        // Starts at 0 so MVP clicks are ignored until updatePKInfo stores a positive player id.
        mMvpPlayerBgIV?.tag = 0L
        mMvpPlayerBgIV?.singleClick {
            var uId = 0L
            if (mMvpPlayerBgIV?.tag != null) {
                uId = mMvpPlayerBgIV?.tag as Long
            }
            if (uId <= 0L) {
                return@singleClick
            }
            // Posts a TimedEntry built from the MVP id and true, only when the id is positive.
            EventBus.post(
                TimedEntry(
                        uId,
                        true
                )
            )
        }

        // Leaves the PK state at 0 after every inflation, including the re-inflation done by
        // switchWithRoomMode.
        gStatus = 0
    }

    /**
     * 加载图片动画
     */
    private fun loadAnimation(svgaImageView: SVGAImageView?, animaName: String) {
        // Decoding runs asynchronously. On success the view gets the entity and steps to frame 0
        // with playback on, so the animation starts from the beginning. On error only a log entry
        // is written and the view keeps its previous content.
        SVGAParser.shareParser().decodeFromAssets(
                animaName,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svgaImageView?.setVideoItem(videoItem)
                        svgaImageView?.stepToFrame(0, true)
                    }

                    override fun onError() {
                        Logger.error(TAG, "SVGAImageView play onError")
                    }
                },
                null
        )
    }

    /**
     * 加载阵营PK前三排名头像
     */
    private fun loadCampPKRankAvatar(imgView: ImageView?, imgUrl: String?) {
        // A null or empty URL shows the placeholder; resetPKInfo relies on this by passing "" to
        // clear all six rank slots.
        if (!TextUtils.isEmpty(imgUrl)) {
            GlideLoader.loadCircleAvatar(imgView, imgUrl)
        } else {
            imgView?.setImageResource(R.mipmap.ic_pk_camp_rank_avatar_placeholder)
        }
    }

    /**
     * 清除PK人员相关信息
     */
    private fun resetPKInfo() {
        // Returns the panel to its pre-round look. It clears the progress bar and the MVP name and
        // image, and resets the MVP tag to 0 so clicks are ignored. It cancels the pending hide
        // and hides the result animations at once.
        mPKProgressView?.resetCampPKValue()
        mMvpPlayerNameTV?.text = ""
        mMvpPlayerAvatarIV?.setImageResource(0)
        mMvpPlayerBgIV?.tag = 0L
        loadCampPKRankAvatar(mPkCampRedRank1IV, "")
        loadCampPKRankAvatar(mPkCampRedRank2IV, "")
        loadCampPKRankAvatar(mPkCampRedRank3IV, "")
        loadCampPKRankAvatar(mPkCampBlueRank1IV, "")
        loadCampPKRankAvatar(mPkCampBlueRank2IV, "")
        loadCampPKRankAvatar(mPkCampBlueRank3IV, "")

        mHandler.removeCallbacks(mHideResultAnimTask)
        mPkRedCampResultSVGA?.visibility = View.GONE
        mPkBlueCampResultSVGA?.visibility = View.GONE
    }

    /**
     * 播放PK结果动画
     */
    private fun showPKResult(pkResultType: Int) {
        // Both views are shown before the switch. For a value other than 1, 2 or 3 no new
        // animation is loaded, but the views are still shown and the hide is still scheduled.
        mPkRedCampResultSVGA?.visibility = View.VISIBLE
        mPkBlueCampResultSVGA?.visibility = View.VISIBLE
        when (pkResultType) {
            1 -> {
                //红方胜利
                loadAnimation(mPkRedCampResultSVGA, PK_WIN_ANIM)
                loadAnimation(mPkBlueCampResultSVGA, PK_LOSE_ANIM)
            }
            2 -> {
                //蓝方胜利
                loadAnimation(mPkRedCampResultSVGA, PK_LOSE_ANIM)
                loadAnimation(mPkBlueCampResultSVGA, PK_WIN_ANIM)

            }
            3 -> {
                //双方失败
                loadAnimation(mPkRedCampResultSVGA, PK_LOSE_ANIM)
                loadAnimation(mPkBlueCampResultSVGA, PK_LOSE_ANIM)

            }
        }

        //播放10s后隐藏
        mHandler.postDelayed(mHideResultAnimTask, HIDE_RESULT_DELAY)
    }

    /**
     * 开始缩放动画
     *
     * @param view 执行缩放的view
     * @param scaleSize 缩放比例
     * @param scaleTime 执行缩放时间
     * */
    private fun startScaleAnim(view: View?, scaleSize: Float = 2.2f, scaleTime: Long = 500) {
        //放大动画
        val scaleAnim1 = ScaleAnimation(
                1f, scaleSize, 1f, scaleSize,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        // The grow phase takes the first half of scaleTime; with the default 500 ms it runs from 0
        // to 250 ms toward 2.2 times, around the view's centre.
        scaleAnim1.duration = scaleTime / 2

        //缩小动画
        val scaleAnim2 = ScaleAnimation(
                1f, 0.5f, 1f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        // Starts when the grow phase ends; with 500 ms it runs from 250 to 500 ms toward half
        // size.
        scaleAnim2.startOffset = scaleTime / 2
        scaleAnim2.duration = scaleTime / 2

        // Passing false means each child keeps its own interpolator.
        mAnimaSet = AnimationSet(false)
        // Leaves no transform after the set ends, so the view returns to its laid-out size.
        mAnimaSet?.fillAfter = false
        mAnimaSet?.addAnimation(scaleAnim1)
        mAnimaSet?.addAnimation(scaleAnim2)
        view?.startAnimation(mAnimaSet)
    }

    /**
     * time is in milliseconds and timeToMs holds whole seconds. For example, 9500 becomes 9, which
     * is formatted and pulses because 9 is at most 10; 15000 becomes 15 and does not pulse. A zero
     * or negative time or total shows the finish text and sets the state to 2.
     */
    override fun onCountDownTimerTick(time: Long, totalTime: Long) {
        if (totalTime > 0L && time > 0L) {
            val timeToMs = time / 1000
            mCountdownTimeTV?.text = TimeFormatUtils.formatDurationHms(timeToMs)
            if (timeToMs <= COUNTDOWN_START_TIME) {
                startScaleAnim(mCountdownTimeTV)
            }
        } else {
            TimeFormatUtils.formatHourOfDay(0)
            mCountdownTimeTV?.text = AppEnv.getString(R.string.PK_Finish)
            gStatus = 2
        }

    }

    override fun onCountDownTimerFinish() {

    }

    /**
     * Only status 1 is handled. Equal positive scores, such as 5 and 5, count as a start: the
     * panel is reset, the start animation plays and the state becomes 1. A red score of 0 ends the
     * round, shows the result for winSide and sets the state to 2. Unequal non-zero scores, such
     * as 3 and 7, change nothing.
     */
    override fun onDispatchChairCharmStatusChanged(
            status: Int,
            redSideScoreCount: Int,
            blueSideScoreCount: Int,
            winSide: Int
    ) {
        if (status == 1) {
            if (redSideScoreCount > 0 && redSideScoreCount == blueSideScoreCount) {
                gStatus = 1
                resetPKInfo()
                loadAnimation(mStartPKSVGA, START_PK_ANIM)
            } else {
                if (redSideScoreCount == 0) {
                    mCountdownTimeTV?.text = AppEnv.getString(R.string.PK_Finish)
                    showPKResult(winSide)
                    gStatus = 2
                }
            }
        }
    }

    override fun onSelectScoreCounterTime(selectedTime: Int) {

    }

    /**
     * Maps indicator status to the shared state. Status 0 gives 0. Status 1 gives 2 with the
     * finish text when overTimes is zero or less, and 1 otherwise. Status 2 gives 1. Any other
     * status leaves the state unchanged, and no animation is touched.
     */
    override fun onChairIndicatorInfoSuccess(indicatorInfo: JmRoomExt.ChairIndicatorInfoRes) {
        val status = indicatorInfo.status
        when (status) {
            0 -> {
                gStatus = 0
            }
            1 -> {
                if (indicatorInfo.overTimes <= 0) {
                    gStatus = 2
                    mCountdownTimeTV?.text = AppEnv.getString(R.string.PK_Finish)
                } else {
                    gStatus = 1
                }
            }
            2 -> {
                gStatus = 1
            }
        }
    }

    /**
     * 更新pk阵营信息
     */
    fun updatePKInfo(
            topPlayerId: Long,
            topPlayerHeader: String,
            topPlayerName: String,
            redSideScoreCount: Long,
            blueSideScoreCount: Long,
            redSideRank: ArrayList<PKChairRank>?,
            blueSideRank: ArrayList<PKChairRank>?
    ) {
        // The raw camp scores go to the progress view as they are.
        mPKProgressView?.updateCampPKValue(redSideScoreCount, blueSideScoreCount)

        //本阵营排名最高的用户
        mMvpPlayerBgIV?.tag = topPlayerId
        // The id stored in the tag above is what the MVP click handler reads.
        mMvpPlayerNameTV?.text = topPlayerName

        // A non-empty header is resolved through JMPathData.getHeadImgUrl; an empty one clears the
        // avatar to resource 0.
        val mvpAvatar = topPlayerHeader
        if (!TextUtils.isEmpty(mvpAvatar)) {
            val icon = JMPathData.getHeadImgUrl(mvpAvatar)
            GlideLoader.loadCircleAvatar(mMvpPlayerAvatarIV, icon)
        } else {
            mMvpPlayerAvatarIV?.setImageResource(0)
        }

        //阵营前3头像
        val adminRankHeaders = arrayOf("", "", "")
        // Every slot starts empty, so a missing rank falls back to the placeholder in
        // loadCampPKRankAvatar.
        val moderatorRankHeaders = arrayOf("", "", "")
        // Slots are filled by list index. A two-entry red list fills slots 0 and 1, and slot 2
        // stays "", which shows the placeholder; a null list leaves all three as placeholders.
        redSideRank?.forEachIndexed { index, hatInfo ->
            adminRankHeaders[index] = JMPathData.getHeadImgUrl(hatInfo.headerIcon)
        }

        blueSideRank?.forEachIndexed { index, hatInfo ->
            moderatorRankHeaders[index] = JMPathData.getHeadImgUrl(hatInfo.headerIcon)
        }
        loadCampPKRankAvatar(mPkCampRedRank1IV, adminRankHeaders[0])
        loadCampPKRankAvatar(mPkCampRedRank2IV, adminRankHeaders[1])
        loadCampPKRankAvatar(mPkCampRedRank3IV, adminRankHeaders[2])
        loadCampPKRankAvatar(mPkCampBlueRank1IV, moderatorRankHeaders[0])
        loadCampPKRankAvatar(mPkCampBlueRank2IV, moderatorRankHeaders[1])
        loadCampPKRankAvatar(mPkCampBlueRank3IV, moderatorRankHeaders[2])
    }

    override fun setRoomChairViewPresenter(presenter: JXRoomChairViewPresent) {
        this.mPresenter = presenter
    }

    override fun getView(): View {
        return this
    }

    /**
     * Returns the live list itself, which is empty after a detach until the next inflation.
     */
    override fun getChairsItemViews(): ArrayList<JXRoomChairItemView> {
        return mPKModeChairsItems
    }

    private fun getLayoutResId(): Int {
        return R.layout.layout_pk_mode_chairview;
    }

    override fun getRoomPattern(): Int {
        return 21
    }

    override fun setClickChairItemListener(listener: IRoomModeChairView.OnClickChairItemListener) {
        this.mOnClickChairItemListener = listener
    }

    override fun initCPConnect() {

    }

    /**
     * The nine item views in click-tag order; only initView fills it, and onDetachedFromWindow
     * empties it.
     */
    var mPKModeChairsItems = ArrayList<JXRoomChairItemView>()

    /**
     * Always re-inflates, discarding the current item views and resetting the PK state, and then
     * fills the new items with chairList.
     */
    override fun switchWithRoomMode(roomMode: Int, chairList: List<JMChairBean>) {
        initView()
        updateChairsWithData(chairList)
    }

    /**
     * An empty list returns before any inflation. Positions past the nine items are skipped: with
     * 12 chairs only the first 9 are shown, and with 5 chairs items 5 to 8 keep their earlier
     * content. For each position the listener's updateCharmViewByPosition runs before the
     * presenter's showChairInfo.
     */
    override fun updateChairsWithData(chairList: List<JMChairBean>) {
        if (chairList.isEmpty()) {
            return
        }
        if (!mViewInitialized) {
            initView()
        }
        val count = chairList.size
        for (i in 0 until count) {
            if (i < mPKModeChairsItems.size) {
                val chairItemView = mPKModeChairsItems[i]
                mOnClickChairItemListener?.updateCharmViewByPosition(chairItemView, i)
                mPresenter?.showChairInfo(chairItemView, chairList[i], i)
            }
        }
    }
}
