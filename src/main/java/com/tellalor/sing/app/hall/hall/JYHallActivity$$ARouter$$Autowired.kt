package com.tellalor.sing.app.hall.hall

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `JYHallActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService::class.java)

        val targetIntentExtra = target as JYHallActivity

        // Each field keeps its current value when the intent has no extras or lacks the key. The
        // keys are "roomId", "push" and "tab".
        targetIntentExtra.mRoomId = if (targetIntentExtra.intent.extras == null) targetIntentExtra.mRoomId else targetIntentExtra.intent.extras!!.getString("roomId", targetIntentExtra.mRoomId)
        targetIntentExtra.mPush = if (targetIntentExtra.intent.extras == null) targetIntentExtra.mPush else targetIntentExtra.intent.extras!!.getString("push", targetIntentExtra.mPush)
        targetIntentExtra.mSelectTab = if (targetIntentExtra.intent.extras == null) targetIntentExtra.mSelectTab else targetIntentExtra.intent.extras!!.getString("tab", targetIntentExtra.mSelectTab)
    }
}
