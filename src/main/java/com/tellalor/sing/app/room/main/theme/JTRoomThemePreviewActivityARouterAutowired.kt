/*
 * Copies the roomThemeUrl string extra from a JTRoomThemePreviewActivity's intent into its
 * mRoomThemeUrl field. The target is cast without a check, so any other type throws
 * ClassCastException.
 */
package com.tellalor.sing.app.room.main.theme

import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router
import com.alibaba.android.arouter.facade.service.SerializationService

class `JTRoomThemePreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().findService(SerializationService::class.java)
        val substitute = target as JTRoomThemePreviewActivity

        // Keeps the current value when the intent carries no extras or no such key.
        substitute.mRoomThemeUrl = if (null == substitute.intent.extras) substitute.mRoomThemeUrl else substitute.intent.extras!!.getString("roomThemeUrl",substitute.mRoomThemeUrl)
    }
}
