/*
 * Builds and runs the dialog where a user fills in a red envelope's count, gold per envelope,
 * greeting, validity period, optional wealth and charm thresholds and a level-limit mode, then
 * sends it through JMRedEnvelopeSendPresenter. Two text watchers parse and clamp the count and
 * amount into mBubbleNumber and mBubbleGold. After each edit, checkSendBubbleViewEnable recomputes
 * the total cost label and enables the send button. The validity grid is filled by
 * updateEffectiveTimesView, opened and closed by a shared toggle, and its selection is read back
 * from the adapter when sending. setView creates the adapter that setListener and the menu toggle
 * later use.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.StringUtils
import com.dravivo.common.R

import app.display2.DensityUtil
import app.service.ServiceLocator
import toast.ToastUtil

class JMRedEnvelopeSendDialogFragment : MVPBaseDialogFragment<IJMRedEnvelopeSendView, JMRedEnvelopeSendPresenter>(), IJMRedEnvelopeSendView {
    @BindView(R.id.bubble_effective_time_ll)
    lateinit var bubble_send_close_iv: View

    @BindView(R.id.bubble_record_btn)
    lateinit var mBubbleRecordBtn: GradientButton

    @BindView(R.id.bubble_bubble_number_et)
    lateinit var mBubbleNumberEt: EditText//红包数量
    @BindView(R.id.bubble_bubble_amount_et)
    lateinit var mBubbleAmountEt: EditText//红包金额
    @BindView(R.id.bubble_need_apply_tv)
    lateinit var mNeedApplyTv: TextView

    @BindView(R.id.bubble_level_limit_tv)
    lateinit var mLevelLimitTv: TextView
    @BindView(R.id.bubble_level_limit_ll)
    lateinit var bubble_level_limit_ll: View
    @BindView(R.id.bubble_effective_time_tv)
    lateinit var mEffectiveTimeTv: TextView

    @BindView(R.id.bubble_level_limit_ll)
    lateinit var mBubbleLevelLimitLl: LinearLayout
    @BindView(R.id.bubble_level_limit_tv)
    lateinit var mBubbleLevelLimitTv: TextView

    @BindView(R.id.bubble_bubble_wealth_et)
    lateinit var mBubbleWealthEt: EditText
    @BindView(R.id.bubble_bubble_charm_et)
    lateinit var mBubbleCharmEt: EditText
    @BindView(R.id.bubble_bubble_greet_et)
    lateinit var mBubbleGreetEt: EditText//开场白

    @BindView(R.id.bubble_send_tv)
    lateinit var mBubbleSendTv: TextView
    @BindView(R.id.bubble_effective_time_rv)
    lateinit var mEffectiveTimeRv: RecyclerView
    @BindView(R.id.bubble_effective_time_menu_iv)
    lateinit var mEffectiveTimeMenuIv: ImageView
    /**
     * True while the validity grid is shown; flipped only by onOpenOrCloseEffectiveTimeMenu.
     */
    private var mIsOpenMenu: Boolean = false

    private var mBubbleNumber: Int = 0
    private var mBubbleGold: Int = 0
    /**
     * Holds 0 or 1 and is sent to the presenter as is; the label shows bubble_and for 1 and
     * bubble_or for 0.
     */
    private var mLevelLimit: Int = 0

    private lateinit var mEffectiveTimeAdapter: JMEffectiveTimeAdapter

    /**
     * Sending needs both a count and an amount above zero. The product is taken as Long, e.g. 999
     * × 200000 = 199,800,000, so the cost label never wraps.
     */
    private fun checkSendBubbleViewEnable() {
        mBubbleSendTv.isEnabled = mBubbleNumber > 0 && mBubbleGold > 0
        mNeedApplyTv.text = getString(R.string.bubble_apply_text, mBubbleNumber.toLong() * mBubbleGold)
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    @OnClick(R.id.bubble_level_limit_ll)
    fun onLevelLimitClick() {
        // XOR with 1 flips between 0 and 1 on each tap.
        mLevelLimit = mLevelLimit xor 1
        mLevelLimitTv.text = getString(if (mLevelLimit == 1) R.string.bubble_and else R.string.bubble_or)
    }

    @OnClick(R.id.bubble_effective_time_ll)
    fun onOpenOrCloseEffectiveTimeMenu() {
        // With no validity options loaded, taps do nothing, so an empty grid can never be opened.
        if (mEffectiveTimeAdapter.itemCount > 0) {
            mIsOpenMenu = !mIsOpenMenu
            if (mIsOpenMenu) {
                mEffectiveTimeMenuIv.setImageResource(R.drawable.icon_bubble_menus_02)
                mEffectiveTimeRv.visibility = View.VISIBLE
            } else {
                mEffectiveTimeMenuIv.setImageResource(R.drawable.icon_bubble_menus_03)
                mEffectiveTimeRv.visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.bubble_bubble_send_close_iv)
    fun onCloseDialog() {
        dismissAllowingStateLoss()
    }

    @OnClick(R.id.bubble_effective_time_tv)
    fun onEffectiveTimeClick() {
        onOpenOrCloseEffectiveTimeMenu()
    }

    @OnClick(R.id.bubble_send_tv)
    fun onSendBubble() {
        // Hides the keyboard before the dialog closes. The presenter gets the current parsed
        // values, not the raw count or amount text.
        SoftKeyboardUtil.setKeyboardVisible(mBubbleNumberEt,false)
        val bubbleGreet = mBubbleGreetEt.text.toString()
        mPresenter.sendRedEnvelope(mBubbleNumber, mBubbleGold, bubbleGreet,
                mEffectiveTimeAdapter.selectEffectiveTime, mBubbleWealthEt.text.toString(),
                mBubbleCharmEt.text.toString(), mLevelLimit)
        // Dismisses at once, without waiting for the presenter's outcome.
        dismissAllowingStateLoss()
    }

    @OnClick(R.id.bubble_record_btn)
    fun onOpenRecordDetailsDialog() {
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java)
                .bubbleMgr.showBubbleDetailsDialog()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Runs in onStart, when the dialog window exists: a centered 330dp-wide window with a
        // transparent background so the layout's own shape shows.
        window?.run {
            val params = attributes.apply {

                gravity = Gravity.CENTER
                width = DensityUtil.dp2px(330f)
                height = ViewGroup.LayoutParams.WRAP_CONTENT

            }
            attributes = params
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Only the close icon or a send dismisses the dialog; touches outside are ignored.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initBefore() {}

    override fun setListener() {
        mEffectiveTimeAdapter.setOnItemClickListener(object : JMBaseRecyclerAdapter.OnItemClickListener<Int> {
            // The adapter has already set selectEffectiveTime, so the label shows the new value.
            // The grid is open whenever an item can be tapped, so the toggle closes it.
            override fun onItemClick(item: Int?, position: Int, view: View?) {
                mEffectiveTimeTv.text = getString(R.string.bubble_effective_time, mEffectiveTimeAdapter.selectEffectiveTime)
                onOpenOrCloseEffectiveTimeMenu()
            }
        })

        mBubbleNumberEt.addTextChangedListener(object : TextWatcher {


            private val NUMBER_ZERO = "0"

            private fun correctInputNumber(sequence: CharSequence) {
                // A lone "0" is replaced with "1". Setting the text calls this watcher again with
                // "1", which takes the plain parse branch, so the recursion stops there.
                if (StringUtils.isSameString(NUMBER_ZERO, sequence.toString().trim())) {
                    //移除输入的0
                    mBubbleNumber = 1
                    mBubbleNumberEt.setText(mBubbleNumber.toString())
                    mBubbleNumberEt.setSelection(mBubbleNumberEt.text.length)
                } else if ("" != sequence.toString().trim()) {
                    // Digit strings too long for Int, e.g. "99999999999", become Int.MAX_VALUE so
                    // the clamp below turns them into 999. Other unparsable text counts as 0.
                    mBubbleNumber = sequence.toString().toIntOrNull() ?: if (sequence.all { it.isDigit() }) Int.MAX_VALUE else 0
                } else {
                    mBubbleNumber = 0
                }

                // Capping rewrites the field. The re-entrant call then sees "999" and makes no
                // further change.
                if (mBubbleNumber > MAX_BUBBLE_NUMBER) {
                    mBubbleNumber = MAX_BUBBLE_NUMBER
                    mBubbleNumberEt.setText(mBubbleNumber.toString())
                    mBubbleNumberEt.setSelection(mBubbleNumberEt.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                correctInputNumber(s)
                checkSendBubbleViewEnable()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        mBubbleAmountEt.addTextChangedListener(object : TextWatcher {
            private val NUMBER_ZERO = "0"

            private fun correctInputNumber(sequence: CharSequence) {
                // Unlike the count, a zero amount stays in the field. mBubbleGold becomes 0, which
                // disables sending, and a prompt explains why.
                if (StringUtils.isSameString(NUMBER_ZERO, sequence.toString().trim())) {
                    mBubbleGold = 0
                    mBubbleAmountEt.setSelection(mBubbleAmountEt.text.length)
                    ToastUtil.showToast(R.string.bubble_apply_zero_prompt)
                } else if ("" != sequence.toString().trim()) {
                    // Same overflow handling as the count: an oversized digit string maps to
                    // Int.MAX_VALUE, then gets clamped to 200000 below.
                    mBubbleGold = sequence.toString().toIntOrNull() ?: if (sequence.all { it.isDigit() }) Int.MAX_VALUE else 0
                } else {
                    mBubbleGold = 0
                }

                if (mBubbleGold > MAX_BUBBLE_GOLD) {
                    mBubbleGold = MAX_BUBBLE_GOLD
                    mBubbleAmountEt.setText(mBubbleGold.toString())
                    mBubbleAmountEt.setSelection(mBubbleAmountEt.text.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                correctInputNumber(s)
                checkSendBubbleViewEnable()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    override fun setView() {
        // The record-details button stays hidden unless the user owns the room or the room has
        // exactly 20 seats.
        if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomBaseInfo().isSelfRoomOwner() ||
                ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomBaseInfo().getSeatCount() == 20) {
            mBubbleRecordBtn.visibility = View.VISIBLE
        }

        // When the level-limit feature is off, its row is hidden. The cost label is re-anchored
        // below the validity row with a 14dp margin so no gap is left.
        if (!ServiceLocator.getService(IJMRoomPluginsSvr::class.java)
                        .bubbleMgr.getIsLevelLimitOpen()) {
            mBubbleLevelLimitTv.visibility = View.GONE
            mBubbleLevelLimitLl.visibility = View.GONE

            val params = mNeedApplyTv.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = DensityUtil.dp2px(14f)
            params.addRule(RelativeLayout.BELOW, R.id.bubble_effective_time_ll)
            mNeedApplyTv.layoutParams = params
        }

        val spacing = DensityUtil.dp2px(11f)
        mEffectiveTimeRv.addItemDecoration(JMGridSpacingItemDecoration(spacing, false))
        // Four validity options per row, 11dp apart.
        mEffectiveTimeRv.layoutManager = GridLayoutManager(mActivity, 4)
        // The adapter is created here. setListener and the menu toggle use this lateinit field, so
        // setView must run before either.
        mEffectiveTimeAdapter = JMEffectiveTimeAdapter(mActivity)
        mEffectiveTimeRv.adapter = mEffectiveTimeAdapter

        // Sets the initial state: sending disabled and a cost of 0 before any input.
        checkSendBubbleViewEnable()
    }

    override fun updateEffectiveTimesView(effectiveTimes: IntArray) {
        // Replaces the options and refreshes the label from the adapter's current selection.
        mEffectiveTimeAdapter.setItems(effectiveTimes.toList())
        mEffectiveTimeTv.text = getString(R.string.bubble_effective_time, mEffectiveTimeAdapter.selectEffectiveTime)
    }

    companion object {
        /**
         * Upper bounds the text watchers enforce on the count and per-envelope gold.
         */
        const val MAX_BUBBLE_NUMBER = 999
        const val MAX_BUBBLE_GOLD = 200000
    }

    override fun createPresenter(): JMRedEnvelopeSendPresenter {
        return JMRedEnvelopeSendPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.bubble_dialog_red_envelope_send
    }
}
