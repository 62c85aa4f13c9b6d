/*
 * Binds room-theme entries into horizontal list cells. The item at adapter position 0 is always
 * drawn as the default theme, and every later item is drawn from the decorate config found by its
 * decorateId. The adapter keeps one selected index, set from outside through setSelectedPosition,
 * and every cell is redrawn so the selected thumbnail is enlarged and padded while the others use
 * the normal size. The companion's getTermOfValidityStr turns a remaining time in seconds into a
 * forever, days, hours or minutes label, rounding leftovers up.
 */
package com.tellalor.sing.app.room.main.theme

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.setting.RoomSettingViewModel
import com.tellalor.sing.app.theme.AppThemeManager
import com.tellalor.sing.app.theme.data.AppThemeConfig
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import java.io.File

class RoomThemeAdapter constructor(itemId: Int):BaseQuickAdapter<RoomThemeInfo, BaseViewHolder>(itemId){
    companion object {

        /**
         * 86400*365*10 = 315,360,000, which fits in an Int.
         */
        const val TEN_YEARS_IN_SECONDS = 86400*365*10// 截止时间超过10年是就是永久
        const val ONE_DAY_IN_SECONDS = 86400
        const val ONE_MINUTE_IN_SECONDS = 60
        const val ONE_HOUR_IN_SECONDS = 3600
        @JvmStatic
        fun getTermOfValidityStr(endTime: Long): String {
            return when {
                endTime >= TEN_YEARS_IN_SECONDS || endTime==-1L -> {
                    AppEnv.getString(R.string.UserPrivilege_Forever)
                }
                endTime >= ONE_DAY_IN_SECONDS -> {
                    var day = endTime / ONE_DAY_IN_SECONDS
                    val hour = (endTime - (day* ONE_DAY_IN_SECONDS)) / ONE_HOUR_IN_SECONDS
                    day = if (hour > 0) day + 1 else day
                    AppEnv.getFormattedString( R.string.UserPrivilege_DayTime, day.toString())
                }
                // Example: 3601 gives hour=1 and min=0, so 1 hour; 3660 gives min=1, so it shows 2
                // hours.
                endTime >= ONE_HOUR_IN_SECONDS -> {
                    var hour = endTime/ONE_HOUR_IN_SECONDS
                    val min = (endTime - (hour* ONE_HOUR_IN_SECONDS)) / ONE_MINUTE_IN_SECONDS
                    hour = if (min > 0) hour + 1 else hour
                    AppEnv.getFormattedString(R.string.UserPrivilege_TimeHour, hour.toString())
                }
                endTime >= ONE_MINUTE_IN_SECONDS -> {
                    var min = endTime / ONE_MINUTE_IN_SECONDS
                    // Example: 61 gives min=1 with a remainder of 1, so it shows 2 minutes.
                    min = if (endTime % ONE_MINUTE_IN_SECONDS > 0) min + 1 else min
                    AppEnv.getFormattedString(R.string.UserPrivilege_TimeMin, min.toString())
                }
                else -> {
                    ""
                }
            }
        }
    }





    /**
     * Index in the adapter data of the enlarged cell; it starts at 0, the default entry.
     */
    private var mSelectedPosition = 0
    /**
     * Fetched from the activity scope on the first default-theme load, then reused.
     */
    private var roomSettingViewModel: RoomSettingViewModel? = null


    /**
     * Pixel sizes are worked out once. The selected cell is 5dp wider and 8dp taller than a normal
     * one and gets 2dp of inner padding.
     */
    private var mNormalWidth = DensityUtil.dpToPx(95f)
    private var mNormalHeight = DensityUtil.dpToPx(154f)
    private var mSelectedWidth = DensityUtil.dpToPx(100f)
    private var mSelectedHeight = DensityUtil.dpToPx(162f)
    private var mThumbPadding = DensityUtil.dpToPx(2f)

