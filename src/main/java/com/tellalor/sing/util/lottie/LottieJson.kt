/*
 * Holds one effect: its total running time and an ordered list of layers.
 */
package com.tellalor.sing.util.lottie

import com.tellalor.sing.util.lottie.EffectionLottieItem

class LottieJson {
    var totalTime:Int=10000
    var list= mutableListOf<EffectionLottieItem>()
}
