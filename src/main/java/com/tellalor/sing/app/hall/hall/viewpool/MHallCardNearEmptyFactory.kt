/*
 * Fills the card shown when the nearby section has nothing to list. The card has an image and a
 * title and prompt text, plus a location-permission button that appears only while permission is
 * not granted. initContentView looks up the four views, and bindContentData later writes to them
 * through non-null assertions, so the lookup has to happen before binding. The empty-view hooks do
 * nothing and no list adapter is supplied, so this content layout is the whole card.
 */
package com.tellalor.sing.app.hall.hall.viewpool

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.hall.card2.HallMoreCardFactory
import app.service.ServiceLocator
import hall.HallService
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseCardItemAdapter
import com.tellalor.sing.app.hall.module.hallpage.base.JMBaseHallCardFactory.HallCardAbstractViewHolder
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.StringUtils
import com.dravivo.common.R

class MHallCardNearEmptyFactory : HallMoreCardFactory() {

    private var mEmptyIv: ImageView? = null
    private var mPermissionBtn: Button? = null
    private var mEmptyTitleTv: TextView? = null
    private var mEmptyPromptTv: TextView? = null

    override fun initEmptyView(emptyContainer: FrameLayout) {

    }

    override fun bindEmptyViewData(model: JMHallModBean, viewHolder: HallCardAbstractViewHolder) {

    }

    override fun bindContentData(model: JMHallModBean, viewHolder: HallCardAbstractViewHolder) {
        // Uses the module's emptyImg when it is non-empty and falls back to top_pic otherwise. The
        // chosen path is turned into a CDN URL, and a default round head image is passed along
        // with it.
        var imgUrl = if (!StringUtils.isEmpty(model.emptyImg)) model.emptyImg else model.top_pic
        GlideLoader.loadImage(mEmptyIv, JMPathData.getOssCdnUrl(imgUrl), R.mipmap.skin_ic_default_round_dark_head)

        var hallLocationMgr = ServiceLocator.getService(HallService::class.java).hallLocationMgr
        // If permission is granted, the title and prompt tell the user there is nobody nearby and
        // the button is hidden. Otherwise they ask for location access and the button is shown.
        if (hallLocationMgr.hasPermissions(mContext)) {
            mEmptyTitleTv!!.text = mContext.resources.getString(R.string.hall_nearby_empty_title_where)
            mEmptyPromptTv!!.text = mContext.resources.getString(R.string.hall_nearby_empty_default)
            mPermissionBtn!!.visibility = View.GONE
        } else {
            mEmptyTitleTv!!.text = mContext.resources.getString(R.string.hall_nearby_empty_title_location)
            mEmptyPromptTv!!.text = mContext.resources.getString(R.string.hall_nearby_empty_location)
            mPermissionBtn!!.visibility = View.VISIBLE
            // The click listener is set again on each bind. It looks up the location manager
            // through the service locator at click time to request permission.
            mPermissionBtn!!.setOnClickListener {
                ServiceLocator.getService(HallService::class.java).hallLocationMgr.requestPermission()
            }
        }

    }

    override fun onRecyvlerAttach(recyclerView: RecyclerView) {

    }

    override fun getAdapter(): JMBaseCardItemAdapter<*, *>? {
        return null
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.hall_card_item_near_empty
    }

    override fun initContentView(view: View, holder: HallCardAbstractViewHolder) {
        mEmptyIv = view.findViewById(R.id.hall_card_insert_empty_iv)
        mPermissionBtn = view.findViewById(R.id.hall_card_nearby_permission_btn)
        mEmptyTitleTv = view.findViewById(R.id.hall_card_insert_empty_title_tv)
        mEmptyPromptTv = view.findViewById(R.id.hall_card_insert_empty_tv)
    }
}
