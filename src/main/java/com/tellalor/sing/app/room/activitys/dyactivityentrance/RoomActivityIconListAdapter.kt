package com.tellalor.sing.app.room.activitys.dyactivityentrance

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.SupportActivity
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.room.activitys.RoomIconListGlideImageLoader
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.TimeFormatUtils
import com.dravivo.common.R
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import app.init.AppEnv
import app.log.Logger
import app.room.RoomNavigator
import app.service.ServiceLocator
import app.web.config.WebUrlProvider
import router.Router
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class RoomActivityIconListAdapter(layoutResId: Int) :
    BaseQuickAdapter<RoomActivityBean, BaseViewHolder>(layoutResId) {
    companion object {
        const val ROUTER_S = "ROUTER"
        const val SHARP = "#"
    }

    /**
     * Holders are reused across rows, so the current item is kept as a banner tag and the click
     * handler always reads the row bound last, not the one the listener was first made for.
     */
    override fun convert(holder: BaseViewHolder, item: RoomActivityBean) {

        val banner: Banner = holder.getView(R.id.banner)
        banner.setTag(R.id.tag_banner_item_data, item)
        banner.setBannerAnimation(Transformer.Default)
        setListener(banner)
        val imageList: MutableList<String> = ArrayList()
        val urlList: MutableList<String> = ArrayList()
        val list = item.pRoomIconItem.icons
        // Image and link lists are filled in the same pass, so index i of each refers to the same
        // icon; a null icon list leaves both empty.
        list?.forEach {
            val imageUrl = it.iconUrl
            imageList.add(imageUrl)
            urlList.add(it.url)
            Logger.infoMessage("WOOHOO_ROOM_ICON_LIST--- fullUrl = ${it.url}")
            Logger.infoMessage("WOOHOO_ROOM_ICON_LIST--- imageUrl = $imageUrl")
        }
        setBannerData(imageList, urlList, banner)
    }

    private fun setBannerData(
        images: MutableList<String>,
        urls: MutableList<String>,
        banner: Banner?
    ) {
        if (banner == null) {
            return
        }
        banner.setTag(R.id.tag_banner_url_list, urls)
        banner.setImages(images)
        // Autoplay with a 5000 ms delay starts only when there is at least one image; an empty
        // list just clears the banner.
        if (images.size > 0) {
            banner.setDelayTime(5000)
            banner.start()
        }
    }


    private fun setListener(banner: Banner) {
        banner.setOnBannerListener(OnBannerListener { position: Int ->
            val urlList = banner.getTag(R.id.tag_banner_url_list) as List<String>
            val rbean = banner.getTag(R.id.tag_banner_item_data) as RoomActivityBean
            if (rbean.pRoomIconItem.icons == null || rbean.pRoomIconItem.icons.size <= 0
                || position < 0 || position >= rbean.pRoomIconItem.icons.size
            ) return@OnBannerListener
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            val iconBean = rbean.pRoomIconItem.icons[position]
            // The hour window applies only when startHour >= 0 and endHour > 0; endHour is
            // exclusive, e.g. with 20 to 23 a tap at 22 proceeds but a tap at 23 or 19 shows the
            // time-limit prompt.
            if (iconBean.startHour >= 0 && iconBean.endHour > 0) {
                if (iconBean.startHour > hour || iconBean.endHour <= hour) {
                    val formatTime = TimeFormatUtils.formatHourOfDay(iconBean.startHour) + " - " + TimeFormatUtils.formatHourOfDay(iconBean.endHour)
                    Prompt.showDefault(AppEnv.getFormattedString(R.string.Game_TimeLimit, formatTime))
                    return@OnBannerListener
                }
            }
            // The recharge exposure event is sent only for items with a positive activity code,
            // before the route is followed.
            if (rbean.activityCode > 0) {
                AnalyticsHelper.trackExposure_RechargeIntroductionPage_H5(1,rbean.activityCode)
            }
            RouteHelper.go(urlList[position])
            AnalyticsHelper.trackRoomH5IconClick(iconBean.iconId.toString())
        })
        banner.setImageLoader(RoomIconListGlideImageLoader())
        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    private fun onClickBannerItem(url :String) {
        var proportion = 0f
        var proportionStr = ""

        if (TextUtils.isEmpty(url)) {
            return
        }
        // '#' would start a URI fragment, so it is swapped for ROUTER before parsing
        var parseUrl = url
        if (url.contains(SHARP)) {
            parseUrl = url.replace(SHARP, "ROUTER")
        }
        val uri = Uri.parse(parseUrl)
        var scheme = uri.scheme
        var host = uri.host
        var query = uri.query
        // Only the wh scheme with a host is handled; any other link does nothing here.
        if ("wh" == scheme && null != host) {
            when (host) {
                "h5" -> {
                    var h5Url = uri.getQueryParameter("webUrl")
                    h5Url?.let {
                        it.let {
                            if (!TextUtils.isEmpty(it)) {
                                // ROUTER is turned back into '#' and parentheses are removed
                                // before the web page is opened.
                                var f = it.replace("ROUTER", "#").replace("(", "").replace(")", "")
                                Router.getInstance().build("/common/webview/XWebViewActivity").withString("url", f).navigation()
                            }
                        }
                    }
                }
                //room  , 进入房间
                "room" -> {
                    var roomIdStr = uri.getQueryParameter("id")
                    roomIdStr?.let {
                        if (TextUtils.isDigitsOnly(it)) {
                            // Entering is skipped when the id equals the room the user is already
                            // in; a prompt is shown instead.
                            if (!(ServiceLocator.getService(RoomComponentProvider::class.java)
                                    .roomSession.getRoomBaseInfo().getRoomId() == it.toLong())
                            ) {
                                ServiceLocator.getService(RoomNavigator::class.java)
                                    .enterRoom(it.toLong())
                            } else {
                                Prompt.showDefault(AppEnv.getString(R.string.at_same_room))
                            }
                        }
                    }
                }
                "egg" -> {
                    RouterManager.showMagicCube(com.blankj.utilcode.util.ActivityUtils.getTopActivity() as SupportActivity)
                }
                "halfH5" -> {
                    var h5Url = uri.getQueryParameter("webUrl")
                    val gameCode = uri.getQueryParameter("scheme")
                    val height = uri.getQueryParameter("height")
                    var isHeightEmpty = height == null || height.isEmpty()
                    if (!isHeightEmpty && TextUtils.isDigitsOnly(height)) {
                        // The height is turned into a ratio of 375, e.g. height=300 gives 300 /
                        // 375 = 0.8.
                        proportion = height!!.toInt() * 1f / 375
                    }

                    // A missing, non-numeric or zero height falls back to a ratio of 1.
                    if (proportion <= 0) {
                        proportion = 1f
                    }

                    h5Url?.let {
                        it.let {
                            if (!TextUtils.isEmpty(it)) {
                                proportionStr = it.replace("(", "").replace(")", "").replace("ROUTER", "#")
                            }
                        }
                    }

                    // Only the HKYS game code with a non-empty web URL opens the game dialog; all
                    // other halfH5 links open a windowed web view with the same ratio and cleaned
                    // URL.
                    if ("HKYS" == gameCode &&  !TextUtils.isEmpty(proportionStr)) {
                        onClickH5Game(proportionStr, proportion, com.blankj.utilcode.util.ActivityUtils.getTopActivity() as SupportActivity)
                    } else {
                        val activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity() as SupportActivity
                        var bundle = Bundle()
                        bundle.putFloat("KEY_HEIGHT_RATIO", proportion)
                        bundle.putString("KEY_URL", proportionStr)

                        RouterManager.windowStyleWebView(activity, bundle)
                    }
                }
            }
        }
    }

    private fun onClickH5Game(url :String,heightRatio:Float,activity:SupportActivity) {
        // The language stays zh or en; any other language code, e.g. fr, becomes ar.
        var lang = Locale.getDefault().language.trim { it <= ' ' }.toString()

        if (lang != "zh") {
            lang =  Locale.getDefault().language.trim { it <= ' ' }.toString()
            if (lang ==  "en") {
                lang =  "en"
            } else {
                lang =  "ar"
            }
        }

        val iJmUserService = ServiceLocator.getService(
            IJMUserService::class.java
        )
        val uid = iJmUserService.userSession?.masterProfile?.id.toString()

        val xTokenIUserProfile = ServiceLocator.getService(IJMUserService::class.java)
        val xToken = xTokenIUserProfile.userSession?.token

        // uid and tokens go only to the app's own pages
        val query = if (WebUrlProvider.isWebHostUrl(url)) "uid=$uid&lang=$lang&xToken=$xToken&token=$xToken" else "lang=$lang"
        var bundle = Bundle()
           // The extra query is joined with '&' if the URL already has a query part, otherwise
           // with '?'.
           if (url.contains("?")) {
               bundle.putString("GAME_URL", "$url&$query")
           } else {
               bundle.putString("GAME_URL", "$url?$query")
           }

        bundle.putFloat("KEY_HEIGHT_RATIO", heightRatio)
        RouterManager.h5GameDialog(activity,bundle)

    }
}
