/*
 * Holds the integer key for a save-location type.
 */
package com.tellalor.sing.service.user

class JMFileConstant {

    companion object{
        /**
         * 图片保存地址
         */
        const val TYPE_SAVE_NOTICE_GIFT_CAR = 1

    }
}
