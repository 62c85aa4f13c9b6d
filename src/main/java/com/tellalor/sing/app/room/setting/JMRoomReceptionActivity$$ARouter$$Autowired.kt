/*
 * Copies the "room_reception_content" and "room_reception_status" intent extras into a
 * JMRoomReceptionActivity's fields when inject runs, with ARouter. A field keeps its current value
 * when its extra is missing.
 */
package com.tellalor.sing.app.room.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JMRoomReceptionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as JMRoomReceptionActivity
        // The string is read only when an extras bundle exists. Otherwise, or when the key is
        // missing, mReceptionContent stays unchanged.
        substitute.mReceptionContent =
            if (substitute.intent.extras == null) substitute.mReceptionContent else substitute.intent.extras!!.getString(
                "room_reception_content",
                substitute.mReceptionContent
            )
        // getIntExtra falls back to the current status, which is 0 unless it was set earlier.
        substitute.mReceptionStatus = substitute.intent.getIntExtra(
            "room_reception_status",
            substitute.mReceptionStatus
        )
    }
}
