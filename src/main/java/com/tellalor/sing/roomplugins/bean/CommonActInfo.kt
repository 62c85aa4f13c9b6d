/*
 * Pairs an activity type code with its untyped payload; type defaults to TYPE_UNKNOWN when
 * omitted.
 */
package com.tellalor.sing.roomplugins.bean

/**
 * describe：直播间中通用活动相关信息
 */
class CommonActInfo(var type: Int = TYPE_UNKNOWN, var actData: Any) {
    companion object {
        /**
         * describe：未知类型
         */
        const val TYPE_UNKNOWN = -1

        /**
         * describe：宝箱类型
         */
        const val TYPE_TREASURE_BOX = 0
    }
}
