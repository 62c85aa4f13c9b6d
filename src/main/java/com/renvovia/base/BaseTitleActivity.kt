/*
 * Builds a title bar from a shared layout, wiring both back controls to finish the activity and
 * the more control to an overridable hook. getTitleBar also captures the bar's container, which
 * initViewAndData later passes to StatusBarUtils.fitTitleBar, so getTitleBar must run before
 * initViewAndData.
 */
package com.renvovia.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R

abstract class BaseTitleActivity : BaseActivity() {

    lateinit var tvBack: TextView
    lateinit var btnBack: View
    lateinit var tvMore: TextView
    lateinit var tvTitle: TextView

    /**
     * Does nothing by default; subclasses override it to respond to taps on tvMore.
     */
    open fun toMoreAction() {}

    override fun getTitleBar(): View {
        val view = inflater().inflate(R.layout.common_title_bar_transparent_new, null)
        tvBack = view.findViewById(R.id.tvBack)
        btnBack = view.findViewById(R.id.btnBack)
        tvMore = view.findViewById(R.id.tvMore)
        tvTitle = view.findViewById(R.id.tvTitle)
        flCommonTitleBar = view.findViewById(R.id.flCommonTitleBar)
        tvBack.setOnClickListener { finish() }
        btnBack.setOnClickListener { finish() }
        tvMore.setOnClickListener { toMoreAction() }
        return view
    }

    fun updateBackground(res:Int){
        (findView(R.id.salton_id_top_layout) as ViewGroup).setBackgroundResource(res)
    }

    /**
     * Assigned only inside getTitleBar; being lateinit, reading it before then throws.
     */
    lateinit var flCommonTitleBar: FrameLayout

    override fun initViewAndData() {
        StatusBarUtils.fitTitleBar(this, flCommonTitleBar)
    }
}
