/*
 * Builds an AlertDialog from the fragment arguments. For the publisher's own trend it lists one
 * remove item, which sends trend operation 5 for the trend id to the trend controller. Any other
 * menu type gets no items, only the cancel button.
 */
package com.tellalor.sing.app.hall.module.community.ui.trend

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.service.ServiceLocator
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant

/**
 * The menu of a trend (its id and the menu's type in the arguments): the publisher's own trend
 * can be removed (trend operation 5).
 */
class JMTrendMenuDialogFragment : DialogFragment() {

    companion object {
        const val MENU_OWN_TREND = 1
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments give trend id 0.
        val trendId = arguments?.getLong(JMCommunityConstant.TREND_ID) ?: 0L
        // Missing arguments compare null with MENU_OWN_TREND, so own is false.
        val own = arguments?.getInt(JMCommunityConstant.TREND_MENU_DIALOG_TYPE) == MENU_OWN_TREND
        val items = if (own) arrayOf(getString(R.string.community_trend_remove)) else arrayOf()
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, _ ->
                ServiceLocator.getService(IJMCommunitySvr::class.java).trendCtrl.doTrendsOperation(5, trendId)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
