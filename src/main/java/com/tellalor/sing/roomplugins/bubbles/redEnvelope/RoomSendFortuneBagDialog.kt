/*
 * A bottom-sheet dialog for sending fortune bags: it collects the number of bags, the gold in each
 * bag, a greeting and a validity period, checks them, and passes them to
 * RoomSendFortuneBagPresenter. Text watchers on the two numeric fields parse and clamp what is
 * typed into mBubbleNumber and mBubbleGold. After each change, they refresh the send button and
 * the total cost. initViewAndData registers with the event bus, attaches the presenter, binds the
 * views and then starts the presenter, and onDestroyView undoes these steps. The presenter calls
 * back with the validity options, the balance and the send result; on success, the greeting is
 * posted to the room chat and the dialog closes.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import event.EventBus
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.renvovia.base.BottomDialog
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.roomplugins.IJMRoomPluginsSvr
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.basicmgr.SeatIndexHolder
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StringUtils
import com.dravivo.common.R
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IRoomSendFortuneBagView so the presenter can push the balance, the validity options
 * and the send result back into the dialog.
 */
class RoomSendFortuneBagDialog : BottomDialog(), IRoomSendFortuneBagView {

    /**
     * Created lazily on first use, which is the attachView call in initViewAndData.
     */
    private val mPresenter: RoomSendFortuneBagPresenter by lazy { RoomSendFortuneBagPresenter() }

    @BindView(R.id.bubble_number_et)
    lateinit var mBubbleNumberEt: EditText

    @BindView(R.id.bubble_single_amount_et)
    lateinit var mBubbleAmountEt: EditText

    @BindView(R.id.code_word_et)
    lateinit var mBubbleGreetEt: EditText

    /**
     * 红包数量
     */
    private var mBubbleNumber: Int = 0

    /**
     * 单个红包金币
     */
    private var mBubbleGold: Int = 0

    /**
     * 红包有效期
     */
    private var mEffectiveTime = -1

    @BindView(R.id.codeLabelTV)
    lateinit var mCodeLabelTV: TextView

    @BindView(R.id.fortuneBagNumLabel)
    lateinit var mFortuneBagNumLabelTV: TextView

    @BindView(R.id.singleFortuneBagAmountLabel)
    lateinit var mSingleFortuneBagAmountLabelTV: TextView

    @BindView(R.id.bubble_pay_gold)
    lateinit var mNeedApplyTv: TextView

    @BindView(R.id.bubble_send_bubble_tv)
    lateinit var mBubbleSendTv: TextView

    @BindView(R.id.bubble_effective_time_tv)
    lateinit var mEffectiveTimeTv: TextView

    /**
     * Stays null until the presenter delivers the options; while it is null, the validity menu
     * opens with no EFFECTIVE_TIMES in its bundle.
     */
    private var mEffectiveTimes: IntArray? = null

    /**
     * Looked up by hand and nullable, so a balance update that arrives before the lookup is
     * silently dropped.
     */
    private var balanceTV: TextView? = null

    /**
     * Never changed in this class, so sendRedEnvelope always receives 0 for it.
     */
    private var mLevelLimit: Int = 0

    companion object {

        /**
         * A cap enforced while the user types; the minimums below are checked only when sending.
         */
        const val MAX_BUBBLE_NUMBER = 99

        const val MIN_BUBBLE_GOLD = 200

        const val MAX_BUBBLE_GOLD = 2000

        /**
         * Although the name says amount, this is compared with mBubbleNumber as the minimum number
         * of bags.
         */
        const val MIN_FORTUNE_BAG_AMOUNT = 5

    }

    /**
     * Enables sending only when both values are positive. The cost is computed as a Long to match
     * the balance check, for example 10 bags × 300 = "3000". With both values at zero, the cost
     * shows "0".
     */
    private fun checkSendBubbleViewEnable() {
        mBubbleSendTv.isEnabled = mBubbleNumber > 0 && mBubbleGold > 0
        mNeedApplyTv.text = (mBubbleNumber * mBubbleGold.toLong()).toString()
    }

