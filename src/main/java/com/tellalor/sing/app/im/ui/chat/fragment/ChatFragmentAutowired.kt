/*
 * Router injection for ChatFragment: inject fetches the serialization service and sets mFriendBean
 * from the "FriendBean" argument that newInstance writes. It throws when the target is not a
 * ChatFragment or has no arguments.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import com.tellalor.sing.service.im.bean.JMFriendBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatFragment
        substitute.mFriendBean = substitute.arguments!!.getSerializable("FriendBean") as JMFriendBean?
    }
}
