package com.tellalor.sing.app.user.ui.mewo.zone

import app.account.IUserProfile
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParser
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.getString
import com.tellalor.base.kt.logExceptionHandler
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.data.AnimationParam
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.ToastUtils
import com.dravivo.common.R
import app.dialog.common.CommonDialog
import app.init.AppEnv
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger
import ui.popup.UserLevelPopup
import service.ServiceLocator
import app.display2.DensityUtil
import app.display2.PermissionSettingsHelper

class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(), IJMMyZoneView {

    var mUserBean: IUserProfile? = null

    private var mOpenType = 0

    private var mFriendShipTipDialog: CommonDialog? = null

    private var mLevelInfoPopupWidow: UserLevelPopup? = null

    lateinit var small_card_block: ConstraintLayout

    //座驾特权配置id
    private var mUserPrivilegeConfId = 0L

    //入场动画地址
    private var mEntryAnimUri: String = ""

    //入场动画动态参数
    private val mAnimDynamicKeyValues = HashMap<String, AnimationParam>()

    //入场动画是否播放过
    private var mEntryAnimShown = false

    private fun showEntryAnimation(
        entryAnimUri: String, privilegeConfId: Long, jsonParams: String, animName: String, animProgramUrl: String
    ) {
        Logger.debug("MyZoneActivity", "_showEntryAnimation, mEntryAnimShown=$mEntryAnimShown")

        // Set before any download starts, so only the first call per activity instance plays; a
        // failed download still counts as shown, and nothing shown resets it.
        if (mEntryAnimShown) {
            return
        }
        mEntryAnimShown = true

        mUserPrivilegeConfId = privilegeConfId
        mEntryAnimUri = entryAnimUri
        // Cleared first so labels from an earlier parse never leak into this animation.
        mAnimDynamicKeyValues.clear()


        if (!TextUtils.isEmpty(jsonParams)) {
            try {
                // Each entry maps a fixed key to a label, and the result is stored under the
                // label. For example {"keyAvatar":"head"} stores AnimationParam("head",
                // animProgramUrl); keys other than keyAvatar and keyNickname get an empty content.
                val jsonObject = JsonParser.parseString(jsonParams).asJsonObject
                for ((key, value) in jsonObject.entrySet()) {
                    val jsonLabel = value.asString
                    var jsonContent = ""
                    if (key == "keyAvatar") {
                        jsonContent = animProgramUrl
                    } else if (key == "keyNickname") {
                        jsonContent = animName
                    }
                    mAnimDynamicKeyValues[jsonLabel] = AnimationParam(jsonLabel, jsonContent)
                }
            } catch (e: Exception) {
                Logger.error("MyZoneActivity", "解析座驾参数异常:" + e.message)
            }
        }

        // A URI containing ".woh" anywhere goes to the presenter's native download; anything else
        // is fetched and played in the coroutine below.
        if (mEntryAnimUri.contains(".woh")) {
            Logger.debug("MyZoneActivity", "_showEntryAnimation, 加密资源")
            val url = JMPathData.getOssCdnPrivilegeUrl(entryAnimUri)
            presenter.downloadAnimationResByNative(url, privilegeConfId)

        } else {
            Logger.debug("MyZoneActivity", "_showEntryAnimation, 非加密资源")

            // Tied to the activity lifecycle, so the download is cancelled if the screen is
            // destroyed.
            lifecycleScope.launch {
                val url = JMPathData.getOssCdnPrivilegeUrl(entryAnimUri)
                // A failed download yields null and nothing plays; the shown flag stays set.
                val localDownloadpath = presenter.downloadAnimationRes(url).getOrNull()
                if (localDownloadpath != null) {
                    // This path takes avatar and name from mUserBean, using empty strings when it
                    // is null, not from animProgramUrl or animName.
                    val avatar = mUserBean?.icon ?: ""
                    val name = mUserBean?.name ?: ""
                    playAnimation(entryAnimUri, localDownloadpath, avatar, name)
                }
            }

        }

    }

    private fun onAvatarClick22(activity: JMMyUserinfoActivity, mUserBean: IUserProfile, view: View) {
        activity.showAvatarImage(
            JMPathData.getBigImgUrl(
                mUserBean.getIcon(),
                1
            )
        )
    }

    private fun onAvatarClick23(activity: JMMyUserinfoActivity, mUserBean: IUserProfile, view: View) {
        activity.showAvatarImage(
            JMPathData.getBigImgUrl(
                mUserBean.getIcon(),
                1
            )
        )
    }

    private fun onAvatarClick24(activity: JMMyUserinfoActivity, mUserBean: IUserProfile, view: View) {
        activity.showAvatarImage(
            JMPathData.getBigImgUrl(
                mUserBean.getIcon(),
                1
            )
        )
    }

