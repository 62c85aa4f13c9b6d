/*
 * A compound view showing a gender badge and an age label. It is inflated from a layout, and its
 * three child views are public for callers.
 */
package com.tellalor.sing.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dravivo.common.R

class JMUserSexLayout : FrameLayout {
    lateinit var sexLayout: LinearLayout
    lateinit var sexIv: ImageView
    lateinit var ageTv: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Both shorter constructors delegate here, so every construction path inflates the layout
     * once. It is attached under this FrameLayout before the child lookups.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.user_sex_layout, this, true)
        sexLayout = findViewById(R.id.zone_player_sex_ll)
        sexIv = findViewById(R.id.zone_player_sex_iv)
        ageTv = findViewById(R.id.zone_player_age_tv)
    }

    /**
     * True selects the girl background and icon, and false selects the boy ones.
     */
    fun setSex(sex: Boolean) {
        sexLayout.setBackgroundResource(if (sex) R.drawable.zone_player_sex_bkg_girl else R.drawable.zone_player_sex_bkg_boy)
        sexIv.setImageResource(if (sex) R.mipmap.user_icon_girl else R.mipmap.user_icon_boy)
    }

    fun setAge(age: Int) {
        // The age goes into the string resource as text, so 25 fills its placeholder with "25".
        ageTv.text = resources.getString(R.string.text_age, age.toString())
    }


}
