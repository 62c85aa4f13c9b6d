package com.tellalor.sing.app.im.ui.chat.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.display2.DensityUtil
import com.tellalor.sing.app.widgets.flowlayout.JMFlowLayout
import com.dravivo.common.R

// Inflates one tag view per entry first, then binds each text and its click callback by position.
fun JMFlowLayout.prepareFastReplyView(datas: List<String>, onClickCallback: (Int) -> Unit) {
    // Clears earlier tags so repeated calls do not stack duplicates.
    if (childCount > 0) {
        removeAllViews()
    }
    for (data in datas) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.fast_reply_tag_item, this, false)
        val lp = inflate.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        inflate.setPadding(
            DensityUtil.dpToPx(8.0f),
            DensityUtil.dpToPx(5.0f),
            DensityUtil.dpToPx(8.0f),
            DensityUtil.dpToPx(5.0f)
        )
        // Height and margin are only set when the inflated params are MarginLayoutParams.
        lp?.bottomMargin = DensityUtil.dpToPx(10.0f)
        addView(inflate, lp)
    }
    // After the clear, child index matches list index; a child that is not a TextView gets no text
    // or listener.
    datas.forEachIndexed { index, data ->
        (getChildAt(index) as? TextView)?.apply {
            text = data
            setOnClickListener { onClickCallback.invoke(index) }
        }
    }
}
