package com.tellalor.sing.app.user.ui.mewo.zone

import app.account.IUserProfile
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.app.user.ui.mewo.view.JMZoneBannerIndicator
import com.tellalor.sing.app.user.ui.mewo.view.banner.JMZoneBanner
import com.tellalor.sing.app.user.ui.personal.voice.VoiceInfoView
import com.tellalor.sing.app.widgets.JMUserSexLayout
import com.tellalor.sing.widget.UnionInfoView
import com.tellalor.sing.widget.indicateView.JMMagicIndicator
import com.dravivo.common.R
import java.util.ArrayList
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch

/**
 * Profile zone screen that acts as its own view for JMMyZonePresenter, so the presenter reaches
 * the UI only through IJMMyZoneView.
 */
class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(),
    IJMMyZoneView {

    @JvmField
    var mPlayerId: Long = 0

    /**
     * ButterKnife assigns these lateinit views after the layout is inflated. Reading one before
     * binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.zone_back_iv)
    lateinit var zone_back_iv: View

    @BindView(R.id.tvAdmin)
    lateinit var tvAdmin: TextView

    @BindView(R.id.player_icon)
    lateinit var mPlayerIconIv: ImageView

    @BindView(R.id.player_name)
    lateinit var mPlayerNameTv: TextView

    @BindView(R.id.player_id)
    lateinit var mPlayerIdTv: TextView

    @BindView(R.id.player_follow_tv)
    lateinit var mPlayerFollowTv: TextView

    @BindView(R.id.player_fans_tv)
    lateinit var mPlayerFansTv: TextView

    @BindView(R.id.player_sex_layout)
    lateinit var mPlayerSexLayout: JMUserSexLayout

    @BindView(R.id.unionInfoView)
    lateinit var mUnionInfoView: UnionInfoView

    @BindView(R.id.support_mic)
    lateinit var nationalFlagIV: ImageView

    @BindView(R.id.level_info_ll)
    lateinit var mLevelInfoLl: LinearLayout

    @BindView(R.id.player_charm_iv)
    lateinit var mPlayerCharmIv: ImageView

    @BindView(R.id.player_wealth_iv)
    lateinit var mPlayerWealthIv: ImageView

    @BindView(R.id.copy_iv)
    lateinit var mCopyIV: ImageView

    @BindView(R.id.cty_free_tips)
    lateinit var ctyFreeTips: View

    @BindView(R.id.default_bar_rl)
    lateinit var mDefaultBarRl: View

    @BindView(R.id.mask_bar_rl)
    lateinit var mMaskBarRl: RelativeLayout

    @BindView(R.id.info_edit_iv)
    lateinit var mInfoEditIv: ImageView

    @BindView(R.id.info_edit_mask_iv)
    lateinit var mInfoMaskEditIv: ImageView

    @BindView(R.id.zone_refreshLayout)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(R.id.bottom_bar_ll)
    lateinit var mBottomBarLl: View

    @BindView(R.id.follow_btn)
    lateinit var mFollowBtn: ImageView

    @BindView(R.id.follow_btn_container)
    lateinit var mFollowBtnContaienr: View

    @BindView(R.id.call_btn)
    lateinit var mCallBtn: ImageView

    @BindView(R.id.video_chat_btn)
    lateinit var mVideoChatBtn: View

    @BindView(R.id.user_zone_chat_btn)
    lateinit var user_zone_chat_btn: View

    @BindView(R.id.bar_shadow_view)
    lateinit var mBarShadowView: View

    @BindView(R.id.mAppBar)
    lateinit var mAppBar: AppBarLayout

    @BindView(R.id.voice_info_view)
    lateinit var mVoiceInfoView: VoiceInfoView

    @BindView(R.id.zone_indicate)
    lateinit var mZoneIndicate: JMMagicIndicator

    @BindView(R.id.zone_pager)
    lateinit var mZonePager: ViewPager

    @BindView(R.id.tv_follow)
    lateinit var mZoneFollowTV: TextView

    @BindView(R.id.tv_chat)
    lateinit var mZoneChatTV: TextView

    @BindView(R.id.zone_banner)
    lateinit var mZoneBanner: JMZoneBanner

    @BindView(R.id.recycle_banner_placeholder)
    lateinit var mBannerPlaceHolder: JMFlexibleLayout

    @BindView(R.id.banner_indicator)
    lateinit var mBannerIndicator: JMZoneBannerIndicator

    /**
     * Stays null until a profile is assigned, so every read needs a null check.
     */
    var mUserBean: IUserProfile? = null

    override fun onGetVideoListSuccess(videoList: ArrayList<ShortVideoInfoItem>) {

    }

    /**
     * Every R.id bound above must exist in this layout, or ButterKnife fails at bind time.
     */
    override fun getContentViewId(): Int {
        return R.layout.user_activity_zone
    }

    @OnClick(R.id.zone_back_iv)
    fun onBackClick() {
        onBackPressed()
    }

    @OnClick(R.id.level_info_ll)
    fun onLevelClick() {
        showLevelInfoPopupWindow()
    }

    /**
     * Passes 1.0f, full alpha, to the given activity's setBackgroundAlpha.
     */
    private fun setLevelInfoPopupWindowLambda(baseActivity: JMMyUserinfoActivity) {
        baseActivity.setBackgroundAlpha(1.0f)
    }

    /**
     * Gives the presenter this activity's lifecycle to scope its observers and jobs.
     */
    override fun getMyZoneLifeCycleOwner(): LifecycleOwner {
        return this
    }

    override fun getPlayerId(): Long {
        return mPlayerId
    }

    private fun setTitleBarAlpha(alpha: Float) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun tryVideoCall() {
        // Launched in lifecycleScope, so the block check and the call start are cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch {
            if (isNotBlockedByPlayer()) {
                realVideoChat()
            } else {
                // A blocked caller gets a message instead of a video chat.
                showBlockedByPlayerMessage()
            }
        }
    }

}
