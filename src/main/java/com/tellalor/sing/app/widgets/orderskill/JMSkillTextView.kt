/*
 * Shows a horizontal row of skill tags, one TextView per entry in skillConfigs. Each tag takes its
 * text color, rounded background color and name from a JmBillSkillConf. The layout manager,
 * adapter and spacing decoration are wired in init, and setSkillIds empties the list and asks the
 * adapter to redraw. Colors pass through getNoNullColor before Color.parseColor, so an empty color
 * string is replaced by a fixed fallback.
 */
package com.tellalor.sing.app.widgets.orderskill

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.display2.DensityUtil

import com.dravivo.common.R

import pb.nano.JmBillExt

class JMSkillTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private val skillConfigs:MutableList<JmBillExt.JmBillSkillConf> = mutableListOf()
    private val skillAdapter = SkillTextAdapter()


    init {

        layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        addItemDecoration(SkillItemDecoration())
        adapter = skillAdapter

    }

    /**
     * Builds a new drawable for every bind, with 3dp corners converted to pixels and a solid fill
     * in the given color; Color.parseColor throws IllegalArgumentException on a string it cannot
     * parse.
     */
    private fun getShapeDrawable(context: Context,color:String):GradientDrawable{
        return GradientDrawable().apply {
            cornerRadius = DensityUtil.dpToPx(3f).toFloat()
            setColor(Color.parseColor(color))
        }
    }

    fun setSkillIds(skillIds:List<Int>){
        skillConfigs.clear()
        // clear() alone does not tell the RecyclerView anything, so without this call it would
        // keep showing the old rows.
        skillAdapter.notifyDataSetChanged()
    }


    private fun getNoNullColor(color:String):String{
        return if(TextUtils.isEmpty(color)) "#AFAFAF" else color
    }

    inner class SkillTextHolder(item: View) : ViewHolder(item){

    }

    inner class SkillItemDecoration : ItemDecoration(){
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            // Adds a 5dp gap to the right of every item, the last one included.
            outRect.set(0,0, DensityUtil.dpToPx(5f),0)
        }
    }

    inner class SkillTextAdapter : RecyclerView.Adapter<SkillTextHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillTextHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.common_order_skill_text_view, parent, false)
            return SkillTextHolder(view)
        }

        override fun getItemCount(): Int {
            return skillConfigs.size
        }

        override fun onBindViewHolder(holder: SkillTextHolder, position: Int) {
            val skillItem = skillConfigs[position]
            (holder.itemView as? TextView)?.apply {
                setTextColor(Color.parseColor(getNoNullColor(skillItem.textCheckedColor)))
                background = getShapeDrawable(holder.itemView.context, getNoNullColor(skillItem.borderCheckedColor))
                text = skillItem.name
            }
        }
    }
}
