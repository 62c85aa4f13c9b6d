/*
 * Shows a centred, untitled dialog with a tip text, a close icon and a "get" button. The tip may
 * arrive before or after the view exists: setTip keeps it in mTip and writes it to the text view
 * only once a view is attached, and setView copies mTip over when the view is built. Pressing the
 * button calls the optional listener and then closes the dialog. No presenter is created, and show
 * adds the fragment at most once, committing it at once even after state is saved.
 */
package com.tellalor.sing.app.room.main.operation.tips

import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import mvp.BasePresenter

import com.dalvenix.core.ui.mvp.MVPBaseDialogFragment
import com.dravivo.common.R

class JHRoomFirstRechargeDialogFragment : MVPBaseDialogFragment<Any, BasePresenter<Any>>() {

    private lateinit var tv_tips: TextView
    private lateinit var iv_close: ImageView
    private lateinit var btn_get: View

    private var mOnGetListener: OnGetListener? = null

    private var mTip: String = ""


    private fun initDialog() {
        dialog?.window?.apply {
            val params = attributes
            params.gravity = Gravity.CENTER
            attributes = params
            setBackgroundDrawable(null)
        }
    }

    override fun findView() {
        tv_tips = findViewById(R.id.tv_tips) as TextView
        iv_close = findViewById(R.id.iv_close) as ImageView
        btn_get = findViewById(R.id.btn_get)
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied here because the dialog's window exists by onStart; this
        // centres the dialog and clears its default background.
        initDialog()
    }

    fun setTip(tip: String) {
        mTip = tip
        // Before findView runs, tv_tips is an unset lateinit and touching it would throw; the
        // stored mTip is written later by setView.
        if (view == null) {
            return
        }
        tv_tips.text = mTip
    }

    override fun getContentViewId() = R.layout.dialog_room_first_recharge


    override fun setView() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        tv_tips.text = mTip
        iv_close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        btn_get.setOnClickListener {
            // The listener runs before the dismiss; without a listener the button only closes the
            // dialog.
            mOnGetListener?.onGet()
            dismissAllowingStateLoss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adding an instance that is already added makes the transaction throw, so a repeat call
        // does nothing.
        if (!isAdded) {
            manager.beginTransaction()?.add(this, tag)?.commitNowAllowingStateLoss()
        }
    }


    fun setOnGetListener(onGetListener: OnGetListener) {
        this.mOnGetListener = onGetListener
    }

    override fun createPresenter(): BasePresenter<Any>? {
        return null
    }

    override fun initBefore() {

    }

    override fun setListener() {
    }

    interface OnGetListener {
        fun onGet()
    }
}
