/*
 * Holds a scene player together with a mutable index, defaulting to 0.
 */
package com.tellalor.sing.app.room.home.operation.rankmic

import pb.nano.JmRoomExt

class MicManageQueueBean(
    var index: Int = 0,
    var player: JmRoomExt.JmScenePlayer,
)
