/*
 * Shows one trend and its comments and handles liking, commenting, replying and the owner's menu.
 * setView reads the trend id, and load asks trendCtrl for the details and the top-level comments;
 * onDetails and onComments accept only answers for this trend. A tap on a comment posts
 * ReplyCommentEvent, and onReply turns it into the input's reply target. Sending posts the comment
 * with that target, and AddCommentEvent resets the target and reloads. Trend operation events for
 * this trend either close the page or reload it.
 */
package com.tellalor.sing.app.hall.module.community.ui.trend

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.proto.FeedPost
import app.proto.TrendsComment
import app.service.ServiceLocator
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.report.JMTrendOperateReportKt
import com.tellalor.sing.app.hall.module.community.report.JMTrendOperateReportManager
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityRowAdapter
import com.tellalor.sing.app.hall.module.community.view.nineGrid.NineGridView
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import report.ReportEvent
import report.ReportService

/**
 * A trend's details: the trend, who liked it (a tap lists them), its comments (a tap on one
 * replies to it, its reply count opens the replies), the like button and the comment input; the
 * publisher's own trend has a menu (remove).
 */
class JMTrendDetailsActivity : JMCommunityBaseActivity() {

    private lateinit var mName: TextView
    private lateinit var mContent: TextView
    private lateinit var mGrid: NineGridView
    private lateinit var mTags: TextView
    private lateinit var mLike: TextView
    private lateinit var mLikers: TextView
    private lateinit var mMenu: TextView
    private lateinit var mList: RecyclerView
    private lateinit var mInput: EditText
    private lateinit var mSend: TextView
    private var mTrendId = 0L
    /**
     * The last details answer. It stays null until that answer arrives, so taps on the like button
     * do nothing before then.
     */
    private var mTrend: FeedPost? = null
    /** The comment the input replies to; 0: a comment on the trend. */
    private var mReplyTo = 0
    private val mComments = JMCommunityRowAdapter<TrendsComment>(
        { Triple(commenter(it), it.content, replies(it)) },
        { EventBus.post(JMCommunityEvent.ReplyCommentEvent(mTrendId, it.commentId, it.commentPlayer?.nickName ?: "")) },
        {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_TREND_COMMENT_PATH)
                .withLong(JMCommunityConstant.TREND_ID, mTrendId)
                .withInt(JMCommunityConstant.COMMENT_ID, it.commentId)
                .navigation(this)
        })

    override fun getContentViewId(): Int = R.layout.community_trend_details_activity

    override fun findView() {
        mName = findViewById(R.id.trend_details_name)
        mContent = findViewById(R.id.trend_details_content)
        mGrid = findViewById(R.id.trend_details_grid)
        mTags = findViewById(R.id.trend_details_tags)
        mLike = findViewById(R.id.trend_details_like)
        mLikers = findViewById(R.id.trend_details_likers)
        mMenu = findViewById(R.id.trend_details_menu)
        mList = findViewById(R.id.trend_details_comments)
        mInput = findViewById(R.id.trend_details_input)
        mSend = findViewById(R.id.trend_details_send)
    }

    override fun setView() {
        mTrendId = longExtra(JMCommunityConstant.TREND_ID)
        mGrid.mMaxWidth = DensityUtil.dp2px(300f)
        mGrid.mMaxHeight = DensityUtil.dp2px(300f)
        mList.layoutManager = LinearLayoutManager(this)
        mList.adapter = mComments
        // Hidden until onDetails shows it for the publisher's own trend.
        mMenu.visibility = View.GONE
        // Entering through a comment action puts the focus in the input at once.
        if (intent.getBooleanExtra(JMCommunityConstant.DETAILS_ENTER_BY_COMMENT, false)) {
            mInput.requestFocus()
        }
        load()
    }

    override fun setListener() {
        mLike.setOnClickListener {
            mTrend?.let {
                // The operation code depends on whether the trend is already liked, so the same
                // button likes and unlikes. mTrend is not changed here; the label follows the next
                // details answer.
                trendCtrl.doTrendsOperation(if (it.isGaveLike) 2 else 1, mTrendId)
                // The report option is read from the same mTrend as the operation above, so it
                // matches the request sent.
                report(if (it.isGaveLike) JMTrendOperateReportKt.TREND_UNLIKE else JMTrendOperateReportKt.TREND_LIKE)
            }
        }
        mLikers.setOnClickListener {
            ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_TREND_LIKE_PATH)
                .withLong(JMCommunityConstant.TREND_ID, mTrendId)
                .navigation(this)
        }
        mMenu.setOnClickListener {
            report(JMTrendOperateReportKt.TREDN_MORE)
            val menu = ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_TREND_MENU_DIALOG)
                .withLong(JMCommunityConstant.TREND_ID, mTrendId)
                .withInt(JMCommunityConstant.TREND_MENU_DIALOG_TYPE, JMTrendMenuDialogFragment.MENU_OWN_TREND)
                .navigation(this) as DialogFragment
            menu.show(supportFragmentManager, "TrendMenu")
        }
        mSend.setOnClickListener {
            val comment = mInput.text.toString()
            // Blank input sends nothing. mReplyTo 0 comments on the trend; any other value replies
            // to that comment.
            if (comment.isNotBlank()) {
                trendCtrl.doTrendsOperation(3, mTrendId, mReplyTo, comment)
                report(JMTrendOperateReportKt.TREND_COMMENT)
            }
        }
    }

    private fun load() {
        // Details and comments are two separate requests that may answer in any order, and each
        // handler fills only its own part.
        trendCtrl.getCommunityTrendsDetail(mTrendId, true)
        trendCtrl.getCommunityTrendsComments(mTrendId, 0)
    }

    private fun report(option: String) {
        // Builds the report entry for the option under this page's report event; nothing is sent
        // when no report or entry comes back.
        JMTrendOperateReportManager.getTrendReport(ReportEvent("dynamicDetail0101"))?.getReportEntry(option)?.let {
            ServiceLocator.getService(ReportService::class.java).reportEntry(it)
        }
    }

    private fun commenter(comment: TrendsComment): String {
        val name = comment.commentPlayer?.nickName ?: ""
        val to = comment.toPlayer?.nickName
        // For example, commenter A replying to B gives the reply-to label with A and B; without a
        // target, the label is just A.
        return if (to.isNullOrEmpty()) name else getString(R.string.community_reply_to, name, to)
    }

    private fun replies(comment: TrendsComment): String? {
        val count = comment.comments?.commentNum ?: 0
        // For example, 3 replies give the replies label with 3; 0 or a missing count gives null
        // and no label.
        return if (count > 0) getString(R.string.community_comment_replies, count) else null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetails(event: JMCommunityEvent.TrendDetailsEvent) {
        val trend = event.details?.trends ?: return
        // Details of another trend, asked for by another page, are dropped.
        if (trend.id != mTrendId) {
            return
        }
        mTrend = trend
        mName.text = trend.publisher?.name ?: ""
        mContent.text = trend.content
        mGrid.initData(trend.mediaUrls)
        mTags.text = (trend.tags.map { "#" + it.name } + trend.groups.map { it.name }).joinToString(" ")
        mLike.text = getString(if (trend.isGaveLike) R.string.community_trend_liked else R.string.community_trend_like, trend.likeNum)
        mLikers.text = event.details.likers.joinToString(", ") { it.nickName }
        mLikers.visibility = if (event.details.likers.isEmpty()) View.GONE else View.VISIBLE
        // The menu shows only when the publisher's id equals the current user's id.
        mMenu.visibility = if (trend.publisher?.id == myId) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onComments(event: JMCommunityEvent.TrendCommentsEvent) {
        // Only top-level comments of this trend are accepted. Replies asked for by the comment
        // page carry a non-zero comment id.
        if (event.isSuccess && event.trendId == mTrendId && event.commentId == 0) {
            mComments.setItems(event.comment?.details?.toList() ?: emptyList())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReply(event: JMCommunityEvent.ReplyCommentEvent) {
        if (event.trendId == mTrendId) {
            // Remembered until a comment is sent, so the next send replies to this comment.
            mReplyTo = event.commentId
            mInput.hint = getString(R.string.community_reply_hint, event.playerName)
            mInput.requestFocus()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommented(event: JMCommunityEvent.AddCommentEvent) {
        if (event.trendId == mTrendId) {
            mInput.setText("")
            mInput.hint = getString(R.string.community_comment_hint)
            // The next send goes back to a plain comment after each AddCommentEvent for this
            // trend.
            mReplyTo = 0
            load()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrendOper(event: JMCommunityEvent.TrendOperEvent) {
        if (event.trendId != mTrendId) {
            return
        }
        // Type 5 closes the page; any other operation on this trend reloads the details and
        // comments.
        if (event.type == 5) {
            finish()
        } else {
            load()
        }
    }
}