    override fun initListener() {
        mBubbleNumberEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val value = mBubbleNumberEt.text.toString().trim()
                if (!TextUtils.isEmpty(value)) {
                    // Strips leading zeros, so "05" becomes "5". setText re-enters this watcher,
                    // and onTextChanged then runs again with the cleaned text.
                    if (value.length > 1 && value.startsWith(NUMBER_ZERO)) {
                        mBubbleNumberEt.setText(value.toInt().toString())
                        mBubbleNumberEt.setSelection(mBubbleNumberEt.text.length)
                    }
                    // The label is dimmed while the field has text and shown in full white while
                    // it is empty.
                    mFortuneBagNumLabelTV.setTextColor(AppEnv.getColor(R.color.white50))
                } else {
                    mFortuneBagNumLabelTV.setTextColor(AppEnv.getColor(R.color.white))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clamping runs before the button check, so the button and the cost reflect the
                // corrected value.
                correctInputNumber(s)
                checkSendBubbleViewEnable()
            }

            private fun correctInputNumber(s: CharSequence) {
                // A lone "0" in the count field is replaced by 1. The gold field instead keeps 0.
                if (StringUtils.isSameString(NUMBER_ZERO, s.toString().trim())) {
                    mBubbleNumber = 1
                    mBubbleNumberEt.setText(mBubbleNumber.toString())
                    mBubbleNumberEt.setSelection(mBubbleNumberEt.text.length)
                } else if ("" != s.toString().trim()) {
                    // A digit string too long for Int becomes Int.MAX_VALUE, which the check below
                    // clamps. For example, "12345678901" becomes 99. Any non-digit text counts as
                    // 0.
                    mBubbleNumber = s.toString().toIntOrNull() ?: if (s.all { it.isDigit() }) Int.MAX_VALUE else 0
                } else {
                    mBubbleNumber = 0
                }
                // Rewriting the field fires the watcher again with "99", which is in range, so the
                // rewriting stops after one pass.
                if (mBubbleNumber > MAX_BUBBLE_NUMBER) {
                    mBubbleNumber = MAX_BUBBLE_NUMBER
                    mBubbleNumberEt.setText(mBubbleNumber.toString())
                    mBubbleNumberEt.setSelection(mBubbleNumberEt.text.length)
                }
            }

            private val NUMBER_ZERO = "0"
        })
        mBubbleAmountEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val value = mBubbleAmountEt.text.toString().trim()
                if (!TextUtils.isEmpty(value)) {
                    if (value.length > 1 && value.startsWith(NUMBER_ZERO)) {
                        mBubbleAmountEt.setText(value.toInt().toString())
                        mBubbleAmountEt.setSelection(mBubbleAmountEt.text.length)
                    }
                    mSingleFortuneBagAmountLabelTV.setTextColor(AppEnv.getColor(R.color.white50))
                } else {
                    mSingleFortuneBagAmountLabelTV.setTextColor(AppEnv.getColor(R.color.white))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                correctInputNumber(s)
                checkSendBubbleViewEnable()
            }

            private fun correctInputNumber(s: CharSequence) {
                val value = s.toString().trim()
                // A lone "0" leaves the text as it is and only moves the cursor; the gold stays 0,
                // so sending stays disabled.
                if (StringUtils.isSameString(NUMBER_ZERO, value)) {
                    mBubbleGold = 0
                    mBubbleAmountEt.setSelection(mBubbleAmountEt.text.length)
                } else if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                    // Only digit strings reach here, so a null from toIntOrNull means overflow,
                    // which becomes MAX_VALUE and is clamped below.
                    mBubbleGold = value.toIntOrNull() ?: Int.MAX_VALUE
                } else {
                    mBubbleGold = 0
                }
                // For example, "2500" is rewritten to "2000". The rewrite re-enters the watcher,
                // which then accepts the value unchanged.
                if (mBubbleGold > MAX_BUBBLE_GOLD) {
                    mBubbleGold = MAX_BUBBLE_GOLD
                    mBubbleAmountEt.setText(mBubbleGold.toString())
                    mBubbleAmountEt.setSelection(mBubbleAmountEt.text.length)
                }

            }

            private val NUMBER_ZERO = "0"
        })
        mBubbleGreetEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val value = mBubbleGreetEt.text.toString().trim()
                if (!TextUtils.isEmpty(value)) {
                    mCodeLabelTV.setTextColor(AppEnv.getColor(R.color.white50))
                } else {
                    mCodeLabelTV.setTextColor(AppEnv.getColor(R.color.white))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // The greeting affects no state while typing; only the label colour in
            // afterTextChanged reacts to it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Logger.infoMessage("FORTUNE_BAG---onTextChanged, s=" + s)
            }

        })
        // Removes line breaks from inserted text, so pasted or typed newlines never reach the
        // greeting.
        val stripInputChars = InputFilter { source, start, end, dest, dstart, dend ->
            val string = source.toString()
            string.replace("\n", "")
        }
        // Keeps the field's first existing filter and adds the newline filter; the field must
        // already have at least one filter, or indexing fails.
        mBubbleGreetEt.filters = arrayOf(mBubbleGreetEt.filters[0], stripInputChars)
    }

    override fun getHeightWidthRatio(): Float = -1.0f

    override fun getBackgroundDrawableResId(): Int = R.drawable.transparent_bg

    override fun getLayout(): Int = R.layout.dialog_room_send_fortune_bag

    override fun initViewAndData() {
        // Registering before the presenter starts lets validity selections be received from the
        // start.
        EventBus.register(this)
        mPresenter.attachView(this)
        // Views must be bound before checkSendBubbleViewEnable touches them, and balanceTV before
        // onCreate, which shows the balance at once.
        ButterKnife.bind(this, rootView)
        balanceTV = rootView.findViewById(R.id.balanceTV)
        mPresenter.onCreate()
        // Runs once after binding, so the dialog opens with sending disabled and a cost of "0".
        checkSendBubbleViewEnable()
    }

    override fun onDestroyView() {
        // Unregistering first stops events from reaching the dialog while its views are torn down;
        // the presenter is stopped before it is detached.
        EventBus.unregister(this)
        super.onDestroyView()
        mPresenter.onDestroyView()
        mPresenter.detachView()
    }

    @OnClick
    fun onCloseDialog() {
        dismissAllowingStateLoss()
    }

    @OnClick
    fun onEffectiveTimeClick() {
        onOpenOrCloseEffectiveTimeMenu()
    }

    @OnClick
    fun onOpenRecordDetailsDialog() {
        ServiceLocator.getService(IJMRoomPluginsSvr::class.java)
            .getBubbleMgr()
            .showBubbleDetailsDialogV2()
    }

    @OnClick
    fun onSendBubble() {
        // Hides the keyboard before any prompt appears. The checks run in order: count, then gold
        // per bag, then the balance.
        SoftKeyboardUtil.setKeyboardVisible(mBubbleNumberEt, false)

        // 物品数量
        if (mBubbleNumber < MIN_FORTUNE_BAG_AMOUNT) {
            Prompt.showDefault(AppEnv.getString(R.string.LuckyBag_SendButtonPoint_MinMun))
            return
        }
        //单个红包金币
        if (mBubbleGold < MIN_BUBBLE_GOLD) {
            Prompt.showDefault(AppEnv.getString(R.string.LuckyBag_SendButtonPoint_MinAmount))
            return
        }
        //有钱没
        if (mBubbleNumber * mBubbleGold.toLong() > mPresenter.getGoldBalanceValue()) {
            Prompt.showDefault(AppEnv.getString(R.string.LuckyBag_SendButtonPoint_GoldLack))
            val activity = requireActivity()
            RouterManager.chargeDialog(activity, false, 19)
            return
        }

        val stMessage = mBubbleGreetEt
            .text
            .toString()
            .trim()


        var message = stMessage
        // An empty greeting falls back to the field's hint text, so a greeting is always sent.
        if (TextUtils.isEmpty(message)) {
            message = mBubbleGreetEt
                .hint
                .toString()
                .trim()
        }

        // mEffectiveTime is still -1 here if no validity options were ever delivered and none was
        // picked.
        mPresenter.sendRedEnvelope(mBubbleNumber, mBubbleGold, message, mEffectiveTime, "", "", mLevelLimit)
    }

    override fun onSendFortuneBagResult(success: Boolean, message: String) {
        // On failure, nothing happens here and the dialog stays open. On success, the greeting is
        // read again from the field and falls back to the hint the same way as when sending.
        if (success) { // 发送系统消息到公屏
            var stMessage = mBubbleGreetEt
                .text
                .toString()
                .trim()

            if (TextUtils.isEmpty(stMessage)) {
                stMessage = mBubbleGreetEt
                    .hint
                    .toString()
                    .trim()
            }
            sendToChat(stMessage)
            dismissAllowingStateLoss()
        }
    }

    override fun updateEffectiveTimesView(effectiveTimes: IntArray) {
        mEffectiveTimes = effectiveTimes
        // The first option is preselected. An empty array leaves mEffectiveTime unchanged.
        if (effectiveTimes.isNotEmpty()) {
            onTimeSelected(effectiveTimes[0])
        }
    }

    /**
     * Builds a chat entry from the current user's profile and adds it to the room's talk
     * controller. Without a session, the name and icon are null and the numeric fields fall back
     * to 0.
     */
    private fun sendToChat(message: String) {
        val chatMessage = JMTalkMessage(mPresenter.getMyId())
        chatMessage.type = 0
        val talkBean = JMTalkBean()
        talkBean.freeFlag = 0
        talkBean.name = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.getName()
        talkBean.wealthLevel = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.getWealthLevel()
            ?: 0
        talkBean.createAt = ServiceLocator.getService(IJMUserService::class.java)
            .getUserSession()?.getMasterProfile()?.getCreateAt()
            ?: 0
        chatMessage.icon = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.getIcon()
        chatMessage.data = talkBean
        chatMessage.content = AppEnv.getFormattedString(
            R.string.LuckyBag_SendBagInformation,
            message
        )

        ServiceLocator
            .getService(RoomComponentProvider::class.java)
            .getRoomBasicMgr()
            .talkCtrl.addMessage(chatMessage)
    }

    private fun onOpenOrCloseEffectiveTimeMenu() {
        val bundle = Bundle()
        // The stored options are passed to the validity menu under "EFFECTIVE_TIMES"; the pick
        // comes back through onSelectEffectiveTime.
        mEffectiveTimes?.let { bundle.putIntArray("EFFECTIVE_TIMES", it) }

        ServiceLocator
            .getService(IJMRoomPluginsSvr::class.java)
            .getBubbleMgr()
            .showEffectiveTimeDialog(bundle)
    }

    /**
     * The event's value is taken as the chosen validity and is shown in days.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectEffectiveTime(event: SeatIndexHolder) {
        onTimeSelected(event.value)
    }

    private fun onTimeSelected(day: Int) {
        // Stores the value that is later sent as the validity and shows it through the validity
        // label's format string.
        mEffectiveTime = day
        mEffectiveTimeTv.text = getString(
            R.string.LuckyBag_ValidityPeriod_Time,
            day.toString()
        )
    }

    override fun updateGoldBalance(balance: Long) {
        // Does nothing if balanceTV was not found in the layout.
        balanceTV?.text = balance.toString()
    }
}
