/*
 * Runs a full-screen stage before the hall page, driven by the AdsBean passed in the intent: a
 * birthday greeting when one is present, then a splash ad, then the hall via gotoNextPage. setView
 * calls init, which picks the stage; the birthday countdown's onFinish or the skip button hands
 * over to showSplashAds, and the splash countdown, the skip button, the end of a video or a click
 * on the ad lead out of the screen. mType is the state shared by these paths and tells the click
 * handlers which stage is on screen. Resources are only played from the local cache, and a missing
 * cached file sends the user on at once.
 */
package com.tellalor.sing.app.adver

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.Group

import app.init.AppEnv

import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R

import app.util.LocaleUtils

import app.display2.DensityUtil

import app.splash.SplashAdsResManager

import app.log.Logger

import router.Router

import java.io.File
import java.io.FileInputStream
import java.util.HashMap

import pb.nano.JmActivityExt
import pb.nano.JmUserExt

class AdsActivity : MVPBaseActivity<Any, AdsPresenter>() {

    /**
     * Read once in init from the "EXTRA_ADS_DATA" extra; the birthday timer and the skip button
     * read it again to find the splash ad that follows the greeting.
     */
    private var mAdsData: AdsBean? = null

    /** 生日祝福倒计时*/
    private var mBDCountDownTimer:CountDownTimer? = null

    /**
     * The lateinit views below are assigned in findView; touching any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adsVideoView: VideoView

    private lateinit var adsImageView: SVGAImageView

    private lateinit var skipBtn: TextView

    /** 跳过按钮的父view*/
    private lateinit var skipBtnContainer : View

    private lateinit var birthdayGroup: Group

    private lateinit var nickNameTV: TextView
    private lateinit var userAvatarIV: ImageView

    // 开屏广告倒计时
    private var mSplashAdsCountDownTimer:CountDownTimer? = null

    /** 当前在哪个页面 0生日祝福 || 1闪屏广告*/
    private var mType = 0

    /**
     * Starts at 3 and sets the length of the birthday countdown; showSplashAds overwrites it with
     * the ad's own length before the splash timer is built.
     */
    private var mCountDownSeconds = 3L
    /**
     * Remaining whole seconds from the last splash tick; stays 0 until the first tick arrives.
     */
    private var mTickTime = 0

    private var mForwardModeCode = ""
    private var mForwardRes = ""
    private var mCanJumpPage = false
    private var mAdsName = ""
    
