/*
 * Manages a room's red-envelope (fortune bag) bubbles. Each user action becomes a
 * RedEnvelopeFunction request, and each result becomes an EventBus event or a Router dialog shown
 * on the top FragmentActivity. Server broadcasts feed a queue of bubble keys (mFortuneBags), and
 * startBubbleAnim drains that queue one key at a time through a single reused
 * JMBubbleAnimContainer, with mAnimating set until its end listener fires. Open, poke and
 * result-query requests each have a boolean flag that drops repeat calls while a request of that
 * kind is in flight. setSession must run before any method that reads mRoomPluginsSession, and the
 * constructor registers the instance on the EventBus at once.
 */
package com.tellalor.sing.roomplugins.service

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.http.v2.CacheType
import com.tellalor.sing.app.room.bubbles.details.JMBubbleDetailsDialog
import com.tellalor.sing.function.RedEnvelopeFunction
import com.tellalor.sing.roomplugins.IJMBubbleMgr
import com.tellalor.sing.roomplugins.bubbles.anim.BubbleHelper
import com.tellalor.sing.roomplugins.bubbles.anim.ClickBubbleEvent
import com.tellalor.sing.roomplugins.bubbles.anim.JMBubbleAnimContainer
import com.tellalor.sing.roomplugins.bubbles.details.RoomFortuneBagRecordDialog
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.JMRedEnvelopeDialogFragment
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.JMRedEnvelopeSendDialogFragment
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.RoomFortuneBagEffectiveTimeDialog
import com.tellalor.sing.roomplugins.bubbles.redEnvelope.RoomFortuneBagReceiveFragment
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.BubbleAnimEndEvent
import com.tellalor.sing.service.room.basicmgr.LeaveRoomEvent
import com.tellalor.sing.service.room.basicmgr.RedEnvelopeStatusHolder
import com.tellalor.sing.service.room.basicmgr.SeatStateStub
import com.tellalor.sing.service.room.basicmgr.ToggleTextHolder
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.dravivo.common.R
import app.init.AppEnv
import app.log.Logger
import app.model2.ToastEvent
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import router.Router
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import pb.nano.RedEnvelopeExt

/**
 * Implements IJMBubbleMgr. It is also an EventBus subscriber, so broadcasts, clicks and leave-room
 * events drive the same state that the interface calls change.
 */
class BubbleMgr : IJMBubbleMgr {
    /**
     * Each of the three flags follows the same rule: it is set true just before a request is sent
     * and set false in both onError and onResponse. A second call while it is true returns at once
     * with no request and no event.
     */
    private var mOpenBubbleRequestLimit: Boolean = false//控制分发红包
    private var mPokeBubbleRequestLimit: Boolean = false//控制戳红包
    private var mQueryBubbleRequestLimit: Boolean = false//控制查询领到红包的详情
    /**
     * Set only by setSession. Reading it earlier throws UninitializedPropertyAccessException,
     * which affects cancelRedEnvelope, finishBubble, openBubble and onLeaveRoom.
     */
    private lateinit var mRoomPluginsSession: JMRoomPluginsSession

    /**
     * Created on the first startBubbleAnim, then reused with a new key for every later animation.
     */
    private var bubbleAnimContainer: JMBubbleAnimContainer? = null
    /**
     * Set true in startBubbleAnim and cleared only by that container's animation-end listener.
     * While it is true, startBubbleAnim does nothing.
     */
    private var mAnimating = false

    private val mHandler = Handler()
    /**
     * FIFO queue of bubble keys with no duplicates and no null or empty entries. It is filled by
     * addFortuneBagKey and by type-1 broadcasts, consumed from index 0 by startBubbleAnim, and
     * trimmed by type-3 broadcasts.
     */
    private val mFortuneBags = ArrayList<String>()

    /**
     * Counts open calls that got past the flag since the last success. Errors leave it raised: two
     * failed opens and a third call give 3, and that call's success resets it to 0.
     */
    var mOpenBubbleRequestCount: Int = 0//红包点开的个数

