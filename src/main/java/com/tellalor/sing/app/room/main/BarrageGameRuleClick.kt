/*
 * Click handler that ignores its view and routes to the barrage game rule URL.
 */
package com.tellalor.sing.app.room.main

import android.view.View

import com.tellalor.sing.util.RouteHelper

import app.web.config.WebUrlProvider

private val BarrageGameRuleClick: (View?) -> Unit = {
    RouteHelper.go(WebUrlProvider.getBarrageGameRuleUrl())
}
