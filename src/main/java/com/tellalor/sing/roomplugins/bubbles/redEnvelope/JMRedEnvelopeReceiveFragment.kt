/*
 * Shows a red-envelope bubble that the user can open. The serialized lucky-list response arrives
 * in the fragment arguments, is parsed in initBefore, and setView fills the sender avatar, sender
 * name and greeting from it. Tapping the receive button shows an endlessly spinning image and asks
 * the bubble manager to open the envelope by id. The presenter forwards open-error events to
 * receiveError, which stops and hides the spinner. The receive-details row can only appear for the
 * sender, and only if they are the room owner or have adminType 20.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R

import app.service.ServiceLocator

import pb.nano.RedEnvelopeExt

class JMRedEnvelopeReceiveFragment :
    MVPBaseFragment<IJMRedEnvelopeReceiveView, JMRedEnvelopeReceivePresenter>(),
    IJMRedEnvelopeReceiveView {

    /**
     * Built on the first tap and reused after that; it is cancelled in onDestroy and in
     * receiveError.
     */
    private var mReceiveAnim: ObjectAnimator? = null

    @BindView(R.id.mReceiveAnimIv)
    lateinit var mReceiveAnimIv: ImageView

    @BindView(R.id.mUserHeadIv)
    lateinit var mUserHeadIv: ImageView

    @BindView(R.id.mWhosEnvelopeTv)
    lateinit var mWhosEnvelopeTv: TextView

    @BindView(R.id.mGreetingTv)
    lateinit var mGreetingTv: TextView

    @BindView(R.id.mReceiveDetailsLl)
    lateinit var mReceiveDetailsLl: LinearLayout

    @BindView(R.id.bubble_receive_iv)
    lateinit var bubble_receive_iv :View

    private var mRedEnvelopeLuckyListRes: RedEnvelopeExt.RedEnvelopeLuckyListRes? = null

    /**
     * The first call builds a 600 ms linear rotation from 0 to 360 degrees on mReceiveAnimIv that
     * repeats forever. Later calls cancel the running animation, so start() begins again from 0.
     */
    private fun startReceiveAnim(){
        if (mReceiveAnim == null) {
            mReceiveAnim = ObjectAnimator()
            mReceiveAnim?.setPropertyName("rotation")
            mReceiveAnim?.target = mReceiveAnimIv
            mReceiveAnim?.interpolator = LinearInterpolator()
            mReceiveAnim?.duration = 600
            mReceiveAnim?.setFloatValues(0f, 360f)
            mReceiveAnim?.repeatCount = ValueAnimator.INFINITE

        } else {
            mReceiveAnim?.cancel()
        }
        mReceiveAnim?.start()
    }

    override fun initBefore() {
        // A missing argument becomes an empty array, so mRedEnvelopeLuckyListRes stays null and
        // setView and the click handler skip every step that reads it.
        val bubble = arguments?.getByteArray("arg_bubble_res") ?: ByteArray(0)
        if (bubble.isNotEmpty()) {
            mRedEnvelopeLuckyListRes =
                RedEnvelopeExt.RedEnvelopeLuckyListRes.parseFrom(bubble)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mReceiveAnim?.cancel()
    }

    @OnClick(R.id.mReceiveRedEnvelopeBtn)
    fun onReceiveRedEnvelope() {
        // The spinner is shown before the open request and keeps turning until receiveError hides
        // it.
        mReceiveAnimIv.visibility = View.VISIBLE
        startReceiveAnim()
        // With no parsed response, no open request is sent, yet the spinner started above still
        // runs.
        mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.let {
            ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.openBubble(it.redEnvelopeId)
        }
    }

    override fun displayReceiveResultView(redEnvelopeLuckyRes: RedEnvelopeExt.RedEnvelopeLuckyListRes) {
    }

    override fun receiveError() {
        mReceiveAnim?.cancel()
        mReceiveAnimIv.visibility = View.GONE
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setView() {
        // Both checks must pass: the viewer is the room owner or has adminType 20, and the
        // viewer's profile id equals the sender's playerId. A missing sender compares as 0L, and a
        // missing profile id is null, which never equals a Long.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.isSelfRoomOwner || ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.adminType == 20) {
            //发红包的人可查看领取明细
            if (ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id == (mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.sender?.playerId ?: 0L)) {
                mReceiveDetailsLl.visibility = View.VISIBLE
            }
        }
        mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.apply {
            sender?.apply {
                // Loads the avatar with the rounding value 4, and shows the dark placeholder until
                // the image arrives.
                GlideLoader.loadRoundImage(mUserHeadIv,JMPathData.getHeadImgUrl(sender.icon),4,R.drawable.skin_ic_rectangle_dark_placeholder)
                mWhosEnvelopeTv.text = getString(R.string.bubble_send_red_envelope,sender.name)
            }
        }
        // The greeting text comes from the password field; if no response was parsed, the text is
        // set to null and shows empty.
        mGreetingTv.text = mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.password

    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun setListener() {

    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.bubble_fragment_red_envelope_receive
    }

    override fun createPresenter(): JMRedEnvelopeReceivePresenter {
        return JMRedEnvelopeReceivePresenter()
    }

    @OnClick(R.id.mReceiveDetailsLl)
    fun onOpenReceiveDetails() {
        // Sends no envelope id from this fragment; the bubble manager works out what to query.
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.queryBubbleReceiveDetails()
    }

}
