/*
 * Holds the outcome of a phone binding: reward availability, message, gold and a flag.
 */
package com.tellalor.sing.app.user.ui.setting.data

class BindingPhoneSuccess(
    val rewardsAvailable: Boolean,
    val bindingSuccessMsg: String,
    val gold: Int = 0,
    val isBindingPhone: Boolean = false
) {

}
