/*
 * Sets up the nearby list card as a vertical, wrap-content linear list. Rows are separated by a
 * divider in the F3F3F3 color that is inset 78dp from the left. Each getAdapter call returns a new
 * JACardItemNearbyListAdapter bound to the card's context.
 */
package com.tellalor.sing.app.hall.hall.viewpool

import androidx.recyclerview.widget.RecyclerView
import app.hall.card2.HallMoreCardFactory
import com.dalsarel.core.SysEnv
import com.tellalor.sing.app.hall.RecycleViewDivider
import com.tellalor.sing.app.hall.hall.adapter.JACardItemNearbyListAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager
import com.dravivo.common.R

class JXHallCardNearbyListFactory : HallMoreCardFactory() {
    override fun onRecyvlerAttach(recyclerView: RecyclerView) {
        val layoutManager = WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val divider = RecycleViewDivider(mContext, RecyclerView.VERTICAL, 1, mContext.resources.getColor(R.color.color_F3F3F3))
        divider.setPaddingLeft(SysEnv.dip2px(78))
        recyclerView.addItemDecoration(divider)
        recyclerView.layoutManager = layoutManager
    }

    override fun getAdapter(): JMBaseCardItemAdapter<*, *> {
        return JACardItemNearbyListAdapter(mContext)
    }
}
