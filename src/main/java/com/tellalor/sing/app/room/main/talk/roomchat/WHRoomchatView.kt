/*
 * Shows the room chat message list: a RecyclerView whose adapter and data come from an
 * activity-scoped RoomChatViewmodel, plus a new-message tip bar and two image dialogs. attch must
 * run first. It fetches the view model and configures the list, then builds the layout manager and
 * adapter before subscribing to the view model's LiveData. Data from those observers reaches the
 * list through one of three paths: showRecentMessage replaces the list from history, showMessage
 * adds one item, and innerShowMessages appends a batch. Each path caps the list near 200 items and
 * then calls scrollToBottom. The shared flag mScrollToBottom, kept current by the touch and scroll
 * listeners, decides whether new messages auto-scroll or reveal the tip bar instead.
 */
package com.tellalor.sing.app.room.main.talk.roomchat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import event.EventBus
import app.log.Logger
import app.model.RoomChatTouchEvent
import app.service.ServiceLocator
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalsarel.core.SysEnv
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.GiftMsgViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.MicFaceViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewholder.NormalChatViewHolder
import com.tellalor.sing.app.room.main.talk.roomchat.viewmodel.RoomChatViewmodel
import com.tellalor.sing.app.widgets.JMScrollerLinearLayoutManager
import com.tellalor.sing.app.widgets.dialog.BaseDialog
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.app.widgets.recyclerview.JMSpacesItemDecoration
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.closeDefaultAnimator
import com.dravivo.multiadapter.extension.isAlignToBottom
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Keeps only scroll state itself; the message list lives in the adapter supplied by the view
 * model, so most fields stay null until attch is called.
 */
class WHRoomchatView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, set, defStyleAttr) {
    private var mRecyclerView: RecyclerView? = null
    private var msgTips: LinearLayout? = null
    private var mFrameLayout: FrameLayout? = null
    private var mTaillightDialog: BaseDialog? = null
    private var mVoiceDialog: HelperBottomDialog? = null

    /**
     * True while the user counts as being at the bottom. It starts true so the first messages
     * scroll into view, and only onScrolled changes it.
     */
    private var mScrollToBottom = true
    /**
     * Set between a drag move and finger up, so onScrolled can tell a user drag from a
     * programmatic scroll.
     */
    private var mHandMove = false
    private var mLayoutManager: JMScrollerLinearLayoutManager? = null
    internal var roomchatViewmodel: RoomChatViewmodel? = null
    internal var roomchatAdapter: MultipleViewTypeAdapter? = null

    companion object {
        private const val TAG = "WHRoomchatView"
        // Number of oldest messages dropped once the list exceeds MSG_MAX_NUMBER
        private const val MSG_DEL_NUMBER = 30
        /**
         * Upper bound for displayed messages; larger incoming lists are cut to their newest 200
         * before display.
         */
        private const val MSG_MAX_NUMBER = 200
    }

    /**
     * Returning 0 removes any fade at the bottom edge, so the newest message is never faded.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    /**
     * Inflates the chat layout into this frame and caches its views; nothing else is wired until
     * attch.
     */
    init {
        val inflate = LayoutInflater.from(context)
        inflate.inflate(R.layout.room_view_talk_view, this)
        mRecyclerView = findViewById(R.id.recyclerView)
        msgTips = findViewById(R.id.llt_msg_tips)
        mFrameLayout = findViewById(R.id.fl_layout)
    }

