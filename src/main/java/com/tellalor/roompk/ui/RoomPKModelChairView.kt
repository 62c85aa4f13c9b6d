/*
 * Shows a room PK (room versus room) layout. The own room's five chairs are the red side, the
 * paired room's five chairs are the blue side, and around them sit a score progress bar, top-three
 * contributor avatars, a countdown, and result animations. The presenter fills the red chairs
 * through updateChairsWithData or switchWithRoomMode. The activity-scoped RoomPkMatchViewModel
 * battle LiveData drives the blue chairs, the countdown, the charm scores and the win/lose/draw
 * display. The provider's LiveData and EventBus events refresh blue mic states and reset the board
 * at PK start. initView must run before any update, and updates trigger it when mViewInitialized
 * is false; detaching clears that flag, unregisters from EventBus and removes observers, so the
 * next update rebuilds everything.
 */
package com.tellalor.roompk.ui

import android.content.Context
import android.os.CountDownTimer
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
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.base.kt.getMainHandler
import com.tellalor.base.kt.invisible
import com.tellalor.base.kt.visable
import com.tellalor.roompk.R
import com.tellalor.roompk.viewmodel.RoomPkMatchViewModel
import com.tellalor.sing.app.room.data.event.NotifyRoomPKStartEvent
import com.tellalor.sing.app.room.data.event.PKRoomSpeakerVolume
import com.tellalor.sing.app.room.main.chair.PKProgressView
import com.tellalor.sing.app.room.main.chair.userchair.IRoomModeChairView
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairViewPresent
import com.tellalor.sing.app.room.main.chair.userchair.RoomPKModeChairItemView
import com.tellalor.sing.provider.roompk.IRoomPKBizProvider
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.IntValueHolder
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.util.TimeFormatUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R as CommonR
import app.init.AppEnv
import app.log.Logger
import app.room.TimedEntry
import app.service.ServiceLocator
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import pb.nano.JmRoomExt

/**
 * Chair view for the PK room mode; it reports pattern 10 through getRoomPattern and hands the red
 * chair items to callers through getChairsItemViews.
 */
class RoomPKModelChairView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IRoomModeChairView {

    companion object {
        const val TAG = "RoomPKModelChairView"
        /**
         * Remaining seconds at or below which every countdown tick also plays the scale pulse on
         * the countdown text.
         */
        const val COUNTDOWN_START_TIME = 10;
        const val PK_WIN_ANIM = "pk_win_anim.svga"
        const val PK_LOSE_ANIM = "pk_lose_anim.svga"
        const val START_PK_ANIM = "pk_start_anim.svga"
        /**
         * Milliseconds (10,000) that the win/lose SVGAs stay visible after showPKResult before
         * mHideResultAnimTask hides them.
         */
        const val HIDE_RESULT_DELAY = 10 * 1000L
    }

    /**
     * Resolved from the Koin global context when the view is constructed; it supplies the blue
     * chair list, the other room's id, the current round info and the two chair-status LiveData
     * sources.
     */
    private val roomPKBizProvider: IRoomPKBizProvider = GlobalContext.get().get()
    private var mOnClickChairItemListener: IRoomModeChairView.OnClickChairItemListener? = null
    /**
     * Only posts and cancels mHideResultAnimTask; other delayed posts in this view go through
     * getMainHandler() and are not affected by removeCallbacks on this handler.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    /**
     * Set true by initView and false in onDetachedFromWindow; updateChairsWithData and
     * updateOtherChairList rebuild the layout when it is false.
     */
    private var mViewInitialized = false
    /**
     * Replaced with a new set on every startScaleAnim call.
     */
    private var mAnimaSet: AnimationSet? = null
    private var mCountdownTimeTV: TextView? = null
    private var mPKProgressView: PKProgressView? = null

    private var mPkCampRedRank1IV: ImageView? = null
    private var mPkCampRedRank2IV: ImageView? = null
    private var mPkCampRedRank3IV: ImageView? = null
    private var mPkCampBlueRank1IV: ImageView? = null
    private var mPkCampBlueRank2IV: ImageView? = null
    private var mPkCampBlueRank3IV: ImageView? = null
    private var mStartPKSVGA: SVGAImageView? = null
    private var mPkRedCampResultSVGA: SVGAImageView? = null
    private var mPkBlueCampResultSVGA: SVGAImageView? = null

    private var pk_red_result_small_icon: ImageView? = null
    private var pk_blue_result_small_icon: ImageView? = null

    /**
     * Renders chair contents (showChairInfo), handles red chair clicks and charm resets; every
     * call through it is skipped while it is null.
     */
    var mPresenter: JXRoomChairViewPresent? = null

