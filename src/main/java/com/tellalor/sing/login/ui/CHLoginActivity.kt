/*
 * Base for login screens that show a loading dialog, optionally closed automatically after 15
 * seconds. showLoadingWithTimeOut shows the dialog and posts mDismissLoadingTask on a main-looper
 * handler. dismissLoadingAndRemoveTimeOut cancels that task and closes the dialog. onDestroy calls
 * it, so no pending task outlives the activity.
 */
package com.tellalor.sing.login.ui

import android.os.Handler
import android.os.Looper
import com.renvovia.base.BaseActivity
import com.tellalor.sing.widget.WHLoadingDialog

abstract class CHLoginActivity : BaseActivity() {
    private var mLoginLoadingDialog: WHLoadingDialog? = null
    var mHandler = Handler(Looper.getMainLooper())
    abstract override fun getLayout(): Int
    abstract override fun initViewAndData()

    override fun onDestroy() {
        dismissLoadingAndRemoveTimeOut()
        super.onDestroy()
    }

    fun showLoadingDialog() {
        if (mLoginLoadingDialog == null) {
            mLoginLoadingDialog = WHLoadingDialog(this)
        }
        mLoginLoadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        mLoginLoadingDialog?.dismiss()
        // Dropping the reference makes the next showLoadingDialog build a fresh dialog.
        mLoginLoadingDialog = null
    }

    fun dismissLoadingAndRemoveTimeOut() {
        mHandler.removeCallbacks(mDismissLoadingTask)
        dismissLoadingDialog()
    }

    // A single Runnable instance, so removeCallbacks can find the posted task
    private val mDismissLoadingTask = Runnable {
        dismissLoadingDialog()
    }

    fun showLoadingWithTimeOut() {
        showLoadingDialog()
        mHandler.postDelayed(mDismissLoadingTask, 15 * 1000L)
    }
}
