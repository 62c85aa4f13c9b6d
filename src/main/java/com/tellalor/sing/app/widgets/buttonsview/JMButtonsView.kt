package com.tellalor.sing.app.widgets.buttonsview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import pb.nano.JmBillExt

/**
 * A row of an order's buttons. What a click does depends on where the row is shown, so each kind
 * of row says it in handleClickActionInside.
 */
open class JMButtonsView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    open fun handleClickActionInside(button: JmBillExt.JmOrderButton) {
    }
}