    private var mTimer: CountDownTimer? = null
    /**
     * Kept as fields so removeObservers can detach exactly the instances that initView registered.
     */
    private var battleInfoObserver: Observer<JmRoomExt.RoomBattle>? = null
    private var micStatusObserver: Observer<JmRoomExt.JmChair>? = null
    private var chairStstusObserver: Observer<JmRoomExt.JmChair>? = null
    private var matchViewModel: RoomPkMatchViewModel? = null
    /**
     * 0 means no result on screen; 1, 2 and 3 record the last result shown so repeated LiveData
     * emissions of the same result do not restart the animations.
     */
    private var mShownPKResult = 0

    /**
     * Red side in display order: main chair, then chairItem1..chairItem4; position i receives
     * chair list entry i in updateChairsWithData.
     */
    var mPKModeChairsItems = ArrayList<JXRoomChairItemView>()
    /**
     * Blue side in the same order; handlers find an item by chair id minus one, so chair id 1 is
     * the main chair at index 0.
     */
    var otherRoomChairsItems = ArrayList<JXRoomChairItemView>()

    /**
     * Hides both camp result SVGAs; posted by showPKResult, and cancelled by resetPKInfo and on
     * detach.
     */
    private var mHideResultAnimTask = Runnable {
        mPkRedCampResultSVGA?.visibility = GONE
        mPkBlueCampResultSVGA?.visibility = GONE
    }

