package com.tellalor.sing.app.user.ui.mewo.zone

import app.account.IUserProfile
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.getString as getStringRes
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.room.privilege.animation.PrivilegeAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeEvaAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeSVGAAnimation
import com.tellalor.sing.app.room.privilege.animation.PrivilegeVapAnimation
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.data.AnimationParam
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.bean.JMUserBean
import com.tellalor.sing.service.user.bean.MedalBean
import com.dravivo.common.R
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import pb.nano.JmBillExt

// This excerpt holds the medal and entrance-animation code of the My Zone user-info
// activity, plus the pager, tab, room and skill updates. Members declared in other
// parts that this part uses:
// private fun getTrendCountString(i: Int): String
// private fun isContainTab(s: String): Boolean
// private fun onMedalCloseClick(view: View)
// private fun onShadowAnimationUpdate(animator: ValueAnimator)
// private fun onMedalLookClick(view: View)
// private fun updatePager()
// private fun playEntranceAnimation(s: String, s1: String, s2: String, s3: String)
// private fun isSelf(): Boolean
class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(), IJMMyZoneView {
    private var mUserBean: IUserProfile? = null
    private val TAB_TREND: String
    private val TAB_SKILL: String
    private var mBillPlayer: JmBillExt.JmBillPlayer? = null
    private var mEntryAnimShown = false
    private var mPrivilegeAnimation: PrivilegeAnimation? = null
    private var mEntracePrivilegeConfId = 0L
    private val mAnimDynamicKeyValues = hashMapOf<String, AnimationParam>()
    private lateinit var fmtCarAnimate: FrameLayout
    private lateinit var imvClose : ImageView // 关闭按钮
    private lateinit var imvMedal : ImageView // 勋章
    private lateinit var tvMedalName :TextView// 勋章名
    private lateinit var tvGetTime : TextView// 获取时间
    private lateinit var rlLook : RelativeLayout// 点击查看
    private var shadowAnimate: ValueAnimator?=null
    private var medalAnimate: ObjectAnimator?=null


    override fun updateSkillPage(res: JmBillExt.JmBillPlayer) {
        val successSkills =   res.skillInfos?.filter { it.status == 1 }

    }


    private var mTrendTabTitleTv: TextView? = null


    private lateinit var mPrivilegeAnimView: FrameLayout


    override fun updateTrendTabCount(count: Int) {
        val tv = mTrendTabTitleTv
        if (tv != null) {
            // Without a trend title view the count is dropped, not kept for later.
            tv.text = getString(R.string.user_zone_trend_count, getTrendCountString(count))
        }

    }

    override fun showOrHideSkillTab() {
        if ( isContainTab(TAB_SKILL)) {
          // The cached skill player is cleared before the pages are rebuilt.
          mBillPlayer=null
            updatePager()
        }
    }

    override fun showOrHideTrendTab() {
        val communitySvr = ServiceLocator.getService(IJMCommunitySvr::class.java)
        if (communitySvr.getIsCommunityOpen()) {
            // The pager is rebuilt only when the community is open and the trend tab is missing.
            if (!isContainTab(TAB_TREND)) {
                updatePager()
            }
        } else {
            if ( isContainTab(TAB_SKILL)) {
                updatePager()
            }
        }
    }


    override fun updateRoomInfo() {
         // Room info is copied only into the viewer's own profile.
         if (!isSelf()){
            return
        }
        val service = ServiceLocator.getService(RoomComponentProvider::class.java)
        val roomInfo = service.getRoomSession().getOwnerInfo()
        val userBean = mUserBean
        // Only a JMUserBean gets the room fields. Other IUserProfile types stay unchanged.
        if (userBean is JMUserBean) {
            userBean.setRoomId(roomInfo.getUserId())
            userBean.setRoomName(roomInfo.getNickname())
            userBean.setRoomIcon(roomInfo.getTitle())
        }
    }

    override fun createPresenter(): JMMyZonePresenter {
       return JMMyZonePresenter()
    }