    /**
     * 取消红包
     */
    override fun cancelRedEnvelope() {
        Logger.info("TAG_BUBBLE", "cancelRedEnvelope run")
        // The request carries the bubbleId of the current session bubble. The outcome is only
        // logged; no event is posted on success or failure.
        object : RedEnvelopeFunction.CloseRedEnvelope(RedEnvelopeExt.CloseRedEnvelopeReq().apply {
            redEnvelopeId = mRoomPluginsSession.bubbleInfo.bubbleId
        }) {
            override fun onError(error: DataException?, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormatted(
                    "TAG_BUBBLE",
                    "cancelRedEnvelope error code:%d ,msg :%s",
                    error?.errorCode,
                    error?.message
                )
            }

            override fun onResponse(response: RedEnvelopeExt.CloseRedEnvelopeRes?, cache: Boolean) {
                super.onResponse(response, cache)
                Logger.info("TAG_BUBBLE", "cancelRedEnvelope success")
            }
        }.execute()
    }

    /**
     * 红包结束
     */
    override fun finishBubble() {
        // Resets the session first, then asks open red-envelope dialogs to close, then stops any
        // running bubble animation. The queue and mAnimating are not touched here.
        mRoomPluginsSession.reset()
        EventBus.post(JMBubbleEvents.CloseRedEnvelopeDialog())
        bubbleAnimContainer?.stopAnim()
    }

    override fun addFortuneBagKey(key: String) {
        // Empty keys and keys already queued are ignored, so calling this repeatedly with one key
        // queues it only once.
        if (!key.isNullOrEmpty() && !mFortuneBags.contains(key))
            mFortuneBags.add(key)
    }

    /**
     * 点击红包气泡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickBubbleEvent(event: ClickBubbleEvent) {
        // Only type-1 clicks that carry a non-empty key cause a poke, always with openType 2. All
        // other clicks are ignored.
        if (event.type == 1 && !TextUtils.isEmpty(event.key)) {
            pokeBubble(2, event.key)
        }
    }

    /**
     * 接收红包气泡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBubbleInfo(info: RedEnvelopeExt.BroadcastRedEnvelopeStatus) {
        // 开始发包或关包
        when (info.type) {
            // Type 1 queues the key only if it is new. The BubbleHelper.put and
            // StartRedEnvelopeEvent step checks only that the key is non-empty, so a repeated
            // broadcast posts the start event again without queuing the key twice.
            1 -> {
                Logger.infoMessage("BubbleMgr---BRET_SEND")
                if (!info.redEnvelopeKey.isNullOrEmpty() && !mFortuneBags.contains(info.redEnvelopeKey)) {
                    mFortuneBags.add(info.redEnvelopeKey)
                }
                // 进来房间气泡
                if (!TextUtils.isEmpty(info.redEnvelopeKey)) {
                    BubbleHelper.put(info.redEnvelopeKey, info.sender)
                    EventBus.post(JMBubbleEvents.StartRedEnvelopeEvent(info.sender))
                }
            }
            // Type 3 removes the key from the queue and from BubbleHelper only while it is still
            // queued. A key already taken by startBubbleAnim is no longer in mFortuneBags, so this
            // branch leaves it alone.
            3 -> {
                Logger.infoMessage("BubbleMgr---BRET_CLOSE")
                if (!info.redEnvelopeKey.isNullOrEmpty() && mFortuneBags.contains(info.redEnvelopeKey)) {
                    mFortuneBags.remove(info.redEnvelopeKey)
                    BubbleHelper.remove(info.redEnvelopeKey)
                }
            }
        }

        Logger.infoMessage("BubbleMgr---info.sender:" + info.sender + ", info.redEnvelopeKey=" + info.redEnvelopeKey + "")
        Logger.infoMessage("BubbleMgr---mFortuneBags.size:" + mFortuneBags.size)
        // Posted for every broadcast, including types other than 1 and 3, after any queue change
        // above.
        EventBus.post(RedEnvelopeStatusHolder(info))
    }

    /**
     * 广播红包领取的公屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveBubbleOpenInfo(info: RedEnvelopeExt.RedEnvelopeOpen) {
        Logger.infoFormatted("TAG_BUBBLE", "receive bubble open info %s", info)
        //聊天消息
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.isInRoom) {
            val msg = JMTalkMessage(info.openId)
            // The format arguments are, in order, the opener's name, the sender's name and the
            // gold amount converted to a String.
            msg.content = AppEnv.getFormattedString(
                R.string.LuckyBag_ReceiveBagInformation,
                info.openName,
                info.sendName,
                info.gold.toString()
            )

            // The bean sets the opener as the name, and the sender's id and name as the follow
            // target, on the message handed to the talk controller.
            val talkBean = JMTalkBean()
            talkBean.name = info.openName
            talkBean.followId = info.sendId
            talkBean.followName = info.sendName
            msg.data = talkBean
            msg.type = 25
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl.onSendMessage(msg)
        }
    }

    /**
     * 打开气泡
     */
    override fun openBubble(redEnvelopeKey: String) {
        if (mOpenBubbleRequestLimit) return
        // Set before the request is sent, so it stays true even when the open fails.
        mRoomPluginsSession.bubbleInfo.isFirstOpen = true
        mOpenBubbleRequestLimit = true
        mOpenBubbleRequestCount++
        Logger.info("TAG_BUBBLE", "openBubble run")
        val param = RedEnvelopeExt.OpenRedEnvelopeReq()
        param.redEnvelopeKey = redEnvelopeKey
        object : RedEnvelopeFunction.OpenRedEnvelope(param) {
            override fun onError(error: DataException?, cache: Boolean) {
                super.onError(error, cache)
                Logger.infoFormatted(
                    "TAG_BUBBLE",
                    "openBubble error code:%d ,msg :%s",
                    error?.errorCode,
                    error?.message
                )
                // On failure the flag is released first, then the server message is shown as a
                // toast (it may be null) and OpenBubbleErrorEvent lets listeners react.
                mOpenBubbleRequestLimit = false
                EventBus.post(ToastEvent(error?.message))
                EventBus.post(JMBubbleEvents.OpenBubbleErrorEvent())
            }

            override fun onResponse(res: RedEnvelopeExt.RedEnvelopeLuckyListRes?, cache: Boolean) {
                super.onResponse(res, cache)
                // A success clears the attempt counter. The result-dialog event is posted only for
                // a non-null response, and the flag is released after it.
                mOpenBubbleRequestCount = 0
                Logger.info("TAG_BUBBLE", "openBubble success")
                res?.let {
                    EventBus.post(JMBubbleEvents.OpenRedEnvelopResultDialogEvent(it))
                }
                mOpenBubbleRequestLimit = false
            }
        }.execute()
    }