    /**
     * Rebuilds the whole view: it inflates the layout, collects child views, tags chairs, wires
     * click listeners and registers the three observers. It runs on every switchWithRoomMode and
     * lazily from the update methods.
     */
    private fun initView() {
        Logger.info(TAG, "initView");

        // Observers from an earlier initView are removed before new ones are registered.
        removeObservers()
        // Reset so the first result after a rebuild is displayed even if it equals the one shown
        // before.
        mShownPKResult = 0

        // Activity-scoped, so the battle LiveData is shared with other components of the same
        // activity.
        matchViewModel =
            ViewModelHelper.getActivityModel(context, RoomPkMatchViewModel::class.java)
        mViewInitialized = true

        // Clears the previous inflation so repeated initView calls do not stack layouts.
        removeAllViews()
        LayoutInflater.from(context).inflate(getLayoutResId(), this);

        // Both lists are emptied before refilling; otherwise each rebuild would append five more
        // items and shift every index-based lookup.
        mPKModeChairsItems.clear()
        otherRoomChairsItems.clear()
        val rm1 = findViewById<RoomPKMainChairItemView>(R.id.red_mian_chair)
        val rc1 = findViewById<RoomPKModeChairItemView>(R.id.chairItem1)
        val rc2 = findViewById<RoomPKModeChairItemView>(R.id.chairItem2)
        val rc3 = findViewById<RoomPKModeChairItemView>(R.id.chairItem3)
        val rc4 = findViewById<RoomPKModeChairItemView>(R.id.chairItem4)
        val bm1 = findViewById<RoomPKMainChairItemView>(R.id.blue_mian_chair)
        val bc1 = findViewById<RoomPKModeChairItemView>(R.id.chairItem5)
        val bc2 = findViewById<RoomPKModeChairItemView>(R.id.chairItem6)
        val bc3 = findViewById<RoomPKModeChairItemView>(R.id.chairItem7)
        val bc4 = findViewById<RoomPKModeChairItemView>(R.id.chairItem8)
        pk_red_result_small_icon = findViewById(R.id.pk_red_result_small_icon)
        pk_blue_result_small_icon = findViewById(R.id.pk_blue_result_small_icon)

        mPKProgressView = findViewById(R.id.pkProgressView)
        mCountdownTimeTV = findViewById(R.id.countdownTimeTV)

        mPkCampRedRank1IV = findViewById(R.id.pkCampRedRank1IV)
        mPkCampRedRank2IV = findViewById(R.id.pkCampRedRank2IV)
        mPkCampRedRank3IV = findViewById(R.id.pkCampRedRank3IV)

        mPkCampBlueRank1IV = findViewById(R.id.pkCampBlueRank1IV)
        mPkCampBlueRank2IV = findViewById(R.id.pkCampBlueRank2IV)
        mPkCampBlueRank3IV = findViewById(R.id.pkCampBlueRank3IV)
        mStartPKSVGA = findViewById(R.id.pkStartSVGA)
        mPkRedCampResultSVGA = findViewById(R.id.pkRedCampResultSVGA)
        mPkBlueCampResultSVGA = findViewById(R.id.pkBlueCampResultSVGA)

        // Tags are mic positions 1 to 5 on each side; red clicks pass the tag to the presenter,
        // and blue lookups compare it with a chair id.
        rm1.tag = 1
        rc1.tag = 2
        rc2.tag = 3
        rc3.tag = 4
        rc4.tag = 5

        bm1.tag = 1
        bc1.tag = 2
        bc2.tag = 3
        bc3.tag = 4
        bc4.tag = 5

        //红色PK方
        mPKModeChairsItems.add(rm1);
        mPKModeChairsItems.add(rc1);
        mPKModeChairsItems.add(rc2);
        mPKModeChairsItems.add(rc3);
        mPKModeChairsItems.add(rc4);

        //蓝队
        otherRoomChairsItems.add(bm1);
        otherRoomChairsItems.add(bc1);
        otherRoomChairsItems.add(bc2);
        otherRoomChairsItems.add(bc3);
        otherRoomChairsItems.add(bc4);

        // A view without a tag sends -1 to the presenter.
        val chairItemViewOnClick = OnClickListener { v ->
            val mike = if (v.tag != null) v.tag as Int else -1
            //请求排麦
            mPresenter?.UIGvItemClickAction(mike)
        }
        rm1.setOnClickListener(chairItemViewOnClick)
        rc1.setOnClickListener(chairItemViewOnClick)
        rc2.setOnClickListener(chairItemViewOnClick)
        rc3.setOnClickListener(chairItemViewOnClick)
        rc4.setOnClickListener(chairItemViewOnClick)

        //点击蓝方麦蹭上麦
        val itemPkRelayClickListener = object : OnClickListener {
            override fun onClick(v: View ? ) {
                //请求接力tag
                val mike = if (v != null && v.tag != null) v.tag as Int else -1
                // Matches the tapped blue chair by id in the provider's list. A seated player
                // triggers a TimedEntry for that player's id marked pending on EventBus, an empty
                // chair shows the cannot-join toast, and no matching chair does nothing.
                val chair = roomPKBizProvider.blueChairList.firstOrNull {
                    it.id == mike
                }

                if(chair != null){
                    val player = chair.player
                    if(player != null){
                        EventBus.post(TimedEntry(player.id,true).apply {
                            pending = true // 代接
                        })
                    }else{
                        ToastUtil.show(R.string.cannotjoinotherroom)
                    }
                }
            }
        }

        bm1.setOnClickListener(itemPkRelayClickListener)
        bc1.setOnClickListener(itemPkRelayClickListener)
        bc2.setOnClickListener(itemPkRelayClickListener)
        bc3.setOnClickListener(itemPkRelayClickListener)
        bc4.setOnClickListener(itemPkRelayClickListener)

        // Requires the hosting context to be a FragmentActivity; the cast throws otherwise. The
        // activity is the lifecycle owner for every observer below.
        val owner: LifecycleOwner = context as FragmentActivity

        // 监听房间pk战斗信息
        battleInfoObserver = Observer<JmRoomExt.RoomBattle> { battle ->
            try {
                // For each battle emission, the first pair chair is dropped and the rest fill the
                // blue items in order, so with six pair chairs entries 2 to 6 land on blue main
                // chair through chairItem8.
                battle?.apply {
                    // 跳过第一个麦位位置
                    val targetChairList = this.pairRoomChairs.drop(1).map {
                        JMChairBean(it)
                    }

                    updateOtherChairList(targetChairList)
                    //更新PK倒计时
                    if (this.stage == 4) {
                        // In stage 4, each emission with positive remaining seconds restarts the
                        // countdown from the server value, which keeps it in sync. Zero or less
                        // leaves any running timer alone.
                        if (this.remainingSeconds > 0) {
                            startScoreCountTime(this.remainingSeconds.toLong())
                        }
                    }

                    // Charm and avatar updates need the round's per-room data map.
                    if (this.round != null && this.round.data != null) {
                        updateChairCharm(this.round)
                    }
                    // 显示结果
                    if (this.round != null && this.round.result != null) {
                        // In stage 5 the countdown label is replaced by the Result string; the
                        // result mapping below runs whenever a result exists, whatever the stage.
                        if (this.stage == 5) { //显示pk结果
                            mCountdownTimeTV?.text = resources.getString(R.string.Result)
                        }
                        // Maps the result to showPKResult codes: a tie is 3, a winner equal to the
                        // other room's id is 2 (blue), and any other winner is 1 (red). For
                        // example, winner 555 with otherRoomId 555 gives 2.
                        if (this.round.result.isTied) {
                            //平局
                            showPKResult(3)
                        } else {
                            //胜利
                            val blueRoomId = roomPKBizProvider.otherRoomId
                            if (this.round.result.winner == blueRoomId) {
                                showPKResult(2)
                            } else {
                                showPKResult(1)
                            }
                        }
                    }

                    if (this.stage == 6) {
                        mCountdownTimeTV?.text = resources.getString(R.string.ConnectingScreen)
                    }
                }
            } catch (t: Throwable) {
                Logger.errorWithException(TAG, "battleInfoObserver error===", t)
            }
        }

        // Observed with the activity as owner, which outlives this view, so removeObservers must
        // detach it when the view detaches or rebuilds.
        matchViewModel?.roomBattleInfoLiveData
            ?.observe(owner, battleInfoObserver!!)

        // 监听麦的禁言状态
        micStatusObserver = Observer<JmRoomExt.JmChair> { chair ->
            try {
                chair?.apply {
                    // Chair id 1..5 selects blue item 0..4.
                    val targetItemView1 = otherRoomChairsItems[this.id - 1]
                    updateOtherChairBanSpeakStatus(targetItemView1, this)
                }
            } catch (t: Throwable) {
                Logger.errorWithException(TAG, "micStatusObserver error===", t)
            }
        }
        // 禁言状态变更
        roomPKBizProvider.chairMicStatusChangNotify.observe(owner, micStatusObserver!!)

        // 监听麦状态变更
        chairStstusObserver = Observer<JmRoomExt.JmChair> {
            // Ignores the emitted chair and re-renders every blue chair from the provider's full
            // list, without dropping the first entry as the battle path does.
            try {
                val blueChairList = roomPKBizProvider.blueChairList.map {
                    JMChairBean(it)
                }
                updateOtherChairList(blueChairList)
            } catch (t: Throwable) {
                Logger.errorWithException(TAG, "chairStstusObserver error===", t)
            }
        }
        // Registration order does not matter; each observer works independently on the views
        // collected above.
        roomPKBizProvider.chairStatusChangNotify.observe(owner, chairStstusObserver!!)
    }

