/*
 * Builds a seven-seat chair panel for a game room mode. Its layout is inflated only on the first
 * non-empty chair update, and each seat is wired to the presenter by its position. Whether the
 * start button and several activity-level views (ready tips, video cover, background) are shown
 * depends on the game provider's gaming flag and on whether the room session reports being in a
 * room. The start button sends a game operation request, and a successful response sets the gaming
 * flag. While the view is attached, a token notify from the event bus, or one replayed from the
 * session after each chair update, hides those overlays. updatePKInfo fills in the top-player
 * header and stores that player's id for the background click.
 */
package com.tellalor.videogame.ui.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import event.EventBus
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.data.exception.DataException
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.singleClick
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.main.chair.userchair.IRoomModeChairView
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairItemView
import com.tellalor.sing.app.room.main.chair.userchair.JXRoomChairViewPresent
import com.tellalor.sing.app.room.videogame.IVideoGameProvider
import com.tellalor.sing.core.impl.live.bytedance.video.IBytedanceVideoLogic
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.videogame.R
import app.room.TimedEntry
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import pb.nano.JmRoomExt
import app.net.request.RoomRequest.BulletGameOptRequest
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil

/**
 * Fills chair views supplied by the presenter and exposes them through IRoomModeChairView.
 * Creating the view inflates nothing.
 */
class TABGameChairsView : ConstraintLayout, IRoomModeChairView {

    private var startGameBtn: TextView? = null

    private val TAG = "TABGameChairsView"

    /**
     * Filled in initView in a fixed order, host first and then chairItem1 to chairItem6, so index
     * i lines up with chairList[i]. getChairsItemViews returns this same list instance.
     */
    var mRoomModeChairsItems = ArrayList<JXRoomChairItemView>()

    /**
     * Set before the inflation work, so later updates never inflate the layout or attach listeners
     * a second time.
     */
    private var mViewInitialized = false

    private var mOnClickChairItemListener: IRoomModeChairView.OnClickChairItemListener? =
        null
    /**
     * Receives chair clicks by position and fills each chair's contents. While it is null, clicks
     * do nothing.
     */
    var mPresenter: JXRoomChairViewPresent? = null

