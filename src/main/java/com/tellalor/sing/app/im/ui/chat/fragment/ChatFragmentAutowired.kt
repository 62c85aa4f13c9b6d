package com.tellalor.sing.app.im.ui.chat.fragment

import com.tellalor.sing.service.im.bean.JMFriendBean
import e0.f_2
import f0.h_2
import com.alibaba.android.arouter.launcher.ARouter

class `ChatFragment$$ARouter$$Autowired` : h_2 {

    private var serializationService: f_2? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(f_2::class.java)
        val substitute = target as ChatFragment
        // Throws if the fragment has no arguments; a missing "FriendBean" entry leaves mFriendBean
        // null.
        substitute.mFriendBean = substitute.arguments!!.getSerializable("FriendBean") as JMFriendBean?
    }
}
