/*
 * Button view for dialogs that handles order-button clicks itself: a button of type 2 does
 * nothing, and any type other than 2 or 4 shows a toast asking the user to update the app.
 */
package com.tellalor.sing.app.widgets.buttonsview

import android.content.Context
import android.util.AttributeSet
import toast.ToastUtil
import com.dravivo.common.R
import pb.nano.JmBillExt

class DialogButtonsView @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : JMButtonsView(context, attributeSet, defStyleAttr) {

    override fun handleClickActionInside(button: JmBillExt.JmOrderButton) {
        when (button.type) {
            2 -> {

            }
            4 -> {

                throw NullPointerException()
            }
            else -> {
                ToastUtil.show(R.string.need_update_app)
            }
        }
    }

}
