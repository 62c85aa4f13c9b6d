/*
 * Carries a new price for one setting type to onPriceChange.
 */
package com.tellalor.sing.setting

data class NotifyPriceChange(
    val type: Int,
    val price: Int
)
