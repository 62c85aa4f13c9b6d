package com.tellalor.sing.app.room.main.theme

import com.alibaba.android.arouter.facade.template.ISyringe as AutowiredInjector
import router.Router
import com.alibaba.android.arouter.facade.service.SerializationService as SerializationProvider

class `JTRoomThemePreviewActivity$$ARouter$$Autowired` : AutowiredInjector {
    private var serializationService: SerializationProvider? = null

    /**
     * The cast throws ClassCastException for any target other than JTRoomThemePreviewActivity.
     */
    override fun inject(target: Any) {
        serializationService = Router.getInstance().findService(SerializationProvider::class.java)
        val substitute = target as JTRoomThemePreviewActivity

        // Keeps the current value when the intent carries no extras or no such key.
        substitute.mRoomThemeUrl = if (null == substitute.intent.extras) substitute.mRoomThemeUrl else substitute.intent.extras!!.getString("roomThemeUrl",substitute.mRoomThemeUrl)
    }
}
