/*
 * Shows a confirmation dialog before the magic cube is used, stating its gold cost with the number
 * picked out in color. Callers set the title, confirm label and listeners through the setters, and
 * onUpdate reads those fields when it fills the layout. Confirm calls the sure listener and, if
 * the "no more remind" box is ticked, stores false under a preference key. Close calls the cancel
 * listener. Both then dismiss the dialog.
 */
package com.tellalor.sing.roomplugins.magiccube

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.init.AppEnv
import app.display2.MmkvPrefs
import com.tellalor.sing.app.widgets.dialog.BaseDialog
import com.tellalor.sing.app.widgets.dialog.CancelListener
import com.tellalor.sing.app.widgets.dialog.SureListener
import com.tellalor.sing.app.widgets.dialog.ViewHelper
import com.tellalor.sing.util.ResourceUtils
import com.dravivo.common.R

//使用魔方前的确认弹窗
class RunMagicCubeDialog(
        private val context: Context,
        private var golds: Int
) : BaseDialog(context) {

    private var sureListener: SureListener? = null
    private var cancleListener: CancelListener? = null
    private var mTitle: String? = null
    private var mContent: String? = null
    var mTextSure: String? = null
    var mTextCancel: String? = null
    private var isHaveCloseIv = false
    private val mTextSureColor: Int
    private var isOnlySure = false

    init {
        // The confirm text color is read once here and applied to the confirm button on each
        // onUpdate.
        mTextSureColor = mContext.resources.getColor(R.color.white)
    }

    /**
     * Puts arg into the format string and parses the result as HTML, so tags in either one become
     * styled spans.
     */
    private fun getFromHtmlFormatSpanned(arg: String, format: String): Spanned {
        val content = String.format(format, arg)
        return Html.fromHtml(content)
    }

    override fun onUpdate(helper: ViewHelper) {
        widthScale(0.75f)
        val mTvTitle = helper.getView<TextView>(R.id.tv_title)
        val mTvMessage = helper.getView<TextView>(R.id.tv_message)
        val mCheckBox = helper.getView<CheckBox>(R.id.checkBox)
        val checkBoxView = helper.getView<View>(R.id.checkBoxView)
        val mTvCv = helper.getView<TextView>(R.id.noMoreRemindTV)
        val mTvSureView = helper.getView<TextView>(R.id.tv_submit)
        // A null or empty title falls back to the shared tips string.
        mTvTitle.text = if (TextUtils.isEmpty(mTitle)) ResourceUtils.getAppString(R.string.tips) else mTitle
        // The layout's own confirm label stays unless a non-empty one was set.
        if (!TextUtils.isEmpty(mTextSure)) {
            mTvSureView.text = mTextSure
        }
        mTvSureView.setTextColor(mTextSureColor)
        val goldsString = golds.toString()
        val spanString = AppEnv.getFormattedString(R.string.MagicCube_UsePrompt, goldsString)
        val builder = SpannableStringBuilder(spanString)
        // Span to set text color to some RGB value
        val foregroundColorSpan = ForegroundColorSpan(context.resources.getColor(R.color.c_ffae13))
        // Colors the first place the cost digits occur in the prompt. For example, golds 100 and
        // the prompt "Use 100 golds?" give start 4 and end 7. If the same digits appear earlier in
        // the prompt, that earlier spot is the one colored.
        val startSpan = builder.indexOf(goldsString);
        val endSpan = startSpan + goldsString.length;
        builder.setSpan(foregroundColorSpan, startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvMessage.text = builder

        // The checkbox area and its label both flip the same checkbox, so the whole row acts as
        // one tap target.
        checkBoxView.setOnClickListener { mCheckBox.isChecked = !mCheckBox.isChecked }
        mTvCv.setOnClickListener { mCheckBox.isChecked = !mCheckBox.isChecked }
        // The listener runs before the preference is written and before dismiss, so it sees the
        // dialog still open.
        helper.getView<TextView>(R.id.tv_submit).setOnClickListener {
            sureListener?.onSure()
            if (mCheckBox.isChecked) {
                // An unticked box leaves any stored value as it is. Only a ticked box writes
                // false.
                MmkvPrefs.putBoolean("KEY_SHOW_RUN_MAGIC_CUBE_CONFIRM", false)
            }
            dismiss()
        }
        helper.getView<View>(R.id.closeBtn).setOnClickListener {
            cancleListener?.onCancel()
            dismiss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_run_magic_cube
    }

    fun setCancelListener(cancleListener: CancelListener?) {
        this.cancleListener = cancleListener
    }

    fun setContent(mContent: String?) {
        this.mContent = mContent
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

    fun setTextSure(mTextSure: String?) {
        this.mTextSure = mTextSure
    }

    fun setTitle(mTitle: String?) {
        this.mTitle = mTitle
    }
}