    /**
     * 点击气泡后弹窗戳气泡
     */
    override fun pokeBubble(openType: Int, redEnvelopeKey: String?) {
        // Guards the poke request. Any click or direct call made while a poke is in flight is
        // lost, not queued.
        if (mPokeBubbleRequestLimit) return
        mPokeBubbleRequestLimit = true
        Logger.info("TAG_BUBBLE", "pokeBubble run")
        object :
            RedEnvelopeFunction.BreakRedEnvelope(RedEnvelopeExt.BreakRedEnvelopeReq().apply {
                this.openType = openType
                // An empty or null key leaves redEnvelopeKey at its request default, so only
                // openType is sent.
                if (!TextUtils.isEmpty(redEnvelopeKey)) {
                    this.redEnvelopeKey = redEnvelopeKey
                }
            }) {
            override fun onError(error: DataException?, cache: Boolean) {
                super.onError(error, cache)
                Logger.infoFormatted(
                    "TAG_BUBBLE",
                    "pokeBubble error code:%d ,msg :%s",
                    error?.errorCode,
                    error?.message
                )
                mPokeBubbleRequestLimit = false

                // Only error code 47004 gives the user feedback: a RedEnvelopEmpty toast plus a
                // SeatStateStub event. Every other code, and a null error (treated as 0), is only
                // logged.
                when ((error?.errorCode ?: 0)) {
                    47004 -> {
                        EventBus.post(ToastEvent(AppEnv.getString(R.string.RedEnvelopEmpty)))
                        EventBus.post(SeatStateStub())
                    }
                    else -> {
                    }
                }
            }

            override fun onResponse(res: RedEnvelopeExt.BreakRedEnvelopeRes?, cache: Boolean) {
                super.onResponse(res, cache)
                Logger.info("TAG_BUBBLE", "pokeBubble success")
                // A non-null response is forwarded as OpenRedEnvelopDialogEvent. The flag is
                // released even when the response is null.
                res?.let {
                    EventBus.post(JMBubbleEvents.OpenRedEnvelopDialogEvent(it))
                }
                mPokeBubbleRequestLimit = false
            }
        }.execute()
    }

    /**
     * Public paging query: the caller's index with result type 2, which produces
     * QueryReceiveResultEvent.
     */
    override fun queryBubbleReceiveResult(index: Int) {
        queryBubbleReceiveResult(index, 2)
    }

