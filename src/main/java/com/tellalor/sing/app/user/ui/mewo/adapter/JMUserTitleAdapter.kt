/*
 * Builds the single header row of one profile section, with the title, tip text, empty-state image
 * and extra controls chosen by the mViewTypeItem given at construction. View type 10 adds a detail
 * button with an unread dot and a store button, and view type 14 adds a gift-wall link carrying
 * mPlayerId. showEmpty stores a flag and a target type and then rebinds. onBindViewHolder applies
 * the empty-state visibility only when that target type equals this adapter's own mViewTypeItem,
 * so one call can go to every section adapter and only the matching one reacts. isSelf, mContext,
 * mPlayerId and quickClickLimit come from the base class.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.dalsarel.data.SharedData
import com.tellalor.sing.service.intimate.IntimateStatus
import com.dravivo.common.R
import app.display2.DensityUtil
import app.init.AppEnv
import event.EventBus
import intimate.IntimateService
import router.Router
import app.service.ServiceLocator
import session.AppSessionProvider

class JMUserTitleAdapter : JMBaseDelegateAdapter<String> {
    /**
     * Empty-state flag from showEmpty, used in onBindViewHolder only while type equals
     * mViewTypeItem.
     */
    private  var isShowEmpty:Boolean = false
    /**
     * Starts at -1, so the empty-state block is skipped on every bind until showEmpty is called,
     * unless mViewTypeItem is itself -1.
     */
    private  var type = -1
    constructor(context: Context, helper: LayoutHelper, layoutId: Int, viewTypeItem: Int, playerId: Long) : super(context, helper, layoutId, viewTypeItem, playerId) {}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val tv_title =  viewHolder.itemView.findViewById<TextView>(R.id.tv_title)
        val tv_medal_tips =  viewHolder.itemView.findViewById<TextView>(R.id.tv_medal_tips)
        val ll_empty =  viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_empty)
        val iv_empty =  viewHolder.itemView.findViewById<ImageView>(R.id.iv_empty)
        val ll_intimate =  viewHolder.itemView.findViewById<View>(R.id.ll_intimate)
        // Set on every bind so this row's visibility always follows the current view type, not
        // what an earlier bind left.
        ll_intimate.visibility = if (mViewTypeItem == 10) View.VISIBLE else View.GONE
        // The margin is reset to 10dp here before the when block because view type 14 raises it to
        // 50dp; the changed params are assigned back after the when.
        val lp=  tv_medal_tips.layoutParams as LinearLayout.LayoutParams
        lp.bottomMargin= DensityUtil.dpToPx(10f)
        when (mViewTypeItem) {
            10 -> {
                tv_title.text = "挚友"
                tv_medal_tips.text = "在商店获取宝石赠送好友即可结为挚友～"
                iv_empty.setImageResource(R.drawable.user_zone_icon_friend_empty)

                val iv_intimate_detail =  viewHolder.itemView.findViewById<ImageView>(R.id.iv_intimate_detail)
                // The detail button and its unread dot both need isSelf and this session
                // privilege, so on another user's profile both stay hidden.
                var isShowNewTime = ServiceLocator.getService(AppSessionProvider::class.java).appSession.hasPrivilege(40)
                iv_intimate_detail.visibility=if (isSelf&&isShowNewTime) View.VISIBLE else View.GONE
                val iv_friend_no_read =  viewHolder.itemView.findViewById<ImageView>(R.id.iv_friend_no_read)

                // The key defaults to true, so the dot shows until the first click writes false.
                iv_friend_no_read.visibility= if (SharedData.getBoolean(mContext,"best_friend_no_read",true)&&isSelf&&isShowNewTime) View.VISIBLE else View.GONE
                iv_intimate_detail.setOnClickListener {
                    // A quick repeat click returns at once, before the dot is cleared or any
                    // navigation happens.
                    if (quickClickLimit(R.id.iv_intimate_detail))return@setOnClickListener
                    if( iv_friend_no_read.visibility== View.VISIBLE){
                        SharedData.putBoolean(mContext,"best_friend_no_read",false)
                        iv_friend_no_read.visibility= View.INVISIBLE
                        // The dot is cleared only once: the stored false keeps it hidden on later
                        // binds, and INVISIBLE keeps its space in the layout.
                        EventBus.post(IntimateStatus.IntimateEmptyB())
                    }
                    // The three service calls run in this order before the route change, on every
                    // click that passes the guard.
                    ServiceLocator.getService(IntimateService::class.java).clickIntimateDetail()
                    ServiceLocator.getService(IntimateService::class.java).tryGotoIntimateShop()
                    ServiceLocator.getService(IntimateService::class.java).loadChangeIntimateTitle()
                    Router.getInstance().build("/user/ui/UserDetailBestFriendControl").navigation()
                }
                viewHolder.itemView.findViewById<View>(R.id.gift_store).setOnClickListener{
                    if (quickClickLimit(R.id.gift_store))return@setOnClickListener
                    Router.getInstance().build("/user/ui/mall/UserMallActivity").navigation()
                }
            }
            11 ->
                {
                    tv_title.text = "照片"
                    // Hides the tips here, but the empty-state block below can show them again
                    // when type matches 11.
                    tv_medal_tips.visibility=View.GONE
                }

            12 -> {
                tv_title.text = "勋章"
                tv_medal_tips.text = "在泡泡拥有杰出表现者官方会颁发勋章哦～"
            }
            14 -> {
                val ll_gift_more =  viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_gift_more)
                val tv_gift_more =  viewHolder.itemView.findViewById<TextView>(R.id.tv_gift_more)
                ll_gift_more.visibility=View.VISIBLE
                tv_title.text =  AppEnv.getString(R.string.meownest_gift)
                iv_empty.setImageResource(R.drawable.user_zone_icon_gift_empty1)
                // Picks the prompt for the user's own profile or for someone else's by isSelf.
                tv_medal_tips.text = mContext.getString(if(isSelf)R.string.meownest_nogift_prompt else R.string.meownest_other_nogift_prompt)
                lp.bottomMargin= DensityUtil.dpToPx(50f)
                tv_gift_more.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The player id goes along as the "playerid" extra, and navigation starts
                        // from the current top activity.
                        Router.getInstance().build("/user/zone/gift/GrayGiftWallActivity")
                            .withLong("playerid", mPlayerId)
                            .navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                    }

                })
                tv_gift_more.visibility=View.GONE
            }
            15 -> {
                tv_title.text = "头像框"
                tv_medal_tips.text = "暂未拥有头像框哦~"
                iv_empty.setImageResource(R.drawable.user_zone_icon_effect_empty)
            }
        }
        // Assigning the params back makes the margin set above take effect.
        tv_medal_tips.layoutParams =lp
        // Example: showEmpty(true, 14) on the adapter built with view type 14 shows ll_empty, the
        // tips and the image. The same call on the type 12 adapter changes nothing there.
        // showEmpty(false, 14) hides all three again.
        if(this.type==mViewTypeItem){
            ll_empty.visibility=if(isShowEmpty) View.VISIBLE else View.GONE
            tv_medal_tips.visibility=if(isShowEmpty) View.VISIBLE else View.GONE
            // Only types 10, 14 and 15 set an empty image above, so the image is shown for those
            // and hidden for all others.
            if(this.type== 10||this.type== 14||this.type== 15){
                iv_empty.visibility=View.VISIBLE
            }else{
                iv_empty.visibility=View.GONE
            }
        }
    }
    /**
     * Rebinds the whole adapter so onBindViewHolder can compare the new type with mViewTypeItem.
     */
    fun showEmpty(isShowEmpty:Boolean,type:Int){
        this.isShowEmpty=isShowEmpty
        this.type=type
        notifyDataSetChanged()
    }

    /**
     * Always a single header row, whatever the data.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
