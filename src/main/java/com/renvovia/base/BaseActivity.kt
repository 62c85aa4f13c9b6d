package com.renvovia.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.immersion.ActivityPresenter

abstract class BaseActivity : DelegateActivity() {
    lateinit var mImmersionFeature: ActivityPresenter
    /**
     * Assigned here only; reading mImmersionFeature before initVariable runs throws.
     */
    override fun initVariable(bundle: Bundle?) {
        mImmersionFeature = ActivityPresenter(this)
        addFeature(mImmersionFeature)
        mImmersionFeature.hideLoading()
    }

    fun openActivity(cls: Class<out Activity>, bundle: Bundle) {
        startActivity(Intent(this, cls).putExtras(bundle))
    }

    fun openActivityForResult(cls: Class<out Activity>, bundle: Bundle, requestCode: Int) {
        startActivityForResult(Intent(this, cls).putExtras(bundle), requestCode)
    }

}
