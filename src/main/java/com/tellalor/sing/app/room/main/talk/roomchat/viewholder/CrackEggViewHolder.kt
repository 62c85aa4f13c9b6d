/*
 * Binds egg-related room chat messages into a row that shows either a single prompt line
 * (time_prompt) or a styled, clickable sentence (name_text inside award_linear). onBindViewHolder
 * picks the layout and text builder from the message data's freeFlag, content and charmLevel. The
 * builders assemble text from fixed strings, from copy held by EggManagerHost's copywriting, or
 * from templates with %@ and %g placeholders. All spannable builders except getEggLuckNotice mark
 * each segment through setOnClickEventAndColor, whose spans open the egg panel, post a TimedEntry
 * on EventBus, or only recolor. name_text gets LinkMovementMethod during binding so those spans
 * receive taps, and time_prompt gets a panel-opening listener once per holder.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkBean
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.tellalor.sing.util.CharSequenceUtils
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

import app.egg.contract.EggManagerHost
import app.egg.contract.EggViewProvider

import event.EventBus

import app.gift.GiftManager

import app.log.Logger

import app.room.TimedEntry

import app.service.ServiceLocator

import java.util.Calendar

/**
 * Every bind that has data sets the visibility of both time_prompt and award_linear, so a recycled
 * row never keeps the other layout's visibility.
 */
class CrackEggViewHolder : ItemViewBinder<JMTalkMessage, CrackEggViewHolder.ViewHolder>() {
    private val TAG = "CrackEggViewHolder"
    /**
     * Event codes are compared by value in the span's onClick. EVENT_EGG_DIALOG is a public var,
     * so the three values must stay distinct or taps go to the wrong action.
     */
    val EVENT_USER_INFO = 1
    private val EVENT_NORMAL = 2
    var EVENT_EGG_DIALOG = 0
    /**
     * COLOR_HIGHLIGHT is also set as name_text's own color, so any text left without a span shows
     * in it.
     */
    private val COLOR_DEFAULT = "#F9D100"
    private val COLOR_HIGHLIGHT = "#B3FFFFFF"

