/*
 * Mutable key-and-type pair, named as a bubble click event.
 */
package com.tellalor.sing.roomplugins.bubbles.anim

class ClickBubbleEvent(var key:String,var type:Int) {
}
