/*
 * Screen that hands its lifecycle to an ActivityPresenter: the presenter is built in onCreate, has
 * its loading hidden and is then started, and it is stopped again in onDestroy.
 */
package com.tellalor.sing.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.immersion.ActivityPresenter

class WelcomeActivity : AppCompatActivity() {

    lateinit var mImmersionFeature: ActivityPresenter

    private val KEY_REPORT_ACTIVE = "statis_active_reported"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here so that the lateinit field is set before onDestroy calls stop() on it.
        mImmersionFeature = ActivityPresenter(this)
        mImmersionFeature.hideLoading()
        mImmersionFeature.start()
    }

    // immersion start
    override fun onDestroy() {
        super.onDestroy()
        mImmersionFeature.stop()
    }
    // immersion end
}
