/*
 * Copies launch extras into JMRoomNameActivity's public fields. inject must run before that
 * activity's onCreate reads them, or they keep their defaults of null and 0.
 */
package com.tellalor.sing.room.setting

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 *
 * JMRoomNameActivity 的自动注入委托类
 */
@Keep
class `JMRoomNameActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other object type fails here with a ClassCastException.
        val instance = `object` as JMRoomNameActivity

        // Without extras the name is left as it was; with extras, a missing key also keeps the
        // current value.
        if (instance.intent.extras == null) {
            instance.roomName = instance.roomName;
        } else {
            instance.roomName =
                instance.intent.extras!!.getString("room_reception_content", instance.roomName)
        }

        // The status falls back to the field's current value when the extra is absent.
        instance.mReceptionStatus =
            instance.intent.getIntExtra("room_reception_status", instance.mReceptionStatus)

    }
}
