/*
 * Shows a PK value in the layout room_view_chair_pk_value, shortened with a K or M suffix once it
 * reaches a thousand.
 */
package com.tellalor.sing.app.room.main.chair

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dravivo.common.R

class ChairPKValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : JXChairCharmView(context, attrs, defStyleAttr){
    companion object{
        private const val ONE_K=1000f
        private const val ONE_M=1000*1000f
    }

    private var mPKValueTV: TextView? = null

    /**
     * Truncates rather than rounds: 1234567 gives 1.234M, 12345 gives 12.34K and 1000000 gives
     * 1.0M, while values below 1000, negatives included, print as they are.
     */
    fun setPKValue(value: Int) {
        if (value >= ONE_K) {
            if (value >= ONE_M) {
                val temp=value*1.0f / ONE_M
                val str=temp.toString()
                val decimalPointIndex= str.indexOf(".")
                val length= str.substring(decimalPointIndex+1).length
                // Keeps up to three fraction digits, or all of them when there are fewer; the K
                // branch below keeps up to two.
                val substringEnd=if (length >= 3) decimalPointIndex+3+1 else decimalPointIndex+1+length
                mPKValueTV?.text = str.substring(0,substringEnd) + "M"
            } else {
                val temp=value*1.0f / ONE_K
                val str=temp.toString()
                val decimalPointIndex= str.indexOf(".")
                val length= str.substring(decimalPointIndex+1).length
                val substringEnd=if (length >= 2) decimalPointIndex+2+1 else decimalPointIndex+1+length
                mPKValueTV?.text = str.substring(0,substringEnd) + "K"
            }

        } else {
            mPKValueTV?.text = value.toString() + ""
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.room_view_chair_pk_value
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }
}