    companion object {
        val ITEM_ID = R.layout.room_chat_egg_item
    }

    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        // Rows count as the same item when localId matches, whatever their content.
        return oldItem.localId == newItem.localId
    }


    /**
     * Only a JXMessage whose type is 7 is accepted; any other object returns false.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val message = anyData as? JXMessage
        if (null != message && message.type == 7) {
            return true
        }
        return false
    }

    override fun onBindViewHolder(holder: ViewHolder, item: JMTalkMessage, position: Int) {
        // A message without data leaves the row as the previous bind left it.
        val data = item.data ?: return
        val userId = item.id
        // The decision order is freeFlag -100/-200 for the prompt line; otherwise non-empty
        // content wins, then charmLevel 2002, then the remaining freeFlag cases.
        when (data.freeFlag) {
            -100, -200 -> {
                val msg: String?
                if (data.freeFlag == -100) {
                    // Clamps the hour into MIN_VALUE..MAX_VALUE before lookup: a value of -5 gives
                    // 0, 30 gives 23, and 14 stays 14.
                    val hour = if (data.value <= 0) {
                        MIN_VALUE
                    } else if (data.value >= 24) {
                        MAX_VALUE
                    } else {
                        data.value
                    }
                    // Within this branch freeFlag is -100, so the hour message is used; -200 gets
                    // the eggChangeHappen copy in the branch below.
                    msg = when (data.freeFlag) {
                        -200 -> ServiceLocator.getService(EggManagerHost::class.java).eggCopywritingMgr.copywriting.eggChangeHappen
                        else -> getHourEggMessage(hour)
                    }
                } else {
                    val calendar = Calendar.getInstance()
                    msg = when (data.freeFlag) {
                        -200 -> ServiceLocator.getService(EggManagerHost::class.java).eggCopywritingMgr.copywriting.eggChangeHappen
                        else -> getHourEggMessage(calendar.get(Calendar.HOUR_OF_DAY))
                    }
                }
                // Prompt-only rows hide the award sentence, and taps on time_prompt reach the
                // listener set in onCreateViewHolder.
                holder.award_linear.visibility = View.GONE
                holder.time_prompt.visibility = View.VISIBLE
                holder.time_prompt.text = msg
            }
            else -> {
                holder.time_prompt.visibility = View.GONE
                holder.award_linear.visibility = View.VISIBLE
                holder.name_text.setTextColor(Color.parseColor(COLOR_HIGHLIGHT))
                //使文字中的点击事件生效
                holder.name_text.movementMethod = LinkMovementMethod.getInstance()
                // Content is a template rendered by getDiyMsg and takes priority over charmLevel
                // and freeFlag; each early return skips the freeFlag cases.
                if (!CharSequenceUtils.isEmpty(item.content)) {
                    holder.name_text.text = getDiyMsg(item.content, userId, data)
                    return
                }
                if (data.charmLevel == 2002) {
                    holder.name_text.text = getLoyalDiamonMsg(data, userId)
                    return
                }
                when (data.freeFlag) {
                // 彩蛋抽奖中奖
                    -400 -> {
                        Logger.info(TAG, "show luck egg prize notice")
                        holder.name_text.text = getLuckEggPrizeNotice(data, userId)
                    }
                // 奖池满通知
                    -300 -> {
                        Logger.info(TAG, "show egg luck notice")
                        // Pool-full notices switch back to the prompt line even though this branch
                        // first showed award_linear.
                        holder.award_linear.visibility = View.GONE
                        holder.time_prompt.visibility = View.VISIBLE
                        holder.time_prompt.text = getEggLuckNotice(data)
                    }
                    // These four flags select fixed gift names inside getSpecialMsg.
                    102, 111, 117, 90001 -> holder.name_text.text = getSpecialMsg(data, userId)
                    else -> {
                        Logger.info(TAG, "" + data.freeFlag)
                        // Any other freeFlag is taken as a gift id; when no gift matches,
                        // name_text is cleared.
                        val giftItem = ServiceLocator.getService(GiftManager::class.java).giftDataManager.getGiftById(data.freeFlag)
                        holder.name_text.text = ""
                        giftItem?.let {
                            holder.name_text.text = getNormalMsg(data, it, userId)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The listener is attached once per holder rather than per bind, and it does not depend on
        // which message the row shows.
        val viewHolder = ViewHolder(inflate(parent, ITEM_ID))
        viewHolder.time_prompt.setOnClickListener {
            ServiceLocator.getService(EggViewProvider::class.java).showEggPanel()
        }
        return viewHolder
    }

    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {
        val context: Context = itemView.context
        /**
         * The views are looked up once here, so binding needs no findViewById calls.
         */
        val name_text: TextView = itemView.findViewById(R.id.name_text)
        val time_prompt: TextView = itemView.findViewById(R.id.time_prompt)
        val award_linear: LinearLayout = itemView.findViewById(R.id.award_linear)
    }

    //获取时间提示文案
    private fun getHourEggMessage(hour: Int): String? {
        // Scans the hour entries in order and returns the content of the first one whose id equals
        // the hour; a null list or no match gives an empty string.
        val eggHourInfo = ServiceLocator.getService(EggManagerHost::class.java).eggCopywritingMgr.copywriting.eggHourInfo
        eggHourInfo?.let {
            eggHourInfo.forEach {
                if (it.id == hour) {
                    return it.content
                }
            }
        }
        return ""
    }

    /**
     * 抽奖奖池满通知
     */
    private fun getEggLuckNotice(data: JMTalkBean): SpannableStringBuilder {
        val noticeContent = ServiceLocator.getService(EggManagerHost::class.java).eggCopywritingMgr.copywriting.awardPoolFull
        if (TextUtils.isEmpty(noticeContent)) {
            return SpannableStringBuilder("")
        }
        // dropLastWhile removes trailing empty pieces, so a template ending in %@, such as "X%@",
        // leaves one piece and returns empty text. Only the first two pieces are used.
        val splitStr = noticeContent.split("%@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (splitStr.size < 2) {
            return SpannableStringBuilder("")
        }
        // For example, "A%@B" with giftNum 5 gives "A5B". The offsets secondStr = 1 and endStr = 2
        // color [0,1) and [2,3) with COLOR_DEFAULT and the number [1,2) with COLOR_HIGHLIGHT.
        val primaryStr = splitStr[0]
        val secondStr = primaryStr.length
        val thirdStr = primaryStr + data.giftNum
        val endStr = thirdStr.length
        val messageTemp = thirdStr + splitStr[1]

        val spannableString = SpannableStringBuilder(messageTemp)
        // These spans only color; the result goes to time_prompt, whose own listener handles taps.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(COLOR_DEFAULT)), 0, secondStr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(COLOR_HIGHLIGHT)), secondStr, endStr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(COLOR_DEFAULT)), endStr, messageTemp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun getNormalMsg(data: JMTalkBean, giftItem: JMGiftsBean, userId: Long): SpannableStringBuilder {
        val id = data.name
        var gift = data.costFreeFlagName
        val end = id.length
        // When the gift found by id equals data.costFreeFlag, only costFreeFlagName is named.
        // Otherwise the sentence names costFreeFlagName, then a fixed joining phrase, then
        // giftItem.name.
        val isSameGift: Boolean = giftItem.giftId == data.costFreeFlag
        var tmpStr = id + "在" + ServiceLocator.getService(EggManagerHost::class.java).eggCopywritingMgr.copywriting.name + "中获得了"
        val idEnd: Int
        if (isSameGift) {
            // In both cases idEnd marks where the clickable trailing gift name starts.
            idEnd = tmpStr.length
        } else {
            tmpStr += gift + "，再赠送"
            idEnd = tmpStr.length
            gift = giftItem.name
        }
        tmpStr += gift
        val spannableString = SpannableStringBuilder(tmpStr)
        // For example, with name "Ann" and copy name "X", the prefix "Ann在X中获得了" has length 9.
        // With the same gift the spans are [0,3) and [9,end); the text between them has no span.
        if (isSameGift) {
            setOnClickEventAndColor(spannableString, 0, data.name.length, COLOR_DEFAULT, EVENT_USER_INFO, userId)
        } else {
            // With a different gift, the middle segment runs from the end of the name through the
            // joining phrase and only takes a color.
            setOnClickEventAndColor(spannableString, 0, end, COLOR_HIGHLIGHT, EVENT_USER_INFO, userId)
            setOnClickEventAndColor(spannableString, end, idEnd, COLOR_DEFAULT, EVENT_NORMAL, userId)
        }
        setOnClickEventAndColor(spannableString, idEnd, tmpStr.length, COLOR_HIGHLIGHT, EVENT_EGG_DIALOG, userId)
        return spannableString
    }

    /**
     * 忠诚大钻石
     */
    private fun getLoyalDiamonMsg(data: JMTalkBean, userId: Long): SpannableStringBuilder {
        val idTmp = "大吉大利，" + data.name
        val idEnd = idTmp.length
        val tmpStr = idTmp + "在新春" + ServiceLocator.getService(EggManagerHost::class.java).eggCopywritingMgr.copywriting.name + "中爆出[不渝宝石]，就问还有谁有这么6的操作？"
        val spannableString = SpannableStringBuilder(tmpStr)
        // The fixed 5 is the length of the greeting before the name, so it must follow any change
        // to that greeting. The name span exists only when userId > 0.
        setOnClickEventAndColor(spannableString, 0, 5, COLOR_HIGHLIGHT, EVENT_EGG_DIALOG, userId)
        setOnClickEventAndColor(spannableString, 5, idEnd, COLOR_DEFAULT, EVENT_USER_INFO, userId)
        setOnClickEventAndColor(spannableString, idEnd, tmpStr.length, COLOR_HIGHLIGHT, EVENT_EGG_DIALOG, userId)
        return spannableString
    }

    /**
     * 自定义Item文案格式化
     * @param msg 16666%@在新春%g中获得2个%g，真新奇
     */
    private fun getDiyMsg(msg: String, userId: Long, data: JMTalkBean): SpannableStringBuilder {
        // Example: "P%@M%gT%gE" with name "Ann" and giftName "Rose" gives "PAnnMRoseT".
        // data.giftName fills the first %g, the local giftName holds the piece between the %g
        // markers, and "E" is dropped.
        val spiltList = msg.split("%@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        //[16666,在新春%g中获得2个%g,真新奇]
        if (spiltList.size < 2) {
            // A template with no %@, or with nothing after it, yields empty text.
            return SpannableStringBuilder("")
        }
        val str0 = spiltList[0]
        val str1 = spiltList[1]
        val splitL = str1.split("%g".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        var giftName = ""
        // Without a second %g piece, nothing follows the gift name.
        if (splitL.size >= 2) {
            giftName = splitL[1]
        }
        val str2 = splitL[0]
        val spannableString = SpannableStringBuilder(str0)

        // Each span is set right after its text is appended. SPAN_EXCLUSIVE_EXCLUSIVE keeps later
        // appends out of earlier spans, so offsets taken from the current length stay exact.
        setOnClickEventAndColor(spannableString, 0, spannableString.toString().length, COLOR_HIGHLIGHT, EVENT_NORMAL, userId)
        val nameStart = spannableString.toString().length
        // nameEnd is computed before the append and later becomes the start of the following
        // segment.
        val nameEnd = nameStart + data.name.length
        spannableString.append(data.name)
        setOnClickEventAndColor(spannableString, nameStart, nameEnd, COLOR_DEFAULT, EVENT_USER_INFO, userId)
        spannableString.append(str2)
        setOnClickEventAndColor(spannableString, nameEnd, spannableString.toString().length, COLOR_HIGHLIGHT, EVENT_NORMAL, userId)
        val giftStart = spannableString.toString().length
        val giftEnd = giftStart + data.giftName.length
        spannableString.append(data.giftName)
        setOnClickEventAndColor(spannableString, giftStart, giftEnd, COLOR_DEFAULT, EVENT_EGG_DIALOG, userId)
        spannableString.append(giftName)
        setOnClickEventAndColor(spannableString, giftEnd, spannableString.toString().length, COLOR_HIGHLIGHT, EVENT_NORMAL, userId)
        return spannableString
    }

    /**
     * 普通宝箱消息
     */
    private fun getSpecialMsg(data: JMTalkBean, userId: Long): SpannableStringBuilder {
        var mGiftName: String //6666,[昵称]在获得黄金宝箱的同时，再赠送[礼物],真是帅炸了~
        // Only the four flags routed here from onBindViewHolder have names; any other flag gets
        // two spaces.
        when (data.freeFlag) {
            102 -> mGiftName = "跑车"
            111 -> mGiftName = "水晶跑车"
            117 -> mGiftName = "海盗船"
            90001 -> mGiftName = "蛋蛋菌尾灯"
            else -> mGiftName = "  "
        }
        // The prefix "666666，[" has 8 characters, which is why the first span ends at 8. For
        // example, the name "Bo" gives nameEnd 10, and the closing bracket falls into the last,
        // panel-opening segment.
        val result = "666666，[" + data.name
        val nameEnd = result.length
        val msg = "$result]在获得" + data.costFreeFlagName + "的同时，再赠送[" + mGiftName + "]，真是帅炸了~"
        val spannableString = SpannableStringBuilder(msg)
        setOnClickEventAndColor(spannableString, 0, 8, COLOR_HIGHLIGHT, EVENT_NORMAL, userId)
        setOnClickEventAndColor(spannableString, 8, nameEnd, COLOR_DEFAULT, EVENT_USER_INFO, userId)
        setOnClickEventAndColor(spannableString, nameEnd, msg.length, COLOR_HIGHLIGHT, EVENT_EGG_DIALOG, userId)
        return spannableString
    }

    /**
     * 恭喜某个用户获取彩蛋大奖
     */
    private fun getLuckEggPrizeNotice(data: JMTalkBean, userId: Long): SpannableStringBuilder {
        Logger.infoFormatted(TAG, "getLuckEggPrizeNotice data %s", data.toString())

        // The template comes from the message itself and needs a %@ for the name and a %g for the
        // value.
        if (TextUtils.isEmpty(data.msg)) {
            return SpannableStringBuilder("")
        }
        //恭喜%@在新春彩蛋中获得%g,限时登顶新春彩蛋排行榜，真是人生赢家
        val messageTemplate = data.msg
        val splitStr = messageTemplate.split("%@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        //[恭喜,在新春彩蛋中获得%g,限时登顶新春彩蛋排行榜，真是人生赢家]
        if (splitStr.size < 2) {
            return SpannableStringBuilder("")
        }
        val primaryStr = splitStr[0]
        val endLeft = splitStr[1]

        val splitL = endLeft.split("%g".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        //[在新春彩蛋中获得, 限时登顶新春彩蛋排行榜，真是人生赢家]
        if (splitL.size < 2) {
            // A %g at the very end leaves only a trailing empty piece, which dropLastWhile
            // removes, so such a template returns empty text.
            return SpannableStringBuilder("")
        }
        val middleStr = splitL[0]
        val endRight = splitL[1]
        val spannableString = SpannableStringBuilder(primaryStr)

        // Every segment here except the name opens the egg panel on tap.
        setOnClickEventAndColor(spannableString, 0, spannableString.toString().length, COLOR_HIGHLIGHT, EVENT_EGG_DIALOG, userId)
        val nameStart = spannableString.toString().length
        val nameEnd = nameStart + data.name.length
        spannableString.append(data.name)
        setOnClickEventAndColor(spannableString, nameStart, nameEnd, COLOR_DEFAULT, EVENT_USER_INFO, userId)
        spannableString.append(middleStr)

        setOnClickEventAndColor(spannableString, nameEnd, spannableString.toString().length, COLOR_HIGHLIGHT, EVENT_EGG_DIALOG, userId)
        val giftStart = spannableString.toString().length
        // The %g slot is filled with data.giftNum. For example, "P%@M%gE" with name "Ann" and
        // giftNum 3 gives "PAnnM3E", with spans [0,1), [1,4), [4,5), [5,6) and [6,7).
        val giftEnd = giftStart + data.giftNum.toString().length

        val numberStr = data.giftNum.toString()
        spannableString.append(numberStr)
        setOnClickEventAndColor(spannableString, giftStart, giftEnd, COLOR_DEFAULT, EVENT_EGG_DIALOG, userId)
        spannableString.append(endRight)
        setOnClickEventAndColor(spannableString, giftEnd, spannableString.toString().length, COLOR_HIGHLIGHT, EVENT_EGG_DIALOG, userId)

        return spannableString
    }

    /**
     * Adds one ClickableSpan that colors [start, end) and routes taps by eventType. User-info
     * segments get no span when userId <= 0, so they show in name_text's own color.
     */
    private fun setOnClickEventAndColor(spannableString: SpannableStringBuilder, start: Int, end: Int, color: String, eventType: Int, userId: Long) {
        if (eventType == EVENT_USER_INFO && userId <= 0) {
            return
        }
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(view: View) {
                // EVENT_NORMAL matches neither branch, so its segments only take a color.
                if (eventType == EVENT_EGG_DIALOG) {
                    ServiceLocator.getService(EggViewProvider::class.java).showEggPanel()
                } else if (eventType == EVENT_USER_INFO) {
                    // Posts a TimedEntry carrying the sender's id and true; what happens next
                    // depends on EventBus subscribers.
                    EventBus.post(TimedEntry(userId, true))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // Turning off the underline replaces ClickableSpan's default link look, and the
                // color string is parsed again on each draw.
                ds.isUnderlineText = false
                ds.color = Color.parseColor(color)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }


    /**
     * These are the bounds for clamping the hour in the freeFlag -100 case. As properties they are
     * initialized at construction, before any bind runs.
     */
    private val MAX_VALUE = 23
    private var MIN_VALUE = 0

}
