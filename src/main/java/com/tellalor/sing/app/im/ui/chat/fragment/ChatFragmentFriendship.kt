/*
 * Fetches the relation, logs a follow event labeled by whether it is 1, then sends
 * modifyFriendShip with mOpenType.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import com.tellalor.sing.analytics.AnalyticsHelper

internal suspend fun ChatFragment.updateFriendship() {
    val relation = getFriendRelation()
    AnalyticsHelper.trackFollow(
        if (relation == 1) "互相关注" else "单向关注",
        "IM消息私聊页"
    )
    mViewModel!!.modifyFriendShip(mFriendBean!!.id, mOpenType)
}
