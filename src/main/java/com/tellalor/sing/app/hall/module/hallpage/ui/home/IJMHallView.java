/*
 * Callbacks the hall page view answers: showing navigation from a JMHallBean or a failure message,
 * nearby page selection, and hiding or showing the home pager.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home;

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean;

import org.jetbrains.annotations.NotNull;

public interface IJMHallView {


    void showContentNavigation(@NotNull JMHallBean hallBean);

    void showContentFailTip(@NotNull String msg);

    void onSelectNearbyPage();

    /**
     * 隐藏首页标签栏
     */
    void hiddenHomeViewpager();

    void showHomeViewpager();


}
