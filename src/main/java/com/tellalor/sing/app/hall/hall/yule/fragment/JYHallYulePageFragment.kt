/*
 * Entertainment hall page fragment: it tells the hall service which page is current, registers
 * styles and a page helper, and paints a themed top background from the app theme's home page
 * resource. The background is applied in setView and again on each AppThemeReadyEvent delivered on
 * the main thread. That event needs the EventBus registration made in onViewCreated and removed in
 * onDestroyView. setupAppThemeForViews posts to the view, then falls back to a built-in image when
 * there is no theme data, or passes the data to setupThemeBg, which shows an image file, an SVGA
 * animation or a solid color by type. On destroy it clears the hall service cache for its page id
 * and home type.
 */
package com.tellalor.sing.app.hall.hall.yule.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean
import com.tellalor.sing.app.hall.module.hallpage.stylemanager.JMHallStyleMgr
import com.tellalor.sing.app.hall.module.hallpage.ui.home.JMHallPageFragment
import com.tellalor.sing.app.theme.AppThemeManager
import com.tellalor.sing.app.theme.data.AppThemeConfig
import com.tellalor.sing.app.theme.data.AppThemeReadyEvent
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import app.util.LocaleUtils
import app.display2.DensityUtil
import app.service.ServiceLocator
import app.log.Logger
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import events.HallPageInvisibleEvent
import router.Router
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.FileInputStream

open class JYHallYulePageFragment : JMHallPageFragment() {

    private var isReportTimeTraceEnd = false
    private var isReportTimeTraceStart = false
    private var iv_hallpage_back_icon: ImageView? = null
    /**
     * Top background view; every background method returns early while it is null.
     */
    private var hallHomeTopBg: SVGAImageView? = null

    /**
     * 设置默认背景
     */
    private fun setupDefaultBg(defaultBg: ImageView) {
        Logger.info(TAG, "setupDefaultBg---加载首页默认背景")
        val params = defaultBg.layoutParams
        // Height is 0.4986 of the measured width, so a 1080 px wide view becomes 538 px tall.
        // Measured width is only set after layout, which is why this is reached from a posted
        // runnable or a parse callback.
        val height = (defaultBg.measuredWidth * 0.4986).toInt()
        params.height = height
        defaultBg.layoutParams = params
        defaultBg.setImageResource(R.mipmap.img_hall_home_top_bg)
        defaultBg.scaleType = ImageView.ScaleType.FIT_XY
        // Clears any mirroring that setupThemeBg applied.
        defaultBg.scaleX = 1f
    }

    override fun findView() {
        super.findView()
        hallHomeTopBg = findViewById(R.id.hallHomeTopBg) as SVGAImageView?
        iv_hallpage_back_icon = findViewById(R.id.iv_hallpage_back_icon) as ImageView?
    }

    open fun getBackIconRes(): Int {
        return R.drawable.hall_icon_rank
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_hall_new
    }

    override fun isNavCenterMode(): Boolean {
        return false
    }

    override fun isShowBackIcon(): Boolean {
        if (mHomeType != 1) {
            mHomeType
        }
        return false
    }

    override fun onBackIconClicked(view: View?) {
        Router.getInstance()
            .build("/hall/RankActivity")
            .navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceLocator.getService(IJMHallSvr::class.java)
            .removeCache(mPageId, mHomeType)
    }

