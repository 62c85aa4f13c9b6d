/*
 * Implements IRoomBizProvider by opening RoomPlayToolsDialog and by clearing that dialog's
 * curType, which lives in its companion object.
 */
package com.tellalor.sing.room

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tellalor.base.kt.showAllowingStateLoss
import com.tellalor.sing.app.room.api.IRoomBizProvider

class RoomBizProviderImpl:IRoomBizProvider {
    override fun showNewRoomPlayDialog(context:Context) {
        val dialog = RoomPlayToolsDialog()

       (context as? FragmentActivity)?.apply {
           // The dialog is shown only if the context is a FragmentActivity. Otherwise it is
           // created and then dropped.
           dialog.showAllowingStateLoss(supportFragmentManager, "RoomPlayToolsDialog")
       }
    }

    override fun clearRoomPatternData() {
        RoomPlayToolsDialog.curType = null
    }
}