    /**
     * Every cell is rebound because both the old and the new selected cells need new sizes.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        mSelectedPosition = selectedPosition
        notifyDataSetChanged()

    }
    fun getSelectedPosition() = mSelectedPosition

    /**
     * A seat style with a nonzero id supplies a CDN background; otherwise the room's seat count
     * picks one of two local images.
     */
    private fun loadDefaultTheme(thumb: ImageView){
        if (roomSettingViewModel == null) {
            roomSettingViewModel = ViewModelHelper.getActivityModel(context, RoomSettingViewModel::class.java)
        }
        val currentSeatStyle = roomSettingViewModel?.curUseSeatStyle
        if (currentSeatStyle != null && currentSeatStyle.id !=0 ) {
            GlideLoader.loadRoundImage(thumb, JMPathData.getOssCdnUrl(currentSeatStyle.backgroundImg), DensityUtil.dpToPx(12f))
        }else{
            // pattern 20 is the star mode room
            val seatStyle = if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.getRoomInfo().seatCount == 20){
                R.mipmap.img_star_mode_room_bg
            }else{
                R.drawable.bg_app_default_theme_style
            }
            GlideLoader.loadRoundImage(thumb, seatStyle, DensityUtil.dpToPx(12f), R.drawable.skin_ic_rectangle_dark_placeholder)
        }

    }

    /**
     * Layout params are changed in place and then assigned back to the thumb, so the size and
     * margin changes take effect. Each branch resets what it changes because holders are recycled.
     */
    override fun convert(holder: BaseViewHolder, item: RoomThemeInfo) {
        val thumb = holder.getView<ImageView>(R.id.themeThumbIV)
        val time = holder.getView<TextView>(R.id.themeTimeTV)
        val title = holder.getView<TextView>(R.id.themeNameTV)
        val lock_icon = holder.getView<ImageView>(R.id.lock_icon)
        val lock_bg = holder.getView<View>(R.id.lock_bg)
        val vip_icon = holder.getView<ImageView>(R.id.vip_icon)
        val lp = thumb.layoutParams
        val mlp = lp as ViewGroup.MarginLayoutParams
        if (mSelectedPosition == getItemPosition(item)) {
            mlp.width = mSelectedWidth
            mlp.height = mSelectedHeight
            thumb.isSelected = true
            thumb.setPadding(mThumbPadding, mThumbPadding, mThumbPadding, mThumbPadding)
        } else {
            mlp.width = mNormalWidth
            mlp.height = mNormalHeight
            thumb.isSelected = false
            thumb.setPadding(0, 0, 0, 0)
        }
        // Only the last item gets an 8dp end margin; the others are reset to 0 so a recycled
        // holder does not keep it.
        if (getItemPosition(item) == itemCount - 1){
            mlp.marginEnd = DensityUtil.dpToPx(8f)
        }else{
            mlp.marginEnd = 0
        }
        // Position 0 hides the lock and VIP markers whatever the item's own fields say.
        if(getItemPosition(item) == 0){
            lock_icon.gone()
            lock_bg.gone()
            vip_icon.gone()
            mlp.marginStart = DensityUtil.dpToPx(15f)
            thumb.layoutParams = mlp
            val themeResInfo = AppThemeManager.getRoomThemeResInfo()?.bg
            // The block yields true only when small_bg is non-empty and the file exists. A null bg
            // gives false through the elvis operator.
            val loadResource = themeResInfo?.run {
                var loadResource = false
                val file = File(AppThemeConfig.RES_DIR+"/"+ (themeResInfo.small_bg ?: ""))
                if (!TextUtils.isEmpty(themeResInfo.small_bg) && file.exists()){
                    GlideLoader.loadRoundImage(thumb, file, DensityUtil.dpToPx(12f))
                    loadResource = true
                }

                loadResource
            }?:false
            if (!loadResource){
                //使用座驾的背景作为默认皮肤
                loadDefaultTheme(thumb)
            }

            time.visibility = View.GONE
            title.text = AppEnv.getString(R.string.RoomTheme_Default)
        }else{
            mlp.marginStart = DensityUtil.dpToPx(8f)
            thumb.layoutParams = mlp
            // Both branches set the lock views, because a recycled holder may still show an
            // earlier item's state.
            if (item.isLock){
                lock_icon.visable()
                lock_bg.visable()
            }else{
                //这里是使用到的操作，不显示锁
                lock_icon.gone()
                lock_bg.gone()
            }
            if (item.vipLevel > 0){
                vip_icon.visable()
                // Takes the first VIP config entry whose level matches. If none matches, a null
                // cornerMark is passed to the badge URL builder.
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig?.let { res ->
                    val find = res.conf.find {
                        it.level == item.vipLevel
                    }
                    val vipLevelUrl = find?.cornerMark
                    GlideLoader.loadImage(vip_icon, JMPathData.getOssCdnPrivilegeBadgeUrl(vipLevelUrl))
                }
            }else{
                vip_icon.gone()
            }
            val info = ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr.roomThemeCtrl.roomDecorateConfigManager.getDecorateConfigById(item.decorateId)
            if (info != null){
                Logger.infoMessage("WOOHOO_ROOM_THEME---configItem.smallBgUrl=${info.smallBgUrl}, configItem.bgUrl=${info.bgUrl}")
                GlideLoader.loadRoundImage(thumb, JMPathData.getOssCdnUrl(info.smallBgUrl), DensityUtil.dpToPx(12f))
                title.text = info.name
                time.text =
                    getTermOfValidityStr(if (item.endTime > 0L) item.endTime else item.endTime)
                // The label is hidden only for a theme that is permanent and not owned. Example:
                // endTime -1 with isBelong false hides it.
                time.visibility = if (info.isBelong || !isForever(item.endTime)) View.VISIBLE else View.GONE
            } else {
                // With no config found, texts are cleared so a recycled cell does not keep the
                // previous theme's name or time.
                GlideLoader.loadRoundImage(thumb, R.drawable.skin_ic_rectangle_dark_placeholder, DensityUtil.dpToPx(12f), R.drawable.skin_ic_rectangle_dark_placeholder)
                title.text = ""
                time.text = ""
                time.visibility = View.GONE
            }
        }
    }

    /**
     * Any negative value counts as forever here, whereas getTermOfValidityStr treats only -1 so.
     * For example, -5 is forever here but gets an empty label there.
     */
    private fun isForever(leftTime: Long): Boolean {
        return if(leftTime<0)
            true
        else if(leftTime>=TEN_YEARS_IN_SECONDS)
            true
        else
            false
    }

}
