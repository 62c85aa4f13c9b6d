/*
 * Fills a JMReportActivity's fields from the intent that launched it, reading the keys
 * "playerName", "playerid" and "reportType". Each field keeps its current value when its extra is
 * missing. A SerializationService is fetched through Router and kept in a field.
 */
package com.tellalor.sing.app.user.ui.cynodex

import com.alibaba.android.arouter.facade.template.ISyringe
import router.Router
import com.alibaba.android.arouter.facade.service.SerializationService

class `JMReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as JMReportActivity
        // The string read is guarded by a null check on the extras bundle, while the long and int
        // reads pass the current value as the default.
        substitute.mPlayerName =
            if (substitute.intent.extras == null) substitute.mPlayerName else substitute.intent
                .extras!!.getString("playerName", substitute.mPlayerName)
        substitute.mPlayerID =
            substitute.intent.getLongExtra("playerid", substitute.mPlayerID)
        substitute.mReportType = substitute.intent.getIntExtra("reportType", substitute.mReportType)
    }
}
