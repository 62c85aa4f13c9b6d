/*
 * Builds a hall card that lists JSCardItemListPlayerAdpater items in a single vertical column with
 * dividers between rows.
 */
package com.tellalor.sing.app.hall.hall.viewpool

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import app.hall.card2.HallMoreCardFactory

import com.tellalor.sing.app.hall.RecycleViewDivider
import com.tellalor.sing.app.hall.hall.viewpool.subvholder.JSCardItemListPlayerAdpater
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager

class JTHallCardListPlayerFactory : HallMoreCardFactory() {
    override fun getAdapter(): JMBaseCardItemAdapter<*, *> {
        return JSCardItemListPlayerAdpater(mContext)
    }

    /**
     * The list is vertical and not reversed, using the wrap-content manager; the divider gets the
     * arguments 1 and 0 as given.
     */
    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
        val layoutManager = WrapContentLinearLayoutManager(
            mContext, OrientationHelper.VERTICAL, false
        )
        recyclerView.addItemDecoration(RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1,0))
        recyclerView.layoutManager = layoutManager
    }



}
