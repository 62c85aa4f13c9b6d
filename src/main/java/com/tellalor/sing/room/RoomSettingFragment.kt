/*
 * Dialog fragment that inflates fragment_room_setting and has a fragment-scoped RoomViewModel. Its
 * setup hooks do nothing, so it only shows the layout.
 */
package com.tellalor.sing.room

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.login.R
import com.tellalor.sing.viewmodel.RoomViewModel

class RoomSettingFragment : BaseDialogFragment() {
    private val viewmodel: RoomViewModel by viewModels()

    override fun initVariable(bundle: Bundle?) {

    }

    override fun getLayout() = R.layout.fragment_room_setting
    override fun initViewAndData() {
    }
}
