/*
 * Shows the replies under one comment of a trend and sends new ones. setView reads the trend and
 * comment ids from the intent and asks trendCtrl for that comment's replies. onReplies accepts
 * only answers that match both ids. Sending posts a reply operation with the comment id, and the
 * matching AddCommentEvent clears the input and fetches the replies again.
 */
package com.tellalor.sing.app.hall.module.community.ui.trend

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.TrendsComment
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityRowAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The replies to a comment of a trend, and the input that replies to it.
 */
class JMCommentDetailsActivity : JMCommunityBaseActivity() {

    private lateinit var mTitle: TextView
    private lateinit var mList: RecyclerView
    private lateinit var mInput: EditText
    private lateinit var mSend: TextView
    private var mTrendId = 0L
    private var mCommentId = 0
    private val mReplies = JMCommunityRowAdapter<TrendsComment>({
        val to = it.toPlayer?.nickName
        val name = it.commentPlayer?.nickName ?: ""
        // When the reply names a target player, the label reads name replying to target; otherwise
        // it shows only the commenter's name, which is empty when missing.
        Triple(if (to.isNullOrEmpty()) name else getString(R.string.community_reply_to, name, to), it.content, null)
    })

    override fun getContentViewId(): Int = R.layout.community_comment_list_activity

    override fun findView() {
        mTitle = findViewById(R.id.comment_list_title)
        mList = findViewById(R.id.comment_list)
        mInput = findViewById(R.id.comment_list_input)
        mSend = findViewById(R.id.comment_list_send)
    }

    override fun setView() {
        mTrendId = longExtra(JMCommunityConstant.TREND_ID)
        // The comment id is read as a long and narrowed to Int, the type that the requests and the
        // event checks use.
        mCommentId = longExtra(JMCommunityConstant.COMMENT_ID).toInt()
        mList.layoutManager = LinearLayoutManager(this)
        mList.adapter = mReplies
        mTitle.setText(R.string.community_replies)
        trendCtrl.getCommunityTrendsComments(mTrendId, 0, mCommentId)
    }

    override fun setListener() {
        mSend.setOnClickListener {
            val reply = mInput.text.toString()
            // Blank input sends nothing, and the input is kept as typed.
            if (reply.isNotBlank()) {
                trendCtrl.doTrendsOperation(3, mTrendId, mCommentId, reply)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplies(event: JMCommunityEvent.TrendCommentsEvent) {
        // The trend details page also receives comments for comment id 0, so both ids must match
        // before the list is replaced.
        if (event.isSuccess && event.trendId == mTrendId && event.commentId == mCommentId) {
            mReplies.setItems(event.comment?.details?.toList() ?: emptyList())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReplied(event: JMCommunityEvent.AddCommentEvent) {
        if (event.trendId == mTrendId && event.commentId == mCommentId) {
            mInput.setText("")
            trendCtrl.getCommunityTrendsComments(mTrendId, 0, mCommentId)
        }
    }
}
