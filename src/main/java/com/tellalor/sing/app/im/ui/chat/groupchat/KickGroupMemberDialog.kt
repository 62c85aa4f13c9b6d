/*
 * A confirmation dialog for removing one group member, anchored to the bottom of the screen.
 * newInstance stores the user id both on the instance and in the arguments bundle, and
 * initViewAndData reads it back from the arguments, so the id is restored when the framework
 * recreates the fragment. The delete button posts a DoKickGroupMemberEvent carrying that id
 * through EventBus and then dismisses the dialog. The cancel button or the blank area only
 * dismisses it. onStart makes the window full-screen, transparent and undimmed.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.app.im.bean.DoKickGroupMemberEvent
import com.dravivo.common.R
import event.EventBus

class KickGroupMemberDialog : BaseDialogFragment() {
    private var deleteBtn: TextView? = null
    private var cancelBtn: TextView? = null
    private var mBlankView: View? = null
    /**
     * Holds the id sent with the kick event; it starts empty and is filled by setUserId or by the
     * arguments bundle.
     */
    private var mUserId: String = ""

    companion object {
        const val EXTRA_POSITION = "POSITION"
        const val EXTRA_USER_ID = "USER_ID"

        /**
         * The user id is set on the instance through setUserId and is also written into the
         * arguments bundle.
         */
        fun newInstance(userId : String): KickGroupMemberDialog {
            val dialogFragment = KickGroupMemberDialog()
            val extra = Bundle()
            extra.putString(EXTRA_USER_ID, userId)
            dialogFragment.arguments = extra
            dialogFragment.setUserId(userId)
            return dialogFragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_kick_group_member
    }

    override fun initVariable(arguments: Bundle?) {
    }

    override fun initViewAndData() {
        deleteBtn = rootView?.findViewById(R.id.deleteBtn)
        cancelBtn = rootView?.findViewById(R.id.cancelBtn)
        mBlankView = rootView?.findViewById(R.id.mBlankView)

        val extra = arguments
        // The field is overwritten only when the key is present, so a value set through setUserId
        // is kept if the arguments lack it.
        extra?.getString(EXTRA_USER_ID)?.let { mUserId = it }
        // Registers the three views with the base class so that their clicks reach onClick below.
        setListener(*arrayOf(deleteBtn, cancelBtn,mBlankView))
    }

    fun setUserId(userId : String){
        mUserId = userId
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            deleteBtn -> {
                //点击删除
                EventBus.post(DoKickGroupMemberEvent(mUserId))
                // dismissAllowingStateLoss does not throw if the host state has already been
                // saved, which can happen because the click arrives asynchronously.
                this@KickGroupMemberDialog.dismissAllowingStateLoss()
            }
            cancelBtn, mBlankView -> {
                //点击取消
                this@KickGroupMemberDialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog window exists by then. With a full-screen,
        // transparent and undimmed window, the blank view fills the area around the content, so a
        // tap outside the buttons lands on mBlankView and cancels.
        dialog?.window?.run {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent_bg));
        }
    }
}
