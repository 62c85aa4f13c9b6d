package com.tellalor.sing.app.hall.module.community.ui.group

import android.view.View
import com.dravivo.common.R

/**
 * The groups the user collected (a tap opens one).
 */
class JMMyCollectGroupsActivity : JMMyGroupsActivity() {

    override val groupType = 2

    override val titleRes = R.string.community_collected_groups

    override fun showCreate() {
        mCreate.visibility = View.GONE
        mCollected.visibility = View.GONE
    }
}
