/*
 * Shows a text tip with a close button, sized to 78.6% of the screen width and as tall as its
 * content. showType picks the layout: 27 uses the eliminate-game layout, while 26 and any other
 * value use the default tips layout. The message and showType are set through newInstance before
 * the dialog is shown. They survive recreation through the saved instance state bundle and are
 * restored in onCreate.
 */
package com.tellalor.sudgame.ui.dialog

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sudgame.R
import app.display2.DensityUtil

/**
 * SUD游戏提示弹窗
 */
class SudGameTipsDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_SHOW_TYPE = "showType"

        @JvmStatic
        fun newInstance(message: String, showType: Int): SudGameTipsDialog {
            val dialog = SudGameTipsDialog()
            dialog.setMessage(message)
            // Not passed through fragment arguments. onSaveInstanceState and onCreate carry it
            // across recreation instead.
            dialog.showType = showType
            return dialog
        }
    }

    var showType: Int = 0

    private lateinit var closeBtnIV: ImageView
    private lateinit var messageTV: TextView

    private var mMessage: String = ""

    override fun getLayout(): Int {
        when (showType) {
            26 -> return R.layout.dialog_sud_game_tips
            27 -> return R.layout.dialog_eliminate_game_tips
            else -> return R.layout.dialog_sud_game_tips
        }
    }

    override fun initVariable(bundle: Bundle?) {
    }

    /**
     * Restores the fields before calling super, so they are in place before later lifecycle steps
     * read them. Without a saved state, the values from newInstance stay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mMessage = savedInstanceState.getString(KEY_MESSAGE) ?: ""
            showType = savedInstanceState.getInt(KEY_SHOW_TYPE, 0)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MESSAGE, mMessage)
        outState.putInt(KEY_SHOW_TYPE, showType)
    }

    override fun initViewAndData() {
        closeBtnIV = rootView.findViewById(R.id.closeBtnIV)
        messageTV = rootView.findViewById(R.id.messageTV)

        closeBtnIV.singleClick {
            dismissAllowingStateLoss()
        }

        messageTV.text = mMessage
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                // For example, on a screen 1080 px wide the dialog is 848 px wide (1080 × 0.786 =
                // 848.88, truncated by toInt).
                params.width = (DensityUtil.getScreenWidth() * 0.786F).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setBackgroundDrawable(resources.getDrawable(getBackgroundDrawableResId()))
            }
        }
    }

    private fun getBackgroundDrawableResId(): Int {
        return R.drawable.transparent_bg;
    }

    fun setMessage(message: String) {
        mMessage = message
    }
}