    private val roomPatternChangeObserver = Observer<Boolean> { _ ->
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout while hidden.
     */
    private val roomchatViewVisibilityObserver = Observer<Boolean> {
        mRecyclerView?.visibility = if (it) VISIBLE else INVISIBLE
    }

    private val showActivityTailObserver = Observer<String> {
        showTaillightDialog(it)
    }

    private val showVoiceDialogObserver = Observer<Boolean> {
        showVoiceDialog()
    }

    private val showMessagesObserver = Observer<List<JMTalkMessage>> {
        showMessages(it)
    }

    private val showMessageObserver = Observer<JMTalkMessage> {
        showMessage(it)
    }

    private val onSelfSendTextObserver = Observer<Boolean> {
    }

    /**
     * Only a true emission is treated as a successful room entry.
     */
    private val enterRoomObserver = Observer<Boolean> {
        if (it) {
            enterRoomSuccess()
        }
    }

    private fun enterRoomSuccess() {
        mFrameLayout?.visibility = VISIBLE

        // On a rejoin the history is not reloaded, so the messages already shown stay in place.
        if (roomchatViewmodel != null && !roomchatViewmodel!!.isReJoin()) {
            Logger.info(TAG, "WOOHOO---roomTalkView enterRoomSuccess")
            val historyMessages = if (roomchatViewmodel?.isCanAddRecentMsgToHistory() == true) {
                // flushPendingToHistory runs on the session's talk history before historyMessages
                // is read, so that read sees whatever the flush changed.
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getTalkHistory().flushPendingToHistory()
                roomchatViewmodel?.historyMessages
            } else {
                roomchatViewmodel?.historyMessages
            }
            if (historyMessages != null) {
                showRecentMessage(historyMessages)
            }
        }
    }

    /**
     * Ignores the emitted list and redraws the whole history from the view model, replacing the
     * adapter contents.
     */
    private val insertMessagesObserver = Observer<List<JMTalkMessage>> {
        val historyMessages = roomchatViewmodel?.historyMessages
        if (historyMessages != null) {
            showRecentMessage(historyMessages)
        }
    }

    /**
     * The observers are bound to the activity's lifecycle. LiveData hands its current value to a
     * new observer as soon as the activity is active, so the adapter has to exist before this
     * runs.
     */
    private fun initObserver(activity: FragmentActivity) {
        roomchatViewmodel?.roomPatternChange?.observe(activity, roomPatternChangeObserver)
        roomchatViewmodel?.setRoomchatViewVisibility?.observe(activity, roomchatViewVisibilityObserver)
        roomchatViewmodel?.showActivityTailLiveData?.observe(activity, showActivityTailObserver)
        roomchatViewmodel?.showVoiceDialogLiveData?.observe(activity, showVoiceDialogObserver)
        roomchatViewmodel?.showMessagesLiveData?.observe(activity, showMessagesObserver)
        roomchatViewmodel?.showMessageLiveData?.observe(activity, showMessageObserver)
        roomchatViewmodel?.onSelfSendTextLiveData?.observe(activity, onSelfSendTextObserver)
        roomchatViewmodel?.enterRoomLiveData?.observe(activity, enterRoomObserver)
        roomchatViewmodel?.insertMessagesLiveData?.observe(activity, insertMessagesObserver)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(activity: FragmentActivity) {
        // Tapping the tip bar passes isFocus true, so it jumps to the last message even after the
        // user has scrolled away.
        msgTips?.setOnClickListener { scrollToBottom(false, true) }
        mLayoutManager = object : JMScrollerLinearLayoutManager(context.applicationContext,
            RecyclerView.VERTICAL, false) {
            override fun isAutoMeasureEnabled(): Boolean = true
            override fun supportsPredictiveItemAnimations(): Boolean = true
        }.apply {
            isItemPrefetchEnabled = false
        }
        roomchatAdapter = roomchatViewmodel?.generateAdapter(activity)
        mRecyclerView?.layoutManager = mLayoutManager
        // Posts a RoomChatTouchEvent for every touch event and tracks drag state. Returning false
        // leaves the event to the RecyclerView, so scrolling still works.
        mRecyclerView?.setOnTouchListener { _, event ->
            EventBus.post(RoomChatTouchEvent())
            if (event.action == MotionEvent.ACTION_MOVE) {
                mHandMove = true
            } else if (event.action == MotionEvent.ACTION_UP) {
                mHandMove = false
            }
            false
        }
        mRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once nothing is left below, so settling at the
                // bottom hides the tip bar.
                val scrollViewable = recyclerView.canScrollVertically(1)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !scrollViewable) {
                    if (msgTips?.visibility == VISIBLE) {
                        Logger.debug(TAG, "msgtips visible ===gone")
                        msgTips?.visibility = GONE
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = mLayoutManager
                val adapter = roomchatAdapter
                if (layoutManager != null && adapter != null) {
                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                    val itemCount = adapter.itemCount
                    val isBottom = lastVisible == itemCount - 1
                    // Only a finger drag or reaching the bottom changes the flag. With 50 items, a
                    // last visible index of 49 sets it true. Dragging up until item 30 is last
                    // sets it false, and later messages then show the tip bar. A smooth scroll
                    // passing item 40 with no finger down leaves it unchanged.
                    if (mHandMove || isBottom) {
                        mScrollToBottom = isBottom
                    }
                }
            }
        })
        mRecyclerView?.closeDefaultAnimator()
        mRecyclerView?.adapter = roomchatAdapter
    }

