/*
 * Wraps a Dialog that shows a loading message. The constructor builds it once with a fixed style
 * and layout. Tapping outside does not cancel it unless setCanceledOnTouchOutside(true) is called
 * later, and back cancellation follows isCancelable. show refuses to display on a finishing or
 * destroyed activity and skips a repeat show. The other methods forward to the dialog.
 */
package com.tellalor.sing.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import com.dravivo.common.R

class WHLoadingDialog {

    private var mDialog: Dialog? = null

    private lateinit var mLoadingMsgTV: TextView

    constructor(context: Context) : this(context, "")

    constructor(context: Context, loadingText: String) : this(context, loadingText, true)

    constructor(context: Context, loadingText: String, isCancelable: Boolean) {
        mDialog = Dialog(context, R.style.StyleLoadingDialog)
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.layout_wh_loading_dialog, null)
        // Assigned before the constructor returns, so setLoadingText can always use it.
        mLoadingMsgTV = rootView.findViewById(R.id.loadingMessageTV)

        // An empty loadingText keeps the text set in the layout.
        if (!TextUtils.isEmpty(loadingText)) {
            mLoadingMsgTV.setText(loadingText)
        }

        mDialog?.setContentView(rootView)
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.setCancelable(isCancelable)
    }

    fun show() {
        mDialog?.apply {
            val contextDialog = context
            if (contextDialog is Activity) {
                // Showing a window on a finishing or destroyed activity fails, so the call returns
                // silently.
                if (contextDialog.isFinishing || contextDialog.isDestroyed) {
                    return
                }
            }
           // Only shows when hidden, so repeated calls do not re-show the dialog.
           if (this.isShowing == false){
               this.show()
           }

        }
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    fun isShowing(): Boolean {
        return mDialog?.isShowing ?: false
    }

    fun setCanceledOnTouchOutside(isCanceledOnTouchOutside: Boolean) {
        mDialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
    }

    fun setLoadingText(text: String) {
        mLoadingMsgTV.setText(text)
    }
}
