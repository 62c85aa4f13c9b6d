/*
 * Shows a four-column grid of medals passed in through the intent, and opens a detail panel for a
 * tapped medal with a bobbing icon and a pulsing shadow. When the intent sets "isAnim", the tap
 * also plays the medal's entry animation in a frame container. Resources whose URL contains ".woh"
 * are requested through JQGiftAnimResManager under a time-based request id, and their bytes come
 * back through an EventBus ResData event that must match that id. Other URLs are downloaded to a
 * file in a coroutine and played by file path.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsarel.data.FileData
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.basic.Ret
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.room.privilege.animation.PrivilegeAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeEvaAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeSVGAAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeVapAnimation
import com.tellalor.sing.app.user.ui.mewo.adapter.MedalItemAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.GiftResourceDownloader
import com.tellalor.sing.service.gift.JQGiftAnimResManager
import com.tellalor.sing.service.gift.data.ResData
import com.tellalor.sing.service.user.bean.MedalBean
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import org.greenrobot.eventbus.Subscribe
import medal.MedalPresenter
import medal.MedalView
import app.log.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat

class MedalActivity:MVPBaseActivity<MedalView, MedalPresenter>() {
    private val TAG ="MedalActivity"
    private lateinit var tvTitle:TextView
    private lateinit var rcvData: RecyclerView
    private lateinit var imvEmply:View
    private lateinit var imvLeft:View
    private lateinit var imvMedal:ImageView
    private lateinit var fmtCarAnimate:FrameLayout
    private var mPrivilegeAnimation: PrivilegeAnimation? = null
    private var medalAnimate:ObjectAnimator?=null
    private var shadowAnimate:ValueAnimator?=null
    private lateinit var imvClose:ImageView
    private lateinit var rlLook:RelativeLayout
    private lateinit var tvMedalName:TextView
    private lateinit var tvGetTime:TextView
    private lateinit var imvShadow: ImageView
    /**
     * Loop count for the file-path playback in playAnimation; the byte-buffer playback in
     * playEntranceAnimation uses its own value.
     */
    val LOOP_COUNT = 99999
    private val adapter = MedalItemAdapter(mutableListOf())
    /**
     * Id of the latest ".woh" request; -1 until the first one. Each such tap overwrites it, so
     * results of earlier requests no longer match in onResDownloadEvent.
     */
    private var mEntracePrivilegeConfId = -1L

    override fun getContentViewId(): Int {
        return R.layout.activity_medal
    }

    override fun createPresenter(): MedalPresenter {
        return MedalPresenter()
    }

    override fun findView() {
        tvTitle = findViewById(R.id.tvTitle)
        rcvData = findViewById(R.id.rcvData)
        imvEmply = findViewById(R.id.imvEmply)
        imvLeft = findViewById(R.id.imvLeft)
        imvMedal = findViewById(R.id.imvMedal)
        fmtCarAnimate = findViewById(R.id.fmtCarAnimate)
        imvClose = findViewById(R.id.imvClose)
        rlLook = findViewById(R.id.rlLook)
        tvMedalName = findViewById(R.id.tvMedalName)
        tvGetTime = findViewById(R.id.tvGetTime)
        imvShadow = findViewById(R.id.imvShadow)

    }

    override fun setListener() {
       imvLeft.setOnClickListener { finish() }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean:MedalBean = adapter.getItem(position) as MedalBean
            // Read on every tap, so the same intent decides animated or static detail for all
            // items.
            val isAnim = intent.getBooleanExtra("isAnim",false)
            if (isAnim){
               if ("${bean.animUrl}".contains(".woh")){
                   Logger.info(TAG, "showEntryAnimation, 加密资源")
                   // The timestamp becomes the request id that the ResData event must echo back
                   // before its buffer is played.
                   mEntracePrivilegeConfId = System.currentTimeMillis().toLong()
                   JQGiftAnimResManager.download(JMPathData.getOssCdnPrivilegeUrl("${bean.animUrl}"), mEntracePrivilegeConfId)
                   showMedal(bean)
                   // The detail panel is shown at once with its icon hidden; the entry animation
                   // fills the container later, when the matching event arrives.
                   imvMedal.gone()
               }else{
                   // The file download suspends, so it runs in lifecycleScope and is tied to this
                   // activity's lifecycle.
                   lifecycleScope.launch {
                       showMedalEntry(this@MedalActivity,bean)
                   }
               }
            }else{
                imvMedal.visable()
                showMedal(bean)
            }

        }
    }

    /**
     * Picks the player by substring, checked in order: a key containing both "svga" and "vap"
     * plays as SVGA. The container is shown and cleared even when filePath is empty, in which case
     * nothing plays. Only the SVGA player uses headImg and nickname.
     */
    internal fun playAnimation(resKey: String, filePath: String, headImg:String, nickname:String) {
        fmtCarAnimate.visable()
        fmtCarAnimate.removeAllViews()
        if (resKey.contains("svga")) {
            Logger.info(TAG, "SVGA动画资源下载成功，开始播放动画:$filePath")
            if (!TextUtils.isEmpty(filePath)) {
                val svgaAnimation = PrivilegeSVGAAnimation(this, filePath, JMPathData.getHeadImgUrl(headImg), "head", nickname, "nickname")
                svgaAnimation.attachToContainer(fmtCarAnimate)
                svgaAnimation.setFixedScaleType(ImageView.ScaleType.FIT_CENTER)
                svgaAnimation.setLoops(LOOP_COUNT)
                svgaAnimation.start()
            }
        } else if (resKey.contains("vap")){
            Logger.info(TAG, "VAP动画资源下载成功，开始播放动画:$filePath")
            if (!TextUtils.isEmpty(filePath)) {
                val mPrivilegeAnimation = PrivilegeVapAnimation(this, filePath, null)
                mPrivilegeAnimation.attachToContainer(fmtCarAnimate)
                mPrivilegeAnimation.setLoop(LOOP_COUNT)
                mPrivilegeAnimation.start()
            }
        }else if (resKey.contains("eva")){
            Logger.info(TAG, "EVA动画资源下载成功，开始播放动画:$filePath")
            if (!TextUtils.isEmpty(filePath)) {
                var mPrivilegeAnimation = PrivilegeEvaAnimation(filePath, this)
                mPrivilegeAnimation.attachToContainer(fmtCarAnimate)
                mPrivilegeAnimation.setLoop(LOOP_COUNT)
                mPrivilegeAnimation.start()
            }
        }
    }

    /**
     * The container is cleared before the empty-buffer check, so an empty buffer still removes any
     * animation that is already playing. Type codes follow the comment below; the chosen player is
     * stored in mPrivilegeAnimation and then started with the bytes rather than a path.
     */
    private fun playEntranceAnimation(path: String, bs: ByteArray, type: Int, headKey:String,nickname: String) {
        fmtCarAnimate.visable()
        fmtCarAnimate.removeAllViews();
        val loop = 9999
        if (bs.isEmpty()) return
        //1: svga, 3: vap 4: eva
        when (type) {
            1 -> {
                var svgaAnim=PrivilegeSVGAAnimation(this@MedalActivity, path, JMPathData.getHeadImgUrl(headKey, 0), "head", nickname, "nickname")
                mPrivilegeAnimation = svgaAnim
                mPrivilegeAnimation?.run {
                    attachToContainer(fmtCarAnimate)
                    svgaAnim.setLoops(loop)
                }
            }
            3 -> {
                Logger.info("MyZoneActivity", "VAP动画资源下载成功，开始播放动画:$path")
                var vapAnim=PrivilegeVapAnimation(this@MedalActivity, path, null)
                mPrivilegeAnimation = vapAnim
                mPrivilegeAnimation?.apply {
                    attachToContainer(fmtCarAnimate)
                    vapAnim.setLoop(loop)
                }

            }
            4 -> {
                Logger.info("MyZoneActivity", "EVA动画资源下载成功，开始播放动画:$path")
                var evaAnim=PrivilegeEvaAnimation(path, this@MedalActivity)
                mPrivilegeAnimation = evaAnim
                mPrivilegeAnimation?.apply {
                    attachToContainer(fmtCarAnimate)
                    evaAnim.setLoop(loop)
                }
            }
        }
        mPrivilegeAnimation?.start(bs)
    }

    override fun setView() {
        StatusBarUtils.applyTo(this)
        tvTitle.text = com.tellalor.base.kt.getString(R.string.Medal_Wall)
        var manager = GridLayoutManager(this, 4);
        rcvData.layoutManager = manager
        rcvData.adapter = adapter
        imvEmply.visibility = View.GONE
        // The extra is cast unchecked to a list of MedalBean; the adapter shows whatever list it
        // holds.
        val list:List<MedalBean> = intent.getSerializableExtra("medals") as List<MedalBean>
        adapter.setList(list)
        val title = intent.getStringExtra("title")
        // A null or empty "title" keeps the default Medal_Wall text set above.
        if (title!=null&&title.isNotEmpty()){
            tvTitle.text = title
        }
    }

    /**
     * Shared by the static and both animated tap paths. The listeners are set again on every call,
     * and the animators are built only on the first call and reused after that.
     */
    internal fun showMedal(bean: MedalBean){
        // Closing hides the panel and ends both looping animators, so they do not keep running
        // while the panel is hidden.
        imvClose.setOnClickListener { rlLook.visibility = View.GONE
            medalAnimate?.end()
            shadowAnimate?.end()
        }
        // The empty listener makes the panel clickable, so taps on it are consumed and do not
        // reach the grid underneath.
        rlLook.setOnClickListener {  }
        GlideLoader.load(imvMedal, JMPathData.getOssCdnPrivilegeUrl(bean.icon))
        tvMedalName.text = bean.name
        // The date pattern is chosen by the separator found in bean.time. A time with none of "-",
        // "." or "/" gives a null format, and the text falls back to the raw time string.
        val sdf = when {
            bean.time.contains("-") -> SimpleDateFormat("yyyy-MM-dd")
            bean.time.contains(".") -> SimpleDateFormat("yyyy.MM.dd")
            bean.time.contains("/") -> SimpleDateFormat("yyyy/MM/dd")
            else -> null
        }
        val parse = sdf?.parse(bean.time)
        tvGetTime.text = "${sdf?.format(parse) ?: bean.time} ${com.tellalor.base.kt.getString(R.string.Medal_Time)}"
        rlLook.visibility = View.VISIBLE
        if (medalAnimate == null) {
            // Moves the icon 60 px up and back every 2000 ms. It shares duration and repeat
            // settings with the shadow animator below, so both stay in step.
            medalAnimate = ObjectAnimator.ofFloat(imvMedal,"translationY",0f,-60f,0f)
            medalAnimate?.apply {
                duration = 2000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }

        }
        if (shadowAnimate == null) {
            // Scales the shadow from 1.0 down to 0.7 and back, so the shadow shrinks while the
            // icon rises.
            shadowAnimate = ValueAnimator.ofFloat(1.0f, 0.7f, 1.0f).apply {
                addUpdateListener{ animator ->
                    imvShadow.scaleX = animator.animatedValue as Float
                    imvShadow.scaleY = animator.animatedValue as Float
                }
                duration = 2000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }
        }
       // Calling start on an animator that is already running restarts it, so each opened medal
       // begins a fresh cycle.
       medalAnimate?.start()
       shadowAnimate?.start()
    }

    override fun onDestroy() {
        // Both animators repeat forever, so they are ended here before the activity is torn down.
        medalAnimate?.end()
        shadowAnimate?.end()
        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResDownloadEvent(resData: ResData) {
        Logger.info(TAG, "WOOHOO_GIFT---JMMyZoneActivity#onResDownloadEvent")
        // Plays only a successful, non-empty result for the latest request id; stale or failed
        // results are dropped. The path, head and nickname arguments are empty because playback
        // uses the buffer.
        if (resData.code == 0 && resData.bufferSize > 0 && mEntracePrivilegeConfId == resData.requestId) {
            playEntranceAnimation("", resData.buffer, resData.type, "", "")
        }
    }

    /**
     * Shows the medal, then downloads its entry animation and plays it in place of the static
     * image. A failed download leaves the static medal shown.
     */
    private suspend fun showMedalEntry(activity: MedalActivity, bean: MedalBean) {
        activity.showMedal(bean)
        activity.imvMedal.visable()
        // An empty path, which is what a failed rename in downloadAnimationRes produces, is
        // filtered out here, so the static icon stays visible.
        activity.downloadAnimationRes(JMPathData.getOssCdnPrivilegeUrl("${bean.animUrl}")).getOrNull()?.takeIf { it.isNotEmpty() }?.let { path ->
            activity.imvMedal.gone()
            // The player is chosen from the original animUrl, not from the local path, so a file
            // renamed to ".mp4" is still matched by the "vap" or "eva" in the URL.
            activity.playAnimation("${bean.animUrl}", path, "", "")
        }
    }

    /**
     * 挂起函数，用于下载动画资源。
     *
     * @param entryAnimUri 动画资源的URI。
     * @return 下载结果，包含资源的本地路径。
     */
    suspend fun downloadAnimationRes(entryAnimUri: String) = suspendCancellableCoroutine<Ret<String>> {
        // Wraps the callback download into one resume, either Success with a local path or
        // Failure.
        GiftResourceDownloader.downloadGiftFile(entryAnimUri, object : GiftResourceDownloader.DownloadCallback {
            override fun onComplete(resPath: String) {
                Logger.info(TAG, "downloadAnimationRes success:$resPath")
                var localResPath = resPath
                val resKey = resPath
                // VAP and EVA files are played as mp4. For example, "/cache/a_vap.dat" becomes
                // "/cache/a_vap.mp4", made by replacing everything after the last dot.
                if (resKey.contains("vap") || resKey.contains("eva")) {
                    val fileName = resKey.substring(0, resKey.lastIndexOf("."))
                    val newFileName = "$fileName.mp4"
                    Logger.info(TAG, "new FileName: $newFileName")
                    // If a file with the mp4 name already exists, it is reused and no rename is
                    // done.
                    if (!File(newFileName).exists()) {
                        val rename = FileData.renameFileName(resPath, newFileName)
                        if (rename) {
                            localResPath = newFileName
                        } else {
                            // A failed rename yields Success with an empty path, not Failure;
                            // callers must treat an empty string as "nothing to play".
                            localResPath = ""
                        }
                    } else {
                        localResPath = newFileName
                    }
                }
                it.resume(Ret.Success(localResPath))
            }

            override fun onError() {
                Logger.error(TAG, "downloadAnimationRes failed:$entryAnimUri")
                it.resume(Ret.Failure())
            }
        })
    }

}
