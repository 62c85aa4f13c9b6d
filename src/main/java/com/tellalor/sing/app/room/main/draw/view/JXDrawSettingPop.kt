/*
 * Builds a list of draw settings from three toggle images and a text field, then starts a lucky
 * draw through the LuckyDrawView service. Each toggle adds a JmSettingOption of type 1, 2 or 3
 * when selected and removes it when deselected. Each of the two draw buttons sets drawType and
 * calls handlerDraw, which refreshes the type-3 value, validates it and sends the options as an
 * array. initView must run before any click, since it assigns every view field and listener.
 */
package com.tellalor.sing.app.room.main.draw.view

import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import app.luckydraw.LuckyDrawView
import com.blankj.utilcode.util.ThreadUtils
import app.service.ServiceLocator
import com.dalvenix.core.ui.Prompt
import com.dravivo.common.R
import pb.nano.JmRoomExt.JmSettingOption

class JXDrawSettingPop(context: Context) : JXDrawBasePopWindow(context) {

    private var nameDraw: ImageView? = null
    private var directImg: ImageView? = null
    private var drawChair: ImageView? = null
    private var drawOwner: ImageView? = null
    private var drawWeath: ImageView? = null

    /**
     * Holds one entry per selected toggle, in click order. A toggle adds an entry on select and
     * removeType drops every entry of its type on deselect, so the list follows the three selected
     * states.
     */
    private val optionsList = ArrayList<JmSettingOption>()
    private var type = 0
    private var drawType = 0
    private var editText: EditText? = null

    override fun getResID(): Int {
        return R.layout.draw_setting_layout
    }

    /**
     * The type-3 entry takes the text field's value at send time, while type 1 and 2 entries keep
     * the text captured when their toggle was clicked. With the wealth toggle on and an empty
     * field, it shows a prompt and sends nothing. Otherwise the request goes out only when
     * hasNetWork() is true, and nothing is reported if it is false.
     */
    private fun handlerDraw(context: Context) {
        if (drawWeath!!.isSelected) {
            for (settingOption in optionsList) {
                if (settingOption.type == 3) {
                    settingOption.value = editText!!.text.toString()
                }
            }
        }
        // Copies the list into an array in the same order, the form luckyDrawStart takes.
        val options = arrayOfNulls<JmSettingOption>(optionsList.size)
        for (option in optionsList) {
            options[optionsList.indexOf(option)] = option
        }
        if (drawWeath!!.isSelected) {
            if (editText!!.text.toString().isEmpty()) {
                Prompt.showDefault(context.getString(R.string.room_draw_weath_failed))
                return
            }
        }
        if (hasNetWork()) {
            ServiceLocator.getService(LuckyDrawView::class.java).luckyDrawStart(drawType, options)
        }
    }


    private fun removeType(type: Int) {
        val it = optionsList.iterator()
        while (it.hasNext()) {
            val settingOption = it.next()
            if (settingOption.type == type) {
                it.remove()
            }
        }
    }

    override fun initView(context: Context) {
        directImg = view.findViewById(R.id.room_direct_draw)
        nameDraw = view.findViewById(R.id.room_name_draw)
        close = view.findViewById<ImageView>(R.id.room_draw_close)
        drawChair = view.findViewById(R.id.draw_chair)
        drawOwner = view.findViewById(R.id.draw_room_owner)
        drawWeath = view.findViewById(R.id.draw_room_weath)
        drawChair!!.setOnClickListener {
            drawChair!!.isSelected = !drawChair!!.isSelected
            type = 1
            val option = JmSettingOption()
            option.type = type
            option.value = editText!!.text.toString()
            if (drawChair!!.isSelected) {
                optionsList.add(option)
            } else {
                removeType(type)
            }
        }
        drawOwner!!.setOnClickListener {
            drawOwner!!.isSelected = !drawOwner!!.isSelected
            type = 2
            val option = JmSettingOption()
            option.type = type
            option.value = editText!!.text.toString()
            if (drawOwner!!.isSelected) {
                optionsList.add(option)
            } else {
                removeType(type)
            }
        }

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        editText = view.findViewById(R.id.edittext)
        editText!!.requestFocus()
        // Show the soft keyboard shortly after the input gets focus
        ThreadUtils.runOnUiThreadDelayed({
            val imm = editText!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, 0)
        }, 100)

        // Unlike the other two toggles, this one builds the option only when selecting, and
        // handlerDraw overwrites its value again before sending.
        drawWeath!!.setOnClickListener {
            drawWeath!!.isSelected = !drawWeath!!.isSelected
            type = 3
            if (drawWeath!!.isSelected) {
                val option = JmSettingOption()
                option.type = type
                option.value = editText!!.text.toString()
                optionsList.add(option)
            } else {
                removeType(type)
            }
        }

        nameDraw!!.setOnClickListener {
            drawType = 2
            handlerDraw(context)
        }
        directImg!!.setOnClickListener { //选择抽奖类型（1定向抽奖 2指定用户抽奖）
            drawType = 1
            handlerDraw(context)
        }
    }

    override fun onClose() {}
}
