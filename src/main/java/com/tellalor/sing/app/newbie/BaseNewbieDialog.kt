/*
 * Base class for the newbie dialogs. Subclasses supply the layout and the init hooks.
 * tryDismissDialog tells the optional listener first and then dismisses the dialog.
 */
package com.tellalor.sing.app.newbie

import android.os.Bundle
import com.renvovia.base.BaseDialogFragment

abstract class BaseNewbieDialog : BaseDialogFragment() {

    companion object {
        //帧序列的索引
        const val FRAME_INDEX = 32
    }

    private var mDialogDismissListener: DialogDismissListener? = null

    abstract override fun getLayout(): Int

    abstract override fun initVariable(savedInstanceState: Bundle?)

    abstract override fun initViewAndData()

    fun setDialogDismissListener(listener: DialogDismissListener) {
        mDialogDismissListener = listener
    }

    /**
     * The listener is called before dismissAllowingStateLoss. Because of that, callers are
     * notified even when dismissal happens after state has been saved.
     */
    fun tryDismissDialog() {
        onDialogDismiss()
        dismissAllowingStateLoss()
    }

    private fun onDialogDismiss() {
        mDialogDismissListener?.onDialogDismiss()
    }

}