    companion object {
        /** 图片显示类型：适应宽度（留边），适应窗口（图片拉长）*/
        const val FIT_IMAGE = 0
        const val FIT_SCREEN = 1
        const val TAG = "AdsActivity"
        const val TYPE_BIRTHDAY_PRIVILEGE = 0
        const val TYPE_SPLASH_ADS = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentViewId(): Int = R.layout.activity_ads

    /**
     * Both event hooks return false and do nothing else on this screen.
     */
    override fun handleNewVerdictEvent(event: JmUserExt.NewVerdictEvent?): Boolean = false

    override fun handleTreasureBoxOpenEvent(marquee: JmActivityExt.BroadcastAcMarquee?): Boolean = false

    private fun init() {
        // A missing extra or a different type gives null here and init returns without showing
        // anything.
        mAdsData = intent?.getSerializableExtra("EXTRA_ADS_DATA") as AdsBean?
        // 主要显示一样东西
        mAdsData?:return

        // The birthday greeting wins over the splash ad; the ad is only reached later through the
        // birthday timer or the skip button.
        val bdPrivilege = mAdsData!!.mBirthdayPrivilegeInfo
        if(bdPrivilege != null) {
            happyBDTUser(bdPrivilege)
            return
        }
        val splashAds = mAdsData!!.mSplashAds
        if (splashAds != null) {
            showSplashAds(splashAds)
            return
        }
    }

    /**
     * 生日快乐
     */
    private fun happyBDTUser(birthdayPrivilegeBean: AdsBean.BirthdayPrivilegeBean?) {
        birthdayPrivilegeBean?:return
        // The presenter is told before any of the checks below, so it runs even when the
        // background is missing and the screen leaves at once.
        presenter.updateBirthdayState()
        mType = TYPE_BIRTHDAY_PRIVILEGE
        birthdayGroup.visibility = View.VISIBLE
        val isAR = LocaleUtils.getLanguage() == "ar"
        // Builds the localized "Dear" string, a space and the nickname.
        var nickNameStr = StringBuilder()
            .append(AppEnv.getString(R.string.Dear))
            .append(" ")
            .append(birthdayPrivilegeBean.nickname)
        nickNameTV.text = nickNameStr.toString()
        GlideLoader.loadCircleAvatar(userAvatarIV, JMPathData.getHeadImgUrl(birthdayPrivilegeBean.icon))
        if (birthdayPrivilegeBean.bg.isNullOrEmpty()) return
        val cachedResPath = SplashAdsResManager.getCachedResPath(birthdayPrivilegeBean.bg)
        if (cachedResPath.isNullOrEmpty() || !File(cachedResPath).exists()) {
            gotoNextPage()
            return
        }

        // The media kind is chosen from the remote bg string, not the cached path, by a
        // case-insensitive substring test; for example ".../cake.MP4" lowercases to contain ".mp4"
        // and plays as video.
        birthdayPrivilegeBean.bg?.let {
            when {
                it.lowercase().contains(".mp4") -> {
                    //显示mp4
                    Logger.info(TAG, "SPLASH_ADS---生日祝福资源是mp4")
                    adsVideoView.visibility = View.VISIBLE
                    // When this video completes, playVideo's listener calls gotoNextPage, which
                    // goes straight to the hall.
                    playVideo(cachedResPath)
                }
                it.lowercase().contains(".svga") -> {
                    // 显示SVGA
                    Logger.info(TAG, "SPLASH_ADS---生日祝福资源是SVGA")
                    adsVideoView.visibility = View.GONE
                    loadSVGA(adsImageView, File(cachedResPath).absolutePath)
                }
                else -> {
                    // 显示图片
                    Logger.info(TAG, "SPLASH_ADS---生日祝福资源是图片")
                    adsVideoView.visibility = View.GONE
                    setupImageViewDisplayByType(FIT_IMAGE, adsImageView)
                    GlideLoader.load(adsImageView, File(cachedResPath).absolutePath)
                }
            }
        }
        // Counts down mCountDownSeconds (3 unless changed) in one-second steps; this is the only
        // way the greeting moves on by itself.
        mBDCountDownTimer = object : CountDownTimer(mCountDownSeconds * 1000, 1000) {
            override fun onFinish() {
                Logger.info(TAG, "SPLASH_ADS---AdsActivity 生日祝福CountDownTimer onFinish")
                // 展示完毕之后显示广告，隐藏生日界面
                birthdayGroup.visibility = View.GONE
                setupImageViewDisplayByType(FIT_SCREEN, adsImageView)
                showSplashAds(mAdsData?.mSplashAds)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so 2999 ms gives 2 and the label
                // reads "3s".
                val sec = millisUntilFinished / 1000
                Logger.info(TAG, "SPLASH_ADS---AdsActivity 生日祝福CountDownTimer onTick: $sec")
                if (sec >= 0) {
                    skipBtn.text = "${0 + 1 + sec}s"
                }
            }
        }
        mBDCountDownTimer?.start()
    }

    private fun loadSVGA(svgaImageView: SVGAImageView?, filePath: String) {
        if (!TextUtils.isEmpty(filePath)) {
            val svgaFile = File(filePath)
            if (svgaFile.exists()) {
                // Decoding is asynchronous; the callback sets the parsed item on the view and
                // steps to frame 0 with playback on.
                val parser = SVGAParser.shareParser()
                val svgaFileInputStream = FileInputStream(svgaFile)
                val parseCompletion: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svgaImageView?.setVideoItem(videoItem)
                        svgaImageView?.stepToFrame(0, true)
                    }

                    override fun onError() {
                        Logger.error(TAG, "onError: 加载生日祝福SVGA背景失败")
                    }

                }
                // load background to svgaImageView
                parser.decodeFromInputStream(svgaFileInputStream, filePath, parseCompletion, true, null, "生日祝福背景SVGA")
            }
        }
    }

    /**
     * Shared exit of every path: opens the hall page and finishes this activity so back does not
     * return here.
     */
    private fun gotoNextPage() {
        // 跳转的是 HALL
        RouterManager.hallPage(this)
        finish()
    }

    /**
     * 点击开屏广告事件 需要上报
     */
    private fun onClickAds() {
        // The click is reported before the forward code is checked, so clicks on ads that do not
        // navigate are counted too.
        AnalyticsHelper.trackClickSplashAds(mCanJumpPage, mAdsName)
        Logger.info(TAG, "SPLASH_ADS---onClickAds mForwardModeCode:${mForwardModeCode}")
        // Code "0" only logs, "2" routes by URL with the hall path as fallback, "1" opens the hall
        // with the room id; any other code does nothing.
        when(mForwardModeCode) {
            "0", "2" -> {
                when(mForwardModeCode) {
                    "0" -> {
                        Logger.info(TAG, "SPLASH_ADS---点击广告不跳转")
                    }
                    "2" -> {
                        Logger.info(TAG, "SPLASH_ADS---点击广告跳转URL:${mForwardRes}")
                        RouteHelper.go(mForwardRes, HashMap(), "/hall/HallActivity")
                        // Playback is stopped before finish so the completion listener does not
                        // fire gotoNextPage as well.
                        adsVideoView.stopPlayback()
                        finish()
                    }
                }
            }
            "1" -> {
                Logger.info(TAG, "SPLASH_ADS---点击广告跳转房间, roomId=$mForwardRes")
                Router.getInstance().build("/hall/HallActivity")
                    .withString("ROOM_ID", mForwardRes)
                    .navigation(this)
                adsVideoView.stopPlayback()
                finish()
            }
        }
    }

    private fun playVideo(filePath: String) {
        if (TextUtils.isEmpty(filePath))
            return
        val file = File(filePath)

        adsVideoView.setVideoURI(Uri.fromFile(file))
        // Playback starts only once the media is prepared; setVideoURI itself does not start it.
        adsVideoView.setOnPreparedListener {
            // 开始播放
            adsVideoView.start()
            adsVideoView.requestFocus()
        }
        adsVideoView.setOnCompletionListener {
            // 播放完停止播放
            adsVideoView.stopPlayback()
            // 跳转页面
            gotoNextPage()
        }
    }

    private fun showSplashAds(splashAdsBean: AdsBean.SplashAdsBean?) {
        if (splashAdsBean == null) {
            gotoNextPage()
            return
        }
        mType = TYPE_SPLASH_ADS
        // From here mType and the forward fields describe the ad, which is what the skip and click
        // handlers read.
        mCountDownSeconds = splashAdsBean.advtTcSec.toLong()
        mForwardModeCode = splashAdsBean.fowardModeCode ?: ""
        mAdsName = splashAdsBean.splashAdsName ?: ""
        mForwardRes = splashAdsBean.fowardRes ?: ""
        // Only codes "1" and "2" navigate on click, so this flag is what analytics receives as
        // whether the ad can open a page.
        mCanJumpPage = mForwardModeCode == "1" || mForwardModeCode == "2"

        if (!splashAdsBean.splashAdsUrl.isNullOrEmpty()) {
            // Uses the alpha cache lookup, unlike the birthday background, and leaves at once if
            // that file is absent.
            val cachedResPath = SplashAdsResManager.getCachedAlphaResPath(splashAdsBean.splashAdsUrl) ?: ""
            if(cachedResPath.isEmpty() || !File(cachedResPath).exists()){
                gotoNextPage()
                return
            }
            // Built before the media is set up but started only after it, so the countdown and the
            // displayed media begin together.
            mSplashAdsCountDownTimer = object : CountDownTimer(mCountDownSeconds * 1000, 1000) {
                override fun onFinish() { // 展示完后直接进入大厅页面
                    Logger.info(TAG, "SPLASH_ADS---AdsActivity 开屏广告CountDownTimer onFinish")
                    gotoNextPage()
                }

                override fun onTick(millisUntilFinished: Long) {
                    val sec = millisUntilFinished / 1000
                    Logger.info(TAG, "SPLASH_ADS---AdsActivity 开屏广告CountDownTimer onTick: ${sec}")
                    mTickTime = sec.toInt()
                    if (sec >= 0) {
                        skipBtn.text = "${0 + 1 + sec}s"
                    }
                }

            }

            // Only two kinds here: a path containing ".mp4" plays as video and anything else loads
            // as an image.
            cachedResPath?.lowercase()?.apply {
                when {
                    contains(".mp4") -> {
                        //显示mp4
                        Logger.info(TAG, "SPLASH_ADS---广告资源是mp4")
                        adsVideoView.visibility = View.VISIBLE
                        playVideo(cachedResPath)
                    }
                    else -> {
                        // 显示图片
                        Logger.info(TAG, "SPLASH_ADS---广告资源是图片")
                        adsVideoView.visibility = View.GONE
                        GlideLoader.load(adsImageView, File(cachedResPath).absolutePath)
                    }
                }
            }
            mSplashAdsCountDownTimer?.start()
        }

        // The page view is reported even when splashAdsUrl is empty and nothing was shown.
        AnalyticsHelper.trackSplashAdsPage(mCanJumpPage, mAdsName)
    }

    override fun findView() {
        birthdayGroup = findViewById(R.id.birthdayGroup)
        nickNameTV = findViewById(R.id.nickNameTV)
        userAvatarIV = findViewById(R.id.userAvatarIV)
        adsVideoView = findViewById(R.id.adsVideoView)
        adsImageView = findViewById(R.id.adsImageView)
        skipBtn = findViewById(R.id.skipBtn)
        skipBtnContainer = findViewById(R.id.skipBtnContainer)
    }

    override fun onDestroy() {
        // Cancelling both timers stops onFinish from calling gotoNextPage or touching views after
        // the activity is gone.
        mSplashAdsCountDownTimer?.cancel()
        mBDCountDownTimer?.cancel()
        super.onDestroy()
    }
    override fun setListener() {
        // 点击跳过按钮
        skipBtnContainer.singleClick {
            // In the splash stage skipping reports the ad length minus the last tick's remaining
            // seconds; a 5-second ad skipped after a tick of 2 reports 3.
            if (mType == TYPE_SPLASH_ADS) {
                // 埋点 跳过按钮点击
                AnalyticsHelper.trackSplashAdsSkipBtn(mCanJumpPage, mAdsName, mCountDownSeconds - mTickTime)
                mSplashAdsCountDownTimer?.cancel()
                gotoNextPage()
            } else { // 展示广告
                mBDCountDownTimer?.cancel()
                birthdayGroup.visibility = View.GONE
                // 展示完毕之后显示广告，隐藏生日界面
                setupImageViewDisplayByType(FIT_SCREEN, adsImageView)
                showSplashAds(mAdsData?.mSplashAds)
            }
        }
        // 点击广告区域
        adsImageView.singleClick {
            // Clicks count only in the splash stage; during the greeting the same views ignore
            // them.
            if (mType == TYPE_SPLASH_ADS) {
                onClickAds()
            }
        }
        adsVideoView.singleClick {
            if (mType == TYPE_SPLASH_ADS) {
                onClickAds()
            }
        }

    }
    override fun setView() {
        // The skip button container is moved clear of the status bar before init decides what to
        // show.
        StatusBarUtils.adjustForStatusBar(this, skipBtnContainer)
        StatusBarUtils.setupStatusBar(this)
        init()
    }

    override fun createPresenter(): AdsPresenter  = AdsPresenter()

    /**
     * Runs inside post so measuredWidth is known after layout; FIT_IMAGE sets the height to width
     * times a fixed factor only when that exceeds the screen height, else keeps it, and FIT_SCREEN
     * fills the parent.
     */
    private fun setupImageViewDisplayByType(type: Int, imageView: SVGAImageView?) {
        imageView?.post{
            val params = imageView.layoutParams
            if (type == FIT_IMAGE) {
                // 按图片比例算出的高度超过屏幕高度时才拉高
                val imageHeight = (imageView.measuredWidth * 2.1653f).toInt()
                if(imageHeight > DensityUtil.getScreenHeight(imageView.context))
                    params.height = imageHeight
            } else { // FIT_SCREEN
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            imageView.layoutParams = params
        }
    }
}
