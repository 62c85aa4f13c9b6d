/*
 * Shows a two-camp PK bar whose fill is the red camp's share of the combined value, with a thumb
 * at that boundary and each camp's total as text. updateCampPKValue computes and clamps mProgress;
 * then setProgress turns it into a drawable level and offsetThumb turns it into a start margin.
 * The single-camp update methods reuse the stored value of the other camp.
 */
package com.tellalor.sing.app.room.main.chair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.display2.DensityUtil
import com.dravivo.common.R

class PKProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    companion object{
        /**
         * Top of the Drawable level range; MIN_PROGRESS bounds the red share to 13..87 percent.
         */
        const val MAX_LEVEL=10000
        const val MAX_PROGRESS=100
        const val MIN_PROGRESS=13
    }

    private var mProgressBarIV: ImageView? = null
    private var mProgressThumbIV: ImageView? = null
    private var mCampBluePKValueTV: TextView? = null
    private var mCampRedPKValueTV: TextView? = null

    /**
     * The red camp's share in percent, where 50 is even.
     */
    private var mProgress=50
    private var mDefaultValue=DensityUtil.dp2px(28f)
    private var redPKValue=0L
    private var bluePKValue=0L

    init {
        initView()
    }

    private fun initView(){
        LayoutInflater.from(context).inflate(R.layout.layout_pk_progress_view,this)
        mProgressBarIV=findViewById(R.id.progressBarIV)
        mProgressThumbIV=findViewById(R.id.progressThumbIV)
        mCampBluePKValueTV=findViewById(R.id.campBluePKValueTV)
        mCampRedPKValueTV=findViewById(R.id.campRedPKValueTV)
        setProgress()
        offsetThumb()
    }

    private fun setProgress() {
        mProgressBarIV?.let {
            // For example, mProgress 75 gives level 7500.
            it.drawable.level = (MAX_LEVEL.toFloat() * mProgress / MAX_PROGRESS).toInt()
        }
    }

    /**
     * Only the bar and the labels return to even; redPKValue and bluePKValue keep their last
     * values, and later single-camp updates combine with them.
     */
    fun resetCampPKValue(){
        mProgress=50
        setProgress()
        offsetThumb()
        mCampRedPKValueTV?.text="0"
        mCampBluePKValueTV?.text="0"
    }

    fun updateCampPKValue(redPKValue:Long,bluePKValue:Long){
        this.redPKValue=redPKValue
        this.bluePKValue=bluePKValue

        // Red 300 and blue 100 give 75; red 5 and blue 995 give 0, which is clamped to 13.
        mProgress=if(redPKValue<=0&&bluePKValue<=0){
            50
        }else{
            (redPKValue*MAX_PROGRESS.toFloat()/(redPKValue+bluePKValue)).toInt()
        }
        if(mProgress< MIN_PROGRESS){ mProgress= MIN_PROGRESS}
        if(mProgress> MAX_PROGRESS-MIN_PROGRESS){ mProgress= MAX_PROGRESS-MIN_PROGRESS}
        setProgress()
        offsetThumb()
        mCampRedPKValueTV?.text=redPKValue.toString()
        mCampBluePKValueTV?.text=bluePKValue.toString()
    }

    private fun offsetThumb(){
        mProgressThumbIV?.let {
            // Posted so that the measured widths are known after layout; bar width 1000, progress
            // 75 and thumb width 40 give a start margin of 730.
            it.post {
                (it.layoutParams as ConstraintLayout.LayoutParams).let { lp ->
                    var start = (measuredWidth * (mProgress.toFloat() / MAX_PROGRESS)).toInt() - it.measuredWidth / 2
                    // A start at or below zero jumps to mDefaultValue, and a start beyond
                    // measuredWidth - mDefaultValue is pulled back to that value.
                    if (start <= 0) {
                        start = mDefaultValue
                    } else if (start > measuredWidth - mDefaultValue) {
                        start = measuredWidth - mDefaultValue
                    }
                    lp.marginStart = start
                    it.layoutParams = lp
                }
            }
        }
    }

    fun updateBluePKValue(bluePKValue: Long) {
        updateCampPKValue(redPKValue,bluePKValue)
    }

    fun updateRedPKValue(redPKValue: Long) {
        updateCampPKValue(redPKValue,bluePKValue)
    }
}