    private fun playAnimation(
        filePath: String,
        fileLocalPath: String,
        head: String,
        userName: String,
    ) {
        // The animation type comes from a substring of filePath, checked in the order svga, vap,
        // eva. A path matching none of them plays nothing.
        if (filePath.contains("svga")) {
            Logger.info(
                "MyZoneActivity",
                "SVGA动画资源下载成功，开始播放动画:$fileLocalPath"
            )
            if (!TextUtils.isEmpty(fileLocalPath)) {
                mEntryAnimShown = true
                //播放进场动画
                mPrivilegeAnimation = PrivilegeSVGAAnimation(
                    this,
                    fileLocalPath,
                    JMPathData.getHeadImgUrl(head),
                    "head",
                    userName,
                    "nickname"
                )
                // The animation is attached to mPrivilegeAnimView before start() so that it plays
                // in that container.
                mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                mPrivilegeAnimation?.start()
            }
        } else if (filePath.contains("vap")) {
            Logger.info(
                "MyZoneActivity",
                "VAP动画资源下载成功，开始播放动画:$fileLocalPath"
            )
            mEntryAnimShown = true
            if (!TextUtils.isEmpty(fileLocalPath)) {
                mPrivilegeAnimation = PrivilegeVapAnimation(
                    this, fileLocalPath,
                    mAnimDynamicKeyValues
                )
                mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                mPrivilegeAnimation?.start()
            }
        } else if (filePath.contains("eva")) {
            Logger.info(
                "MyZoneActivity",
                "EVA动画资源下载成功，开始播放动画:$fileLocalPath"
            )
            mEntryAnimShown = true
            if (!TextUtils.isEmpty(fileLocalPath)) {
                mPrivilegeAnimation = PrivilegeEvaAnimation(fileLocalPath, this)
                mPrivilegeAnimation!!.attachToContent(mPrivilegeAnimView)
                mPrivilegeAnimation?.start()
            }
        }
    }
    fun showEntranceAnimation(item: MedalBean){
        // Only URLs containing ".woh" go to the native downloader. All others are fetched by the
        // presenter inside a coroutine.
        if (item.animUrl?.contains(".woh") == true){
            Logger.debug("MyZoneActivity","_showEntryAnimation, 加密资源")
            // The current time in milliseconds becomes the id of this native download; it is
            // stored in mEntracePrivilegeConfId and sent with the request.
            mEntracePrivilegeConfId = System.currentTimeMillis()
            JMMyZonePresenter().downloadAnimationResByNative(
                JMPathData.getOssCdnPrivilegeUrl(item.animUrl),
                mEntracePrivilegeConfId
            )
            // The medal panel is shown at once with its icon hidden. This branch does not start
            // playback itself.
            showMedal(item)
            gone(imvMedal)
        }else{
            Logger.debug("MyZoneActivity", "_showEntryAnimation, 非加密资源")
            lifecycleScope.launch {
                val downloadAnimationRet = presenter.downloadAnimationRes(JMPathData.getOssCdnPrivilegeUrl(item.animUrl))
                val localPath = downloadAnimationRet.getOrNull()
                // If the download fails, nothing is shown and the medal panel keeps its current
                // state.
                if (localPath != null) {
                    showMedal(item)
                    gone(imvMedal)
                    // animUrl goes through a string template, so a null URL is passed as the text
                    // "null".
                    playEntranceAnimation("${item.animUrl}", localPath,"","")
                }
            }
        }
    }
    fun showMedal(item: MedalBean){//勋章
        // Earlier content of fmtCarAnimate is cleared and the container hidden before the medal
        // panel shows.
        fmtCarAnimate.removeAllViews()
        gone(fmtCarAnimate)

        imvClose.setOnClickListener {
            onMedalCloseClick(it)
        }
        visable(imvMedal)
        rlLook.setOnClickListener {
            onMedalLookClick(it)
        }
        GlideLoader.load(imvMedal, JMPathData.getOssCdnPrivilegeUrl(item.icon))
        tvMedalName.text = item.name
        // The separator in item.time picks the pattern. "-", "." and "/" are checked in that
        // order, and the date is re-formatted with the same pattern.
        val format = when{
            item.time.contains("-") ->{
                SimpleDateFormat("yyyy-MM-dd")
            }

            item.time.contains(".") ->{
                SimpleDateFormat("yyyy.MM.dd")
            }
            item.time.contains("/") ->{
                SimpleDateFormat("yyyy/MM/dd")
            }
            else ->{
                null
            }
        }
        // SimpleDateFormat.parse throws ParseException when the start of the text does not match.
        // With no known separator, format is null and the label is shown after the text "null".
        val parse = format?.parse(item.time)
        tvGetTime.text = "${format?.format(parse)} ${getStringRes(R.string.Medal_Time)}"
        rlLook.visibility = View.VISIBLE
        // Both animators are built once and reused. Later calls to showMedal only start them
        // again.
        if (medalAnimate == null){
            // The icon moves up 60 px and back every 2 s, repeating forever.
            medalAnimate = ObjectAnimator.ofFloat(imvMedal, "translationY", 0f, -60f, 0f)
            medalAnimate?.duration = 2000
            medalAnimate?.repeatMode = ObjectAnimator.RESTART
            medalAnimate?.repeatCount = ObjectAnimator.INFINITE
        }
        if (shadowAnimate == null){
            // The shadow value goes 1 → 0.7 → 1 over the same 2 s, so it keeps pace with the medal
            // movement.
            shadowAnimate = ValueAnimator.ofFloat(1f, 0.7f, 1f)
            shadowAnimate?.addUpdateListener{
                onShadowAnimationUpdate(it)
            }
            shadowAnimate?.duration = 2000
            shadowAnimate?.repeatMode = ObjectAnimator.RESTART
            shadowAnimate?.repeatCount = ObjectAnimator.INFINITE
        }
        medalAnimate?.start()
        shadowAnimate?.start()
    }

}
