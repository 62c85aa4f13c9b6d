/*
 * Shows a gift notice card. setView looks up the gift's notice configuration and fills in the
 * avatars, text colors, clickable title, content, date and room name. Save and share share four
 * flags. A save goes to the presenter, and its result returns through onSaveResult. That callback
 * may show a prompt and run a share that was waiting for the saved file path. Tapping a name or
 * avatar posts a TimedEntry on the EventBus. Tapping the mask closes the screen.
 */
package com.tellalor.sing.app.gift.notice.card

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.gift.GiftManager
import app.room.TimedEntry
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.dalsarel.utils.getFormatFromSeconds
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.common.uitls.ColorUtil
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.share.ShareManager
import com.tellalor.sing.util.ClickLimiter
import com.dravivo.common.R
import event.EventBus
import kotlin.jvm.JvmField
import pb.nano.JmGiftExt

class JMNoticeCardActivity : MVPBaseActivity<IJMNoticeCardView, JMNoticeCardPresenter>(), IJMNoticeCardView {

    @BindView(R.id.show_receiver_player_card_iv)
    lateinit var mReceiverIv: JMCircleImageView
    @BindView(R.id.show_sender_player_card_iv)
    lateinit var mSenderIv: JMCircleImageView
    @BindView(R.id.mask_view)
    lateinit var mMaskView: View
    @BindView(R.id.card_title_tv)
    lateinit var mCardTitleTv: TextView
    @BindView(R.id.notice_content_tv)
    lateinit var mNoticeContentTv: TextView
    @BindView(R.id.date_tv)
    lateinit var mDateTv: TextView
    @BindView(R.id.room_name_tv)
    lateinit var mRoomNameTv: TextView
    @BindView(R.id.card_background_rl)
    lateinit var mCardBackgroundRl: RelativeLayout
    /**
     * Becomes true only after a successful save. From then on, share reuses mSavePath without
     * saving again.
     */
    private var mIsSave = false
    private var mSaving = false
    /**
     * Set only by the save button, so a save started by share finishes without a result prompt.
     */
    private var mWillPrompt = false
    /**
     * Set by the share button. Any save result clears it, and the share runs only if that save
     * succeeded.
     */
    private var mWillShare = false
    private var mShareManager: ShareManager? = null
    /**
     * These fields are filled from Intent extras by the autowired injector. The numeric ones must
     * stay non-null because the injector dereferences them with !! as fallbacks.
     */
    @JvmField
    var mGiftId: Int? = 0
    @JvmField
    var mFromName: String? = ""
    @JvmField
    var mToName: String? = ""
    @JvmField
    var mFromId: Long? = 0
    @JvmField
    var mToId: Long? = 0
    @JvmField
    var mFromIcon: String? = ""
    @JvmField
    var mToIcon: String? = ""
    @JvmField
    var mFromId2: Long? = 0
    @JvmField
    var mToId2: Long? = 0

    @JvmField
    var mNoticeContent: String? = ""
    @JvmField
    var mRoomName: String? = ""

    @JvmField
    var mSendTime: Long? = 0
    @BindView(R.id.blur_background_iv)
    lateinit var mBlurBackgroundIv: ImageView
    @BindView(R.id.date_label_tv)
    lateinit var mDateLabelTv: TextView
    @BindView(R.id.location_label_tv)
    lateinit var mLocationLabelTv: TextView
    @BindView(R.id.gift_card_save_iv)
    lateinit var mSaveIv: ImageView
    @BindView(R.id.gift_card_share_iv)
    lateinit var gift_card_share_iv: View
    /**
     * Stays empty until onSaveResult stores the path reported by the presenter.
     */
    private var mSavePath = ""
    private var mLimitClickUtils=ClickLimiter()

    /**
     * Turns on the layout's drawing cache and returns the cached snapshot of the whole card.
     */
    private fun getCardBitmap(): Bitmap {
        mCardBackgroundRl.isDrawingCacheEnabled = true
        return mCardBackgroundRl.drawingCache
    }

