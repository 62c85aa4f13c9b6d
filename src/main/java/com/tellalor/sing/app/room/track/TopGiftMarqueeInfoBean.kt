/*
 * Display data for a top-gift marquee: background URL, text, room id and animation parameters
 * keyed by name, all defaulting to empty or zero.
 */
package com.tellalor.sing.app.room.track

import com.tellalor.sing.service.gift.data.AnimationParam

class TopGiftMarqueeInfoBean() {
    var backgroundUrl: String = ""
    var marqueeText: String = ""
    var roomId : Long = 0
    var animDynamicKeyValues: HashMap<String, AnimationParam> = HashMap()
}