    /**
     * 方法说明:加载动画
     */
    private fun loadAnimation(svgaImageView: SVGAImageView?, assetsName: String) {
        // Decodes the SVGA asset asynchronously with the shared parser; a decode error is only
        // logged and the view keeps whatever it showed before.
        val svgaParser = SVGAParser.shareParser()
        svgaParser.decodeFromAssets(assetsName, object : SVGAParser.ParseCompletion {
            override fun onError() {
                Logger.error(TAG, "SVGAImageView play onError")
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaImageView?.setVideoItem(videoItem)
                // Jumps to frame 0 with the play flag set, so every load plays from the beginning.
                svgaImageView?.stepToFrame(0, true)
            }

        }, null)

    }

    /**
     * A null or empty uri shows the placeholder avatar; anything else loads as a circular avatar
     * through GlideLoader.
     */
    private fun loadCampPKRankAvatar(view: ImageView?, uri: String?) {
        if (!TextUtils.isEmpty(uri)) {
            GlideLoader.loadCircleAvatar(view, uri);
        } else {
            view?.setImageResource(CommonR.mipmap.ic_pk_camp_rank_avatar_placeholder)
        }
    }

    /**
     * Runs at PK start: it zeroes the progress bar and chair charm, clears all six avatars,
     * cancels a pending hide, and resets mShownPKResult so the new round's result shows even if it
     * repeats the last one.
     */
    private fun resetPKInfo() {
        mPKProgressView?.resetCampPKValue()  // 初始化pk进度
        mPresenter?.chairCharmChangeEvent(IntValueHolder(0))  // 重置每个座位魅力值
        loadCampPKRankAvatar(mPkCampRedRank1IV, "")
        loadCampPKRankAvatar(mPkCampRedRank2IV, "")
        loadCampPKRankAvatar(mPkCampRedRank3IV, "")
        loadCampPKRankAvatar(mPkCampBlueRank1IV, "")
        loadCampPKRankAvatar(mPkCampBlueRank2IV, "")
        loadCampPKRankAvatar(mPkCampBlueRank3IV, "")
        mHandler.removeCallbacks(mHideResultAnimTask) // 取消延迟隐藏动画任务
        mShownPKResult = 0
        mPkRedCampResultSVGA?.visibility = GONE
        mPkBlueCampResultSVGA?.visibility = GONE
        pk_red_result_small_icon?.setImageDrawable(null)
        pk_blue_result_small_icon?.setImageDrawable(null)
    }

    /**
     * PK返回结果
     * @pkResult 1,red win ,2,blue win,3,  draw
     */
    private fun showPKResult(pkResult: Int) {
        // Same result as already on screen: nothing changes and the hide timer is not restarted.
        if (pkResult == mShownPKResult) {
            return
        }
        mShownPKResult = pkResult
        // 显示动画
        mPkRedCampResultSVGA?.visibility = VISIBLE
        // Code 1 gives red win and blue lose animations, 2 the reverse, and 3 (draw) the lose
        // animation and fail icon on both sides.
        mPkBlueCampResultSVGA?.visibility = VISIBLE
        when (pkResult) {
            1 -> {
                loadAnimation(mPkRedCampResultSVGA, PK_WIN_ANIM)
                loadAnimation(mPkBlueCampResultSVGA, PK_LOSE_ANIM)

                pk_red_result_small_icon?.setImageResource(R.drawable.roompk_win_small_icon)
                pk_blue_result_small_icon?.setImageResource(R.drawable.roompk_fail_small_icon)
            }
            2 -> {
                loadAnimation(mPkRedCampResultSVGA, PK_LOSE_ANIM)
                loadAnimation(mPkBlueCampResultSVGA, PK_WIN_ANIM)

                pk_red_result_small_icon?.setImageResource(R.drawable.roompk_fail_small_icon)
                pk_blue_result_small_icon?.setImageResource(R.drawable.roompk_win_small_icon)

            }
            3 -> {
                loadAnimation(mPkRedCampResultSVGA, PK_LOSE_ANIM)
                loadAnimation(mPkBlueCampResultSVGA, PK_LOSE_ANIM)

                pk_red_result_small_icon?.setImageResource(R.drawable.roompk_fail_small_icon)
                pk_blue_result_small_icon?.setImageResource(R.drawable.roompk_fail_small_icon)

            }
        }
        // 延迟10秒隐藏动画
        mHandler.removeCallbacks(mHideResultAnimTask)
        // The earlier hide is cancelled first so only one hide is pending, timed from the latest
        // new result.
        mHandler.postDelayed(mHideResultAnimTask,HIDE_RESULT_DELAY)

    }

