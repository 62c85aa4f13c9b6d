/*
 * Shows the outcome of opening a red envelope: the sender, the greeting, what the current user
 * received or why not, the remaining gold, the opened counts and a paged list of receivers. The
 * first page arrives as serialized protobuf bytes in the fragment arguments. Further pages are
 * requested through JMRedEnvelopeResultPresenter when the list settles at its end and the stored
 * index is not -1. They come back through updateResultView(res), which replaces the stored
 * response and appends its receivers to the adapter. The sender can also cancel the envelope,
 * which posts an EventBus event to close the dialog.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.im.view.JGRecyclerViewDivider
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R

import app.display2.DensityUtil
import app.service.ServiceLocator

import event.EventBus

import pb.nano.RedEnvelopeExt.RedEnvelopeLuckyListRes

class JMRedEnvelopeResultFragment : MVPBaseFragment<IJMRedEnvelopeResultView, JMRedEnvelopeResultPresenter>(),
    IJMRedEnvelopeResultView {

    @BindView(R.id.bubble_cancel_btn)
    lateinit var mCancelBtn: GradientButton
    @BindView(R.id.bubble_send_user_iv)
    lateinit var mUserHeaderIv: ImageView
    @BindView(R.id.bubble_send_name_tv)
    lateinit var mUserNameTv: TextView
    @BindView(R.id.bubble_greeting_tv)
    lateinit var mGreetingTv: TextView
    @BindView(R.id.bubble_receive_money_ll)
    lateinit var mReceiveMoneyLl: LinearLayout
    @BindView(R.id.bubble_receive_money_tv)
    lateinit var mReceiveMoneyTv: TextView
    @BindView(R.id.bubble_into_account_tip_tv)
    lateinit var mIntoAccountTipTv: TextView
    @BindView(R.id.bubble_late_tip_tv)
    lateinit var mLateTipTv: TextView
    @BindView(R.id.bubble_remain_money_tv)
    lateinit var mRemainMoneyTv: TextView
    @BindView(R.id.bubble_receive_details_tv)
    lateinit var mReceiveDetailsTv: TextView
    @BindView(R.id.bubble_receive_rv)
    lateinit var mReceiveRv: RecyclerView

    /**
     * Created in setView before the first updateResultView call. Every later call appends to it,
     * so rows from earlier pages stay in the list.
     */
    private var mAdapter: JMReceiveResultAdapter? = null
    /**
     * Holds the latest response: first the one parsed from the arguments, then each loaded page in
     * turn. Its index drives the next load, and -1 or a null response stops paging.
     */
    private var mRedEnvelopeLuckyListRes: RedEnvelopeLuckyListRes? = null

    override fun initBefore() {
        // If the arguments or the key are missing, this gives an empty array and the response
        // stays null, so the views show the unclaimed tip and zero remaining gold.
        val byteData = (arguments?.getByteArray("arg_bubble_res")) ?: ByteArray(0)
        if (byteData.isNotEmpty()) {
            mRedEnvelopeLuckyListRes = RedEnvelopeLuckyListRes.parseFrom(byteData)
        }
    }

    /**
     * CloseRedEnvelopeDialog is posted right after the cancel request, without waiting for any
     * reply from the bubble manager.
     */
    @OnClick(R.id.bubble_cancel_btn)
    fun onCancelBubble() {
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java).bubbleMgr.cancelRedEnvelope()
        EventBus.post(JMBubbleEvents.CloseRedEnvelopeDialog())
    }



    override fun setView() {
        // There are two gates. First, the current user must own the room or the room must have
        // exactly 20 chairs. Second, the current user's id must equal the sender's playerId, and a
        // missing sender compares as 0. Otherwise the button keeps the visibility set in the
        // layout.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.isSelfRoomOwner
                || ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.chairCount == 20) {
            // Only the sender of the red envelope may cancel it
            if (ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id == (mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.sender?.playerId ?: 0L)) {
                mCancelBtn.visibility = View.VISIBLE
            }
        }

        // The list must be set up before updateResultView runs, since that call appends the first
        // page into mAdapter.
        mReceiveRv.layoutManager = LinearLayoutManager(mActivity)
        mReceiveRv.addItemDecoration(
                JGRecyclerViewDivider.create(
                        mActivity,
                        ContextCompat.getColor(mActivity, R.color.color_FCFCFC),
                        DensityUtil.dp2px(20f)
                )
        )
        mAdapter = JMReceiveResultAdapter(mActivity)
        mReceiveRv.adapter = mAdapter
        updateResultView()
    }

    override fun updateResultView(redEnvelopeLuckyListRes: RedEnvelopeLuckyListRes) {
        mRedEnvelopeLuckyListRes = redEnvelopeLuckyListRes
        updateResultView()
    }

    override fun createPresenter(): JMRedEnvelopeResultPresenter {
        return JMRedEnvelopeResultPresenter()
    }

    private fun updateResultView() {
        mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.sender?.let {
            GlideLoader.loadRoundImage(mUserHeaderIv, JMPathData.getHeadImgUrl(it.icon), 4, R.drawable.skin_ic_rectangle_dark_placeholder)
            mUserNameTv.text = getString(R.string.bubble_send_red_envelope, it.name)
        }
        mGreetingTv.text = mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.password
        // Both views are hidden first so that a later page with a different outcome does not leave
        // them showing.
        mReceiveMoneyLl.visibility = View.GONE
        mIntoAccountTipTv.visibility = View.GONE
        // A non-empty overMsg is shown as it is. Otherwise an openedGold above 0 shows the amount
        // and the into-account tip, while 0 or a null response shows the unclaimed text. For
        // example, an empty overMsg with openedGold 50 shows "50".
        if (TextUtils.isEmpty(mRedEnvelopeLuckyListRes?.overMsg)) {
            mLateTipTv.visibility = View.GONE
            if (mRedEnvelopeLuckyListRes?.openedGold ?: 0 > 0) {
                mReceiveMoneyLl.visibility = View.VISIBLE
                mIntoAccountTipTv.visibility = View.VISIBLE
                mReceiveMoneyTv.text = mRedEnvelopeLuckyListRes?.openedGold?.toString()
            } else {
                mLateTipTv.visibility = View.VISIBLE
                mLateTipTv.text = getString(R.string.bubble_unclaimed_receive)
            }
        } else {
            mLateTipTv.visibility = View.VISIBLE
            mLateTipTv.text = mRedEnvelopeLuckyListRes?.overMsg
        }
        // Remaining gold falls back to 0 when no response is stored.
        mRemainMoneyTv.text = getString(R.string.bubble_remain_money, mRedEnvelopeLuckyListRes?.gold ?: 0)
        mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.let {
            mReceiveDetailsTv.text = getString(
                    R.string.bubble_receive_money_details, it.openedNum,
                    it.redEnvelopeNum, it.goldOpened, it.goldTotal
            )
        }

        // Rows are appended rather than replaced, so each page adds its receivers below the
        // earlier ones.
        val receiveList = mRedEnvelopeLuckyListRes?.luckyBoys
        if ((receiveList?.size  ?: 0) > 0) {
            mAdapter?.appendItems(receiveList?.toList())
        }
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.bubble_fragment_red_envelope_result
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setListener() {
        mReceiveRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Loading starts only when scrolling settles, not on every frame. Example: with 10
                // rows and last visible position 9, 9 >= 9 is true, so the stored index is
                // requested. An empty list gives -1 >= -1 and also requests. The presenter ignores
                // repeat requests while a load is pending.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val itemCount = recyclerView.layoutManager?.itemCount ?:0
                    val index = mRedEnvelopeLuckyListRes?.index ?: -1
                    if (lastVisibleItemPosition >= itemCount - 1 && index != -1) {
                        mPresenter.loadMore(index)
                    }
                }
            }
        })
    }
}
