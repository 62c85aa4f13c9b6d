/*
 * Creates an ActivityPresenter for this activity during variable setup, registers it as a feature,
 * then calls hideLoading on it.
 */
package com.renvovia.base

import android.os.Bundle
import app.immersion.ActivityPresenter

abstract class BaseActivity : DelegateActivity() {
    lateinit var mImmersionFeature: ActivityPresenter
    override fun initVariable(bundle: Bundle?) {
        mImmersionFeature = ActivityPresenter(this)
        addFeature(mImmersionFeature)
        mImmersionFeature.hideLoading()
    }

}
