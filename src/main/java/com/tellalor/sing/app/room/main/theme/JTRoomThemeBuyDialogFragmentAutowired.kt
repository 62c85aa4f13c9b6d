/*
 * Fills mRoomTheme on JTRoomThemeBuyDialogFragment from its arguments whenever ARouter's inject is
 * called on that fragment.
 */
package com.tellalor.sing.app.room.main.theme

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.tellalor.sing.app.room.data.beans.RoomThemeDecorateBean

// Looked up by the router through this exact class name
class `JTRoomThemeBuyDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val msv = target as JTRoomThemeBuyDialogFragment
        // Throws when the fragment has no arguments bundle; a missing key leaves mRoomTheme null.
        msv.mRoomTheme = msv.arguments!!.getParcelable<Parcelable>("roomTheme") as RoomThemeDecorateBean?
    }
}
