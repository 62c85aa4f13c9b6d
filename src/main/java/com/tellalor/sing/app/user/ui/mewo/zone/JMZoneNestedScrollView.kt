package com.tellalor.sing.app.user.ui.mewo.zone

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scroll view of a zone page. The activity scrolls it along with its header when the page's
 * content is too short to scroll by itself.
 */
class JMZoneNestedScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attributeSet, defStyleAttr) {

    /**
     * True when the content is taller than the space inside the padding.
     */
    fun canScroll(): Boolean {
        val child = getChildAt(0) ?: return false
        return child.height > height - paddingTop - paddingBottom
    }
}