    override fun onDestroyView() {
        // Unregistering here pairs with registering in onViewCreated, so theme events stop
        // arriving once the views are gone.
        EventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Only home type 0 closes the room's dispatcher order control on resume; the safe calls
        // skip it when the room manager or control is absent.
        if (mHomeType == 0) {
            ServiceLocator.getService(RoomComponentProvider::class.java).roomBasicMgr?.dispatcherOrderCtrl
                ?.onClose()
        }
        // Repeated on every resume, so the service's current page follows whichever page resumed
        // last.
        ServiceLocator.getService(IJMHallSvr::class.java).setCurrentPageId(mPageId, mHomeType)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        EventBus.post(HallPageInvisibleEvent())
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        StatusBarUtils.applyStatusBarTransparent(mActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(this)
    }

    override fun registerStyles() {
        JMHallStyleMgr.getInstance().register(JYHallStyleRegister())
        setPageHelper(JYHallYulePageHelper(mHomeType))
    }

    override fun setView() {
        // Set before super.setView, so code run during the base setup already sees this page as
        // current.
        ServiceLocator.getService(IJMHallSvr::class.java).setCurrentPageId(mPageId, mHomeType)
        super.setView()
        if (iv_hallpage_back_icon != null) {
            iv_hallpage_back_icon!!.setImageResource(getBackIconRes())
        }
        // 设置首页主题背景
        setupAppThemeForViews()
    }

    override fun showContentFailTip(errorMsg: String) {
        super.showContentFailTip(errorMsg)
        if (!isReportTimeTraceEnd) {
            isReportTimeTraceEnd = true
        }
    }

    override fun showContentNavigation(hallBean: JMHallBean) {
        super.showContentNavigation(hallBean)
        if (!isReportTimeTraceStart) {
            isReportTimeTraceStart = true
        }
    }

    /**
     * 设置主题背景
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppThemeReadyEvent(event: AppThemeReadyEvent) {
        setupAppThemeForViews()
    }

    /**
     * 设置主题背景
     */
    private fun setupAppThemeForViews() {
        // The runnable runs after the view is laid out, so setupDefaultBg can use the measured
        // width. The field is read again inside because it may have changed by then.
        hallHomeTopBg?.post {
            val defaultBg = hallHomeTopBg ?: return@post
            val homePageThemeResInfo = AppThemeManager.getHomePageThemeResInfo()
            var pageThemeData = ""
            var pageThemeType = 0
            var flip = 0
            // Missing theme info or background leaves data empty, type 0 and flip 0, which leads
            // to the default background.
            homePageThemeResInfo?.bg?.also { bgResData ->
                pageThemeData = bgResData.data ?: ""
                pageThemeType = bgResData.type
                flip = bgResData.isFlip
            }
            Logger.info(TAG, "pageThemeData=$pageThemeData")
            if (TextUtils.isEmpty(pageThemeData)) {
                setupDefaultBg(defaultBg)
                return@post
            }
            setupThemeBg(pageThemeData, pageThemeType, flip)
        }
    }

    /**
     * 按主题数据设置背景
     */
    private fun setupThemeBg(pageThemeData: String, pageThemeType: Int, flip: Int) {
        Logger.info(TAG, "pageThemeData=$pageThemeData, pageThemeType=$pageThemeType, flip=$flip, lang=${LocaleUtils.getLanguage()}")
        val defaultBg = hallHomeTopBg ?: return
        // Mirroring happens only when the resource sets flip to 1 and the language is "ar"; scaleX
        // goes back to 1 only in setupDefaultBg.
        if (flip == 1) {
            // 阿语反转
            if (LocaleUtils.getLanguage() == "ar") {
                defaultBg.scaleX = -1f
            }
        }
        // A type other than 0, 1 or 2 leaves the background unchanged apart from the flip above.
        when (pageThemeType) {
            0, 1 -> {
                // The target height is 2.1653 times the screen width. Example: a 1080 px wide
                // screen gives 2338; with screen height 2400 the else branch sets height 2400 and
                // width 1080 * 2400 / 2338 = 1108, wider than the screen to keep proportion. With
                // screen height 2000, height becomes 2338 and the width is unchanged.
                val targetWidth = (DensityUtil.getScreenWidth() * 2.1653F).toInt()
                val screeHeight = DensityUtil.getScreenHeight(defaultBg.context)
                val params = defaultBg.layoutParams
                if (targetWidth > screeHeight) {
                    params.height = targetWidth
                    defaultBg.scaleType = ImageView.ScaleType.FIT_XY
                } else {
                    params.height = screeHeight
                    val ratio = (screeHeight * 1F) / targetWidth
                    params.width = (DensityUtil.getScreenWidth() * ratio).toInt()
                    defaultBg.scaleType = ImageView.ScaleType.FIT_XY
                }
                defaultBg.layoutParams = params
                // Theme data is a file name relative to the theme resource directory.
                val file = File(AppThemeConfig.RES_DIR + "/" + pageThemeData)
                when (pageThemeType) {
                    0 -> {
                        // 图片文件加载
                        GlideLoader.loadImageV3(defaultBg,file)
                    }
                    else -> {
                        // svga 文件加载
                        try {
                            if (file.exists()) {
                                val parser = SVGAParser.shareParser()
                                parser.decodeFromInputStream(
                                    FileInputStream(file),
                                    file.absolutePath,
                                    object : SVGAParser.ParseCompletion {
                                        override fun onComplete(videoItem: SVGAVideoEntity) {
                                            defaultBg.loops = -1
                                            defaultBg.videoItem = videoItem
                                            // Shows the first frame and starts playback from it.
                                            defaultBg.stepToFrame(0, true)
                                        }

                                        override fun onError() {
                                            Logger.error(TAG, "onError---加载首页背景SVGA资源失败")
                                            // Parse failure falls back to the built-in image.
                                            setupDefaultBg(defaultBg)
                                        }
                                    },
                                    true)
                            } else {
                                // A missing file is only logged; the view keeps what it showed
                                // before and no default is applied.
                                Logger.info(TAG, "首页背景资源SVGA文件不存在")
                            }
                        } catch (e: Exception) {
                            // Exceptions while opening the file or starting the parse are only
                            // logged, also without applying the default.
                            Logger.error(TAG, "加载首页背景SVGA资源失败发生异常:" + e.message)
                        }
                    }
                }
            }
            2 -> {
                try {
                    // Type 2 treats the data as a color string accepted by Color.parseColor, such
                    // as "#RRGGBB" or "#AARRGGBB"; an unparsable string throws and the built-in
                    // image is shown instead.
                    defaultBg.setImageDrawable(ColorDrawable(Color.parseColor(pageThemeData)))
                } catch (e: Exception) {
                    setupDefaultBg(defaultBg)
                }

            }
        }

    }

    companion object {
        const val TAG = "JYHallYulePageFragment"

        /**
         * @param pageId 需要配置page_id
         */
        @JvmStatic
        fun newInstance(pageId: Int, homeType: Int): JYHallYulePageFragment {
            val args = Bundle()
            // Same argument keys as the sub-page factory, so both variants read page id and home
            // type alike.
            args.putInt("page_id", pageId)
            args.putInt("home_type", homeType)
            val fragment = JYHallYulePageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
