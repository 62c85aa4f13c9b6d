package com.tellalor.sing.app.user.ui.mewo.recentvisitor

import e0.f_2
import f0.h_2
import com.alibaba.android.arouter.launcher.ARouter

class `JMRecentVisitorActivity$$ARouter$$Autowired` : h_2 {
    private var serializationService: f_2? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(f_2::class.java) as f_2?
        val substitute = target as JMRecentVisitorActivity
        // Keeps the current userId (0 initially) when the extra is missing.
        substitute.userId = substitute.intent.getLongExtra("userId", substitute.userId)
    }
}
