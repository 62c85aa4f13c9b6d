/*
 * Subclasses MarqueeManager over the given root view, adding no behavior.
 */
package com.dalvenix.core.ui

import android.view.ViewGroup

import com.tellalor.sing.app.room.track.MarqueeManager

class CommonPageMarqueeManager(private val mRootView: ViewGroup) : MarqueeManager(mRootView)
