/*
 * Surface that animates IJMElement objects: elements are added to it, and its animation is started
 * and stopped.
 */
package com.tellalor.sing.roomplugins.anim;

import com.tellalor.sing.roomplugins.bubbles.anim.IJMElement;

import org.jetbrains.annotations.NotNull;

/**
 * 元素动画面板
 */
public interface IJMElementAnimSurface {
    void startAnim();
    void stopAnim();
    void addElement(@NotNull IJMElement element);
}
