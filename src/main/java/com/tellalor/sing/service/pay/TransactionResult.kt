/*
 * Mutable record of a purchase transaction outcome, filled entirely from constructor arguments in
 * the init block.
 */
package com.tellalor.sing.service.pay

class TransactionResult(code: Int, purchaseToken: String, orderId: String, googleOrderId: String, errorCode: String, errorMessage: String, firstRecharge: Boolean) {
    /**
     * The OK default is always overwritten in init, so code equals whatever the caller passes, for
     * example OK (200) or FAILED (-1).
     */
    var code = OK
    var purchaseToken: String
    var orderId: String
    var googleOrderId: String
    var errorCode: String
    var errorMessage: String
    var firstRecharge = false
    companion object {
        const val OK = 200
         const val FAILED = -1
    }

    init {
        this.code = code
        this.purchaseToken = purchaseToken
        this.orderId = orderId
        this.googleOrderId = googleOrderId
        this.errorCode = errorCode
        this.errorMessage = errorMessage
        this.firstRecharge = firstRecharge
    }
}
