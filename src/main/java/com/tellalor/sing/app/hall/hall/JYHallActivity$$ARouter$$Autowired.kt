package com.tellalor.sing.app.hall.hall

import e0.f_2
import f0.h_2

class `JYHallActivity$$ARouter$$Autowired` : h_2 {

    private var serializationService: f_2? = null

    override fun inject(target: Any?) {
        serializationService = g0.a.c().g(f_2::class.java)

        val targetIntentExtra = target as JYHallActivity

        // Each field keeps its current value when the intent has no extras or lacks the key. The
        // keys are "roomId", "push" and "tab".
        targetIntentExtra.mRoomId = if (targetIntentExtra.intent.extras == null) targetIntentExtra.mRoomId else targetIntentExtra.intent.extras!!.getString("roomId", targetIntentExtra.mRoomId)
        targetIntentExtra.mPush = if (targetIntentExtra.intent.extras == null) targetIntentExtra.mPush else targetIntentExtra.intent.extras!!.getString("push", targetIntentExtra.mPush)
        targetIntentExtra.mSelectTab = if (targetIntentExtra.intent.extras == null) targetIntentExtra.mSelectTab else targetIntentExtra.intent.extras!!.getString("tab", targetIntentExtra.mSelectTab)
    }
}
