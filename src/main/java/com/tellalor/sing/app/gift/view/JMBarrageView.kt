/*
 * Fills a one-line gift notice from a prefix template, a content string and a colour taken from
 * the notice. setBarrage first hides every piece, then substitutes the sender and receiver ids
 * into the template. It splits the template around the name placeholders into front, middle and
 * tail text, and decides which player's avatar goes in the front and tail head slots. Only
 * non-empty texts and avatars with a positive player id become visible. The two head views keep
 * their player ids, so a tap posts a TimedEntry for that player.
 */
package com.tellalor.sing.app.gift.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.common.uitls.ColorUtil
import com.dravivo.common.R
import event.EventBus
import pb.nano.JmGiftExt
import app.room.TimedEntry

/**
 * 说明：礼物飘屏通知
 */
class JMBarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.gift_barrage_front_head_iv)
    lateinit var mFrontHeadIv: ImageView

    @BindView(R.id.gift_barrage_tail_head_iv)
    lateinit var mTailHeadIv: ImageView

    @BindView(R.id.gift_barrage_front_tv)
    lateinit var mFrontTv: TextView

    @BindView(R.id.gift_barrage_middle_tv)
    lateinit var mMiddleTv: TextView

    @BindView(R.id.gift_barrage_tail_tv)
    lateinit var mTailTv: TextView

    @BindView(R.id.gift_barrage_content_tv)
    lateinit var mContentTv: TextView

    /**
     * Player ids shown in the front and tail head slots; 0 means the slot is empty, which hides
     * its avatar and makes its click do nothing.
     */
    private var mFrontPlayerId: Long = 0

    private var mTailPlayerId: Long  = 0

    /**
     * Avatar URLs for the slots; they are not cleared by resetView, so they are only read when the
     * matching player id is positive.
     */
    private var mFrontIcon = ""

    private var mTailIcon = ""

    init {
        // Inflation must come before ButterKnife.bind, otherwise the lateinit views have nothing
        // to bind to.
        LayoutInflater.from(context).inflate(R.layout.gift_view_notice_barrage, this)
        ButterKnife.bind(this)
    }

    /**
     * Called at the start of each setBarrage so pieces from a previous notice do not stay visible
     * when the new template has fewer parts.
     */
    private fun resetView() {
        mFrontTv.visibility = View.GONE
        mMiddleTv.visibility = View.GONE
        mTailTv.visibility = View.GONE
        mContentTv.visibility = View.GONE

        mFrontHeadIv.visibility = View.GONE
        mTailHeadIv.visibility = View.GONE

        mFrontPlayerId = 0
        mTailPlayerId = 0
    }

    /**
     * Runs after setBarrage has chosen the ids and icons, falling back to the default round head
     * image while loading.
     */
    private fun setHeadIcon() {
        if (mFrontPlayerId > 0) {
            mFrontHeadIv.visibility = View.VISIBLE
            GlideLoader.loadCircleImage(mFrontHeadIv, mFrontIcon, R.mipmap.skin_ic_default_round_dark_head)
        }
        if (mTailPlayerId > 0) {
            mTailHeadIv.visibility = View.VISIBLE
            GlideLoader.loadCircleImage(mTailHeadIv, mTailIcon, R.mipmap.skin_ic_default_round_dark_head)
        }
    }

    private fun setTextColor(notice: JmGiftExt.JmGiftExtraNotice) {
        // One colour is applied to all four texts.
        val color = ColorUtil.parseColorOrDefault(notice.showContentColor, R.color.COLOR_T6)
        mFrontTv.setTextColor(color)
        mMiddleTv.setTextColor(color)
        mTailTv.setTextColor(color)
        mContentTv.setTextColor(color)
    }

    /**
     * Null or empty text leaves the view in the GONE state set by resetView, so missing template
     * parts take no space.
     */
    private fun setTextView(text: String?, textView: TextView) {
        if (!TextUtils.isEmpty(text)) {
            textView.visibility = View.VISIBLE
            textView.text = text
        }
    }

    fun setBarrage(from: Long, to: Long, fromIcon: String, toIcon: String, content: String, notice: JmGiftExt.JmGiftExtraNotice) {
        resetView()
        setTextColor(notice)
        var front = ""
        var middle = ""
        var tail = ""
        // The id placeholders are replaced before the name placeholders are searched, so the
        // indices below refer to the substituted string.
        val prefix = notice.contentPrefix.replace("%from_id", from.toString()).replace("%to_id", to.toString())

        // The offsets 10 and 8 used below are the lengths of "%from_name" and "%to_name", which
        // skip the placeholder itself.
        val fromNameIndex = prefix.indexOf("%from_name")
        val toNameIndex = prefix.indexOf("%to_name")

        if (fromNameIndex != -1) {//有from名字
            // A missing %to_name gives index -1, which is never greater than fromNameIndex, so
            // that case falls into the else branch.
            if (fromNameIndex < toNameIndex) {//前面是from
                mFrontPlayerId = from
                mTailPlayerId = to

                mFrontIcon = fromIcon
                mTailIcon = toIcon

                front = prefix.substring(0, fromNameIndex)
                // Example: "A%from_nameB%to_nameC" gives fromNameIndex 1 and toNameIndex 12, so
                // front is "A", middle is substring(11, 12) = "B" and tail is "C".
                middle = prefix.substring(fromNameIndex + 10, toNameIndex)
                tail = prefix.substring(toNameIndex + 8, prefix.length)
            } else {//前面是to
                mTailPlayerId = from

                mTailIcon = fromIcon

                if (toNameIndex != -1) {//前面有to
                    mFrontPlayerId = to

                    mFrontIcon = toIcon

                    front = prefix.substring(0, toNameIndex)
                    middle = prefix.substring(toNameIndex + 8, fromNameIndex)
                } else {//没有to名字
                    // With only the sender named, the text before the name goes in the middle, the
                    // front slot stays empty and the sender's avatar takes the tail slot.
                    middle = prefix.substring(0, fromNameIndex)
                }
                tail = prefix.substring(fromNameIndex + 10, prefix.length)
            }
        } else {//没有from名字
            // With no sender name, the receiver fills the tail slot the same way; with neither
            // name, no text or avatar from the template is shown.
            if (toNameIndex != -1) {
                mTailPlayerId = to

                mTailIcon = toIcon

                middle = prefix.substring(0, toNameIndex)
                tail = prefix.substring(toNameIndex + 8, prefix.length)
            }

        }

        // The content string is shown in its own view, apart from the template pieces.
        setTextView(front, mFrontTv)
        setTextView(middle, mMiddleTv)
        setTextView(tail, mTailTv)
        setTextView(content, mContentTv)

        setHeadIcon()
    }

    /**
     * The id check keeps an empty slot from posting an entry with id 0.
     */
    @OnClick(R.id.gift_barrage_front_head_iv)
    fun onFrontHeadClick() {
        if (mFrontPlayerId > 0) {
            EventBus.post(TimedEntry(mFrontPlayerId,true))
        }
    }

    @OnClick(R.id.gift_barrage_tail_head_iv)
    fun onTailHeadClick() {
        if (mTailPlayerId > 0) {
            EventBus.post(TimedEntry(mTailPlayerId,true))
        }
    }

    companion object {
        private const val INVALID_VALUE = -1
    }

}
