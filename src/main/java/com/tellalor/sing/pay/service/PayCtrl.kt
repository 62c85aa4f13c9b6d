/*
 * Implements IJMPayCtrl, the controller JMPaySvr hands out, with WeChat and Alipay entry points
 * taking a pay code, account id and gold amount, plus private overloads taking PayParams.
 */
package com.tellalor.sing.pay.service

import com.tellalor.sing.core.pay.api.bean.PayParams
import com.tellalor.sing.pay.ctrl.IJMPayCtrl

class PayCtrl : IJMPayCtrl {
    override fun wechatPay(
        payCode: Int,
        accountId: String,
        gold: String
    ) {
    }

    override fun aliPay(
        payCode: Int,
        accountId: String,
        gold: String
    ) {
    }

    private fun wechatPay(payCode: Int, params: PayParams) {
    }

    private fun aliPay(payCode: Int, params: PayParams) {
    }
}
