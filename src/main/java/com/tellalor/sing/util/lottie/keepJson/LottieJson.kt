/*
 * Effect container for this package: totalTime, default 10000, plus the ordered layer list.
 */
package com.tellalor.sing.util.lottie.keepJson

class LottieJson {
    var totalTime:Int=10000
    var list= mutableListOf<EffectionLottieItem>()
}
