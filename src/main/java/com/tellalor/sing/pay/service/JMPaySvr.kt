/*
 * A service that on start installs a JMNativePayConfig into PayAbstractFactory and creates the
 * PayCtrl that getPayCtrl then returns.
 */
package com.tellalor.sing.pay.service

import com.tellalor.sing.core.pay.api.PayAbstractFactory
import com.tellalor.sing.pay.IJMPaySvr
import com.tellalor.sing.pay.config.JMNativePayConfig
import com.tellalor.sing.pay.ctrl.IJMPayCtrl
import app.service.BaseService
import app.service.IService

class JMPaySvr : BaseService(), IJMPaySvr {
    /**
     * Set only in onStart, so calling getPayCtrl before onStart throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPayCtrl: PayCtrl
    override fun onStart(vararg args: IService) {
        super.onStart(*args)
        val payConfig = JMNativePayConfig()
        PayAbstractFactory.setPayConfig(payConfig)
        mPayCtrl = PayCtrl()
    }

    override fun getPayCtrl(): IJMPayCtrl {
        return mPayCtrl
    }

}
