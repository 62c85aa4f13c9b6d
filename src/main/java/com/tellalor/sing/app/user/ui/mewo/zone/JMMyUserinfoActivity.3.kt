package com.tellalor.sing.app.user.ui.mewo.zone

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.JMCommonBaseActivity
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.util.DensityUtils
import com.tellalor.sing.util.StatusBarUtils
import app.util.BitmapUtil
import logging.EventBus
import app.account.IUserProfile
import routing.Router
import app.text.span.CenteredDrawableSpan
import java.util.regex.Pattern

class JMMyUserinfoActivity : JMCommonBaseActivity<IJMMyZoneView, JMMyZonePresenter>(), IJMMyZoneView {
    private val mMaxScrollHeight = JMZoneHelper.getAppBarViewHeightChangePx(this)

    private var mShadowDistanceY = 0

    // Fades the title bar in once the app bar has scrolled past mMaxScrollHeight
    private fun onAppBarOffsetChanged(unused: AppBarLayout, verticalOffset: Int) {
        val absVerticalOffset = Math.abs(verticalOffset)
        // Past mMaxScrollHeight the alpha grows by the overshoot fraction: with mMaxScrollHeight
        // 200 and verticalOffset -300, mHight is 100 and the alpha is 0.5. Up to that point the
        // bar stays fully transparent.
        val mHight = absVerticalOffset - mMaxScrollHeight
        if (mHight > 0) {
            setTitleBarAlpha(mHight.toFloat() / mMaxScrollHeight)
            StatusBarUtils.applyScrolledStyle(this)
        } else {
            setTitleBarAlpha(0f)
            StatusBarUtils.applyTopStyle(this)
        }

        // With mShadowDistanceY left at 0, any scroll away from fully expanded shows the shadow.
        if (Math.abs(verticalOffset) > mShadowDistanceY) {
            mBarShadowView.visibility = View.VISIBLE
        } else {
            mBarShadowView.visibility = View.GONE
        }
        // The offset is zero or negative, so the banner moves up by exactly the amount the app bar
        // has collapsed.
        mZoneBanner.translationY = verticalOffset.toFloat()
    }

    private val mTabList = arrayListOf<Tab>()

    private fun setPager() {
        initPageData()
        mZonePager.offscreenPageLimit = 3
        mZonePager.adapter =
            object : JMSoftReferencePagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): BaseFragment? {
                    return try {
                        val tab = mTabList[position]
                        val fragment: BaseFragment = if (tab.fragmentClass != null) {
                            // The tab's fragment class needs a public no-argument constructor. A
                            // failure here or in routing is logged, and the page gets null.
                            tab.fragmentClass!!.getConstructor().newInstance() as BaseFragment
                        } else {
                            Router.getInstance().build(tab.router).navigation() as BaseFragment
                        }
                        fragment.arguments = tab.argument
                        fragment
                    } catch (e: Exception) {
                        EventBus.error(e, "getItem %d fail", position)
                        null
                    }

                }

                override fun getCount(): Int {
                    return mTabList.size
                }
            }
        mZoneIndicate.visibility = View.GONE

    }

    private fun setPlayerNameAndLevel(userProfile: IUserProfile) {
        val mWealthLevelId = userProfile.wealthLevel
        val mCharmLevelId = userProfile.charmLevel
        val sb = StringBuilder(userProfile.name);
        if (mWealthLevelId > 0) {
            sb.append(" #Wealth");
        }

        if (mCharmLevelId > 0) {
            sb.append(" #Charm");
        }
        val name = SpannableStringBuilder(sb)
        val wealthPattern = Pattern.compile("#Wealth");
        val charmPattern = Pattern.compile("#Charm");
        // Both matchers run over sb, which holds the same text as name, so their start and end
        // offsets line up with the spans. Setting spans never changes the text, so the offsets
        // stay valid inside the later image callbacks.
        val wealthPatternMatcher = wealthPattern.matcher(sb)
        val charmPatternMatcher = charmPattern.matcher(sb)
        if (mWealthLevelId > 0 && wealthPatternMatcher.find()) {
            GlideLoader.loadBitmap(JMPathData.getWealthLevel(mWealthLevelId)) {
                val mPlayerWealth2Bitmap = BitmapUtil.scale(
                    it,
                    DensityUtils.dp2px(44f),
                    DensityUtils.dp2px(16f)
                )
                name.setSpan(
                    CenteredDrawableSpan(
                        applicationContext,
                        mPlayerWealth2Bitmap
                    ),
                    wealthPatternMatcher.start(),
                    wealthPatternMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Both callbacks add spans to the same name and then reassign it. Whichever image
                // arrives last shows both badges.
                mPlayerNameTv.post {
                    try {
                        mPlayerNameTv.text = name
                        mPlayerNameTv.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        if (mCharmLevelId > 0 && charmPatternMatcher.find()) {
            GlideLoader.loadBitmap(JMPathData.getCharmLevel(mCharmLevelId)) {
                val mPlayerCharm2Bitmap = BitmapUtil.scale(
                    it,
                    DensityUtils.dp2px(44f),
                    DensityUtils.dp2px(16f)
                )
                name.setSpan(
                    CenteredDrawableSpan(applicationContext, mPlayerCharm2Bitmap),
                    charmPatternMatcher.start(), charmPatternMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mPlayerNameTv.post {
                    try {
                        mPlayerNameTv.text = name
                        mPlayerNameTv.movementMethod = LinkMovementMethod.getInstance()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
