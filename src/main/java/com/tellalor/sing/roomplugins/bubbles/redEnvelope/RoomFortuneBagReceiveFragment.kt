/*
 * Shows a bottom-anchored dialog for a received fortune bag. The bag arrives as protobuf bytes in
 * the arguments. initBefore parses those bytes into mBreakRedEnvelopeRes, and setView, the click
 * handlers and sendChat all read that one field. setView fills in the sender's avatar, name and
 * code, then asks the presenter in a coroutine whether the user follows the sender, and hides the
 * follow button if so. Tapping receive first posts the bag's password as a chat message and then
 * asks the bubble manager to open the bag by its key. The result callback opens the result dialog,
 * and the error callback closes this one.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.init.AppEnv
import app.service.ServiceLocator
import router.Router
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.protobuf.nano.MessageNano
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import kotlinx.coroutines.launch
import pb.nano.RedEnvelopeExt

/**
 * Acts both as the dialog and as the view interface that its presenter drives through
 * displayReceiveResultView and receiveError.
 */
class RoomFortuneBagReceiveFragment :
    MVPBaseDialogFragment<IJMRedEnvelopeReceiveView, JMRedEnvelopeReceivePresenter>(),
    IJMRedEnvelopeReceiveView {
    @BindView(R.id.senderAvatarIV)
    lateinit var mUserAvatarIV: JMCircleImageView
    @BindView(R.id.sendersFortuneBagTV)
    lateinit var mSendersFortuneBagTV: TextView
    @BindView(R.id.bubble_greeting_tv)
    lateinit var mGreetingTv: TextView
    @BindView(R.id.fortuneBagCodeTV)
    lateinit var mFortuneBagCodeTV: TextView
    @BindView(R.id.followBtnIV)
    lateinit var mFollowBtnIV: ImageView
    @BindView(R.id.svgaImageView)
    lateinit var mSVGAImageView: SVGAImageView
    @BindView(R.id.bubble_receive_details_ll)
    lateinit var mReceiveDetailsLl: LinearLayout
    @BindView(R.id.bubble_whos_envelope_tv)
    lateinit var mWhosEnvelopeTv: TextView

    @BindView(R.id.bubble_send_user_iv)
    lateinit var mUserHeadIv: ImageView

    @BindView(R.id.bubble_receive_anim_iv)
    lateinit var mReceiveAnimIv: ImageView

    @BindView(R.id.bubble_receive_iv)
    lateinit var bubble_receive_iv: View

    /**
     * Stays null when no argument bytes were passed, so every reader goes through a safe call and
     * the dependent UI is simply skipped.
     */
    private var mBreakRedEnvelopeRes: RedEnvelopeExt.BreakRedEnvelopeRes? = null
    /**
     * Set only to true, either from the relation query or after a successful follow; nothing here
     * resets it, so the button never reappears once hidden.
     */
    private var mFollowed = false
    /**
     * Created lazily by startReceiveAnim and reused on later calls; onDestroy cancels it.
     */
    private var mReceiveAnim: ObjectAnimator? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_room_fortune_bag_receive
    }

    override fun setListener() {
    }

    /**
     * Decodes the asset off the calling path and shows frame 0 paused (stepToFrame with true), so
     * the bag appears static rather than playing. A parse error leaves the view empty.
     */
    private fun loadAnimation(mSVGAImageView: SVGAImageView) {
        SVGAParser.shareParser().decodeFromAssets("room_fortune_bag_big.svga", object : SVGAParser.ParseCompletion {
            override fun onError() {
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                mSVGAImageView.setVideoItem(videoItem)
                mSVGAImageView.stepToFrame(0, true)
            }
        }, null)
    }

    /**
     * A second call cancels the running animator and starts it again from 0 degrees instead of
     * building another one.
     */
    private fun startReceiveAnim() {
        if (mReceiveAnim == null) {
            mReceiveAnim = ObjectAnimator()
            mReceiveAnim?.setPropertyName("rotation")
            mReceiveAnim!!.apply {
                target = mReceiveAnimIv
                interpolator = LinearInterpolator()
                setDuration(600L)
                // One full turn every 600 ms with a linear interpolator, so the infinite repeats
                // join without a visible speed change.
                setFloatValues(0f, 360f)
                // repeat forever
                repeatCount = ObjectAnimator.INFINITE
            }
        } else {
            mReceiveAnim?.cancel()
        }
        mReceiveAnim?.start()
    }

    override fun findView() {
        // Must run before setView, because every @BindView lateinit field throws if it is read
        // before binding.
        ButterKnife.bind(this, mContentView)
    }

    override fun setView() {
        val info = mBreakRedEnvelopeRes?.sendInfo
        //发送人
        if (info != null) {
            GlideLoader.loadRoundImage(
                mUserAvatarIV,
                JMPathData.getHeadImgUrl(info.icon),
                4,
                R.drawable.skin_ic_rectangle_dark_placeholder
            )
            mSendersFortuneBagTV.text =
                getString(R.string.LuckyBag_Sender, info.name)

            // The lookup is tied to the fragment's lifecycle, so it is dropped if the dialog is
            // destroyed first. A failed Result gives null and leaves the button as it is.
            lifecycleScope.launch {
                val relation = mPresenter.isFollowed(mPresenter.getMineId(), info.playerId)
                    .getOrNull()
                if (relation != null) {
                    // Only friendType 1 or 2 counts as already following. Any other value keeps
                    // mFollowed false, but updateFollowState still runs to show the button.
                    when (relation.friendType) {
                        1, 2 -> {
                            mFollowed = true
                        }
                        else -> { }
                    }
                    updateFollowState()
                }
            }
        }

        //打招呼
        mGreetingTv.text = mBreakRedEnvelopeRes?.password
        //红包口令
        mBreakRedEnvelopeRes?.let {
            // Runs only when the response exists. The greeting line above is cleared to null when
            // it does not.
            mFortuneBagCodeTV.text =
                AppEnv.getFormattedString(R.string.LuckyBag_SendCode, it.password)
        }

        // 播放动画
        loadAnimation(mSVGAImageView)
    }

    @OnClick
    fun onFollow() {
        mBreakRedEnvelopeRes?.sendInfo?.let {
            lifecycleScope.launch {
                // The relation is read before the follow call, so the analytics label reflects the
                // state before this tap. With friendType 1 the first label is used; any other
                // value, or a failed query giving null, uses the second.
                val relationship =
                    mPresenter.isFollowed(it.playerId, mPresenter.getMineId()).getOrNull()
                        ?.friendType
                // The second argument 1 selects the action sent to followAndUnFollow. Only a
                // successful Result marks the user as followed and hides the button.
                val followRes = mPresenter.followAndUnFollow(it.playerId, 1).getOrNull()
                if ((followRes != null)) {
                    AnalyticsHelper.trackFollow(
                        when (relationship) {
                            1 -> "互相关注"
                            else -> "单向关注"
                        },
                        "其他"
                    )
                    mFollowed = true
                    updateFollowState()
                }
            }
        }
    }

    @OnClick
    fun onCloseDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * 点击图标开始领取红包
     */
    @OnClick
    fun onReceiveRedEnvelope() {
        // 1 生成红包信息并发送出去
        sendChat()
        // 2 打开红包
        mBreakRedEnvelopeRes?.let { bubbleInfo ->
            ServiceLocator.getService(IJMRoomPluginsSvr::class.java)
                .getBubbleMgr()
                .openBubble(bubbleInfo.redEnvelopeKey)
        }
    }

    // 生成红包信息并发送出去
    private fun sendChat() {
        // Sends nothing without a response and its sendInfo. The message is addressed with the
        // sender's playerId, but its name, wealth level, creation time and icon come from the
        // current user's session. Missing session fields fall back to null, or to 0 for the
        // numeric ones.
        mBreakRedEnvelopeRes?.let { bubbleInfo ->
            bubbleInfo.sendInfo?.let {
                val jmTalkMessage = JMTalkMessage(it.playerId)
                jmTalkMessage.type = 0
                val talkBean = JMTalkBean()
                talkBean.freeFlag = 0
                talkBean.name = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.name
                talkBean.wealthLevel =  ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.wealthLevel ?: 0
                talkBean.createAt = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.createAt ?: 0
                jmTalkMessage.icon = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.icon
                jmTalkMessage.data = talkBean
                jmTalkMessage.content = bubbleInfo.password
                ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.talkCtrl.sendMessage(jmTalkMessage)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, which is why this is done in onStart
        // rather than at creation. The dialog fills the width at the bottom on a transparent
        // background, and outside taps do not cancel it.
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            with(params) {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun createPresenter(): JMRedEnvelopeReceivePresenter {
        return JMRedEnvelopeReceivePresenter()
    }

    override fun displayReceiveResultView(redEnvelopeLuckyRes: RedEnvelopeExt.RedEnvelopeLuckyListRes) {
        // The result is passed on re-serialized under the same argument key this dialog reads. The
        // cast assumes the route resolves to RoomFortuneBagResultFragment.
        val instance = Router.getInstance().build("/roomPlugins/bubbles/RoomFortuneBagResultFragment")
            .withByteArray("arg_bubble_res", MessageNano.toByteArray(redEnvelopeLuckyRes))
            .navigation() as RoomFortuneBagResultFragment
        // The isAdded check stops a second show of the same instance. This dialog is then
        // dismissed whether or not the new one was shown.
        if (!instance.isAdded) {
            instance.show(
                requireActivity().supportFragmentManager,
                RoomFortuneBagResultFragment::class.java.simpleName
            )
        }
        // State-loss-tolerant dismissal lets this callback close the dialog even after the
        // activity has saved its state.
        dismissAllowingStateLoss()
    }

    @OnClick
    fun onClickRecord() {
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java)
            .getBubbleMgr()
            .showBubbleDetailsDialogV2()
    }

    override fun receiveError() {
        dismissAllowingStateLoss()
    }

    @OnClick
    fun onOpenReceiveDetails() {
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java)
            .getBubbleMgr()
            .queryBubbleReceiveDetails()
    }

    override fun initBefore() {
        // 接受传递过来的红包信息
        val breakRedEnvelopeRes = arguments?.getByteArray("arg_bubble_res") ?: byteArrayOf()
        if (breakRedEnvelopeRes.isNotEmpty()) {
            mBreakRedEnvelopeRes = RedEnvelopeExt.BreakRedEnvelopeRes.parseFrom(breakRedEnvelopeRes)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mReceiveAnim?.cancel()
    }

    private fun updateFollowState() {
        // Posting to the button's queue lets this be called from the coroutine after a suspending
        // call, and the change is applied on the view's own thread.
        mFollowBtnIV.post {
            if (mFollowed) {
                mFollowBtnIV.visibility = View.GONE
            } else {
                mFollowBtnIV.visibility = View.VISIBLE
            }
        }
    }
}
