/*
 * A PayConfig whose initPayUrl hands the incoming URL map back as is.
 */
package com.tellalor.sing.pay.config

import com.tellalor.sing.core.pay.api.bean.PayConfig

class JMNativePayConfig : PayConfig() {

    override fun initPayUrl(payUrlMap: Map<Class<out Any?>, String>): Map<Class<out Any?>, String> {
        return payUrlMap
    }
}
