/*
 * Pairs a gift's data with how many were rewarded.
 */
package com.tellalor.sing.roomplugins.bean

import com.tellalor.sing.service.gift.data.JMGiftsBean

class MagicCubeRewardsGiftInfo(var giftInfo: JMGiftsBean, var giftNum: Int)
