/*
 * Holds the list of H5 game configurations for a room.
 */
package com.tellalor.sing.room.model

import pb.nano.GameExt

data class RoomH5GameData(val mutableList: List<GameExt.GetH5GameConfRes.H5GameConf>)