    /**
     * 查询领到的红包结果
     */
    override fun queryBubbleReceiveDetails() {
        // Details query: always index 0 with result type 1, which produces
        // OpenRedEnvelopResultDialogEvent, the same event a successful openBubble posts.
        queryBubbleReceiveResult(index = 0, type = 1)
    }

    private fun queryBubbleReceiveResult(index: Int, type: Int) {
        // Both query types share one flag, so a details query in flight blocks a paging query, and
        // the reverse.
        if (mQueryBubbleRequestLimit) return
        mQueryBubbleRequestLimit = true
        Logger.info("TAG_BUBBLE", "queryBubbleReceiveResult run")
        val param = RedEnvelopeExt.RedEnvelopeLuckyListReq().apply { this.index = index }
        object : RedEnvelopeFunction.RedEnvelopeLuckyList(param) {
            override fun onError(error: DataException?, cache: Boolean) {
                super.onError(error, cache)
                Logger.infoFormatted(
                    "TAG_BUBBLE",
                    "queryBubbleReceiveResult error code:%d ,msg :%s",
                    error?.errorCode,
                    error?.message
                )
                mQueryBubbleRequestLimit = false
            }

            override fun onResponse(
                result: RedEnvelopeExt.RedEnvelopeLuckyListRes?,
                cache: Boolean
            ) {
                super.onResponse(result, cache)
                Logger.info("TAG_BUBBLE", "queryBubbleReceiveResult success")
                result?.let {
                    // Only types 1 and 2 post anything. Any other type, or a null result, posts
                    // nothing, but the flag is still released.
                    when (type) {
                        1 -> EventBus.post(JMBubbleEvents.OpenRedEnvelopResultDialogEvent(it))
                        2 -> EventBus.post(JMBubbleEvents.QueryReceiveResultEvent(it))
                    }
                }
                mQueryBubbleRequestLimit = false
            }
        }.execute()
    }

    /**
     * 拉取红包配置
     */
    override fun queryRedEnvelopeConfig() {
        Logger.info("TAG_BUBBLE", "queryRedEnvelopeConfig run")
        val param = RedEnvelopeExt.RedEnvelopeConfReq()
        // This request has no in-flight flag, so repeated calls each send a request. It executes
        // with CacheType.NetFirst.
        object : RedEnvelopeFunction.RedEnvelopeConf(param) {
            override fun onError(error: DataException?, cache: Boolean) {
                super.onError(error, cache)
                Logger.infoFormatted(
                    "TAG_BUBBLE",
                    "queryRedEnvelopeConfig error code:%d ,msg :%s",
                    error?.errorCode,
                    error?.message
                )
            }

            override fun onResponse(
                result: RedEnvelopeExt.RedEnvelopeConfRes?,
                cache: Boolean
            ) {
                super.onResponse(result, cache)
                Logger.infoFormatted(
                    "TAG_BUBBLE",
                    "queryRedEnvelopeConfig success config size %s", result?.config
                )
                result?.let {
                    it.config?.let {
                        // QueryRedEnvelopeConfigEvent is posted only when the config exists and
                        // its validTimes is non-null and non-empty.
                        if (null != it.validTimes && it.validTimes.isNotEmpty())
                            EventBus.post(JMBubbleEvents.QueryRedEnvelopeConfigEvent(it.validTimes))
                    }
                }
            }

        }.execute(CacheType.NetFirst)
    }

    override fun showBubbleDetailsDialog() {
        // Every show* method follows the same steps: do nothing unless the top activity is a
        // FragmentActivity, build the dialog from its Router path, cast it (the cast throws if the
        // route yields another type or null), and show it only if it is not already added.
        com.blankj.utilcode.util.ActivityUtils.getTopActivity().apply {
            if (this is FragmentActivity) {
                val dialog =
                    Router.getInstance().build("/roomPlugins/bubbles/BubbleDetailsDialog")
                        .navigation() as JMBubbleDetailsDialog
                if (!dialog.isAdded) {
                    dialog.show(this.supportFragmentManager, JMBubbleDetailsDialog::class.java.simpleName)
                }
            }
        }
    }

    override fun showBubbleDetailsDialogV2() {
        com.blankj.utilcode.util.ActivityUtils.getTopActivity().apply {
            if (this is FragmentActivity) {
                val dialog =
                    Router.getInstance().build("/roomPlugins/bubbles/RoomFortuneBagRecordDialog")
                        .navigation() as RoomFortuneBagRecordDialog
                if (!dialog.isAdded) {
                    dialog.show(this.supportFragmentManager,
                        RoomFortuneBagRecordDialog::class.java.simpleName)
                }
            }
        }
    }

