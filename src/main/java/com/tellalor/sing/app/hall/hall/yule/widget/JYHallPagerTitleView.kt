/*
 * Pager tab title that shows the current tab as a larger bold label and the other tabs as a
 * smaller regular one. The navigator calls the select and deselect callbacks, and these switch the
 * size and typeface.
 */
package com.tellalor.sing.app.hall.hall.yule.widget

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity

import com.tellalor.sing.util.ViewUtils
import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles.JMSimplePagerTitleView

class JYHallPagerTitleView(
    context: Context,
) : JMSimplePagerTitleView(context) {

    /**
     * The host can change these sizes after construction; they take effect on the next select or
     * deselect.
     */
    var textNormalSize = 16f
    var textSelectSize = 20f
    var isAnimation = true

    init {
        gravity = Gravity.CENTER
    }


    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        textSize = textNormalSize
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    /**
     * Selection raises the text to `textSelectSize` in bold and plays `ViewUtils.normalAnimator`
     * unless `isAnimation` was turned off.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        textSize = textSelectSize
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)

        if (isAnimation) {
            ViewUtils.normalAnimator(this)
        }
    }

}
