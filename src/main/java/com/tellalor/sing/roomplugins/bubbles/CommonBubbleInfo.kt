/*
 * Plain mutable holder grouping a bubble's key, icon URI or resource id, animation duration and
 * type.
 */
package com.tellalor.sing.roomplugins.bubbles

class CommonBubbleInfo(var key:String,var iconUri: String, var iconResId: Int, var animDuration: Int,var type: Int) {

}
