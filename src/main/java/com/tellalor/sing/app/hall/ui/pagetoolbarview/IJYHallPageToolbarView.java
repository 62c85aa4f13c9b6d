package com.tellalor.sing.app.hall.ui.pagetoolbarview;

/**
 * Toolbar view of the hall page that can start and stop its animation.
 */
public interface IJYHallPageToolbarView {

    /**
     * 启动播放 动画
     */
    void startAnimator();

    /**
     * 停止播放 动画
     */
    void stopAnimator();
}
