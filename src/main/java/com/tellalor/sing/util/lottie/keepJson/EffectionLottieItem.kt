/*
 * One animation layer: its package name, placement code, size, four margins and stacking order.
 */
package com.tellalor.sing.util.lottie.keepJson

class EffectionLottieItem {
    var packageName:String=""
    var gravity=0
    var height=0f
    var width=0f
    var marginTop=0f
    var marginBottom=0f
    var marginLeft=0f
    var marginRight=0f
    var zIndex=0
}
