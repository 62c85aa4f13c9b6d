/*
 * Compound view that inflates a layout holding a gender icon and an age label, and lets callers
 * set them from an age number and a female flag.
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

class IMChatUserSexLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This init block comes before the property initializers below, and Kotlin runs them in order,
     * so the child views already exist when findViewById is called.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.im_chat_user_sex_layout, this, true)
    }

    var sexLayout: LinearLayout = findViewById(R.id.zone_player_sex_ll)

    var sexIv: ImageView = findViewById(R.id.zone_player_sex_iv)

    var ageTv: TextView = findViewById(R.id.zone_player_age_tv)

    fun setAge(age: Int) {
        ageTv.text = resources.getString(R.string.text_age, age.toString())
    }

    fun setSex(isWoman: Boolean) {
        sexIv.setImageResource(if (isWoman) R.mipmap.ic_im_chat_gender_female else R.mipmap.ic_im_chat_gender_male)
    }

}
