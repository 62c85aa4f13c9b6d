/*
 * Draws a percentage as a bar whose fill width follows the progress, with a text label placed at
 * the fill's end. Each constructor calls onCreate. findView fills the lateinit view fields that
 * setView reads, so setView works only after they are found. setProgress stores the value and runs
 * setView, which clones the layout's current constraints, changes the fill width and the label's
 * start margin, and applies them back.
 */
package com.tellalor.sing.app.widgets.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout
import com.dravivo.common.R

import app.display2.DensityUtil

import app.log.Logger

class JMRectangleTextProgressView : MVPBaseFrameLayout<Any, JMRectangleTextProgressPresenter> {

    constructor(context: Context) : super(context) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        onCreate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        onCreate()
    }

    override fun findView() {
        tv_progress = findViewById(R.id.tv_progress)
        fl_text = findViewById(R.id.fl_text)
        layout_constraint = findViewById(R.id.layout_constraint)
    }

    override fun setListener() {}

    fun setProgress(mProgress: Int) {
        this.mProgress = mProgress
        setView()
    }

    override fun setView() {
        tv_progress.text = "$mProgress %"
        if (mProgress != 0) {
            fl_text.setBackgroundResource(R.drawable.rectangle_text_bg)
        } else {
            fl_text.setBackgroundResource(R.drawable.rectangle_zero_bg)
        }
        // Screen width minus 45dp padding on each side
        val width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(45f) * 2
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout_constraint)
        // Integer math truncates: with an 810px track, 33% gives 33*810/100 = 267px.
        constraintSet.constrainWidth(R.id.fl_progress, mProgress * width / 100)
        // The label stands at the fill's end, but no further than its own width from the track's end.
        fl_text.measure(0, 0)
        // With an 810px track and a 150px label, 40% puts the label at 324px, while 100% caps it
        // at 810-150 = 660px so the label stays inside the track.
        constraintSet.connect(
            R.id.fl_text, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
            minOf(mProgress * width / 100, width - fl_text.measuredWidth)
        )
        Logger.info(
            "RectangleTextProgressView",
            "width===" + mProgress * width / 100 + "mProgress===" + mProgress / 100f
        )
        constraintSet.applyTo(layout_constraint)
    }

    override fun createPresenter(): JMRectangleTextProgressPresenter {
        return JMRectangleTextProgressPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.progress_rectangle_text
    }

    /**
     * Assigning mProgress directly does not redraw; call setProgress to refresh the view.
     */
    var mProgress = 0
    private lateinit var layout_constraint: ConstraintLayout
    private lateinit var fl_text: FrameLayout
    private lateinit var tv_progress: TextView
}
