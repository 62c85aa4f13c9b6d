/*
 * Data holder carrying a single gold amount, which defaults to zero.
 */
package com.tellalor.sing.service.im.bean

data class IMFeeErrorMessageBean(
    var gold: Int = 0
)
