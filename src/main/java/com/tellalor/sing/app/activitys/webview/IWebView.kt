/*
 * Contract for a web page host that bridge code drives. It covers loading URLs or JS functions,
 * optionally delayed; sharing with a result callback; back-button and share UI state; opening
 * pages by name or URI; login exit and charging; and lifecycle, refresh, history and teardown.
 */
package com.tellalor.sing.app.activitys.webview

import android.net.Uri
import androidx.lifecycle.LifecycleOwner

interface IWebView {

    fun isResume(): Boolean

    fun share(type: String, title: String, target_url: String, image: String)

    //分享并返回结果
    fun onShareCallback(shareResultCode: Boolean, msg: String)

    fun onOpenPage(page: String, param: String)

    fun onOpenPageByRouterUri(uri: String)

    fun onOpenPageByUri(uri: Uri)

    fun quitLogin(isForce: Boolean)

    fun setBackButtonVisible(isShow: Boolean)

    fun setShareType(param: String)

    fun loadWebUrl(url: String)

    fun loadWebUrlDelay(url: String, delay: Long)

    /**
     *  加载js方法
     */
    fun loadJsFunction(function: String, delay: Long = 0L)

    fun setIsCanGoBack(isCanGoBack: Boolean)

    fun goCharge()

    fun getLifecycleOwner(): LifecycleOwner


    fun refresh()

    fun clearWebHistory()

    fun destroy()

}
