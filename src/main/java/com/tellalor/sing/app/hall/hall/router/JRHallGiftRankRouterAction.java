/*
 * Maps every raw action to the fixed route "/hall/RankGiftSecondLevelActivity", whatever the
 * input.
 */
package com.tellalor.sing.app.hall.hall.router;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

import router.RouterAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JRHallGiftRankRouterAction extends RouterAction {
    /**
     * Adds no postcard parameters from the URI.
     */
    @Override
    public void onTransformParams(@Nullable Postcard postcard, @Nullable Uri uri) {
    }

    @NotNull
    @Override
    public String parseAction(@Nullable String rawAction) {
        return "/hall/RankGiftSecondLevelActivity";
    }
}
