/*
 * A bottom-anchored confirmation dialog that carries a list position in its arguments and, on
 * confirm, passes that position back to a registered listener before it closes. Callers build it
 * with newInstance and then call setOnClickDeleteListener. initViewAndData reads the position back
 * and passes both buttons to setListener, and onClick tells which one was tapped by comparing
 * views. onStart then makes the window full-size, undimmed and transparent-backed.
 */
package com.tellalor.sing.app.hall.hall.video.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renvovia.base.BaseDialogFragment
import com.dravivo.common.R

/**
 * @desc : 确定删除视频对话框
 */
class DeleteVideoDialog : BaseDialogFragment() {
    companion object {
        const val EXTRA_POSITION = "POSITION"
        /**
         * The position is kept in the argument Bundle, not only in a field, so it is restored if
         * the framework recreates the fragment.
         */
        fun newInstance(position: Int): DeleteVideoDialog {
            val args = Bundle()
            args.putInt(EXTRA_POSITION, position)
            val fragment = DeleteVideoDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var deleteBtn: TextView? = null
    private var cancelBtn: TextView? = null
    /**
     * -1 means no position was given; it stays -1 if the arguments lack EXTRA_POSITION, and it is
     * still passed to onDelete in that case.
     */
    private var mPosition: Int = -1
    /**
     * This is not saved with the fragment, so after recreation there is no listener until it is
     * set again, and delete then only closes the dialog.
     */
    private var mOnClickDeleteListener: OnClickDeleteListener? = null

    override fun getLayout(): Int {
        return R.layout.dialog_delete_message_conversation
    }

    override fun initVariable(savedInstanceState: Bundle?) {
    }

    override fun initViewAndData() {
        deleteBtn = rootView.findViewById(R.id.deleteBtn)
        cancelBtn = rootView.findViewById(R.id.cancelBtn)
        arguments?.let {
            mPosition = it.getInt(EXTRA_POSITION, -1)
        }
        setListener(deleteBtn, cancelBtn)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            deleteBtn -> {
                // The listener is told before the dialog is dismissed; with no listener set,
                // delete just closes.
                mOnClickDeleteListener?.onDelete(mPosition)
                // dismissAllowingStateLoss does not throw if the host state was already saved,
                // unlike dismiss.
                dismissAllowingStateLoss()
            }
            cancelBtn -> {
                dismissAllowingStateLoss()
            }
        }
    }

    fun setOnClickDeleteListener(listener: OnClickDeleteListener) {
        mOnClickDeleteListener = listener
    }


    /**
     * By onStart the dialog window exists, so its layout can be changed here; both nulls are still
     * checked.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.getWindow()
            if (window != null) {
                val lp = window.attributes
                lp.gravity = Gravity.BOTTOM // 显示在底部
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                // 背后的内容不变暗
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // A transparent background with dimming cleared leaves whatever is behind the
                // dialog fully visible around the layout.
                window.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent_bg))

            }
        }
    }

    /**
     * Receives the position given to newInstance, or -1 if none was given.
     */
    interface OnClickDeleteListener {
        fun onDelete(itemPosition: Int)
    }
}
