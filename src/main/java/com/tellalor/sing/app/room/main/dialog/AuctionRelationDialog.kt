/*
 * Shows a bottom dialog where the user picks one relation type and submits it for the invitee
 * whose id was given to newInstance. onUpdate binds the views and attaches the presenter. It then
 * either uses the room config already held by the room manager or asks the presenter to fetch it.
 * In both cases onGetConfSud fills the longest-time label and a horizontal list of types. Tapping
 * a type stores its relId in mPPType, and confirm sends mInviterId with mPPType to the presenter.
 * The presenter's success or failure callback shows a message and dismisses the dialog.
 */
package com.tellalor.sing.app.room.main.dialog

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.display2.DensityUtil
import app.init.AppEnv
import app.service.ServiceLocator
import com.blankj.utilcode.util.SizeUtils
import toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.ruffian.library.widget.RLinearLayout
import com.dalvenix.core.ui.Prompt
import com.tellalor.base.kt.runOnUi
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.widgets.dialog.HelperBottomDialog
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.TimeFormatUtils
import com.dravivo.common.R
import pb.nano.JmRoomExt

class AuctionRelationDialog(context: Context) : HelperBottomDialog(context), IAuctionRelationView {
    companion object {
        @JvmStatic
        fun newInstance(context: Context, id: Long): AuctionRelationDialog {
            val newInstance = AuctionRelationDialog(context)
            newInstance.setInviterId(id)
            return newInstance
        }
    }


    private var mInviterId: Long = 0
    private val mPresenter:AuctionRelationPresenter by lazy { AuctionRelationPresenter() }
    /**
     * Holds the relId of the selected relation. It starts at 1, items whose relId equals it are
     * drawn as selected, and its value is sent on confirm.
     */
    internal var mPPType = 1
    private var confirmBtn: TextView? =null
    private var tvMaxTime: TextView? = null
    private var rcvRelation:RecyclerView? =null
    /**
     * Read once on first use. Only "en" shows relNameEn; any other language shows relNameAr.
     */
    internal val lang:String by lazy { BizHelper.getLang() }

    override fun onDetachedFromWindow() {
        // The presenter is released before super so that request callbacks arriving later no
        // longer reach this dialog.
        mPresenter.detachView()
        mPresenter.onDestroy()
        super.onDetachedFromWindow()
    }

    /**
     * Runs with either the cached config or the fetched one, and builds a new adapter each time it
     * is called.
     */
    override fun onGetConfSud(conf: JmRoomExt.RoomPPConf) {
        // conf.duration is turned into an hours string by formatHoursDecimal and inserted into the
        // AuctionLongestTime text.
        var max_time= TimeFormatUtils.formatHoursDecimal(conf.duration)
        tvMaxTime?.setText(AppEnv.getFormattedString(R.string.AuctionLongestTime, max_time))
        val layoutManager=LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        rcvRelation?.setLayoutManager(layoutManager)
        val mRelationAdapter = object : BaseQuickAdapter<JmRoomExt.RoomPPConfType,BaseViewHolder>(
            R.layout.layout_auction_relation_dialog_item, conf.rels?.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: JmRoomExt.RoomPPConfType) {
                if (lang.equals("en")){
                    holder.setText(R.id.tvName,item.relNameEn)
                }else{
                    holder.setText(R.id.tvName,item.relNameAr)
                }
                val llIcon=holder.getView<RLinearLayout>(R.id.llIcon)
                val imvIcon=holder.getView<ImageView>(R.id.imvIcon)
                val tvName=holder.getView<TextView>(R.id.tvName)
                val layoutParams=holder.itemView.layoutParams
                // three items fit across the screen, minus a 20dp margin
                val widthPx = (DensityUtil.getScreenWidth() - SizeUtils.dp2px(20f)) / 3
                // For example, on a 1080px-wide screen at density 3, 20dp is 60px, so each item is
                // (1080 - 60) / 3 = 340px wide.
                layoutParams.width=widthPx
                // A selected item gets the selected picture, its own background colour (or #F8F8F8
                // when blank) and dark text. Any other item gets the unselected picture, a light
                // background and grey text.
                if (mPPType==item.relId){
                    GlideLoader.load(imvIcon,JMPathData.getOssCdnAlphaUrl(item.relPict))
                    val bgColor=if (!item.bgColor.isNullOrBlank())item.bgColor else "#F8F8F8"
                    llIcon.helper.setBackgroundColorNormal(Color.parseColor(bgColor))
                    tvName.setTextColor(Color.parseColor("#333333"))
                }else{
                    GlideLoader.load(imvIcon,JMPathData.getOssCdnAlphaUrl(item.relUnselectedPict))
                    llIcon.helper.setBackgroundColorNormal(Color.parseColor("#FFF8F8F8"))
                    tvName.setTextColor(Color.parseColor("#949494"))
                }
            }
        }
        // Redraws every row so the row selected before loses its highlight when another is tapped.
        mRelationAdapter.setOnItemClickListener { _, _, position ->
            mPPType=mRelationAdapter.getItem(position).relId
            mRelationAdapter.notifyDataSetChanged()
        }
        rcvRelation?.setAdapter(mRelationAdapter)
    }

     override fun onUpdate(helper: ViewHelper?) {
        // With no helper, nothing is bound, the presenter is not attached and no config is loaded.
        helper ?: return
        confirmBtn=helper.getView<TextView>(R.id.confirmBtn)
        tvMaxTime=helper.getView<TextView>(R.id.tvMaxTime)
        rcvRelation=helper.getView<RecyclerView>(R.id.rcvRelation)
        // Attached before any request starts so that the presenter's callbacks can find this view.
        mPresenter.attachView(this)
        confirmBtn?.singleClick {
            mPresenter.createPPTask(mInviterId,mPPType)
        }
        // Fetches the config over the network only when the room manager holds no config;
        // otherwise the list is filled at once.
        var ppConf=ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomPPConfRes
        if(ppConf?.conf==null){
            mPresenter.getRoomPPConf()
        }
        else{
            onGetConfSud(ppConf.conf)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_auction_relation_dialog
    }

    override fun onCreateAuctionTaskFailed(error: String?, code: Int) {
        // Posted to the UI thread because the presenter calls this from the request callback. A
        // null message falls back to the generic failure text.
        runOnUi {
            ToastUtil.show(error ?: AppEnv.getString(R.string.ToastPrompt_Failed))
            dismiss()
        }
    }

    override fun onCreateAuctionTaskSuccess() {
        // Shows the success prompt and then closes the dialog on the UI thread.
        runOnUi {
            Prompt.showDefault(AppEnv.getString(R.string.TakeAuctionSuccess))
            dismiss()
        }
    }

    private fun setInviterId(id: Long) {
        mInviterId = id
    }


}