    //调整性别标签高度
    private fun onSetViewPostLayout(activity: JMMyUserinfoActivity) {
        activity.mPlayerSexLayout?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = DensityUtil.dp2px(18f)
            it.layoutParams = layoutParams
        }
    }


    private fun setVipBackgroup() {
        // The bitmap load runs on IO; only the view update switches back to Main.
        lifecycleScope.launch(Dispatchers.IO + logExceptionHandler + CoroutineName("")) {
            // Null when the config is missing or no entry matches the user's level, and then
            // nothing changes.
            val cardTheme =
                ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig?.conf?.firstOrNull { mUserBean?.vipLevel == it.level }
            cardTheme?.let {
                // A null user or level 0 never gets a card background, even if a level-0 entry
                // exists.
                if ((mUserBean?.vipLevel ?: 0) > 0) {
                    val bitmap = GlideLoader.getBitmap(
                        JMPathData.getOssCdnPrivilegeUrl(it.cardBg), small_card_block.width, small_card_block.height
                    )
                    withContext(Dispatchers.Main) {
                        applyVipCardBackground(this@JMMyUserinfoActivity, bitmap, cardTheme)
                    }
                }

            }


        }


    }

    private fun showAvatarImage(url: String) {
        // An empty URL opens no dialog.
        if (url.length > 0) {
            val fragment = UserAvatarDialog.newInstance(url)
            fragment.show(supportFragmentManager, "UserAvatarDialog")
        }
    }

    private fun showBlockedByPlayerMessage() {
        ToastUtils.showLegacy(this, R.string.blocked_by_other_notice.getString())
    }

    private fun showConfirmFriendShipDialog() {
        // Built once and reused; its texts are set only at creation.
        if (mFriendShipTipDialog == null) {
            mFriendShipTipDialog = CommonDialog(this, object : CommonDialog.Listener {
                // The cancel callback performs the unfollow; confirm only closes the dialog.
                override fun cancel() {
                    mFriendShipTipDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                    AnalyticsHelper.trackUnfollow()
                    mUserBean?.let {
                        presenter.modifyFriendShip(it.getId(), mOpenType)
                    }
                }

                override fun confirm() {
                    mFriendShipTipDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }
                }
            })
            mFriendShipTipDialog!!.setConfirmText(getString(R.string.confirm))
            mFriendShipTipDialog!!.setCancelText(getString(R.string.cancel))
            mFriendShipTipDialog!!.setContent(getString(R.string.common_cancel_follow_tip))
            // Touching outside does not dismiss, so the user must choose a button.
            mFriendShipTipDialog!!.setCanceledOnTouchOutside(false)
        }
        mFriendShipTipDialog!!.show()
    }

    private fun showLevelInfoPopupWindow() {
        if (mLevelInfoPopupWidow == null) {
            //创建窗口
            setLevelInfoPopupWindow()
        }
        //指定弹窗蒙板的透明度
        setBackgroundAlpha(0.5f)

        val clickLocation = IntArray(2)
        mLevelInfoLl.getLocationInWindow(clickLocation)

        // When the anchor is within 120dp of the window top, the app bar is expanded first. The
        // popup is shown 300ms later so it is placed after the layout has moved.
        if (clickLocation[1] <= DensityUtil.dp2px(120f)) {
            mAppBar.setExpanded(true)
            mAppBar.postDelayed({
                mLevelInfoPopupWidow!!.showOnAnchor(
                    anchor = mLevelInfoLl, vertPos = 1, horizPos = 3,
                    x = -DensityUtil.dp2px(14f),
                    y = -DensityUtil.dp2px(2.5f),
                    onTop = true
                )
            }, 300L)
        } else {
            mLevelInfoPopupWidow!!.showOnAnchor(
                anchor = mLevelInfoLl, vertPos = 1, horizPos = 3,
                x = -DensityUtil.dp2px(14f),
                y = -DensityUtil.dp2px(2.5f),
                onTop = true
            )
        }
    }


    private lateinit var rlLook: RelativeLayout
    private lateinit var imvShadow: ImageView
    private var medalAnimate: ObjectAnimator? = null
    private var shadowAnimate: ValueAnimator? = null

    private fun onMedalLookClick(activity: JMMyUserinfoActivity, view: View) {

        // end() jumps both animators to their final values before stopping them.
        activity.rlLook.visibility = View.GONE
        //结束动画
        activity.medalAnimate?.end()
        activity.shadowAnimate?.end()
    }

    private fun onMedalShadowUpdate(activity: JMMyUserinfoActivity, animator: ValueAnimator) {
        activity.imvShadow.let {
            // animatedValue must be a Float, so this listener only works with float animators.
            it.scaleX = animator.animatedValue as Float
            it.scaleY = animator.animatedValue as Float
        }
    }

    private fun showNotEnoughPermissionDialog() {
        // Any failure while building or showing the dialog is only logged.
        try {
            NormalTipDialog(this).apply {
                setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
                setHideCancel(false)
                setContent(AppEnv.getString(R.string.not_enough_permission))
                setSureListener {
                    try {
                        PermissionSettingsHelper(this@JMMyUserinfoActivity).openSettings()
                    } catch (e:Exception){

                    }

                }
            }.show()
        } catch (e: Exception) {
            Logger.error("MyZoneActivity", e.message)
        }
    }
}
