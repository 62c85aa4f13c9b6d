/*
 * Shows a two-button confirmation dialog whose message names a user and highlights that name in
 * its own color. Callers store the title, button texts, color, flags and listeners through the
 * setters, and onUpdate reads them to fill the layout. Each button calls its listener, if one is
 * set, and then dismisses the dialog.
 */
package com.tellalor.sing.service.user.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt

import app.init.AppEnv

import com.tellalor.sing.app.widgets.dialog.BaseDialog
import com.tellalor.sing.app.widgets.dialog.CancelListener
import com.tellalor.sing.app.widgets.dialog.SureListener
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.util.ResourceUtils
import com.dravivo.common.R

/**
 * 一个二个按钮的对话框
 */
class BindBDChannelConfirmDialog(private val context: Context, private val nickName: String) : BaseDialog(context) {
    var mTextSure: String? = null
    var mTextCancel: String? = null
    private var mTextSureColor = mContext.resources.getColor(R.color.white)
    private var isOnlySure = false
    private var mContent: String? = null
    private var mTitle: String? = null
    private var sureListener: SureListener? = null
    private var cancleListener: CancelListener? = null
    private var isHaveCloseIv: Boolean = false
    override fun getLayoutResId(): Int {
        return R.layout.dialog_bind_bd_channel_confirm
    }

    override fun onUpdate(helper: ViewHelper) {
        widthScale(0.75f)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val tvMessage = helper.getView<TextView>(R.id.tv_message)
        val tvCancel = helper.getView<TextView>(R.id.tv_cancel)
        val tvSubmit = helper.getView<TextView>(R.id.tv_submit)
        // Falls back to the shared tips string when no title was set or the title is empty.
        tvTitle.text = if (TextUtils.isEmpty(mTitle)) ResourceUtils.getAppString(R.string.tips) else mTitle
        // A button label replaces the layout's own text only when it is non-empty, so null or an
        // empty string keeps the layout default.
        if (!TextUtils.isEmpty(mTextSure)) {
            tvSubmit.text = mTextSure
        }
        if (!TextUtils.isEmpty(mTextCancel)) {
            tvCancel.text = mTextCancel
        }
        // The sure color is always applied, so the white default overrides any color in the layout
        // unless setTextSureColor changed it.
        tvSubmit.setTextColor(mTextSureColor)
        // The message comes from a format string filled with nickName, and only the first place
        // nickName appears in the result is colored, for exactly its length; for example, a
        // four-letter name found at index 10 colors characters 10 to 13.
        val builder: SpannableStringBuilder = SpannableStringBuilder(AppEnv.getFormattedString(R.string.Bd_Invitation_Details, nickName))
        val indexOf = builder.indexOf(nickName)
        builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.c_ffae13)), indexOf, indexOf + nickName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessage.text = builder
        // The listener runs before dismiss, and a null listener still lets the button close the
        // dialog.
        helper.getView<View>(R.id.tv_submit).setOnClickListener {
            sureListener?.onSure()
            dismiss()
        }
        helper.getView<View>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                cancleListener?.onCancel()
                dismiss()
            }
        })
        // GONE means the cancel button takes no space; the flag is only checked for true, so
        // nothing here makes the button visible again.
        if (isOnlySure) {
            tvCancel.visibility = View.GONE
        }
    }

    fun setCancelListener(cancleListener: CancelListener?){
        this.cancleListener = cancleListener
    }
    fun setContent(content: String?) {
        this.mContent = content
    }

    fun setIsHaveCloseIv(isHaveCloseIv: Boolean) {
        this.isHaveCloseIv = isHaveCloseIv
    }

    fun setOnlySure(onlySure: Boolean) {
        isOnlySure = onlySure
    }

    fun setSureListener(sureListener: SureListener?) {
        this.sureListener = sureListener
    }

    fun setTextCancel(textCancel: String?) {
        mTextCancel = textCancel
    }

    fun setTextSure(textSure: String?) {
        mTextSure = textSure
    }

    fun setTextSureColor(@ColorInt textSureColor: Int) {
        mTextSureColor = textSureColor
    }

    fun setTitle(title: String?) {
        mTitle = title
    }
}
