/*
 * Mutable result record whose constructor arguments are copied into properties; SUCCESS and FAILED
 * are the defined code values.
 */
package com.tellalor.sing.service.pay

class InAppProductDetailListResult(code: Int, message: String, isAutoRetry:Boolean) {
    var code = 0
    var message: String? = null
    var isAutoRetry:Boolean = false
    companion object {
        const val SUCCESS = 1
        const val FAILED = 2
    }

    init {
        this.code = code
        this.message = message
        this.isAutoRetry = isAutoRetry
    }
}