    private fun setCardContent() {
        mNoticeContentTv.text = mNoticeContent
        mRoomNameTv.text = mRoomName
    }

    // Fills in the sender/receiver placeholders and makes the names clickable
    private fun setCardTitle(noticeData: JmGiftExt.JmGiftExtraNotice) {
        val color = ColorUtil.parseColorOrDefault(noticeData.nameColor, R.color.color_6152ff)
        var simpleText = noticeData.contentPrefix
        simpleText = simpleText.replace("%from_id", (mFromId ?: 0).toString())
        simpleText = simpleText.replace("%to_id", (mToId ?: 0).toString())
        // Ids are substituted first so that name offsets are measured in the string as the user
        // will see it.
        var from = simpleText.indexOf("%from_name")
        if (from != -1) {
            simpleText = simpleText.replace("%from_name", mFromName ?: "")
        }
        val to = simpleText.indexOf("%to_name")
        if (to != -1) {
            // If %to_name comes before %from_name, replacing it shifts the sender's offset. The
            // offset is recomputed by replacing %to_name in the text before it. Example: with
            // "%to_name got from %from_name", to "Bo" and from "Al", from moves from 18 to 12,
            // which is where "Al" lands.
            if (from != -1) {
                from = simpleText.substring(0, from).replace("%to_name", mToName ?: "").length
            }
            simpleText = simpleText.replace("%to_name", mToName ?: "")
        }
        // Only the first occurrence of each placeholder gets a span, running from its start for
        // the length of the name.
        val span = SpannableStringBuilder(simpleText)
        if (from != -1) {
            setClickSpan(span, mFromId ?: 0L, color, from, from + (mFromName ?: "").length)
        }
        if (to != -1) {
            setClickSpan(span, mToId ?: 0L, color, to, to + (mToName ?: "").length)
        }
        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight hides the press background.
        mCardTitleTv.highlightColor = Color.TRANSPARENT
        mCardTitleTv.movementMethod = LinkMovementMethod()
        mCardTitleTv.text = span
    }

    private fun setClickSpan(span: SpannableStringBuilder, user: Long, colorStr: Int, start: Int, end: Int) {
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Ids of 0 or less, such as the 0 default when no extra was passed, make the name
                // tap do nothing.
                if (user > 0) {
                    EventBus.post(TimedEntry(user, true))
                }
            }

            // Draws the name in the configured color without the default link underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = colorStr
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    private fun setTextColor(noticeData: JmGiftExt.JmGiftExtraNotice) {
        val color = ColorUtil.parseColorOrDefault(noticeData.cardTextColor, R.color.COLOR_T6)
        mNoticeContentTv.setTextColor(color)
        mLocationLabelTv.setTextColor(color)
        mRoomNameTv.setTextColor(color)
        mDateLabelTv.setTextColor(color)
        mDateTv.setTextColor(color)
        mCardTitleTv.setTextColor(color)
    }

    /**
     * Reports the share to the presenter, creates ShareManager on first use, and shares the file
     * at mSavePath. Callers reach it only once mIsSave is true.
     */
    private fun shareCard() {
        this.presenter.reportShare()
        if (mShareManager == null) {
            mShareManager = ShareManager(this)
        }
        mShareManager!!.showImageShareDialog(mSavePath)
    }

