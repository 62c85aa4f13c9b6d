/*
 * Contract for attaching a FrameLayout as the BaiNia animation container and detaching that same
 * container later.
 */
package com.tellalor.sing.roomplugins;

import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

public interface IJMBaiNiaMgr {
    void bindBaiNiaAnimContainer(@NotNull FrameLayout baiNiaAnimContainer);
    void unbindBaiNiaAnimContainer(@NotNull FrameLayout baiNiaAnimContainer);
}