    override fun showEffectiveTimeDialog(args: Bundle) {
        val context = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
        if (context is FragmentActivity) {
            // The caller's Bundle is attached with with(args) so the dialog receives the arguments
            // unchanged.
            val dialog =
                Router.getInstance().build("/roomPlugins/bubbles/RoomFortuneBagEffectiveTimeDialog")
                    .with(args)
                    .navigation() as RoomFortuneBagEffectiveTimeDialog
            if (!dialog.isAdded) {
                dialog.show(context.supportFragmentManager,
                    RoomFortuneBagEffectiveTimeDialog::class.java.simpleName)
            }
        }
    }

    override fun showRedEnvelopeReceiveDialog(redEnvelopeLuckyRes: RedEnvelopeExt.RedEnvelopeLuckyListRes) {

        com.blankj.utilcode.util.ActivityUtils.getTopActivity().apply {
            if (this is FragmentActivity) {
                // The response is serialized with MessageNano.toByteArray under "arg_bubble_res".
                // The receiving fragment has to parse those bytes as a RedEnvelopeLuckyListRes.
                val dialog = Router.getInstance().build("/roomPlugins/bubbles/RedEnvelopeDialog")
                    .withByteArray(
                        "arg_bubble_res",
                        MessageNano.toByteArray(redEnvelopeLuckyRes)
                    )
                    .navigation() as JMRedEnvelopeDialogFragment

                if (!dialog.isAdded) {
                    dialog.show(this.supportFragmentManager, JMRedEnvelopeDialogFragment::class.java.simpleName)
                }
            }
        }
    }

    override fun showRedEnvelopeReceiveDialogV2(redEnvelopeLuckyRes: RedEnvelopeExt.BreakRedEnvelopeRes) {
          com.blankj.utilcode.util.ActivityUtils.getTopActivity().apply {
              if (this is FragmentActivity) {
                  // Uses the same "arg_bubble_res" key as the V1 dialog, but the bytes here are a
                  // BreakRedEnvelopeRes, so this fragment must parse that type.
                  val dialog = Router.getInstance().build("/roomPlugins/bubbles/RoomFortuneBagReceiveFragment")
                      .withByteArray(
                          "arg_bubble_res",
                          MessageNano.toByteArray(redEnvelopeLuckyRes)
                      )
                      .navigation() as RoomFortuneBagReceiveFragment

                  if (!dialog.isAdded) {
                      dialog.show(this.supportFragmentManager, RoomFortuneBagReceiveFragment::class.java.simpleName)
                  }
              }
          }
    }


