/*
 * Placement codes for this package, equal value for value to those in util.lottie.LottieGravity, 0
 * through 10, used by BuildJson.
 */
package com.tellalor.sing.util.lottie.keepJson

class LottieGravity {
    companion object {
        val Full_Screen:Int = 0
        val Aline_Top:Int = 1
        val Aline_Bottom:Int = 2
        val Below_ActionBar:Int = 3
        val AreaView_Top_Left:Int = 4
        val AreaView_Top_Right:Int = 5
        val AreaView_Bottom_Left:Int = 6
        val AreaView_Bottom_Right:Int = 7
        var AreaView_Center_Horizen:Int = 8
        var AreaView_Center_Vertical:Int = 9
        var AreaView_Center_Horizen_Below_ActionBar:Int = 10
    }
}
