/*
 * A bottom dialog that lists string options, configured through chained setters that each return
 * the same instance. onUpdate wires the cancel button and inflates one TextView per option into a
 * container, tagging each view with its own text. onClick reads that tag back, hands it to the
 * callback and closes the dialog.
 */
package com.tellalor.sing.app.widgets.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.display2.DensityUtil
import com.dravivo.common.R

/**
 * 底部选项列表弹窗
 */
class JMOptionsDialog(val activity: Activity) : HelperBottomDialog(activity), View.OnClickListener {
    private var options: List<String>? = null
    private var dialogTitle: String? = null
    /**
     * The callback receives the tapped option's text. When it is null, tapping an option only
     * closes the dialog.
     */
    private var onOption: ((item: String) -> Unit)? = null

    fun setOnOptionCallback(onOption: ((item: String) -> Unit)?): JMOptionsDialog {
        this.onOption = onOption
        return this
    }

    fun setOptions(options: List<String>): JMOptionsDialog {
        this.options = options
        return this
    }

    fun setTitle(title: String): JMOptionsDialog {
        this.dialogTitle = title
        return this
    }

    override fun getLayoutResId() = R.layout.dialog_bottom_options

    override fun onUpdate(viewHelper: ViewHelper?) {

        //取消按钮
        viewHelper?.getView<View>(R.id.tvCancel)?.setOnClickListener {
            this.cancel()
        }

        // If viewHelper or the container is null, the loop below still runs but adds no views.
        val llOptions = viewHelper?.getView(R.id.llOptionsContainer) as LinearLayout?
        if (options?.isNotEmpty() == true) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(40f)
            )
            // A single LayoutParams object gives every row a height of dp2px(40f) and a gap of
            // dp2px(15f) above it.
            layoutParams.topMargin = DensityUtil.dp2px(15f)
            for (option in options!!) {
                val item = LayoutInflater.from(activity)
                    .inflate(R.layout.item_option_textview, null, false) as TextView
                item.text = option
                // The tag stores the option text so that onClick can recover it without needing
                // the row's index.
                item.tag = option
                item.setOnClickListener(this)
                llOptions?.addView(item, layoutParams)
            }
        }
    }

    /**
     * An empty or missing tag skips the callback but still closes the dialog. For example, with
     * options ["A", ""], tapping the second row only cancels.
     */
    override fun onClick(view: View?) {
        val options = view?.tag as String?
        if (!TextUtils.isEmpty(options)) {
            onOption?.invoke(options!!)
        }
        this.cancel()
    }
}
