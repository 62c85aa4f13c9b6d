/*
 * Binds each JXRoomPatternBean into a JMRoomPatternView row. The row shows the title and
 * description, with its checked state taken from isSelected. Shared color and background selectors
 * let the checked state drive how the row looks.
 */
package com.tellalor.sing.app.room.setting

import android.content.Context

import adapter.SingleLayoutListAdapter
import adapter.ViewHolder
import com.tellalor.sing.app.room.data.beans.JXRoomPatternBean
import com.dravivo.common.R

class JMRoomVoiceModeAdapter(context: Context, layoutId: Int, data: List<JXRoomPatternBean>) : SingleLayoutListAdapter<JXRoomPatternBean>(context, layoutId, data) {
    override fun onUpdate(helper: ViewHolder, item: JXRoomPatternBean, position: Int) {
        val view = helper.findView(R.id.room_pattern_view) as JMRoomPatternView
        view.setNameAndDesc(item.title, item.description)
        view.isChecked = item.isSelected
        view.setNameStyle(R.color.room_mode_name_textcolor_selector)
        view.setDescStyle(R.color.room_mode_desc_textcolor_selector)
        view.setBackgroundResource(R.drawable.room_mode_bg_selector)
        // roomMode 2 gets the high-quality icon, and every other value gets the recreation icon.
        if (item.roomMode == 2) {
            view.setIconStyle(R.drawable.room_voice_mode_high_quality)
        } else {
            view.setIconStyle(R.drawable.room_voice_mode_recreation)
        }
    }
}
