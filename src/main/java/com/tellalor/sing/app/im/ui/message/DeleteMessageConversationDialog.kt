/*
 * Shows a bottom dialog that asks whether to delete one IM conversation. newInstance stores the
 * conversation in the arguments, initViewAndData reads it back and finds the two buttons, and
 * onClick routes taps on them. The listener has to be set through setOnClickDeleteListener before
 * Delete is tapped; without one, the dialog still closes but reports nothing. onStart restyles the
 * window each time the dialog starts.
 */
package com.tellalor.sing.app.im.ui.message

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renvovia.base.BaseDialogFragment
import com.dravivo.common.R
import com.tellalor.sdk.im.interfaces.beans.IMConversation

/**
 * @desc : 删除会话对话框; Delete hands the conversation to the listener, which confirms it.
 */
class DeleteMessageConversationDialog : BaseDialogFragment() {
    companion object {
        /**
         * The key that newInstance writes and initViewAndData reads, so both must use this same
         * constant.
         */
        const val EXTRA_CONVERSATION = "CONVERSATION"

        /**
         * The conversation travels in the arguments Bundle, so a recreated fragment still has it.
         */
        fun newInstance(conversation: IMConversation): DeleteMessageConversationDialog {
            val args = Bundle()
            args.putParcelable(EXTRA_CONVERSATION, conversation)
            val fragment = DeleteMessageConversationDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var deleteBtn: TextView? = null
    private var cancelBtn: TextView? = null
    private var mConversation: IMConversation? = null
    /**
     * This is a plain field and is not kept in the arguments, so a fragment rebuilt by the system
     * has no listener until one is set again.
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
        // The safe cast leaves mConversation null when the value is missing or of another type,
        // and onDelete then receives null.
        mConversation = arguments?.getParcelable(EXTRA_CONVERSATION) as? IMConversation
        setListener(deleteBtn, cancelBtn)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The when compares v with the two stored views, so a tap on any other view does nothing
        // here.
        when (v) {
            deleteBtn -> {
                // The listener is called before the dismiss, and the dialog closes even when no
                // listener is set.
                mOnClickDeleteListener?.onDelete(mConversation)
                // dismissAllowingStateLoss dismisses even after the host's state has been saved.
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
     * Shown at the bottom over the whole screen, with nothing behind it dimmed.
     */
    override fun onStart() {
        super.onStart()
        // Without a dialog or window, the rest of the styling is skipped.
        val window = dialog?.window ?: return
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The transparent background leaves only the layout's own content visible over the
        // full-screen window.
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.transparent_bg))
    }

    interface OnClickDeleteListener {
        fun onDelete(conversation: IMConversation?)
    }
}