    override fun findView() {
        ButterKnife.bind(this)
        // Hides the status bar so the card fills the screen.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    @OnClick(R.id.gift_card_save_iv)
    fun onSaveCard() {
        // Each button throttles under its own caller key, so fast repeat taps on one button are
        // dropped.
        if (mLimitClickUtils.isThrottledForCaller(6558)){
            return
        }
        this.mWillPrompt = true
        // While a save is running, the tap only repeats the "saving" prompt. mWillPrompt makes the
        // running save announce its result.
        if (this.mSaving) {
            Prompt.showDefault(getString(R.string.gift_card_saving))
        }
        // Starts a save only when none is running and none has succeeded. A failed save leaves
        // mIsSave false, so the next tap retries.
        if (!this.mSaving && !this.mIsSave) {
            Prompt.showDefault(getString(R.string.gift_card_saving))
            this.mSaving = true
            this.presenter.saveBitmap(getCardBitmap())
        }
        // This is checked after the start branch, so the tap that starts a save never shows the
        // success prompt here.
        if (this.mIsSave) {
            Prompt.showDefault(getString(R.string.gift_card_save_success))
        }
    }

    /**
     * Clears mSaving whatever the outcome. mIsSave takes the result, so a failure allows a later
     * retry.
     */
    override fun onSaveResult(isSuccess: Boolean, savePath: String) {
        mIsSave = isSuccess
        mSavePath = savePath
        mSaving = false
        if (mWillPrompt) {
            if (isSuccess) {
                Prompt.showDefault(getString(R.string.gift_card_save_success))
            } else {
                Prompt.showDefault(getString(R.string.gift_card_save_failure))
            }
            mWillPrompt = false
        }
        // A pending share is cleared after every result and runs only when the save succeeded.
        if (mWillShare) {
            if (isSuccess) {
                shareCard()
            }
            mWillShare = false
        }
    }

    @OnClick(R.id.gift_card_share_iv)
    fun onShareCard() {
        if (mLimitClickUtils.isThrottledForCaller(6560)){
            return
        }
        // If a save is running, only this flag is set, and onSaveResult performs the share once
        // the path exists.
        mWillShare = true
        if (mIsSave) {
            shareCard()
        } else if (!mIsSave && !mSaving) {
            mSaving = true
            this.presenter.saveBitmap(getCardBitmap())
        }
    }

    @OnClick(R.id.show_receiver_player_card_iv)
    fun onShowReceiverPlayerCard() {
        if (mLimitClickUtils.isThrottledForCaller(6557)){
            return
        }
        // Posts whenever the id is non-null, including the default 0. The title spans instead
        // require a positive id.
        mToId?.let { EventBus.post(TimedEntry(it, false)) }
    }

    @OnClick(R.id.show_sender_player_card_iv)
    fun onShowSenderPlayerCard() {
        if (mLimitClickUtils.isThrottledForCaller(6559)){
            return
        }
        mFromId?.let {  EventBus.post(TimedEntry(it, false))}
    }

    @SuppressLint("SetTextI18n")
    override fun setView() {
        // If the gift or its notice data is missing, avatars, colors, title and content keep their
        // layout defaults. The date and room name below are still set.
        val idGiftBean = ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(mGiftId ?: 0)
        if (idGiftBean != null) {
            val noticeData = idGiftBean.getNoticeData()
            if (noticeData != null) {
                GlideLoader.loadCircleImage(mSenderIv, mFromIcon!!, R.mipmap.skin_ic_default_round_dark_head)
                GlideLoader.loadCircleImage(mReceiverIv, mToIcon!!, R.mipmap.skin_ic_default_round_dark_head)
                GlideLoader.loadImage(mSaveIv, JMPathData.getCdnImagePath(noticeData.cardButtonUrl))
                setTextColor(noticeData)
                setCardTitle(noticeData)
                setCardContent()
            }
        }
        if (mSendTime != null) {
            // Formats the stored send time twice, once with a date pattern and once with a time
            // pattern, and joins the results with a space.
            mDateTv.text = getFormatFromSeconds(mSendTime!!, "yyyy-MM-dd") + " " + getFormatFromSeconds(mSendTime!!, "HH:mm:ss")
        }
        // Set outside the notice-data check so the room name appears even when setCardContent was
        // skipped.
        mRoomNameTv.text = mRoomName
    }

    /**
     * Supplies the gift id to the view contract, with 0 when the field is null.
     */
    override fun getGiftId(): Int {
        return mGiftId ?: 0
    }

    override fun setListener() {}

    override fun getContentViewId(): Int {
        return R.layout.gift_activity_notice_card
    }

    /**
     * Tapping the mask outside the card closes the screen.
     */
    @OnClick(R.id.mask_view)
    fun onCardClick() {
        finish()
    }

    override fun createPresenter(): JMNoticeCardPresenter {
        return JMNoticeCardPresenter()
    }

}