    /**
     * 方法说明: 缩放动画
     */
    private fun startScaleAnim(v: View?, toScale: Float = 2.2f, durationMillis: Long = 500) {
        // Default pulse of 500 ms: the first animation scales about the centre from 1 to toScale
        // over 250 ms (halfAnim).
        val scaleAnim1 = ScaleAnimation(1f, toScale, 1f, toScale,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        val halfAnim = durationMillis / 2
        scaleAnim1.duration = halfAnim

        // The second animation scales 1 to 0.5 and starts at the halfway offset, running the
        // remaining 250 ms.
        val scaleAnim2 = ScaleAnimation(1f, 0.5f, 1f, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnim2.startOffset = halfAnim
        scaleAnim2.duration = halfAnim

        // fillAfter is false, so the view returns to its normal size when the set ends; each call
        // builds a fresh set.
        mAnimaSet = AnimationSet(false)
        mAnimaSet!!.fillAfter = false
        mAnimaSet!!.addAnimation(scaleAnim1)
        mAnimaSet!!.addAnimation(scaleAnim2)
        v?.startAnimation(mAnimaSet)
    }

    /**
     * Negative durations are ignored. The previous timer is cancelled so only one countdown ticks;
     * for example, 90 seconds gives a 90,000 ms timer ticking every 1,000 ms.
     */
    private fun startScoreCountTime(durationSeconds: Long) {
        if (durationSeconds < 0) {
            return;
        }
        //开始倒计时
        mTimer?.cancel()
        mTimer = object : CountDownTimer(durationSeconds * 1000, 1 * 1000L) {

            override fun onFinish() {
                onCountDownTimerFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                onCountDownTimerTick(millisUntilFinished)
            }
        }
        mTimer?.start()
    }

    /**
     * 更新每个座位的魅力值
     */
    private fun updateChairCharm(round: JmRoomExt.RoomBattleRound) {
        // Looks up both rooms in the round's data map; each side is updated only when its room id
        // is a key, so a round carrying only one room leaves the other side untouched.
        val otherRoomId = roomPKBizProvider.otherRoomId  //  获取另一个房间的房间id
        val myRoomId =
            ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo()
                .getRoomId()  // 获取自己房间的id

        //更新其他房间对应座位的魅力值
        if (round.data.containsKey(otherRoomId)) {
            val otherTeamData = round.data.get(otherRoomId)
            otherTeamData?.let {
                updateOtherChairCharm(it)
            }
        }

        if (round.data.containsKey(myRoomId)) {
            val myTeamData = round.data.get(myRoomId)
            myTeamData?.let {
                updateMyChairCharm(it)
            }
        }

    }

    /**
     * 更新座位状态
     * @param hasUser 是否有人在麦上
     * @param score 座位魅力值
     * @param isWinner 是否赢得本轮pk
     */
    private fun updateCharmView(view: JXRoomChairItemView, score: Int, hasUser: Boolean, isWinner: Boolean){
        view.mChairCharmView?.visibility = if (hasUser) VISIBLE else INVISIBLE
        view.mChairCharmView?.setCharmValue(score)
        // The crown needs both the winner flag and a positive score; every call in this view
        // passes false, so here it only hides the crown.
        if (isWinner && score > 0) {
            view.mScoreCounterWinnerCrownIV?.visibility = View.VISIBLE
        } else {
            view.mScoreCounterWinnerCrownIV?.visibility = View.GONE
        }
    }

    /**
     * 更新我的麦位魅力值
     * @data pk相关信息
     */
    private fun updateMyChairCharm(data: JmRoomExt.RoomBattleData) {
        // 获取当前我方麦位pk最高的三个人
        val score = data.roomScore
        // Contributors come in the order the round data lists them; the first three fill the red
        // rank avatars.
        val contribList = data.contribList
        val list = contribList.toList()
        updateMyPKInfo(score,list)

        // Runs 100 ms after the red-side update, applying the same zero charm event that
        // resetPKInfo uses.
        getMainHandler().postDelayed({
            //100毫秒后清除无人用户所有值
            mPresenter?.chairCharmChangeEvent(IntValueHolder(0))
        }, 100)
    }

    /**
     * 方法说明: 更新我的pk
     * @param pkValue pk值
     */
    private fun updateMyPKInfo(pkValue: Long, players: List<JmRoomExt.RoomBattleData.Player>?) {

        // Red score feeds the progress bar; the blue side is fed separately by updateOtherPKInfo.
        mPKProgressView?.updateRedPKValue(pkValue)
        // Three slots default to empty strings, so missing ranks show the placeholder; with two
        // contributors, slot three stays "".
        val firstTwoAvatar = arrayOf("", "", "")
        players?.forEachIndexed { index, player ->
            firstTwoAvatar[index] = JMPathData.getHeadImgUrl(player.icon)
        }
        loadCampPKRankAvatar(mPkCampRedRank1IV, firstTwoAvatar[0])
        loadCampPKRankAvatar(mPkCampRedRank2IV, firstTwoAvatar[1])
        loadCampPKRankAvatar(mPkCampRedRank3IV, firstTwoAvatar[2])

    }

    /**
     * 更新麦位的禁言状态
     */
    private fun updateOtherChairBanSpeakStatus(
        item: JXRoomChairItemView,
        chair: JmRoomExt.JmChair?) {
            // No chair, or a chair without a seated player, leaves the item as it is.
            if(chair == null){
                return
            }
            val player = chair.player ?: return

            item.vipMicBlock?.visibility = View.GONE
            item.mMicStatusView?.visibility = View.VISIBLE // 显示麦姿态
            // The ban check comes first, so a banned player shows a disabled mic with ripple,
            // sound background and speaking ring stopped, regardless of the other flags.
            if (player.chairBanSpeak) {
                // 禁言
                item.mMicStatusView?.visibility = View.VISIBLE
                item.mMicStatusView?.setEnableMic(false)
                item.vipMicBlock?.visibility = View.GONE
                item.vipMicRipple?.stopRipple()
                item.mSoundBg?.delayStop()
                item.mSoundBg?.visibility = View.GONE
                item.mSpeakingRing?.visibility = View.GONE
            } else {
                //麦上说话状态
                val chairSoundState = player.soundOnoff
                // Mic on: the mic stays enabled, and soundOnoff chooses between speaking (level
                // 10, ripple and ring shown) and silent (mic icon hidden, effects stopped).
                if (player.chairSpeakOnoff) {
                    item.mMicStatusView?.setEnableMic(true)
                    if (chairSoundState) {
                        // 麦上说话中
                        item.vipMicBlock?.visibility = View.GONE
                        item.mMicStatusView?.setLevel(10f)
                        item.mMicStatusView?.visibility = View.VISIBLE
                        item.mSoundBg?.startRipple()
                        item.mSoundBg?.visibility = View.VISIBLE
                        item.mSpeakingRing?.visibility = View.VISIBLE
                    } else {
                        // 麦上静默
                        item.mMicStatusView?.visibility = View.GONE
                        item.vipMicBlock?.visibility = View.GONE
                        item.vipMicRipple?.stopRipple()
                        item.mSoundBg?.delayStop()
                        item.mSpeakingRing?.visibility = View.GONE
                    }
                } else if (player.accompanyOnoff) {
                    // Accompaniment on: same split, but the mic is enabled only while sound is on.
                    // With neither flag set, the branch below shows a disabled mic.
                    if (chairSoundState) {
                        // 伴奏说话中
                        item.vipMicBlock?.visibility = View.GONE
                        item.mMicStatusView?.setEnableMic(true)
                        item.mMicStatusView?.setLevel(10f)
                        item.mMicStatusView?.visibility = View.VISIBLE
                        item.mSoundBg?.startRipple()
                        item.mSoundBg?.visibility = View.VISIBLE
                        item.mSpeakingRing?.visibility = View.VISIBLE
                    } else {
                        // 伴奏静默
                        item.mMicStatusView?.setEnableMic(false)
                        item.mMicStatusView?.visibility = View.GONE
                        item.vipMicBlock?.visibility = View.GONE
                        item.vipMicRipple?.stopRipple()
                        item.mSoundBg?.delayStop()
                        item.mSpeakingRing?.visibility = View.GONE
                    }
                } else {
                    // 麦上关闭
                    item.mMicStatusView?.setEnableMic(false)
                    item.mMicStatusView?.visibility = View.VISIBLE  // 显示mic状态
                    item.vipMicBlock?.visibility = View.GONE
                    item.vipMicRipple?.stopRipple()
                    item.mSoundBg?.delayStop()
                    item.mSpeakingRing?.visibility = View.GONE
            }
      }
    }

    /**
     * 更新其他麦的
     * @param data 房间战斗数据
     */
    private fun updateOtherChairCharm(data: JmRoomExt.RoomBattleData) {
        // 获取当前对方麦位pk最高的三个人
        val score = data.roomScore
        // Blue score and top three contributors update first, exactly as on the red side.
        val contribList = data.contribList
        val list = contribList.toList()
        updateOtherPKInfo(score,list)

        // 如果player存在,清除UI的player UI
        val chairList = roomPKBizProvider.blueChairList
        // With per-player scores, every seated blue chair is reset to a visible 0 and every empty
        // chair to a hidden 0; scores are then applied, so players without a score do not keep
        // stale values.
        if(data.playerScores != null){
            otherRoomChairsItems.forEach { item ->
                val id = item.tag as Int? ?: -1
                val chair = roomPKBizProvider.blueChairList.firstOrNull {
                    it.id == id
                }
                if(chair != null ){
                    chair.player?.let {
                        updateCharmView(item,0,true,false)
                    }?:let{
                        updateCharmView(item,0,false,false)
                    }
                }
            }

            // Scores are keyed by player id. For example, player 42 sitting on chair id 3 with
            // score 150 shows 150 on blue item index 2.
            data.playerScores?.forEach { entry ->
                var targetChair = chairList?.firstOrNull {
                    it?.player?.id == entry.key
                }
                if (targetChair != null) {
                    val index = targetChair.id - 1
                    // Guards chair ids of 0 or less, which have no item.
                    if(index >= 0){
                        val item = otherRoomChairsItems[index]
                        targetChair?.let {
                            updateCharmView(item,entry.value.toInt(),true,false)
                        }
                    }
                }
            }
        } else{
            // Without per-player scores, seated chairs show their charm view and are zeroed only
            // when the room score is 0; empty chairs hide it.
            otherRoomChairsItems.forEach { item ->
                val id = item.tag as Int? ?: -1
                val chair = roomPKBizProvider.blueChairList.firstOrNull {
                    it.id == id
                }
                if(chair != null ){
                    chair.player?.let {
                        if(data.roomScore == 0L){
                            item.mChairCharmView?.setCharmValue(0)
                        }
                        item.mChairCharmView?.visable()
                    }?:let{
                        item.mChairCharmView?.invisible()
                    }
                }
            }
        }



    }

    /**
     * 方法说明: 更新对方pk
     * @param pkValue pk值
     */
    private fun updateOtherPKInfo(pkValue: Long, players: List<JmRoomExt.RoomBattleData.Player>?) {
        // Blue score goes to the progress bar's blue side.
        mPKProgressView?.updateBluePKValue(pkValue)
        val firstTwoAvatar = arrayOf("", "", "")
        players?.forEachIndexed { index, player ->
            firstTwoAvatar[index] = JMPathData.getHeadImgUrl(player.icon)
        }
        loadCampPKRankAvatar(mPkCampBlueRank1IV, firstTwoAvatar[0])
        loadCampPKRankAvatar(mPkCampBlueRank2IV, firstTwoAvatar[1])
        loadCampPKRankAvatar(mPkCampBlueRank3IV, firstTwoAvatar[2])
    }

    /**
     * Binds blue chair i to blue item i; entries beyond the five items are ignored.
     */
    private fun updateOtherChairList(chairList: List<JMChairBean>) {
        Logger.info(TAG, "updateOtherChairList")
        // 卸载界面重新初始化界面
        if (!mViewInitialized) {
            // A detached-then-updated view rebuilds itself before binding.
            initView()
        }
        val chairSize = chairList.size
        for (i in 0 until chairSize) {
            if (i < otherRoomChairsItems.size) {
                val targetItemView = otherRoomChairsItems[i]
                mPresenter?.showChairInfo(targetItemView, chairList[i], i)
            }
        }

        // showChairInfo re-renders the chair, so the charm is re-applied from the provider's
        // latest round. Without round info, seated chairs show 0 and empty chairs hide the charm.
        val info = roomPKBizProvider.battleRoundInfo
        if(info != null){
            updateChairCharm(info)
        } else {
            otherRoomChairsItems.forEach { item ->
                val id = item.tag as Int? ?: -1
                val chair = roomPKBizProvider.blueChairList.firstOrNull {
                    it.id == id
                }
                if(chair != null){
                    chair.player?.let {
                        item.mChairCharmView?.visable()
                    } ?: let {
                        item.mChairCharmView?.invisible()
                    }
                    item.mChairCharmView?.setCharmValue(0)
                }
            }
        }
    }



    /**
     * Registered only while attached, so volume and PK-start events reach this view only while it
     * is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)

    }

    /**
     * Cancels the countdown and pending hide, removes observers and marks the view uninitialized,
     * so the next update rebuilds the layout and re-registers.
     */
    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        mTimer?.cancel()

        mViewInitialized = false
        mPKModeChairsItems.clear()
        mHandler.removeCallbacks(mHideResultAnimTask)
        // 注销监听
        removeObservers()
        super.onDetachedFromWindow()
    }

    /**
     * Each observer is removed only if it was created, so initView can call this on its first run.
     */
    private fun removeObservers() {
        battleInfoObserver?.let {
            matchViewModel?.roomBattleInfoLiveData?.removeObserver(it)
        }
        micStatusObserver?.let {
            roomPKBizProvider.chairMicStatusChangNotify?.removeObserver(it)
        }
        chairStstusObserver?.let {
            roomPKBizProvider.chairStatusChangNotify?.removeObserver(it)
        }
    }

    /**
     * The view itself is the chair view container.
     */
    override fun getView(): View {
        return this;
    }

    override fun getRoomPattern(): Int {
        return 10;
    }

    /**
     * Stored but not read anywhere in this view; chair clicks go to the presenter or EventBus
     * instead.
     */
    override fun setClickChairItemListener(listener: IRoomModeChairView.OnClickChairItemListener) {
        this.mOnClickChairItemListener = listener
    }

    override fun setRoomChairViewPresenter(presenter: JXRoomChairViewPresent) {
        this.mPresenter = presenter
    }

    /**
     * Returns the same list instance that initView clears and refills, so holders see the rebuilt
     * items.
     */
    override fun getChairsItemViews(): ArrayList<JXRoomChairItemView> {
        return mPKModeChairsItems
    }

    /**
     * Ignores roomMode and always rebuilds before binding the red chairs.
     */
    override fun switchWithRoomMode(
        roomMode: Int,
        chairList: List<JMChairBean>
    ) {
        initView()
        updateChairsWithData(chairList)
    }

    override fun initCPConnect() {
    }

    override fun updateChairsWithData(chairList: List<JMChairBean>) {
        Logger.info(TAG, "updateChairsWithData")
        // An empty list returns before the lazy rebuild, so it neither initializes the view nor
        // clears existing chairs.
        if (chairList.isEmpty()) {
            return
        }

        // 卸载界面重新初始化界面
        if (!mViewInitialized) {
            initView()
        }

        // Binds red chair i to item i; a list longer than five only fills the five items.
        val chairSize = chairList.size
        for (i in 0 until chairSize) {
            if (i < mPKModeChairsItems.size) {
                val targetItemView = mPKModeChairsItems[i]
                mPresenter?.showChairInfo(targetItemView, chairList[i], i)
            }
        }
    }

    /**
     * 监听声浪变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOtherMicVolumeChange(notify: PKRoomSpeakerVolume) {
        // Runs on the main thread; a speaker id not seated on a blue chair is ignored.
        val targetChair = roomPKBizProvider.blueChairList.firstOrNull {
            it?.player?.id == notify.uid
        }
        if (null != targetChair) {
            // Updates the provider's chair object itself, so later re-renders of that chair see
            // the new speaking state; any volume above 0 counts as sound on.
            targetChair.player?.soundOnoff = notify.mVolume > 0

            val targetItemView = otherRoomChairsItems[targetChair.id - 1]

            // With mic on and volume 0, the silent branch hides the mic icon and stops the
            // effects.
            updateOtherChairBanSpeakStatus(targetItemView,targetChair)
        }
    }

    // 开始pk
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomPKStartNotify(notify: NotifyRoomPKStartEvent) {
        // Clears the previous round's board before the start animation plays.
        resetPKInfo() // 重置pk信息
        loadAnimation(mStartPKSVGA, RoomPKModelChairView.START_PK_ANIM)
    }

    private fun getLayoutResId(): Int {
        return R.layout.roompk_chairview_layout;
    }

    fun onCountDownTimerFinish() {
        // Posted to the main handler, so the label change happens after any tick already queued.
        getMainHandler().post {
            mCountdownTimeTV?.text = AppEnv.getString(R.string.Result)
        }
    }

    fun onCountDownTimerTick(millisUntilFinished: Long) {
        // Each tick is posted to the main handler before touching the label.
        getMainHandler().post {
            if (millisUntilFinished > 0) {
                // Integer division truncates, so 9,500 ms left shows 9 seconds and, being at most
                // 10, also pulses the text.
                val leftSeconds = millisUntilFinished / 1000
                val duration = TimeFormatUtils.formatDurationHms(leftSeconds)
                mCountdownTimeTV?.text = duration
                if(leftSeconds <= COUNTDOWN_START_TIME){
                    startScaleAnim(mCountdownTimeTV)
                }
            } else {
                // A tick at zero shows the PK finish text instead of a time.
                mCountdownTimeTV?.text = AppEnv.getString(CommonR.string.PK_Finish)
            }
        }
    }

}