    private fun innerShowMessages(list: List<JXMessage>) {
        Logger.info(TAG, "innerShowMessages === $list")
        // A batch of 250 becomes subList(50, 250), its newest 200.
        val messages = when {
            list.size > MSG_MAX_NUMBER -> list.subList(list.size - MSG_MAX_NUMBER,
                list.size)
            else -> list
        }
        // Trimming runs in the append callback, once the adapter holds the new items. For example,
        // 190 items plus 20 gives 210, which is over 200, so items 0 to 29 are removed. That
        // leaves 180, and the scroll runs after the removal.
        roomchatAdapter?.appendListLast(messages) {
            when {
                (roomchatAdapter?.itemCount ?: 0) > MSG_MAX_NUMBER -> roomchatAdapter?.removeRange(0, MSG_DEL_NUMBER) {
                    if ((roomchatAdapter?.itemCount ?: 0) > 0) {
                        scrollToBottom(true, false)
                    }
                }
                else -> {
                    if ((roomchatAdapter?.itemCount ?: 0) > 0) {
                        scrollToBottom(true, false)
                    }
                }
            }
        }
    }

    /**
     * isSmooth chooses an animated or instant scroll. isFocus forces the scroll even when
     * mScrollToBottom is false.
     */
    internal fun scrollToBottom(isSmooth: Boolean, isFocus: Boolean) {
        val itemCount: Int = roomchatAdapter?.itemCount ?: 0
        Logger.debugFormatted(TAG,
            " scrollToPosition ready start mShouldScroll:%b, isSmooth:%b  itemcount:$itemCount ",
            mScrollToBottom,
            isSmooth)
        if (mScrollToBottom || isFocus) {
            val layoutManager = mLayoutManager
            // If item 0 is fully visible and the extension reports bottom alignment, stacking from
            // the end is turned off. Otherwise it is on whenever some item is fully visible, and
            // off when none is (-1).
            if (layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0 &&
                mRecyclerView?.isAlignToBottom() == true) {
                layoutManager.stackFromEnd = false
            } else {
                layoutManager?.run { stackFromEnd = findFirstCompletelyVisibleItemPosition() != -1 }
            }
            if (isSmooth) {
                // The target is the last index; an empty adapter skips the scroll, since itemCount
                // - 1 would be -1.
                if (itemCount > 0) {
                    mRecyclerView?.smoothScrollToPosition(itemCount - 1)
                }
            } else {
                if (itemCount > 0) {
                    mRecyclerView?.scrollToPosition(itemCount - 1)
                }
            }
            msgTips?.visibility = GONE
        } else {
            // The user is reading older messages, so the position is kept and the tip bar is shown
            // instead.
            msgTips?.visibility = VISIBLE
        }
    }

    /**
     * Replaces the adapter contents instead of appending. For example, 230 history messages keep
     * only indices 30 to 229. The scroll is instant and still obeys mScrollToBottom, because
     * isFocus is false.
     */
    private fun showRecentMessage(list: List<JXMessage>) {
        Logger.infoFormatted(TAG, "showRecentMessage size = %d itemcount===${roomchatAdapter?.itemCount}", list.size)
        when {
            list.size > MSG_MAX_NUMBER -> {
                val messages = list.subList(list.size - MSG_MAX_NUMBER, list.size)
                roomchatAdapter?.submitList(messages) { scrollToBottom(false, false) }
            }
            else -> {
                roomchatAdapter?.submitList(list) { scrollToBottom(false, false) }
            }
        }
    }

    private fun showTaillightDialog(imgUrl: String) {
        val activity = ActivityUtils.getTopActivity()
        // The dialog attaches to whichever activity is on top; a finishing activity gets no
        // dialog.
        if (activity.isFinishing) {
            return
        }
        // Each call builds a new dialog and replaces the stored reference.
        mTaillightDialog = object : BaseDialog(activity) {
            override fun getLayoutResId(): Int {
                return R.layout.room_talk_taillight_layout
            }

            override fun onUpdate(helper: ViewHelper) {
                // Absolute http or https URLs are used as given; anything else is resolved through
                // JMPathData.getVoiceGamesUrl.
                val url = if (URLUtil.isNetworkUrl(imgUrl)) imgUrl else JMPathData.getVoiceGamesUrl(imgUrl)
                Logger.debugFormatted(TAG, "showTaillightDialog imageUrl=%s", url)
                GlideLoader.loadBg(helper.getView<ImageView>(R.id.taillight_image) as ImageView, url)
            }
        }
        mTaillightDialog?.dimEnabled(false)
        mTaillightDialog?.show()
    }

