/*
 * A centered confirm/cancel dialog fragment that shows an optional title, a message and up to two
 * buttons, and carries a payload of type T that is passed to whichever button listener fires.
 * Callers store text and payload with setData and register listeners; setView then copies the
 * stored strings into the views and hides each part whose text is empty. Each button click calls
 * its listener, if one is set, and then dismisses the dialog. onStart resizes the window on every
 * start, and show adds the fragment only when it is not already added.
 */
package com.tellalor.sing.app.widgets.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.display2.DensityUtil
import com.renvovia.app.BaseApplication
import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.tellalor.sing.app.widgets.button.GradientButton
import com.dravivo.common.R
import mvp.BasePresenter

class JMCommonTipsDialog<T> : MVPBaseDialogFragment<Any, BasePresenter<Any>>() {
    private var tv_title: TextView? = null
    private var tv_content: TextView? = null
    private var gb_cancel: GradientButton? = null
    private var gb_sure: GradientButton? = null
    private var view_line: View? = null
    private var t: T? = null
    private var mTitle = ""
    private var mContent = ""
    /**
     * The default button labels are read from application resources when the dialog is
     * constructed. Passing an empty string for a label through the five-argument setData hides
     * that button.
     */
    private var mCancel: String = BaseApplication.application.getString(R.string.dy_cancel)
    private var mSure: String = BaseApplication.application.getString(R.string.dy_sure)
    override fun getContentViewId(): Int {
        return R.layout.common_tips_dialog
    }

    private fun initDialog() {
        dialog?.apply {
            val window = window
            if (window != null) {
                //设置位置
                val attributes = window.attributes
                attributes.gravity = Gravity.CENTER
                // The width is the screen width less dp2px(60f). For example, if getScreenWidth
                // returns 1080 and dp2px(60f) returns 180, the window is 900 pixels wide and
                // centered.
                attributes.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(60f)
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = attributes
                //window背景
                window.setBackgroundDrawable(null)
            }
        }
    }

    override fun initBefore() {
    }

    /**
     * No presenter is used here, because all behaviour is in the button listeners.
     */
    override fun createPresenter(): BasePresenter<Any>? {
        return null
    }

    override fun findView() {
        gb_cancel = findViewById(R.id.gb_cancel) as GradientButton?
        gb_sure = findViewById(R.id.gb_sure) as GradientButton?
        tv_title = findViewById(R.id.tv_title) as TextView?
        tv_content = findViewById(R.id.tv_content) as TextView?
        view_line = findViewById(R.id.view_line)
    }

    /**
     * 确认按钮点击监听
     */
    interface OnMakeSureListenre<T> {
        /**
         * t is the payload last given to setData, or null if none was given.
         */
        fun makeSure(t: T?)
    }

    private var mOnMakeSureListenre: OnMakeSureListenre<T>? = null

    interface OnCancelListener<T> {
        fun cancel(t: T?)
    }

    private var mOnCancelListener: OnCancelListener<T>? = null


    override fun onStart() {
        super.onStart()
        // Sizing runs in onStart because the dialog's window exists by then. It repeats on every
        // start.
        initDialog()
    }

    /**
     * This short form sets only the message and payload. The title stays empty, so its view is
     * hidden, and both buttons keep their default labels.
     */
    fun setData(content: String, t: T?) {
        this.mContent = content
        this.t = t
    }


    /**
     * The strings are read only when setView runs, so calling this afterwards does not change text
     * that is already on screen.
     */
    fun setData(title: String, content: String, cancel: String, sure: String, t: T?) {
        this.mTitle = title
        this.mContent = content
        this.mCancel = cancel
        this.mSure = sure
        this.t = t
    }

    override fun setListener() {

        // The listener is optional, and the dialog closes either way. dismissAllowingStateLoss
        // avoids an exception if the click arrives after the state has been saved.
        gb_cancel?.setOnClickListener(View.OnClickListener {
            if (mOnCancelListener != null) {
                mOnCancelListener?.cancel(t)
            }
            dismissAllowingStateLoss()
        })
        gb_sure?.setOnClickListener(View.OnClickListener {
            if (mOnMakeSureListenre != null) {
                mOnMakeSureListenre?.makeSure(t)
            }
            dismissAllowingStateLoss()
        })
    }


    override fun setView() {
        val dialog = dialog
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        tv_title?.setText(mTitle)
        tv_content?.setText(mContent)
        gb_cancel?.setText(mCancel)
        gb_sure?.setText(mSure)
        gb_cancel?.setVisibility(if (mCancel.isEmpty()) View.GONE else View.VISIBLE)
        gb_sure?.setVisibility(if (mSure.isEmpty()) View.GONE else View.VISIBLE)
        tv_title?.setVisibility(if (mTitle.isEmpty()) View.GONE else View.VISIBLE)
        // The divider appears only when both labels are non-empty. For example, with sure "OK" and
        // cancel "", the cancel button and the line are hidden, leaving a single button.
        view_line?.setVisibility(if (mSure.isEmpty() || mCancel.isEmpty()) View.GONE else View.VISIBLE)
    }


    fun setOnCancelListener(onCancelListener: OnCancelListener<T>) {
        this.mOnCancelListener = onCancelListener
    }

    fun setOnMakeSureListener(onMakeSureListenre: OnMakeSureListenre<T>) {
        this.mOnMakeSureListenre = onMakeSureListenre
    }


    /**
     * The isAdded guard stops a second add of the same fragment. commitAllowingStateLoss lets the
     * dialog be shown even after the manager has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag).commitAllowingStateLoss()
        }
    }

}
