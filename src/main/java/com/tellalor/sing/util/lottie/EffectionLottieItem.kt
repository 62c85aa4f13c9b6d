/*
 * Mutable layer settings serialized by Gson; gravity is an Int defaulting to 0.
 */
package com.tellalor.sing.util.lottie

class EffectionLottieItem {
    var marginTop: Float = 0f
    var marginRight: Float = 0f
    var marginLeft: Float = 0f
    var marginBottom = 0f
    var gravity = 0
    var packageName = ""

    var height = 0f
    var width = 0f
    var zIndex = 0
}
