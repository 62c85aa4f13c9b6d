/*
 * Puts the player's name from the PLAYER_NAME extra in the title and fills the content container
 * with the zone-trend fragment, which is built from its ARouter path with the PLAYER_ID extra.
 */
package com.tellalor.sing.app.hall.module.community.ui.trend

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.ui.JMCommunityBaseActivity

/**
 * A player's trends page: the player's name over the zone's trend list.
 */
class JMTrendHomeActivity : JMCommunityBaseActivity() {

    private lateinit var mTitle: TextView

    override fun getContentViewId(): Int = R.layout.community_fragment_activity

    override fun findView() {
        mTitle = findViewById(R.id.community_page_title)
    }

    override fun setView() {
        mTitle.text = intent.getStringExtra(JMCommunityConstant.PLAYER_NAME) ?: ""
        // Only an empty container gets the fragment, so a recreated activity whose fragment
        // manager restored the fragment does not add a second one.
        if (supportFragmentManager.findFragmentById(R.id.community_page_content) == null) {
            val trends = ARouter.getInstance().build(JMCommunityConstant.COMMUNITY_ZONE_TREND_PATH)
                .withLong(JMCommunityConstant.PLAYER_ID, longExtra(JMCommunityConstant.PLAYER_ID))
                .navigation(this) as Fragment
            // commitNow adds it at once, and allowing state loss lets the add go through even
            // after state has been saved.
            supportFragmentManager.beginTransaction().add(R.id.community_page_content, trends).commitNowAllowingStateLoss()
        }
    }
}
