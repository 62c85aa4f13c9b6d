/*
 * Builds the pieces of the hall page: navigation indicator and per-position title views tied to a
 * ViewPager, optional toolbar and order views, a young mode view, and the fragment for a tab. The
 * nullable returns mean callers must cope with no toolbar or order view, while getYoungModeView
 * never returns null. getSimpleTabFragment accepts a null tab bean, whereas getMultipleFragment
 * requires one.
 */
package com.tellalor.sing.app.hall.module.hallpage.helper;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalvenix.core.ui.baseview.BaseFragment;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean;
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallTabBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerIndicator;
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView;

public interface IJMPageFragmentHelper {

    /**
     * 获取navigationIndicator
     *
     * @param
     * @return
     */
   @NotNull
    IPagerIndicator getNavIndicator(@NotNull Context context, @NotNull ViewPager viewPager );
    /**
     * 获取navigationIndicatorTitle
     *
     * @param
     * @return
     */
    @NotNull
    IPagerTitleView getNavTitle(int pos, @NotNull ViewPager viewPager, @NotNull Context context);

    /**
     * 获取Toobar顶部视图
     * @return
     */
    @Nullable
    View getToobarView(@Nullable Context context, @Nullable JMHallBean hallBean);

    /**
     * 获取青少年
     * @return
     */
    @NotNull
    View getYoungModeView(@Nullable Context context);

    /**
     * 获取点歌台视图
     * @return
     */
    @Nullable
    View getOrderVoiceView(@Nullable Context context);

    /**
     * 获得单一Tab
     *
     * @return BaseFragment
     */
    @NotNull
    BaseFragment getSimpleTabFragment(@Nullable JMHallTabBean tabBean);

    /**
     * 获得多Tab
     *
     * @return BaseFragment
     */
    @NotNull
    BaseFragment getMultipleFragment(@NotNull JMHallTabBean tabBean);

    /**
     * Takes a non-null url and returns nothing; what is shown for it is left to the
     * implementation.
     */
    void goH5PageWidthYoungModel(@NotNull String url);


    int getPageHeaderBgRes();
}