    override fun showSendEnvelopeDialog() {
        com.blankj.utilcode.util.ActivityUtils.getTopActivity().apply {
            if (this is FragmentActivity) {
                val dialog = Router.getInstance().build("/roomPlugins/bubbles/RedEnvelopeSendDialog")
                    .navigation() as JMRedEnvelopeSendDialogFragment
                if (!dialog.isAdded) {
                    dialog.show(this.supportFragmentManager, JMRedEnvelopeSendDialogFragment::class.java.simpleName)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveRoom(leaveRoomEvent: LeaveRoomEvent) {
        // Leaving the room resets only the session. Queued keys, the animation container and
        // mAnimating stay as they are.
        mRoomPluginsSession.reset()
    }

    override fun startBubbleAnim(parent: FrameLayout, data: Any?) {
        // Plays at most one animation at a time. The key is removed from the queue before
        // playback, so it never plays twice. For example, with queue [a, b], the first call plays
        // a, and b waits for a later call after the end event.
        if (mFortuneBags.size > 0 && !mAnimating) {
            val bubbleKey = mFortuneBags.removeAt(0)
            mAnimating = true

            if (bubbleAnimContainer == null) {
                // The container is built with the first key and type 1. Later runs update the key
                // and set type 1 on the same instance.
                bubbleAnimContainer = JMBubbleAnimContainer(bubbleKey, 1)
            } else {
                bubbleAnimContainer?.setBubbleKey(bubbleKey)
                bubbleAnimContainer?.setBubbleType(1)
            }

            // The listener is replaced on every start, so it always refers to the current run.
            bubbleAnimContainer?.setOnAnimationEndListener(object : JMBubbleAnimContainer.OnAnimationEndListener {
                override fun onAnimationEnd() {
                    // Clearing the flag and posting BubbleAnimEndEvent together let a listener
                    // call startBubbleAnim again for the next queued key.
                    mAnimating = false
                    Logger.infoMessage("BubbleMgr---onAnimationEnd mFortuneBags.size:${mFortuneBags.size}")
                    EventBus.post(BubbleAnimEndEvent())
                }
            })
            BubbleHelper.init(bubbleKey)

            // The cast requires the resource to load as a BitmapDrawable; any other drawable type
            // throws ClassCastException here.
            val bitmapDrawable =
                AppEnv.getContext().resources.getDrawable(R.mipmap.ic_room_fortune_bag) as BitmapDrawable
            val bitmap = bitmapDrawable.bitmap
            bubbleAnimContainer?.setBubbleIconBitmap(bitmap)
            Logger.infoMessage("BubbleMgr---startBubbleAnim-->bubbleAnimContainer?.startAnim()")
            bubbleAnimContainer?.startAnim(parent, 1500)
        }
    }

    override fun stopBubbleAnim() {
        // This does not clear mAnimating; only the end listener does that.
        bubbleAnimContainer?.stopAnim()
    }

    /**
     * 查询红包领取日志页面
     */
    override fun queryRedEnvelopeLog(type: Int) {
        Logger.info("TAG_BUBBLE", "queryRedEnvelopeLog run")
        val params = RedEnvelopeExt.RedEnvelopeLogReq().apply { this.type = type }
        object : RedEnvelopeFunction.RedEnvelopeLog(params) {
            override fun onError(error: DataException?, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormatted(
                    "TAG_BUBBLE",
                    "queryRedEnvelopeLog error code:%d ,msg :%s",
                    error?.errorCode,
                    error?.message
                )
            }

            override fun onResponse(result: RedEnvelopeExt.RedEnvelopeLogRes?, cache: Boolean) {
                super.onResponse(result, cache)
                val list = result?.list?.size ?: 0
                Logger.info("TAG_BUBBLE", "queryRedEnvelopeLog success, size=$list")
                // The request's type is echoed in the event, so listeners can match a log list to
                // the type they asked for. The list may be null.
                EventBus.post(JMBubbleEvents.GetRedEnvelopeLogEvent(type, result?.list))
            }
        }.execute()
    }

    /**
     * 发送红包按钮
     */
    override fun sendRedEnvelope(
        redEnvelopeNum: Int,
        goldEach: Int,
        password: String,
        validTime: Int,
        wonderEffect: Int,
        tagEffect: Int,
        gameEffect: Int
    ) {
        Logger.info("TAG_BUBBLE", "sendRedEnvelope run")
        // The request fields come from the count, the gold per envelope, the password and
        // validTime.
        val params = RedEnvelopeExt.SendRedEnvelopeReq().apply {
            this.redEnvelopeNum = redEnvelopeNum
            this.goldEach = goldEach
            this.password = password
            this.validTime = validTime
        }
        object : RedEnvelopeFunction.SendRedEnvelope(params) {
            override fun onError(error: DataException?, cache: Boolean) {
                super.onError(error, cache)
                Logger.errorFormatted(
                    "TAG_BUBBLE",
                    "sendRedEnvelope error code:%d ,msg :%s",
                    error?.errorCode,
                    error?.message
                )
                // Every failure posts ToggleTextHolder(false, message), using an empty message
                // when none exists. A toast follows only for a non-null error whose code is not
                // 47001.
                val msg = error?.message ?: ""
                EventBus.post(ToggleTextHolder(false, msg))
                if (error != null && error.errorCode != 47001)
                    EventBus.post(ToastEvent(error.message))
            }

            override fun onResponse(
                response: RedEnvelopeExt.SendRedEnvelopeRes?,
                cache: Boolean
            ) {
                super.onResponse(response, cache)
                Logger.info("TAG_BUBBLE", "sendRedEnvelope success")
                // Success posts ToggleTextHolder(true, "") so listeners can switch their state
                // back.
                EventBus.post(ToggleTextHolder(true, ""))
            }

        }.execute()
    }

    /**
     * 冒泡开关等级限制
     */
    override fun getIsLevelLimitOpen(): Boolean =
            ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.getFlag(10)

    /**
     * Must run before any method that reads mRoomPluginsSession, since the field is lateinit.
     */
    fun setSession(session: JMRoomPluginsSession) {
        this.mRoomPluginsSession = session
    }

    init {
        EventBus.register(this)
    }
}