    /**
     * Bound in initView, so updatePKInfo calls made before the first chair update change nothing.
     */
    private var mMvpPlayerAvatarIV: ImageView? = null
    private var mMvpPlayerNameTV: TextView? = null
    private var mMvpPlayerBgIV: ImageView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
            context,
            attributeSet,
            defStyleAttr
    )

    private fun initView() {
        if (mViewInitialized) {
            return
        }
        mViewInitialized = true
        // Clears any existing children so the inflated layout is the only content of this
        // ConstraintLayout.
        removeAllViews()
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        mRoomModeChairsItems.clear()
        mMvpPlayerAvatarIV = findViewById(R.id.mvpPlayerAvatarIV)
        mMvpPlayerBgIV = findViewById(R.id.mvpPlayerBgIV)
        mMvpPlayerNameTV = findViewById(R.id.mvpPlayerNameTV)

        startGameBtn = findViewById(R.id.start_btn)
        // A tag of 0L means there is no top player yet, and the click below posts only for ids
        // above zero. The tag is cast to Long, so updatePKInfo must keep storing a Long.
        mMvpPlayerBgIV?.tag = 0L
        mMvpPlayerBgIV?.singleClick {
            val uid = (mMvpPlayerBgIV?.tag ?: 0L) as Long
            if (uid > 0) {
                EventBus.post(TimedEntry(uid, true))
            }
        }

        // Inside a room, this view's own start button follows the gaming flag. Outside a room, the
        // button stays hidden and the activity's ready tips view follows the flag instead.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
                        ?.isInRoom() == true
        ) {//房间内
            if (GlobalContext.get().get<IVideoGameProvider>().isGaming()) {
                startGameBtn?.gone()
            } else {
                startGameBtn?.visable()
            }

        } else {//房间外
            // The activity lookup searches the whole window, not just this widget. If the context
            // is not a FragmentActivity, the step is skipped.
            val acContext: Activity? = context as? FragmentActivity
            if (acContext != null) {
                val startTV: View? = acContext.findViewById(com.dravivo.common.R.id.ready_tips)
                if (startTV != null) {
                    if (GlobalContext.get().get<IVideoGameProvider>().isGaming()) {
                        startTV.gone()
                    } else {
                        startTV.visable()
                    }
                }
            }
            startGameBtn?.gone()
        }

        // The cover and background stay visible only while no game is running, whichever branch
        // ran above.
        val acContext: Activity? = context as? FragmentActivity
        if (acContext != null) {
            val videoCover: View? = acContext.findViewById(com.dravivo.common.R.id.video_game_cover)
            if (videoCover != null) {
                if (GlobalContext.get().get<IVideoGameProvider>().isGaming()) {
                    videoCover.gone()
                } else {
                    videoCover.visable()
                }
            }
            val bgV: View? = acContext.findViewById(com.dravivo.common.R.id.game_bg)
            if (bgV != null) {
                if (GlobalContext.get().get<IVideoGameProvider>().isGaming()) {
                    bgV.gone()
                } else {
                    bgV.visable()
                }
            }
        }

        startGameBtn?.singleClick {
            requestStartGame()
        }

        val  hostChairItemView= findViewById<TABGameChairItemView>(R.id.chairHostItem)
        val chairItem1 = findViewById<TABGameChairItemView>(R.id.chairItem1)
        val chairItem2 = findViewById<TABGameChairItemView>(R.id.chairItem2)
        val chairItem3 = findViewById<TABGameChairItemView>(R.id.chairItem3)
        val chairItem4 = findViewById<TABGameChairItemView>(R.id.chairItem4)
        val chairItem5 = findViewById<TABGameChairItemView>(R.id.chairItem5)
        val chairItem6 = findViewById<TABGameChairItemView>(R.id.chairItem6)

        // chair positions, read back by the click listener below
        hostChairItemView.tag = 1
        // Each tag is the list index plus one, so chairItem1 at index 1 reports position 2 to the
        // presenter.
        chairItem1.tag = 2
        chairItem2.tag = 3
        chairItem3.tag = 4
        chairItem4.tag = 5
        chairItem5.tag = 6
        chairItem6.tag = 7

        mRoomModeChairsItems.add(hostChairItemView)
        mRoomModeChairsItems.add(chairItem1)
        mRoomModeChairsItems.add(chairItem2)
        mRoomModeChairsItems.add(chairItem3)
        mRoomModeChairsItems.add(chairItem4)
        mRoomModeChairsItems.add(chairItem5)
        mRoomModeChairsItems.add(chairItem6)

        val onClickListener = OnClickListener {
            // A view with no tag reports -1. Any tag that is not an Int fails the cast.
            val position = if (it.tag != null) it.tag as Int else -1
            mPresenter?.UIGvItemClickAction(position)
        }
        hostChairItemView.setOnClickListener(onClickListener)
        chairItem1.setOnClickListener(onClickListener)
        chairItem2.setOnClickListener(onClickListener)
        chairItem3.setOnClickListener(onClickListener)
        chairItem4.setOnClickListener(onClickListener)
        chairItem5.setOnClickListener(onClickListener)
        chairItem6.setOnClickListener(onClickListener)
    }

    private fun isRoomOwnerOrAdmin(): Boolean {
        return ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getMasterInfo().role == 20
                || ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getMasterInfo().isAdmin
    }

    private fun requestStartGame() {
        Logger.info(TAG, "start===requestStartGame ")
        val req = JmRoomExt.BulletGameOptReq()
        // start-game operation
        req.opt = 4
        // The device id from the video logic goes with the request.
        req.deviceId = GlobalContext.get().get<IBytedanceVideoLogic>().getDeviceId()
        object : BulletGameOptRequest(req) {
            // On failure the gaming flag is left unchanged, so the start button stays visible and
            // the user sees the error message.
            override fun onError(exception: DataException?, isCache: Boolean) {
                Logger.errorWithException(TAG, "requestStartGame error=", exception)
                ToastUtil.show(exception?.message)
            }

            override fun onResponse(response: JmRoomExt.BulletGameOptRes?, isCache: Boolean) {
                Logger.info(TAG, "requestStartGame response=$response")
                // The start button is not hidden here. It is hidden later, when onVeGameReady runs
                // and sees the flag set.
                GlobalContext.get().get<IVideoGameProvider>().setGaming(true)
            }
        }.execute()
    }

    override fun onAttachedToWindow() {
        // Paired with the unregister in onDetachedFromWindow, so events reach the view only while
        // it is attached.
        EventBus.register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Events arrive on the main thread. updateChairsWithData also calls this method directly with
     * the token stored in the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVeGameReady(event: JmRoomExt.BulletGameTokenNotify) {
        if (GlobalContext.get().get<IVideoGameProvider>().isGaming()) {
            startGameBtn?.gone()
        }
        // An empty or null wrong field counts as a ready game. In that case the activity-level
        // background, cover and ready tips are hidden, but they are not shown again here.
        if (event.wrong.isNullOrEmpty()) {
            val acContext: Activity? = context as? FragmentActivity
            if (acContext != null) {
                val bgV: View? = acContext.findViewById(com.dravivo.common.R.id.game_bg)
                bgV?.gone()
                val videoCover: View? = acContext.findViewById(com.dravivo.common.R.id.video_game_cover)
                videoCover?.gone()

                val readyTV: View? = acContext.findViewById(com.dravivo.common.R.id.ready_tips)
                readyTV?.gone()
            }
        }
    }

    override fun updateChairsWithData(chairList: List<JMChairBean>) {
        // An empty list returns before initView, so the layout stays uninflated.
        if (chairList.isEmpty()) {
            return
        }
        if (!mViewInitialized) {
            initView()
        }

        val count = chairList.size

        // Only indices present in both lists are updated. For example, with 9 chairs only indices
        // 0 to 6 are filled, and with 3 chairs items 3 to 6 keep their previous content.
        for (i in 0 until count) {
            if (i < mRoomModeChairsItems.size) {
                val chairItem = mRoomModeChairsItems[i]
                // The charm view is updated first, then the presenter fills in the chair's data.
                mOnClickChairItemListener?.updateCharmViewByPosition(chairItem, i)
                mPresenter?.showChairInfo(chairItem, chairList[i], i)
            }
        }

        // Replaying the stored token lets a panel built after the notify still hide the overlays.
        val bulletGameToken = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getBulletGameToken()
        if (bulletGameToken != null) {
            onVeGameReady(bulletGameToken)
        }
    }

    /**
     * The player id is stored as the background's tag, and the background click posts it. An empty
     * header clears the avatar instead of loading an image.
     */
    fun updatePKInfo(topPlayerId: Long, topPlayerHeader: String, topPlayerName: String) {
        mMvpPlayerBgIV?.tag = topPlayerId
        mMvpPlayerNameTV?.text = topPlayerName
        if (!TextUtils.isEmpty(topPlayerHeader)) {
            GlideLoader.loadCircleAvatar(mMvpPlayerAvatarIV, JMPathData.getHeadImgUrl(topPlayerHeader))
        } else {
            mMvpPlayerAvatarIV?.setImageResource(0)
        }
    }

    private fun getLayoutResId(): Int {
        return R.layout.layout_game_2_armies_battle_chair_view
    }

    override fun getChairsItemViews(): ArrayList<JXRoomChairItemView> {
        return mRoomModeChairsItems
    }

    override fun getRoomPattern(): Int {
        return 24
    }

    override fun getView(): View {
        return this
    }

    /**
     * No action is taken for this mode.
     */
    override fun initCPConnect() {}

    override fun setClickChairItemListener(listener: IRoomModeChairView.OnClickChairItemListener) {
        mOnClickChairItemListener = listener
    }

    override fun setRoomChairViewPresenter(present: JXRoomChairViewPresent) {
        mPresenter = present
    }

    /**
     * roomMode is ignored, and the result is the same as updateChairsWithData.
     */
    override fun switchWithRoomMode(roomMode: Int, chairList: List<JMChairBean>) {
        updateChairsWithData(chairList)
    }
}
