package com.tellalor.sing.roomplugins.bean

/**
 * describe：魔方的子礼物信息
 */
class MagicCubeSubRecordInfo(var giftIcon: String, var giftName: String, var giftNum: Int, var giftValue: Int)
