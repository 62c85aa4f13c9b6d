package com.tellalor.sing.room.model

import pb.nano.JmRoomExt

/**
 * <pre>
 *   <p>Description	: 玩法的model</p>
 * </pre>
 */
data class RoomPlayData(val mutableList: List<JmRoomExt.RoomPlayItem>)
