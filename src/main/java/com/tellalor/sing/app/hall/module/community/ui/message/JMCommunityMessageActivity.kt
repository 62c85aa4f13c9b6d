/*
 * Hosts the message fragment, obtained by route, in the page's content area under the messages
 * title.
 */
package com.tellalor.sing.app.hall.module.community.ui.message

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity

/**
 * The community's messages page: the message list fragment under a title.
 */
class JMCommunityMessageActivity : JMCommunityBaseActivity() {

    private lateinit var mTitle: TextView

    override fun getContentViewId(): Int = R.layout.community_fragment_activity

    override fun findView() {
        mTitle = findViewById(R.id.community_page_title)
    }

    override fun setView() {
        mTitle.setText(R.string.community_messages)
        // After recreation the fragment manager restores the fragment itself, so a new one is
        // added only when the container is empty; otherwise two lists would be stacked.
        if (supportFragmentManager.findFragmentById(R.id.community_page_content) == null) {
            val messages = ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_MSG_FRAGMENT_PATH).navigation(this) as Fragment
            // commitNow adds the fragment at once. Allowing state loss keeps a commit after the
            // state was saved from throwing.
            supportFragmentManager.beginTransaction().add(R.id.community_page_content, messages).commitNowAllowingStateLoss()
        }
    }
}
