/*
 * Immutable data class holding an account id, pay type, gold amount and config id.
 */
package com.tellalor.sing.core.pay.api.bean

data class PayParams(val accountId: Long, val payType: Int, val gold: Long, val payConfId: Long)
