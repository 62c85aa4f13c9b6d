/*
 * Data holder for two Int amounts and two flags, all four required.
 */
package com.tellalor.sing.app.im.bean

data class IMPaymentInfo(
    var is_first: Boolean,
    var price: Int,
    var diamond: Int,
    var is_get_diamond: Boolean
)
