/*
 * Holds one animation parameter's key name, value and type, all defaulting to empty.
 */
package com.tellalor.sing.service.gift.data

data class AnimationParam(
    var keyName: String? = "",
    var keyValue: String? = "",
    var keyType: String? = ""
) {

}
