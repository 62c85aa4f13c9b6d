/*
 * Dialog fragment that shows a gift notice in one of two modes: editable input, where the user
 * types a message and sends it, or a read-only card showing a received notice. initBefore reads
 * the mode, ids and names from the arguments. setView then loads the gift bean and branches to
 * setInputView or setCardView. setListener adds the length limit and Enter handling only in input
 * mode. Send hands the typed text to OnCompleteListener, and the presenter's bus events either
 * refill the text or close the dialog.
 */
package com.tellalor.sing.app.gift.notice.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.display2.DensityUtil
import app.gift.GiftManager
import app.room.TimedEntry
import app.service.ServiceLocator
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.common.uitls.ColorUtil
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil
import com.tellalor.sing.util.FrequencyLimiter
import com.dravivo.common.R
import event.EventBus
import pb.nano.JmGiftExt

class JMNoticeGiftInputDialog : MVPBaseDialogFragment<IJMNoticeGiftInputView, JMNoticeGiftInputPresenter>(),
    IJMNoticeGiftInputView {

    companion object {
        const val TAG = "NoticeGiftInputDialog"
        /**
         * 最大输入数
         */
        const val LIMIT_NUM = 24
    }

    @BindView(R.id.gift_notice_bg_iv)
    lateinit var mBackgroundIv: ImageView

    @BindView(R.id.gift_notice_logo_iv)
    lateinit var mGiftLogoIv: ImageView

    @BindView(R.id.gift_notice_name_tv)
    lateinit var mGiftNameTv: TextView

    @BindView(R.id.gift_notice_title_tv)
    lateinit var mNoticeTitleTv: TextView

    @BindView(R.id.gift_notice_count_tv)
    lateinit var mContentCountTv: TextView

    @BindView(R.id.gift_notice_content_et)
    lateinit var mContentEt: EditText

    @BindView(R.id.gift_notice_send_iv)
    lateinit var mSendIv: ImageView

    @BindView(R.id.gift_notice_close_iv)
    lateinit var gift_notice_close_iv: View

    private var mToId: Long = 0
    private var mFromId: Long = 0
    private var mToName: String = ""
    private var mFromName: String = ""
    private var mNoticeContent: String = ""
    private var mIsShowCard: Boolean = false
    private var mGiftId: Int = 0
    /**
     * The presenter reports "1" when this is 2 and "2" for any other value.
     */
    private var mFromType: Int = 2
    /**
     * Throttles the send button so that repeated taps inside the limiter's window are dropped.
     */
    private var mLimitClickUtils = FrequencyLimiter()


    /**
     * Receives the typed text on send; if it is unset, a send only reports and hides the keyboard.
     */
    private var mCompleteListener: OnCompleteListener? = null

    interface OnCompleteListener {
        fun onComplete(content: String)
    }

    override fun getContentViewId(): Int = R.layout.gift_notice_input_dialog

    override fun createPresenter(): JMNoticeGiftInputPresenter = JMNoticeGiftInputPresenter()

    override fun findView() {
        // The lateinit views must be bound here, before setView or setListener touch them.
        ButterKnife.bind(this, mContentView)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun initBefore() {
        // The elvis fallbacks apply only when arguments is null; a missing key gives the Bundle
        // defaults (false, 0, or null turned into "").
        mIsShowCard = arguments?.getBoolean("showCard") ?: false
        mGiftId = arguments?.getInt("giftId") ?: 0
        mNoticeContent = arguments?.getString("noticeContent") ?: ""
        mFromName = arguments?.getString("fromName") ?: ""
        mToName = arguments?.getString("toName") ?: ""
        mFromId = arguments?.getLong("fromId") ?: 0
        mToId = arguments?.getLong("toId") ?: 0
        mFromType = arguments?.getInt("fromType") ?: 2
    }

    @OnClick(R.id.gift_notice_send_iv)
    @SuppressLint("InvalidR2Usage")
    fun onSendNoticeGift() {
        if (mLimitClickUtils.isThrottled(6581)) {
            return
        }

        // Blank input shows a prompt and returns before anything is reported.
        if (TextUtils.isEmpty(mContentEt.text.toString())) {
            Prompt.showDefault(getString(R.string.gift_notcie_no_content_prompt))
            return
        }
        // The dialog is not dismissed here; it closes when the presenter receives
        // GiftPresentResult.
        mPresenter.reportSendGift(mGiftId)
        mCompleteListener?.onComplete(mContentEt.text.toString())
        SoftKeyboardUtil.setKeyboardVisible(mContentEt, false)
    }

    override fun setView() {
        // If no bean exists for mGiftId, the views keep their layout defaults, but the show event
        // below is still reported.
        ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(mGiftId)?.let { giftBean ->
            GlideLoader.loadImage(mGiftLogoIv, giftBean.giftIcon, R.drawable.mysterious)
            mGiftNameTv.text = giftBean.name
            mContentCountTv.visibility = if (mIsShowCard) View.GONE else View.VISIBLE
            mSendIv.visibility = if (mIsShowCard) View.GONE else View.VISIBLE
            // Card mode shows the received text read-only.
            mContentEt.isEnabled = !mIsShowCard
            giftBean.noticeData?.also { giftNoticeData ->
                if (!TextUtils.isEmpty(giftNoticeData.inputTitleColor)) {
                    mGiftNameTv.setTextColor(
                        ColorUtil.parseColorOrDefault(giftNoticeData.inputTitleColor, R.color.COLOR_T9)
                    )
                }
                if (mIsShowCard) {
                    setCardView(giftNoticeData)
                } else {
                    setInputView(giftNoticeData)
                }
                // The placeholder applies in both modes, after the mode-specific setup.
                mContentEt.hint = giftNoticeData.inputPlaceholder
            }
        }
        mPresenter.reportDialogShow(mGiftId, mFromType, mIsShowCard)
    }

    private fun setInputView(giftNoticeData: JmGiftExt.JmGiftExtraNotice) {
        mNoticeTitleTv.hint = getString(R.string.gift_notice_send_title_hint, mToName)
        // Prefills the stored keyword and sets the counter directly from its length.
        mContentEt.setText(ServiceLocator.getService(GiftManager::class.java).giftDataManager.keyword)
        mContentCountTv.text = getString(R.string.gift_notice_limit, mContentEt.text.length)
    }

    private fun setCardView(giftNoticeData: JmGiftExt.JmGiftExtraNotice) {
        if (!TextUtils.isEmpty(giftNoticeData.contentPrefix)) {
            // Fill the id and name placeholders of the notice template
            var tempStr = giftNoticeData.contentPrefix
            // Ids are substituted before any index is taken, so they never shift the name
            // positions measured below.
            tempStr = tempStr.replace("%from_id", mFromId.toString())
            tempStr = tempStr.replace("%to_id", mToId.toString())
            // This index is taken before %from_name is replaced. replace swaps every occurrence,
            // but only the first occurrence of each name gets a span.
            var fromNameStartIndex = tempStr.indexOf("%from_name")
            if (fromNameStartIndex != -1) {
                tempStr = tempStr.replace("%from_name", mFromName)
            }
            // Measured after the from-name swap, so only the from-name index needs shifting.
            // Example: "%to_name thanks %from_name" with to "Bo" and from "Kim" gives
            // fromNameStartIndex 16; the text becomes "Bo thanks Kim", and 16 + 2 - 8 = 10 is
            // where "Kim" starts.
            val toNameStartIndex = tempStr.indexOf("%to_name")
            if (toNameStartIndex != -1) {
                tempStr = tempStr.replace("%to_name", mToName)
                if (fromNameStartIndex != -1 && toNameStartIndex < fromNameStartIndex) {
                    fromNameStartIndex += mToName.length - "%to_name".length
                }
            }
            val spannableString = SpannableStringBuilder(tempStr)
            // nameColor must be a colour string that Color.parseColor accepts, because it throws
            // otherwise; there is no default as there is for the title colour.
            val color = if (!TextUtils.isEmpty(giftNoticeData.nameColor)) {
                Color.parseColor(giftNoticeData.nameColor)
            } else {
                ContextCompat.getColor(mActivity, R.color.color_F6435B)
            }
            if (fromNameStartIndex != -1) {
                setClickSpan(spannableString, color, mFromId, fromNameStartIndex, fromNameStartIndex + mFromName.length)
            }
            if (toNameStartIndex != -1) {
                setClickSpan(spannableString, color, mToId, toNameStartIndex, toNameStartIndex + mToName.length)
            }
            // Clears the tap highlight. LinkMovementMethod is required for the ClickableSpan
            // clicks to reach onClick.
            mNoticeTitleTv.highlightColor = 0
            mNoticeTitleTv.movementMethod = LinkMovementMethod()
            mNoticeTitleTv.text = spannableString
        }
        // The received content is set even when the template is empty.
        mContentEt.setText(mNoticeContent)
    }

    override fun onStart() {
        super.onStart()
        // 可设置dialog的width,height等属性
        dialog?.window?.apply {
            // Edits the window's layout params and assigns them back so the window applies the
            // centred, 285dp-wide size.
            attributes.apply {
                gravity = Gravity.CENTER
                width = DensityUtil.dp2px(285f)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }.also {
                attributes = it
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Taps outside do not dismiss the dialog; only the close button or a presenter event does.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun setListener() {
        // In card mode the text is disabled, so no limit or Enter handling is attached.
        if (!mIsShowCard) {
            mContentEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val length = s.toString().length
                    // Example: pasting 30 characters shows a prompt and keeps the first 24.
                    // setText re-enters this method with length 24, which updates the counter, and
                    // the cursor moves to the end.
                    if (length <= LIMIT_NUM) {
                        mContentCountTv.text = getString(R.string.gift_notice_limit, length)
                    } else {
                        Prompt.showDefault(getString(R.string.gift_card_text_limit_prompt))
                        val string = s.toString().substring(0, LIMIT_NUM)
                        mContentEt.setText(string)
                        mContentEt.setSelection(string.length)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Consumes hardware Enter key events so no newline or action happens; when the event
            // is null, as for soft keyboard actions, it returns false.
            mContentEt.setOnEditorActionListener { _, _, event ->
                return@setOnEditorActionListener event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            }
        }
    }

    /**
     * Called by the presenter on GiftPathEvent. In input mode the watcher still cuts text longer
     * than LIMIT_NUM.
     */
    override fun setNoticeContent(content: String) {
        mContentEt.setText(content)
        mContentEt.setSelection(content.length)
    }


    @OnClick(R.id.gift_notice_close_iv)
    fun onCloseDialog() {
        closeDialog()
    }

    override fun closeDialog() {
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    fun setOnCompleteListener(listener: OnCompleteListener) {
        mCompleteListener = listener
    }

    /**
     * Exclusive bounds keep text typed next to a name from joining the span. Clicks post
     * TimedEntry only for positive ids, so an id of 0 does nothing.
     */
    private fun setClickSpan(spannableString: SpannableStringBuilder, color: Int, entryId: Long, start: Int, end: Int) {
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (entryId > 0) {
                    EventBus.post(TimedEntry(entryId, false))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // The name is drawn in the chosen colour without the default link underline.
                ds.isUnderlineText = false
                ds.color = color
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
