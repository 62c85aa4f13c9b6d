/*
 * Shows a fixed-size, centered dialog with the result of a room fortune bag: the sender, the
 * greeting, the gold this user opened, how many bags were opened, and a list of receivers. The
 * first response arrives as protobuf bytes in the fragment arguments and is parsed in initBefore.
 * setView prepares the receiver list and renders that response. Later pages come from the
 * presenter through updateResultView(res) after the scroll listener asks for them. Every path
 * reads and replaces the one stored response, mRedEnvelopeLuckyListRes.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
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
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.im.view.JGRecyclerViewDivider
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import app.display2.DensityUtil
import app.service.ServiceLocator
import pb.nano.RedEnvelopeExt

class RoomFortuneBagResultFragment : MVPBaseDialogFragment<IJMRedEnvelopeResultView, JMRedEnvelopeResultPresenter>(), IJMRedEnvelopeResultView
{
    @BindView(R.id.user_avatar_iv)
    lateinit var mUserAvatarIV: JMCircleImageView
    @BindView(R.id.user_header_iv)
    lateinit var mUserHeaderIv: ImageView
    @BindView(R.id.user_name_tv)
    lateinit var mUserNameTv: TextView
    @BindView(R.id.senders_fortune_bag_tv)
    lateinit var mSendersFortuneBagTV: TextView
    @BindView(R.id.greeting_tv)
    lateinit var mGreetingTv: TextView
    @BindView(R.id.receive_money_ll)
    lateinit var mReceiveMoneyLl: LinearLayout
    @BindView(R.id.receive_money_tv)
    lateinit var mReceiveMoneyTv: TextView
    @BindView(R.id.remain_money_tv)
    lateinit var mRemainMoneyTv: TextView
    @BindView(R.id.total_gold_tv)
    lateinit var mTotalGoldTV: TextView
    @BindView(R.id.receive_details_tv)
    lateinit var mReceiveDetailsTv: TextView
    @BindView(R.id.into_account_tip_tv)
    lateinit var mIntoAccountTipTv: TextView
    @BindView(R.id.receive_rv)
    lateinit var mReceiveRv: RecyclerView
    @BindView(R.id.cancel_btn)
    lateinit var mCancelBtn: GradientButton
    @BindView(R.id.no_envelope_tv)
    lateinit var mNoEnvelopeTV: TextView
    @BindView(R.id.gold_container)
    lateinit var mGoldContainer: LinearLayout
    @BindView(R.id.sender_container)
    lateinit var mSenderContainer: LinearLayout
    @BindView(R.id.late_tip_tv)
    lateinit var mLateTipTv: TextView

    // Latest response shown. It stays null when no argument bytes were given, and rendering then
    // falls through to the no-envelope state.
    private var mRedEnvelopeLuckyListRes: RedEnvelopeExt.RedEnvelopeLuckyListRes? = null

    // Created in setView, so it is null before the view is set up.
    private var mAdapter: RoomFortuneBagReceiveResultAdapter? = null

    override fun initBefore()
    {
        // A missing arguments bundle or key becomes an empty array, so parsing is skipped and the
        // response stays null.
        val resArr = arguments?.getByteArray("arg_bubble_res") ?: byteArrayOf()
        if (resArr.isNotEmpty())
            mRedEnvelopeLuckyListRes = RedEnvelopeExt.RedEnvelopeLuckyListRes.parseFrom(resArr)

    }

    override fun onStart()
    {
        super.onStart()
        val dialog = dialog

        if (dialog != null)
        {
            val dialogWindow = dialog.window
            if (dialogWindow != null)
            {
                // The window is sized to 311 x 443 dp, converted to pixels. Its transparent
                // background lets the layout draw its own shape.
                val lp = dialogWindow.attributes
                lp.gravity = Gravity.CENTER
                lp.width = DensityUtil.dp2px(311f)
                lp.height = DensityUtil.dp2px(443f)
                dialogWindow.attributes = lp
                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        // Tapping outside the dialog dismisses it.
        getDialog()?.setCanceledOnTouchOutside(true)

    }

    override fun setView()
    {
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.isSelfRoomOwner || ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomInfo.seatCount == 20)
        {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
            if (userSession != null)
            {
                val profile = userSession.masterProfile
                if (profile != null)
                {
                    profile.id
                    mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.sender
                }
            }
        }

        mReceiveRv.layoutManager = LinearLayoutManager(mActivity)
        // A transparent 6 dp divider serves only as spacing between receiver rows.
        mReceiveRv.addItemDecoration(JGRecyclerViewDivider.create(mActivity, ContextCompat.getColor(mActivity, R.color.transparent), DensityUtil.dp2px(6f)))
        mAdapter = RoomFortuneBagReceiveResultAdapter(mActivity)
        mReceiveRv.adapter = mAdapter

        // Renders whatever initBefore parsed, or the empty state if nothing was parsed.
        updateResultView()
    }

    // Presenter callback for a later page. It replaces the stored response, so the next loadMore
    // uses this page's index.
    override fun updateResultView(redEnvelopeLuckyListRes: RedEnvelopeExt.RedEnvelopeLuckyListRes)
    {
        mRedEnvelopeLuckyListRes = redEnvelopeLuckyListRes
        updateResultView()
    }

    override fun createPresenter() = JMRedEnvelopeResultPresenter()

    private fun updateResultView()
    {
        // Avatar and sender name are set only when both the envelope info and its sender are
        // present.
        mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.let {
            mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.sender?.let {
                GlideLoader.loadRoundImage(mUserAvatarIV, JMPathData.getHeadImgUrl(it.icon), 4, R.drawable.skin_ic_rectangle_dark_placeholder)
                mSendersFortuneBagTV.text = getString(R.string.LuckyBag_Sender, it.name)
            }
        }

        mGreetingTv.text = mRedEnvelopeLuckyListRes?.redEnvelopeInfo?.password
        // The received-money row and the into-account tip are hidden on every render.
        mReceiveMoneyLl.visibility = View.GONE
        mIntoAccountTipTv.visibility = View.GONE

        // A non-empty overMsg always shows the no-envelope state. Otherwise the gold decides:
        // openedGold 50 shows "50" with the gold and sender containers visible, while openedGold 0
        // or a null response switches to the no-envelope text.
        if (TextUtils.isEmpty(mRedEnvelopeLuckyListRes?.overMsg))
        {
            showNoEnvelope(false)
            if ((mRedEnvelopeLuckyListRes?.openedGold ?: 0) > 0)
                mReceiveMoneyTv.text = mRedEnvelopeLuckyListRes?.openedGold?.toString()
            else
                showNoEnvelope(true)
        }
        else
            showNoEnvelope(true)

        mRedEnvelopeLuckyListRes?.apply {
            redEnvelopeInfo?.let {
                // The record text shows the opened count against the total, for example openedNum
                // 3 and redEnvelopeNum 10.
                mReceiveDetailsTv.text = getString(R.string.LuckyBag_BagRrecord, it.openedNum.toString(), it.redEnvelopeNum.toString())
                mTotalGoldTV.text = it.goldEach.toString()
            }
        }

        // Rows are appended to the adapter's existing items, so each page fetched by loadMore
        // extends the list. An empty or null list adds nothing.
        if ((mRedEnvelopeLuckyListRes?.luckyBoys?.size ?: 0) > 0)
        {
            mAdapter?.appendItems(mRedEnvelopeLuckyListRes?.luckyBoys?.toList())
        }
    }

    // Exactly one side is visible: either the no-envelope text, or the gold and sender containers
    // together.
    private fun showNoEnvelope(isShow: Boolean)
    {
        if (isShow)
        {
            mNoEnvelopeTV.visibility = View.VISIBLE
            mGoldContainer.visibility = View.GONE
            mSenderContainer.visibility = View.GONE
        }
        else
        {
            mGoldContainer.visibility = View.VISIBLE
            mSenderContainer.visibility = View.VISIBLE
            mNoEnvelopeTV.visibility = View.GONE
        }
    }

    override fun findView()
    {
        // Binds the annotated views to mContentView. The lateinit view fields are unset until this
        // runs.
        ButterKnife.bind(this, mContentView)
    }

    override fun getContentViewId(): Int
    {
        return R.layout.fragment_room_fortune_bag_result
    }

    @OnClick
    fun onCloseDialog()
    {
        // Dismisses without throwing if the host state has already been saved.
        dismissAllowingStateLoss()
    }

    @OnClick
    fun onCancelBubble()
    {
    }

    override fun setListener()
    {
        mReceiveRv.addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
            {
                super.onScrollStateChanged(recyclerView, newState)

                // Paging is checked only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    // The cast relies on the LinearLayoutManager installed in setView.
                    val lastVisiblePosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    val itemCount = recyclerView.layoutManager?.itemCount ?: 0
                    // An index of -1 means no response is stored, and no page is requested. For
                    // example, with 10 items and the last visible position at 9, 9 >= 9 holds and
                    // loadMore(index) runs. With 0 items, position -1 >= -1 also holds, so an
                    // empty list still requests a page when an index is present.
                    val index = mRedEnvelopeLuckyListRes?.index ?: -1
                    // Load the next page once the list has been scrolled to its last item
                    if (lastVisiblePosition >= itemCount - 1 &&
                        index != -1)
                    {
                        mPresenter.loadMore(index)
                    }
                }
            }
        })
    }

}
