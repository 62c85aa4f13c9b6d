/*
 * Wraps a list of rewarded gifts, each with its count.
 */
package com.tellalor.sing.roomplugins.bean

import java.util.ArrayList

class ShowRewardsGiftTask(var rewardsList: ArrayList<MagicCubeRewardsGiftInfo>)
