/*
 * Copies the launching intent's "userId" long extra into JMRecentVisitorActivity.userId, keeping
 * the field's current value when the extra is absent, and looks up ARouter's SerializationService
 * first.
 */
package com.tellalor.sing.app.user.ui.mewo.recentvisitor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `JMRecentVisitorActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as JMRecentVisitorActivity
        substitute.userId = substitute.intent.getLongExtra("userId", substitute.userId)
    }
}