    private fun showVoiceDialog() {
        val activity = ActivityUtils.getTopActivity()
        if (activity.isFinishing) {
            return
        }
        class VoiceDialog : HelperBottomDialog(activity) {
            var isFinished = false
            override fun getLayoutResId(): Int {
                return R.layout.room_voice_games_layout
            }

            override fun onUpdate(helper: ViewHelper) {
                val voiceIcon = helper.getView(R.id.voice_icon) as ImageView
                // Reset on each update; it becomes true only after the banner bitmap has been set
                // and sized.
                isFinished = false
                // The view model is asked for the voice path only when both JMPathData values are
                // empty strings.
                if (JMPathData.voiceName == "" && JMPathData.voicePath == "") {
                    roomchatViewmodel?.getViocePath()
                }
                Glide.with(activity)
                    .asBitmap()
                    .load(JMPathData.getVoiceGamesUrl("goldVoice_advertise.png"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            val imgWidth = bitmap.width
                            val imgHeight = bitmap.height
                            voiceIcon.setImageBitmap(bitmap)
                            val lp2: LinearLayout.LayoutParams
                            val screenWidth =
                                activity.windowManager.defaultDisplay.width
                            lp2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                            lp2.width = screenWidth
                            // Height keeps the bitmap's aspect ratio at full screen width: a
                            // 750x300 image on a 1080-wide screen gets 1080 * 300 / 750 = 432.
                            // Multiplying before the integer division keeps the most precision.
                            lp2.height = screenWidth * imgHeight / imgWidth
                            voiceIcon.setLayoutParams(lp2)
                            isFinished = true
                        }
                    })
            }

        }

        mVoiceDialog = VoiceDialog()
        mVoiceDialog?.heightScale(0.7f)
        mVoiceDialog?.dimEnabled(false)
        mVoiceDialog?.show()
    }

    /**
     * Entry point, which must be called once before messages arrive. Until then the view model and
     * adapter are null, and the safe calls turn every update into a no-op.
     */
    fun attch(activity: FragmentActivity) {
        roomchatViewmodel = ViewModelHelper.getActivityModel(activity, RoomChatViewmodel::class.java)
        mRecyclerView?.itemAnimator?.changeDuration = 0L
        // Lets the recycled pool keep up to 20 holders each for view types 0, 2 and 29, so bursts
        // of those types reuse views.
        mRecyclerView?.recycledViewPool?.setMaxRecycledViews(0, 20)
        mRecyclerView?.recycledViewPool?.setMaxRecycledViews(2, 20)
        mRecyclerView?.recycledViewPool?.setMaxRecycledViews(29, 20)
        mRecyclerView?.addItemDecoration(JMSpacesItemDecoration(0, 0, 0, 24))
        // Clears privilegeHeadView on each recycled holder of these three kinds, so a reused
        // holder does not carry the old content.
        mRecyclerView?.addRecyclerListener {
            when (it) {
                is NormalChatViewHolder.ViewHolder -> {
                    it.privilegeHeadView.clear()
                }
                is GiftMsgViewHolder.ViewHolder -> {
                    it.privilegeHeadView.clear()
                }
                is MicFaceViewHolder.ViewHolder -> {
                    it.privilegeHeadView?.clear()
                }
            }
        }
        (mRecyclerView!!.layoutParams as LayoutParams).apply {
            width = (SysEnv.SCREEN_WIDTH * 0.85f).toInt()
            height = LayoutParams.MATCH_PARENT
        }
        mRecyclerView!!.requestLayout()
        // initView comes before initObserver so the adapter exists when the observers first
        // receive values.
        initView(activity)
        initObserver(activity)
    }

    fun showMessage(message: JXMessage) {
        // Type 7 messages only add log lines here, including whether the id matches the signed-in
        // user's id; they are displayed like any other message.
        if (message.type == 7) {
            Logger.info(TAG, "the message is hitEgg")
            val user = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile
            if (user != null) {
                if (message.id == user.id) {
                    Logger.info(TAG, "the message is self send")
                }
            }
        }
        Logger.info(TAG, "showMessage $message itemcount===${roomchatAdapter?.itemCount}")
        // Here trimming happens before the append. For example, 201 items drop to 171 after
        // removing 30, and the new message makes 172. A null adapter counts as 1, which is not
        // over 200, so that case takes the plain append.
        when ((roomchatAdapter?.itemCount ?: 1) > MSG_MAX_NUMBER) {
            true -> roomchatAdapter?.removeRange(0, MSG_DEL_NUMBER) {
                roomchatAdapter?.appendLast(message) {
                    if ((roomchatAdapter?.itemCount ?: 0) > 0) {
                        scrollToBottom(true, false)
                    }
                }
            }
            else -> roomchatAdapter?.appendLast(message) { scrollToBottom(true, false) }
        }
    }

    /**
     * Batches go through innerShowMessages, which appends and trims, unlike the full replace done
     * by showRecentMessage.
     */
    private fun showMessages(list: List<JXMessage>) {
        innerShowMessages(list)
    }
}
