/*
 * Routes the wallet action to the shared web view activity path and, when a postcard is given,
 * passes the withdraw-income web URL as its "url" extra; a null postcard gets no URL.
 */
package com.tellalor.sing.app.user.router;

import android.net.Uri;

import app.web.config.WebUrlProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import router.RouterAction;

/**
 * 查看我的钱包
 */
public final class JMWalletRouterAction extends RouterAction {

    @NotNull
    @Override
    public String parseAction(@Nullable String s) {
        return "/common/webview/XWebViewActivity";
    }

    @Override
    public void onTransformParams(@Nullable com.alibaba.android.arouter.facade.Postcard postcard, @Nullable Uri uri) {
        if (postcard != null) {
            postcard.withString("url", WebUrlProvider.getWithdrawIncomeUrl());
        }
    }
}
